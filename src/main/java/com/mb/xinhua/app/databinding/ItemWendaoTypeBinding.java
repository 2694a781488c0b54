/*
 * Binds item_wendao_type: a ConstraintLayout root with eight required children, which are an
 * RConstraintLayout, a LinearLayout and six TextViews. inflate builds the view tree and hands its
 * root to bind. bind resolves every child by ID and only then builds the immutable holder, so a
 * returned binding never has an unresolved field. bind also works alone on a root inflated
 * elsewhere.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemWendaoTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout constraint;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ItemWendaoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout constraint, @NonNull LinearLayout llTitle,
      @NonNull TextView textContent, @NonNull TextView textLocation, @NonNull TextView textMore,
      @NonNull TextView textName, @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.llTitle = llTitle;
    this.textContent = textContent;
    this.textLocation = textLocation;
    this.textMore = textMore;
    this.textName = textName;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWendaoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWendaoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, which is what bind needs. The parent still lets it build layout params for the root.
    View root = inflater.inflate(R.layout.item_wendao_type, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWendaoTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if constraint and textTitle were both
      // absent, only constraint would be named.
      id = R.id.constraint;
      RConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textMore;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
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

      // The root is cast, not looked up, and must be a ConstraintLayout or the cast throws.
      return new ItemWendaoTypeBinding((ConstraintLayout) rootView, constraint, llTitle,
          textContent, textLocation, textMore, textName, textTime, textTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
