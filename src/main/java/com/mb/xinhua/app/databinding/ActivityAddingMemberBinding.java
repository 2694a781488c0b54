/*
 * Gives typed access to the views of activity_adding_member. inflate builds the layout and passes
 * its root to bind, which looks up the phone field, the clear icon and the add button by id. bind
 * either returns a binding holding all three or throws a NullPointerException naming the first id
 * it could not find, so callers never get a partial binding. The root is cast to ConstraintLayout.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityAddingMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final RTextView tvAdd;

  private ActivityAddingMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edPhone, @NonNull ImageView imageClean, @NonNull RTextView tvAdd) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.imageClean = imageClean;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by addView afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adding_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddingMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      RTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityAddingMemberBinding((ConstraintLayout) rootView, edPhone, imageClean,
          tvAdd);
    }
    // The resource name has the package:type/entry form, e.g. com.mb.xinhua.app:id/tvAdd when only
    // the add button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
