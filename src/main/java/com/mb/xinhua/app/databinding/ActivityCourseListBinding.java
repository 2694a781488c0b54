/*
 * Gives typed access to the views of the course list layout, which include a RecyclerView inside a
 * SmartRefreshLayout together with header, tip and filter views. The inflate overloads create the
 * tree and pass it to bind. bind checks each required view in a fixed sequence and returns a
 * binding only if all are present. A missing view ends binding with an exception that names its
 * id, and no later view in the sequence is checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseListBinding implements ViewBinding {
  /**
   * Root of the tree and the object behind getRoot. The public main field refers to the same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout constraintList;

  @NonNull
  public final RConstraintLayout constraintTips;

  @NonNull
  public final ImageView imageBack;

  /**
   * Declared as plain View rather than an image class, so any view class carrying this id
   * satisfies the lookup.
   */
  @NonNull
  public final View imageBg;

  @NonNull
  public final RImageView imageCourse;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textCourseDesc;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final RTextView textCourseTipsApply;

  @NonNull
  public final TextView textCourseTipsName;

  @NonNull
  public final TextView textCourseTipsTime;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final RTextView textSelectTime;

  @NonNull
  public final RTextView textSelectType;

  @NonNull
  public final TextView textTitle;

  /**
   * Also a plain View, so the only requirement is that some view with this id exists below the
   * root.
   */
  @NonNull
  public final View viewToolbar;

  private ActivityCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout constraintList, @NonNull RConstraintLayout constraintTips,
      @NonNull ImageView imageBack, @NonNull View imageBg, @NonNull RImageView imageCourse,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView textCourseDesc,
      @NonNull TextView textCourseName, @NonNull RTextView textCourseTipsApply,
      @NonNull TextView textCourseTipsName, @NonNull TextView textCourseTipsTime,
      @NonNull TextView textNumber, @NonNull RTextView textSelectTime,
      @NonNull RTextView textSelectType, @NonNull TextView textTitle, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.constraintList = constraintList;
    this.constraintTips = constraintTips;
    this.imageBack = imageBack;
    this.imageBg = imageBg;
    this.imageCourse = imageCourse;
    this.main = main;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.textCourseDesc = textCourseDesc;
    this.textCourseName = textCourseName;
    this.textCourseTipsApply = textCourseTipsApply;
    this.textCourseTipsName = textCourseTipsName;
    this.textCourseTipsTime = textCourseTipsTime;
    this.textNumber = textNumber;
    this.textSelectTime = textSelectTime;
    this.textSelectType = textSelectType;
    this.textTitle = textTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller is then
    // responsible for placing getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root equal to the inflated layout. With true, the inflater would
    // return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    // Written before every lookup so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.constraintList;
      // Each lookup casts its result to the declared type. A view under this id of another class
      // throws a ClassCastException here instead of taking the missing-id path.
      RConstraintLayout constraintList = ViewBindings.findChildViewById(rootView, id);
      if (constraintList == null) {
        break missingId;
      }

      id = R.id.constraintTips;
      RConstraintLayout constraintTips = ViewBindings.findChildViewById(rootView, id);
      if (constraintTips == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageBg;
      View imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageCourse;
      RImageView imageCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCourse == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. The root must itself be a ConstraintLayout or
      // this line throws.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textCourseDesc;
      TextView textCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCourseDesc == null) {
        break missingId;
      }

      id = R.id.textCourseName;
      TextView textCourseName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseName == null) {
        break missingId;
      }

      id = R.id.textCourseTipsApply;
      RTextView textCourseTipsApply = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTipsApply == null) {
        break missingId;
      }

      id = R.id.textCourseTipsName;
      TextView textCourseTipsName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTipsName == null) {
        break missingId;
      }

      id = R.id.textCourseTipsTime;
      TextView textCourseTipsTime = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTipsTime == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textSelectTime;
      RTextView textSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTime == null) {
        break missingId;
      }

      id = R.id.textSelectType;
      RTextView textSelectType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectType == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Every lookup found its view. The root is cast again for the private field, so rootView and
      // main are the same object.
      return new ActivityCourseListBinding((ConstraintLayout) rootView, constraintList,
          constraintTips, imageBack, imageBg, imageCourse, main, recycler, smartRefresh,
          textCourseDesc, textCourseName, textCourseTipsApply, textCourseTipsName, textCourseTipsTime,
          textNumber, textSelectTime, textSelectType, textTitle, viewToolbar);
    }
    // For example, if every view up to smartRefresh exists but textCourseDesc does not, id is
    // R.id.textCourseDesc here and the message carries its resource name; textCourseName and the
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is a NullPointerException, so a caller sees a missing view the same way it would
    // see a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
