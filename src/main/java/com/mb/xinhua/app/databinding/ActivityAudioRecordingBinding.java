/*
 * Holds typed, non-null references to the views of the activity_audio_recording layout, looked up
 * once so callers can use fields instead of searching by id. Both inflate methods create the view
 * tree and end in bind, while bind alone can wrap a tree that is already inflated. bind checks
 * each required id in a fixed order and builds the object only when every one is found; otherwise
 * it throws and names the first missing id. Once built, the object keeps no other state and none
 * of its fields change.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.AudioWaveformView;

public final class ActivityAudioRecordingBinding implements ViewBinding {
  /**
   * Same object as the main field; getRoot returns it typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerSpeaker;

  /**
   * Typed as AudioWaveformView; bind fetches it under R.id.recyclerView.
   */
  @NonNull
  public final AudioWaveformView recyclerView;

  @NonNull
  public final TextView textAudioTimeTally;

  @NonNull
  public final TextView textCountTime;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textFileTime;

  @NonNull
  public final View viewToolbar;

  private ActivityAudioRecordingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageEnd, @NonNull ImageView imagePlay, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerSpeaker, @NonNull AudioWaveformView recyclerView,
      @NonNull TextView textAudioTimeTally, @NonNull TextView textCountTime,
      @NonNull TextView textFileName, @NonNull TextView textFileTime, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageEnd = imageEnd;
    this.imagePlay = imagePlay;
    this.main = main;
    this.recyclerSpeaker = recyclerSpeaker;
    this.recyclerView = recyclerView;
    this.textAudioTimeTally = textAudioTimeTally;
    this.textCountTime = textCountTime;
    this.textFileName = textFileName;
    this.textFileTime = textFileTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityAudioRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityAudioRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_audio_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecordingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with imageEnd and viewToolbar both absent, the block exits at
      // imageEnd and only that name is reported.
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      // The root is the main view itself, so there is no lookup; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerSpeaker;
      RecyclerView recyclerSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpeaker == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AudioWaveformView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAudioTimeTally;
      TextView textAudioTimeTally = ViewBindings.findChildViewById(rootView, id);
      if (textAudioTimeTally == null) {
        break missingId;
      }

      id = R.id.textCountTime;
      TextView textCountTime = ViewBindings.findChildViewById(rootView, id);
      if (textCountTime == null) {
        break missingId;
      }

      id = R.id.textFileName;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.textFileTime;
      TextView textFileTime = ViewBindings.findChildViewById(rootView, id);
      if (textFileTime == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityAudioRecordingBinding((LinearLayout) rootView, imageBack, imageEnd,
          imagePlay, main, recyclerSpeaker, recyclerView, textAudioTimeTally, textCountTime,
          textFileName, textFileTime, viewToolbar);
    }
    // Reached only through a break; getResourceName turns the int id into a package:id/name
    // string, such as one ending in id/imageEnd.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance can exist with a missing view, which is what lets every
    // field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
