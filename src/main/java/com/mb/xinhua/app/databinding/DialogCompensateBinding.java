/*
 * Inflates the dialog_compensate layout and binds its nine named child views, three images, two
 * RLinearLayouts and four text views, beneath a ConstraintLayout root. Both inflate overloads end
 * in bind, which can also be called on a tree inflated elsewhere. bind checks the ids one after
 * another, stops at the first one it cannot find and reports that one by name. Only a tree that
 * holds every id reaches the constructor, so all public fields of a built instance are non-null
 * and final.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogCompensateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imageVIP;

  @NonNull
  public final RLinearLayout linearOne;

  @NonNull
  public final RLinearLayout linearTwo;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCompensate;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTime;

  /**
   * Reached only from bind once all nine views are found; the argument order must match the order
   * of the parameters, not the order of the lookups.
   */
  private DialogCompensateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageGift, @NonNull ImageView imageVIP,
      @NonNull RLinearLayout linearOne, @NonNull RLinearLayout linearTwo,
      @NonNull TextView textAddress, @NonNull TextView textCompensate, @NonNull RTextView textSubmit,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageGift = imageGift;
    this.imageVIP = imageVIP;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.textAddress = textAddress;
    this.textCompensate = textCompensate;
    this.textSubmit = textSubmit;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompensateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither attaches the root nor gives it a parent to resolve layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompensateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand, means the method returns the
    // layout root in both cases rather than the parent.
    View root = inflater.inflate(R.layout.dialog_compensate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompensateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order below decides which id is reported when several are missing: if both
    // imageGift and textTime are absent, the break happens at imageGift and textTime is never
    // checked.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageGift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.imageVIP;
      ImageView imageVIP = ViewBindings.findChildViewById(rootView, id);
      if (imageVIP == null) {
        break missingId;
      }

      id = R.id.linearOne;
      RLinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      RLinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textCompensate;
      TextView textCompensate = ViewBindings.findChildViewById(rootView, id);
      if (textCompensate == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout; the cast fails with ClassCastException
      // otherwise.
      return new DialogCompensateBinding((ConstraintLayout) rootView, imageClose, imageGift,
          imageVIP, linearOne, linearTwo, textAddress, textCompensate, textSubmit, textTime);
    }
    // The message is built from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
