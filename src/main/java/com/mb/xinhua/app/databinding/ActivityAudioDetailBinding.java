/*
 * Gives typed access to the audio detail layout: playback controls, a seek bar, time and file
 * labels, four tab label/indicator pairs and a speaker list. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves twenty-three children by id in declaration order
 * and adds the root itself as main. If a lookup returns null, bind throws a NullPointerException
 * naming the first absent id, so every field of a returned binding is non-null.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

/**
 * The constructor is private, so instances come only from bind. The fields are final references
 * into the tree returned by getRoot.
 */
public final class ActivityAudioDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdvance15;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBack15;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LinearLayout linearHYJY;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerSpeaker;

  @NonNull
  public final ScrollView scrollHYJY;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView text;

  @NonNull
  public final RTextView textApply;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textFileTime;

  @NonNull
  public final RTextView textTabFour;

  @NonNull
  public final RTextView textTabOne;

  @NonNull
  public final RTextView textTabThree;

  @NonNull
  public final RTextView textTabTwo;

  @NonNull
  public final TextView textTimeAll;

  @NonNull
  public final TextView textTimeCurrent;

  /**
   * The four tabs each come as an RTextView and RView pair, for example textTabOne with
   * viewTabOne. All eight must be present in the layout for bind to succeed.
   */
  @NonNull
  public final RView viewTabFour;

  @NonNull
  public final RView viewTabOne;

  @NonNull
  public final RView viewTabThree;

  @NonNull
  public final RView viewTabTwo;

  /**
   * This field is declared as plain View, so its lookup accepts a view of any class with that id.
   * The other lookups require their declared subtype.
   */
  @NonNull
  public final View viewToolbar;

  private ActivityAudioDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAdvance15, @NonNull ImageView imageBack,
      @NonNull ImageView imageBack15, @NonNull ImageView imagePlay,
      @NonNull LinearLayout linearHYJY, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerSpeaker, @NonNull ScrollView scrollHYJY,
      @NonNull SeekBar seekBar, @NonNull TextView text, @NonNull RTextView textApply,
      @NonNull TextView textFileName, @NonNull TextView textFileTime,
      @NonNull RTextView textTabFour, @NonNull RTextView textTabOne,
      @NonNull RTextView textTabThree, @NonNull RTextView textTabTwo,
      @NonNull TextView textTimeAll, @NonNull TextView textTimeCurrent,
      @NonNull RView viewTabFour, @NonNull RView viewTabOne, @NonNull RView viewTabThree,
      @NonNull RView viewTabTwo, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.imageAdvance15 = imageAdvance15;
    this.imageBack = imageBack;
    this.imageBack15 = imageBack15;
    this.imagePlay = imagePlay;
    this.linearHYJY = linearHYJY;
    this.main = main;
    this.recyclerSpeaker = recyclerSpeaker;
    this.scrollHYJY = scrollHYJY;
    this.seekBar = seekBar;
    this.text = text;
    this.textApply = textApply;
    this.textFileName = textFileName;
    this.textFileTime = textFileTime;
    this.textTabFour = textTabFour;
    this.textTabOne = textTabOne;
    this.textTabThree = textTabThree;
    this.textTabTwo = textTabTwo;
    this.textTimeAll = textTimeAll;
    this.textTimeCurrent = textTimeCurrent;
    this.viewTabFour = viewTabFour;
    this.viewTabOne = viewTabOne;
    this.viewTabThree = viewTabThree;
    this.viewTabTwo = viewTabTwo;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag mean this path never calls addView. The root is returned
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. Attachment, when
    // requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the failed one. If
    // imageAdvance15 through imagePlay resolve but linearHYJY does not, the message names
    // linearHYJY, and the remaining lookups are skipped.
    missingId: {
      id = R.id.imageAdvance15;
      // The generic result of findChildViewById is cast to the variable's declared type. A view
      // with the right id but the wrong class therefore throws ClassCastException here instead of
      // breaking out.
      ImageView imageAdvance15 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdvance15 == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageBack15;
      ImageView imageBack15 = ViewBindings.findChildViewById(rootView, id);
      if (imageBack15 == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.linearHYJY;
      LinearLayout linearHYJY = ViewBindings.findChildViewById(rootView, id);
      if (linearHYJY == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only beneath
      // the root. This step leaves id unchanged, so a wrong root type throws ClassCastException
      // directly.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerSpeaker;
      RecyclerView recyclerSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpeaker == null) {
        break missingId;
      }

      id = R.id.scrollHYJY;
      ScrollView scrollHYJY = ViewBindings.findChildViewById(rootView, id);
      if (scrollHYJY == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textApply;
      RTextView textApply = ViewBindings.findChildViewById(rootView, id);
      if (textApply == null) {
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

      id = R.id.textTabFour;
      RTextView textTabFour = ViewBindings.findChildViewById(rootView, id);
      if (textTabFour == null) {
        break missingId;
      }

      id = R.id.textTabOne;
      RTextView textTabOne = ViewBindings.findChildViewById(rootView, id);
      if (textTabOne == null) {
        break missingId;
      }

      id = R.id.textTabThree;
      RTextView textTabThree = ViewBindings.findChildViewById(rootView, id);
      if (textTabThree == null) {
        break missingId;
      }

      id = R.id.textTabTwo;
      RTextView textTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTabTwo == null) {
        break missingId;
      }

      id = R.id.textTimeAll;
      TextView textTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (textTimeAll == null) {
        break missingId;
      }

      id = R.id.textTimeCurrent;
      TextView textTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textTimeCurrent == null) {
        break missingId;
      }

      id = R.id.viewTabFour;
      RView viewTabFour = ViewBindings.findChildViewById(rootView, id);
      if (viewTabFour == null) {
        break missingId;
      }

      id = R.id.viewTabOne;
      RView viewTabOne = ViewBindings.findChildViewById(rootView, id);
      if (viewTabOne == null) {
        break missingId;
      }

      id = R.id.viewTabThree;
      RView viewTabThree = ViewBindings.findChildViewById(rootView, id);
      if (viewTabThree == null) {
        break missingId;
      }

      id = R.id.viewTabTwo;
      RView viewTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTwo == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. The result is the same LinearLayout
      // already held in main.
      return new ActivityAudioDetailBinding((LinearLayout) rootView, imageAdvance15, imageBack,
          imageBack15, imagePlay, linearHYJY, main, recyclerSpeaker, scrollHYJY, seekBar, text,
          textApply, textFileName, textFileTime, textTabFour, textTabOne, textTabThree, textTabTwo,
          textTimeAll, textTimeCurrent, viewTabFour, viewTabOne, viewTabThree, viewTabTwo,
          viewToolbar);
    }
    // Only a break reaches here. getResourceName converts the numeric id into its resource name,
    // so the error points to the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
