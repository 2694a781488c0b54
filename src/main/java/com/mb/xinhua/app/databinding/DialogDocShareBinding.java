/*
 * Binds the share dialog layout to typed references: its RConstraintLayout root and nine required
 * children, including a Switch, a LinearLayout and several text and image views. inflate builds
 * the tree and passes the root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only after all nine are found. Fields are final and set once in the
 * private constructor.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogDocShareBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final Switch switchShare;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that no child is null.
   */
  private DialogDocShareBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageClose, @NonNull LinearLayout llCopy, @NonNull Switch switchShare,
      @NonNull TextView textName, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView textType, @NonNull View view) {
    this.rootView = rootView;
    this.image = image;
    this.imageClose = imageClose;
    this.llCopy = llCopy;
    this.switchShare = switchShare;
    this.textName = textName;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textType = textType;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // overload when the dialog will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the root receives layout params
    // generated by parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_doc_share, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers must supply a parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocShareBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are missing the error names the earliest;
    // if textName and textTitle are both absent, the message reports textName.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.switchShare;
      Switch switchShare = ViewBindings.findChildViewById(rootView, id);
      if (switchShare == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an RConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new DialogDocShareBinding((RConstraintLayout) rootView, image, imageClose, llCopy,
          switchShare, textName, textTime, textTitle, textType, view);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
