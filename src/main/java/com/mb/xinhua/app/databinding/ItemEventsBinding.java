/*
 * Holds direct references to the twelve child views of the item_events layout under a
 * ConstraintLayout root: several RTextViews, two LinearLayouts, an ImageView and plain TextViews.
 * Both inflate overloads produce the tree and hand it to bind, which looks each child up by id in
 * a fixed order and constructs the binding only when all twelve are found. The object holds
 * nothing beyond these final references, so it can be kept with the view it wraps and reused
 * without further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView buttonVo;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final LinearLayout linearAgreement;

  @NonNull
  public final LinearLayout linearCountTime;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RTextView textCountTimeDay;

  @NonNull
  public final RTextView textCountTimeHour;

  @NonNull
  public final RTextView textCountTimeMiunte;

  @NonNull
  public final RTextView textCountTimeSecond;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textService;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance; every argument has already been
   * null-checked there, and the parameter order must match the call at the end of bind.
   */
  private ItemEventsBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView buttonVo,
      @NonNull ImageView imageUrl, @NonNull LinearLayout linearAgreement,
      @NonNull LinearLayout linearCountTime, @NonNull TextView remark,
      @NonNull RTextView textCountTimeDay, @NonNull RTextView textCountTimeHour,
      @NonNull RTextView textCountTimeMiunte, @NonNull RTextView textCountTimeSecond,
      @NonNull TextView textPrivacy, @NonNull TextView textService, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonVo = buttonVo;
    this.imageUrl = imageUrl;
    this.linearAgreement = linearAgreement;
    this.linearCountTime = linearCountTime;
    this.remark = remark;
    this.textCountTimeDay = textCountTimeDay;
    this.textCountTimeHour = textCountTimeHour;
    this.textCountTimeMiunte = textCountTimeMiunte;
    this.textCountTimeSecond = textCountTimeSecond;
    this.textPrivacy = textPrivacy;
    this.textService = textService;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree; with no parent the inflater generates no LayoutParams for the
    // root, so it needs them when later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; parent, if
    // non-null, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_events, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonVo;
      // Each lookup assigns to a declared view type; a view under this id of another type throws
      // ClassCastException at assignment rather than breaking out.
      RTextView buttonVo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVo == null) {
        break missingId;
      }

      id = R.id.imageUrl;
      ImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.id.linearAgreement;
      LinearLayout linearAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linearAgreement == null) {
        break missingId;
      }

      id = R.id.linearCountTime;
      LinearLayout linearCountTime = ViewBindings.findChildViewById(rootView, id);
      if (linearCountTime == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The four RTextView lookups that follow are checked one after another like the rest; none
      // of them is optional.
      id = R.id.textCountTimeDay;
      RTextView textCountTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeDay == null) {
        break missingId;
      }

      id = R.id.textCountTimeHour;
      RTextView textCountTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeHour == null) {
        break missingId;
      }

      id = R.id.textCountTimeMiunte;
      RTextView textCountTimeMiunte = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeMiunte == null) {
        break missingId;
      }

      id = R.id.textCountTimeSecond;
      RTextView textCountTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeSecond == null) {
        break missingId;
      }

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textService;
      TextView textService = ViewBindings.findChildViewById(rootView, id);
      if (textService == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all twelve lookups are non-null; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemEventsBinding((ConstraintLayout) rootView, buttonVo, imageUrl, linearAgreement,
          linearCountTime, remark, textCountTimeDay, textCountTimeHour, textCountTimeMiunte,
          textCountTimeSecond, textPrivacy, textService, title);
    }
    // id holds the last id tried, which is the missing one: if title alone is absent, all eleven
    // earlier lookups pass and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
