package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Binding for activity_team_management with twelve required child views. Bind checks them in field
 * order and stops at the first absent one, so that order decides which id the error names when
 * several are missing.
 */
public final class ActivityTeamManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final RLinearLayout llAddMembers;

  @NonNull
  public final RLinearLayout llService;

  @NonNull
  public final ProgressBar pbTeamNum;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ActivityTeamManagementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDetail, @NonNull ImageView ivHead, @NonNull ImageView ivMessage,
      @NonNull RLinearLayout llAddMembers, @NonNull RLinearLayout llService,
      @NonNull ProgressBar pbTeamNum, @NonNull RecyclerView rvTeam, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamNum, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.llAddMembers = llAddMembers;
    this.llService = llService;
    this.pbTeamNum = pbTeamNum;
    this.rvTeam = rvTeam;
    this.tvTeamName = tvTeamName;
    this.tvTeamNum = tvTeamNum;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_management, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      // The result is cast to the declared type on assignment. A view with this id but a different
      // class throws ClassCastException instead of yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.llAddMembers;
      RLinearLayout llAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (llAddMembers == null) {
        break missingId;
      }

      id = R.id.llService;
      RLinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.pbTeamNum;
      ProgressBar pbTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (pbTeamNum == null) {
        break missingId;
      }

      id = R.id.rvTeam;
      RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNum;
      TextView tvTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class with this id passes the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityTeamManagementBinding((LinearLayout) rootView, ivBack, ivDetail, ivHead,
          ivMessage, llAddMembers, llService, pbTeamNum, rvTeam, tvTeamName, tvTeamNum, tvTitle,
          view);
    }
    // getResourceName turns the int id into a readable "package:id/name" string for the message,
    // e.g. one ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
