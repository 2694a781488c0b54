/*
 * Provides typed handles to the views of the equities layout, whose root is an RLinearLayout
 * holding images, two RLinearLayout sections and several text views. inflate builds the tree and
 * passes it to bind, which resolves each view by id in a fixed order. A binding is created only
 * once every view is found. The first absent id aborts the process with an exception naming it.
 * Unlike most of these bindings, no public field aliases the root, so callers reach it only
 * through getRoot.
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

public final class ActivityEquitiesBinding implements ViewBinding {
  /**
   * The only reference to the root. It is reachable solely through getRoot, because no public
   * field points at it.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RLinearLayout llProofread;

  @NonNull
  public final RLinearLayout llWriting;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriting;

  @NonNull
  public final TextView tvWritingNum;

  /**
   * Declared as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private ActivityEquitiesBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull RLinearLayout llProofread, @NonNull RLinearLayout llWriting,
      @NonNull TextView tvExpireTime, @NonNull TextView tvLink, @NonNull TextView tvMember,
      @NonNull TextView tvStudy, @NonNull TextView tvStudyNum, @NonNull TextView tvTitle,
      @NonNull TextView tvWriting, @NonNull TextView tvWritingNum, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llProofread = llProofread;
    this.llWriting = llWriting;
    this.tvExpireTime = tvExpireTime;
    this.tvLink = tvLink;
    this.tvMember = tvMember;
    this.tvStudy = tvStudy;
    this.tvStudyNum = tvStudyNum;
    this.tvTitle = tvTitle;
    this.tvWriting = tvWriting;
    this.tvWritingNum = tvWritingNum;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the layout's own root view, which bind later
    // casts to RLinearLayout.
    View root = inflater.inflate(R.layout.activity_equities, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquitiesBinding bind(@NonNull View rootView) {
    // Updated ahead of each lookup so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.ivBack;
      // The result is cast to ImageView. A view of an unrelated class under this id throws a
      // ClassCastException here.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llProofread;
      RLinearLayout llProofread = ViewBindings.findChildViewById(rootView, id);
      if (llProofread == null) {
        break missingId;
      }

      id = R.id.llWriting;
      RLinearLayout llWriting = ViewBindings.findChildViewById(rootView, id);
      if (llWriting == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvStudyNum;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWriting;
      TextView tvWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvWriting == null) {
        break missingId;
      }

      id = R.id.tvWritingNum;
      TextView tvWritingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups have passed. A root that is not an
      // RLinearLayout is therefore detected last, as a ClassCastException.
      return new ActivityEquitiesBinding((RLinearLayout) rootView, ivBack, ivBg, llProofread,
          llWriting, tvExpireTime, tvLink, tvMember, tvStudy, tvStudyNum, tvTitle, tvWriting,
          tvWritingNum, view);
    }
    // For example, if ivBack through tvStudy exist but tvStudyNum is absent, id holds
    // R.id.tvStudyNum and the message names that resource; tvTitle and the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException and reporting only the first missing view, even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
