/*
 * Binds the audio info edit screen layout: four REditText inputs, one LinearLayout and the root
 * itself. The root appears twice, as rootView and as main. inflate builds the tree and hands it to
 * bind. bind checks the five children in order and throws on the first one that is missing, so
 * every field is non-null after construction.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.REditText;

public final class ActivityAudioInfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final REditText editContent;

  @NonNull
  public final REditText editName;

  @NonNull
  public final REditText editPeople;

  @NonNull
  public final REditText editTime;

  /**
   * Filled from the view with id R.id.layout. Neither this field name nor the constructor
   * parameter name matches that id, so trace it in the layout by the id.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * The same object as rootView. It comes from a cast in bind rather than an id lookup, and is
   * public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityAudioInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull REditText editContent, @NonNull REditText editName, @NonNull REditText editPeople,
      @NonNull REditText editTime, @NonNull LinearLayout layout, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editName = editName;
    this.editPeople = editPeople;
    this.editTime = editTime;
    this.layout_2 = layout;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind gets the inflated root rather than parent. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioInfoEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.editContent;
      REditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editName;
      REditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPeople;
      REditText editPeople = ViewBindings.findChildViewById(rootView, id);
      if (editPeople == null) {
        break missingId;
      }

      id = R.id.editTime;
      REditText editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      // This is the last lookup; the view it finds is stored in layout_2.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // main needs no null check because it is the root passed in. The cast throws
      // ClassCastException if that root is not a ConstraintLayout, and it does so before the
      // constructor runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAudioInfoEditBinding((ConstraintLayout) rootView, editContent, editName,
          editPeople, editTime, layout, main);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName can
    // itself throw if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
