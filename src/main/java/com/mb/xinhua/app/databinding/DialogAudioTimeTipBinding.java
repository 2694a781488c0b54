/*
 * Binds the dialog_audio_time_tip layout: inflate turns it into views and bind collects eight
 * children, including tvLXKF and the two plain View fields view and viewContinue, from under the
 * RConstraintLayout root. A binding is created only when every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the first absent id. After construction the object just
 * exposes these references through final fields and getRoot.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogAudioTimeTipBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContinue;

  /**
   * Kept under the layout's id name tvLXKF; renaming the field means renaming the id, since bind
   * looks it up as R.id.tvLXKF.
   */
  @NonNull
  public final TextView tvLXKF;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewContinue;

  /**
   * Positional parameters filled by bind in field order; keep the two in step when the layout
   * changes.
   */
  private DialogAudioTimeTipBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textContent, @NonNull TextView tvBuy,
      @NonNull TextView tvContinue, @NonNull TextView tvLXKF, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull View viewContinue) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textContent = textContent;
    this.tvBuy = tvBuy;
    this.tvContinue = tvContinue;
    this.tvLXKF = tvLXKF;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewContinue = viewContinue;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTimeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are ignored and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTimeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only for layout params; attaching here rather than through the inflater keeps
    // root as the value passed to bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_time_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTimeTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Eight lookups, one per field, each ending the block on null. Example: if tvLXKF is
      // missing, id is R.id.tvLXKF at the break, tvTitle, view and viewContinue are skipped, and
      // the message reads the fixed prefix plus the resource name of tvLXKF.
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvLXKF;
      TextView tvLXKF = ViewBindings.findChildViewById(rootView, id);
      if (tvLXKF == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewContinue;
      View viewContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewContinue == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not an RConstraintLayout.
      return new DialogAudioTimeTipBinding((RConstraintLayout) rootView, imageClose, textContent,
          tvBuy, tvContinue, tvLXKF, tvTitle, view, viewContinue);
    }
    // Resource-name lookup happens only here, once a required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
