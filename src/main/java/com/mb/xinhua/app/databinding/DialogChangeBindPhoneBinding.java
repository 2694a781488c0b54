/*
 * Inflates the dialog_change_bind_phone layout and keeps typed references to its nine named child
 * views under an RConstraintLayout root. Callers either use inflate, which inflates the layout and
 * passes the new tree to bind, or call bind directly on a tree they already hold. bind looks up
 * each id in a fixed order and passes the views to the private constructor only if every lookup
 * succeeds. Otherwise it throws at the first missing id, so any instance that exists has every
 * field set and non-null.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogChangeBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final REditText editCode;

  @NonNull
  public final REditText editPhone;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RLinearLayout linearCode;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textGetCode;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, which is what makes the non-null
   * field annotations hold.
   */
  private DialogChangeBindPhoneBinding(@NonNull RConstraintLayout rootView,
      @NonNull REditText editCode, @NonNull REditText editPhone, @NonNull ImageView imageClose,
      @NonNull RLinearLayout linearCode, @NonNull RTextView textCancel,
      @NonNull TextView textGetCode, @NonNull TextView textMessage, @NonNull RTextView textSubmit,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageClose = imageClose;
    this.linearCode = linearCode;
    this.textCancel = textCancel;
    this.textGetCode = textGetCode;
    this.textMessage = textMessage;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root is never attached and gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_change_bind_phone, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps out of this block with id still set to the id just tried; for
    // example, if editCode and editPhone are found but imageClose is not, id equals
    // R.id.imageClose at the break and no later lookups run.
    missingId: {
      id = R.id.editCode;
      REditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      REditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linearCode;
      RLinearLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textGetCode;
      TextView textGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetCode == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the root itself to be an RConstraintLayout; any other root type throws
      // ClassCastException even when all nine children are present.
      return new DialogChangeBindPhoneBinding((RConstraintLayout) rootView, editCode, editPhone,
          imageClose, linearCode, textCancel, textGetCode, textMessage, textSubmit, textTitle);
    }
    // getResourceName turns the numeric id into its resource name so the exception message can say
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
