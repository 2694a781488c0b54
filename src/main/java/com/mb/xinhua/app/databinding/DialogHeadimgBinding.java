/*
 * Inflates dialog_headimg and binds its RLinearLayout root with three children: two TextViews and
 * one RTextView. Both inflate overloads end in bind, which resolves textAlbum, textCancel and
 * textPhotograph in that order. It throws a NullPointerException naming the first absent view, so
 * instances exist only when all three views are present.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogHeadimgBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textPhotograph;

  private DialogHeadimgBinding(@NonNull RLinearLayout rootView, @NonNull TextView textAlbum,
      @NonNull RTextView textCancel, @NonNull TextView textPhotograph) {
    this.rootView = rootView;
    this.textAlbum = textAlbum;
    this.textCancel = textCancel;
    this.textPhotograph = textPhotograph;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; a given parent still supplies
    // layout params. The view is added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_headimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadimgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    // For example, a layout holding textAlbum and textCancel but no textPhotograph passes the
    // first two checks and breaks with id set to R.id.textPhotograph.
    missingId: {
      id = R.id.textAlbum;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textPhotograph;
      TextView textPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (textPhotograph == null) {
        break missingId;
      }

      return new DialogHeadimgBinding((RLinearLayout) rootView, textAlbum, textCancel,
          textPhotograph);
    }
    // Reached only through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
