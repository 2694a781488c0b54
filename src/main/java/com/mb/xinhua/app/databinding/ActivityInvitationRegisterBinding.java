/*
 * Binds the activity_invitation_register layout. inflate creates the view tree, bind resolves each
 * required child id into a typed final field, and getRoot returns the root for the caller to
 * install. bind walks the ids in the order the fields are declared and throws on the first one it
 * cannot find; otherwise it calls the private constructor. The root object is stored both
 * privately as rootView and publicly as main.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.SmoothScrollLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvitationRegisterBinding implements ViewBinding {
  /**
   * Same object as main. bind assigns it from the view it was passed, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageContext;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout linearData;

  /**
   * Filled from the root view itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Resolved by its own id, independently of recycler. Both must be present, and exchanging the
   * two ids in the layout would exchange which RecyclerView each field refers to.
   */
  @NonNull
  public final RecyclerView recyclerScroll;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Typed as the app's SmoothScrollLayout. The view with this id must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SmoothScrollLayout smooth;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final RTextView textGift;

  @NonNull
  public final RTextView textInvitation;

  @NonNull
  public final RTextView textRule;

  @NonNull
  public final View viewBar;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ActivityInvitationRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView imageCenter, @NonNull ImageView imageContext,
      @NonNull ImageView imageTitle, @NonNull ImageView imageTop, @NonNull LinearLayout linearData,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerScroll, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull SmoothScrollLayout smooth, @NonNull TextView textEmpty, @NonNull RTextView textGift,
      @NonNull RTextView textInvitation, @NonNull RTextView textRule, @NonNull View viewBar) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageCenter = imageCenter;
    this.imageContext = imageContext;
    this.imageTitle = imageTitle;
    this.imageTop = imageTop;
    this.linearData = linearData;
    this.main = main;
    this.recycler = recycler;
    this.recyclerScroll = recyclerScroll;
    this.smartRefresh = smartRefresh;
    this.smooth = smooth;
    this.textEmpty = textEmpty;
    this.textGift = textGift;
    this.textInvitation = textInvitation;
    this.textRule = textRule;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so no LayoutParams are built from the root's
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added manually,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_invitation_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationRegisterBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the exception after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.imageBack;
      // Each lookup searches rootView's descendants only and yields null when the id is absent,
      // which breaks out of the block.
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageCenter;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.imageContext;
      ImageView imageContext = ViewBindings.findChildViewById(rootView, id);
      if (imageContext == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.linearData;
      LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, before the
      // remaining ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerScroll;
      RecyclerView recyclerScroll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScroll == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.smooth;
      SmoothScrollLayout smooth = ViewBindings.findChildViewById(rootView, id);
      if (smooth == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textGift;
      RTextView textGift = ViewBindings.findChildViewById(rootView, id);
      if (textGift == null) {
        break missingId;
      }

      id = R.id.textInvitation;
      RTextView textInvitation = ViewBindings.findChildViewById(rootView, id);
      if (textInvitation == null) {
        break missingId;
      }

      id = R.id.textRule;
      RTextView textRule = ViewBindings.findChildViewById(rootView, id);
      if (textRule == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each failed lookup left the block early.
      return new ActivityInvitationRegisterBinding((ConstraintLayout) rootView, imageBack,
          imageCenter, imageContext, imageTitle, imageTop, linearData, main, recycler,
          recyclerScroll, smartRefresh, smooth, textEmpty, textGift, textInvitation, textRule,
          viewBar);
    }
    // Example: with no view carrying R.id.smooth, the lookups up to smartRefresh pass and id stays
    // R.id.smooth. The message then reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
