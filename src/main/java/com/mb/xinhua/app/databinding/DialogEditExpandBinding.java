/*
 * Binds the expandable edit dialog layout. inflate builds the view tree from
 * R.layout.dialog_edit_expand and passes its root to bind, which resolves the EditText, three
 * image views and the textNumb TextView by ID before creating the binding. A missing child stops
 * bind with a NullPointerException naming that ID, so a returned binding holds non-null references
 * to all five views.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogEditExpandBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageCleanText;

  @NonNull
  public final ImageView imageRetract;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final TextView textNumb;

  private DialogEditExpandBinding(@NonNull RConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imageCleanText,
      @NonNull ImageView imageRetract, @NonNull ImageView imageSend, @NonNull TextView textNumb) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageCleanText = imageCleanText;
    this.imageRetract = imageRetract;
    this.imageSend = imageSend;
    this.textNumb = textNumb;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to build the root's layout params; attaching waits until after
    // inflation so the same path serves both cases.
    View root = inflater.inflate(R.layout.dialog_edit_expand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditExpandBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // editText is checked first, so a layout lacking both editText and textNumb reports editText.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageCleanText;
      ImageView imageCleanText = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanText == null) {
        break missingId;
      }

      id = R.id.imageRetract;
      ImageView imageRetract = ViewBindings.findChildViewById(rootView, id);
      if (imageRetract == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.textNumb;
      TextView textNumb = ViewBindings.findChildViewById(rootView, id);
      if (textNumb == null) {
        break missingId;
      }

      // Casting to RConstraintLayout means the layout's top element must be of that type, or this
      // throws ClassCastException.
      return new DialogEditExpandBinding((RConstraintLayout) rootView, editText, imageCleanText,
          imageRetract, imageSend, textNumb);
    }
    // Reached only through a break; id still holds the ID that failed, which getResourceName
    // converts into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
