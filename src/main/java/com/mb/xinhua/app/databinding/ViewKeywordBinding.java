/*
 * Binds view_keyword, a title TextView and a close ImageView inside an RLinearLayout root. inflate
 * creates the tree and calls bind. bind finds ivClose and tvTitle by id, while llAll is taken
 * directly from the root view, so llAll and getRoot return the same object.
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
import com.ruffian.library.widget.RLinearLayout;

public final class ViewKeywordBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RLinearLayout llAll;

  @NonNull
  public final TextView tvTitle;

  private ViewKeywordBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RLinearLayout llAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAll = llAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent. addView
    // attaches it afterwards, but only on request.
    View root = inflater.inflate(R.layout.view_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // ivClose is looked up first, so if it is missing the message names ivClose whatever the
      // state of tvTitle.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup is done for llAll; it is the root itself, since findChildViewById searches only
      // the root's children and their descendants. This cast fails exactly when the root cast
      // below would.
      RLinearLayout llAll = (RLinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewKeywordBinding((RLinearLayout) rootView, ivClose, llAll, tvTitle);
    }
    // id still holds the last id tried, which is the missing one, ivClose or tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
