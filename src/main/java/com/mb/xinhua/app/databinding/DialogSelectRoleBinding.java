/*
 * Binds the dialog_select_role layout, an RLinearLayout root with a RecyclerView and an RTextView,
 * to a typed holder. inflate builds the tree and hands its root to bind. bind resolves recycler
 * and then textCreat by id, and if either is absent it throws an exception naming the first
 * missing one.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSelectRoleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Looked up by R.id.recycler; it is non-null on every instance because bind throws otherwise.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView textCreat;

  private DialogSelectRoleBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull RTextView textCreat) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textCreat = textCreat;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, the explicit addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRoleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textCreat;
      RTextView textCreat = ViewBindings.findChildViewById(rootView, id);
      if (textCreat == null) {
        break missingId;
      }

      return new DialogSelectRoleBinding((RLinearLayout) rootView, recycler, textCreat);
    }
    // Reached only through a break; id then holds whichever lookup failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
