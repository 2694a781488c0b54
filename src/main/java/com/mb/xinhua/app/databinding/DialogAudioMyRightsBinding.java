/*
 * Binds the dialog_audio_my_rights layout: inflate builds the views from that layout and bind
 * collects six children, the RLinearLayout linearQuota, the ProgressBar progressQuota and four
 * text views, before constructing the object. The binding holds nothing beyond these references,
 * and since the private constructor is called only after all six lookups succeed, every public
 * field is non-null.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAudioMyRightsBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RLinearLayout linearQuota;

  @NonNull
  public final ProgressBar progressQuota;

  @NonNull
  public final RTextView textBuyTime;

  @NonNull
  public final TextView textQuota;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RTextView textUpgrade;

  /**
   * Argument order must match the call at the end of bind, which passes the views positionally.
   */
  private DialogAudioMyRightsBinding(@NonNull RConstraintLayout rootView,
      @NonNull RLinearLayout linearQuota, @NonNull ProgressBar progressQuota,
      @NonNull RTextView textBuyTime, @NonNull TextView textQuota, @NonNull TextView textTitle,
      @NonNull RTextView textUpgrade) {
    this.rootView = rootView;
    this.linearQuota = linearQuota;
    this.progressQuota = progressQuota;
    this.textBuyTime = textBuyTime;
    this.textQuota = textQuota;
    this.textTitle = textTitle;
    this.textUpgrade = textUpgrade;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioMyRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so XML layout params on the root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioMyRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the layout's own root; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_audio_my_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioMyRightsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups go linearQuota, progressQuota, textBuyTime, textQuota, textTitle, textUpgrade. If
      // textQuota is absent, id is R.id.textQuota at the break, textTitle and textUpgrade are not
      // searched, and the thrown message is the fixed prefix followed by that id's resource name.
      id = R.id.linearQuota;
      RLinearLayout linearQuota = ViewBindings.findChildViewById(rootView, id);
      if (linearQuota == null) {
        break missingId;
      }

      id = R.id.progressQuota;
      ProgressBar progressQuota = ViewBindings.findChildViewById(rootView, id);
      if (progressQuota == null) {
        break missingId;
      }

      id = R.id.textBuyTime;
      RTextView textBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (textBuyTime == null) {
        break missingId;
      }

      id = R.id.textQuota;
      TextView textQuota = ViewBindings.findChildViewById(rootView, id);
      if (textQuota == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUpgrade;
      RTextView textUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textUpgrade == null) {
        break missingId;
      }

      return new DialogAudioMyRightsBinding((RConstraintLayout) rootView, linearQuota, progressQuota,
          textBuyTime, textQuota, textTitle, textUpgrade);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
