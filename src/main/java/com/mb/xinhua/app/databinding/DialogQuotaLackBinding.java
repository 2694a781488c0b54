/*
 * Binds the dialog_quota_lack layout to final fields: an RConstraintLayout with five TextViews.
 * Both inflate overloads funnel into bind, which checks the five children one by one. It returns
 * an instance only when all are present and throws at the first missing one.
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
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogQuotaLackBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Backed by R.id.tv_cancel. The layout ids in this class use underscores while the fields use
   * camel case, so searching the layout for a field name will not find its view.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  private DialogQuotaLackBinding(@NonNull RConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvMember, @NonNull TextView tvTask,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvMember = tvMember;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuotaLackBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuotaLackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quota_lack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuotaLackBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tv_cancel, tv_content, tv_member, tv_task, tv_title. Only the first missing
    // id is reported, even if several are absent.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is to RConstraintLayout, so bind must get a tree with a root of that type or
      // it throws ClassCastException.
      return new DialogQuotaLackBinding((RConstraintLayout) rootView, tvCancel, tvContent, tvMember,
          tvTask, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
