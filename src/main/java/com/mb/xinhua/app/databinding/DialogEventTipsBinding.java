/*
 * Binds the event tips dialog layout to typed fields under an RConstraintLayout root: a close
 * image, a NestedScrollView, title and content text views, and an RTextView named textSubmit.
 * inflate creates the tree and defers to bind. bind looks up every child by ID and throws a
 * NullPointerException naming the first absent one, so it never returns a partly filled binding.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogEventTipsBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTitle;

  private DialogEventTipsBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull NestedScrollView scroll,
      @NonNull TextView textContent, @NonNull RTextView textSubmit, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.scroll = scroll;
    this.textContent = textContent;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root itself below.
    View root = inflater.inflate(R.layout.dialog_event_tips, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventTipsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups search the descendants of rootView, not rootView itself, so the root's own ID never
    // satisfies a check.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      // The root cast fails with ClassCastException if the layout's top element is not an
      // RConstraintLayout.
      return new DialogEventTipsBinding((RConstraintLayout) rootView, imageClose, scroll,
          textContent, textSubmit, textTitle);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
