/*
 * Wraps the inflated activity_invitation_gift layout so callers reach its child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required id beneath that root in field order and
 * throws at the first one it cannot find. Otherwise it builds the instance through the private
 * constructor. The root is kept twice: privately as rootView, returned by getRoot, and publicly as
 * main.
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
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvitationGiftBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind sets it to the very view it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContext;

  @NonNull
  public final ConstraintLayout constraintGiftEmpty;

  /**
   * Declared as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or
   * a subclass. Any other type makes the assignment in bind throw ClassCastException instead of
   * the missing-id exception.
   */
  @NonNull
  public final LinearLayout constraintReward;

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

  @NonNull
  public final LinearLayout linearGiftNumb;

  /**
   * Not a child lookup: bind fills it with the root view itself, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textGiftNumb;

  @NonNull
  public final RTextView textInvitation;

  @NonNull
  public final RTextView textReceive;

  @NonNull
  public final RTextView textTip;

  @NonNull
  public final View viewBar;

  /**
   * Private, so instances come from bind, which has already checked that every argument is
   * non-null. The constructor just stores them.
   */
  private ActivityInvitationGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContext, @NonNull ConstraintLayout constraintGiftEmpty,
      @NonNull LinearLayout constraintReward, @NonNull ImageView imageBack,
      @NonNull ImageView imageCenter, @NonNull ImageView imageContext, @NonNull ImageView imageTitle,
      @NonNull ImageView imageTop, @NonNull LinearLayout linearData,
      @NonNull LinearLayout linearGiftNumb, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView textEmpty, @NonNull TextView textGiftNumb,
      @NonNull RTextView textInvitation, @NonNull RTextView textReceive,
      @NonNull RTextView textTip, @NonNull View viewBar) {
    this.rootView = rootView;
    this.constraintContext = constraintContext;
    this.constraintGiftEmpty = constraintGiftEmpty;
    this.constraintReward = constraintReward;
    this.imageBack = imageBack;
    this.imageCenter = imageCenter;
    this.imageContext = imageContext;
    this.imageTitle = imageTitle;
    this.imageTop = imageTop;
    this.linearData = linearData;
    this.linearGiftNumb = linearGiftNumb;
    this.main = main;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.textEmpty = textEmpty;
    this.textGiftNumb = textGiftNumb;
    this.textInvitation = textInvitation;
    this.textReceive = textReceive;
    this.textTip = textTip;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout's root layout_* attributes therefore
   * have no parent to turn them into LayoutParams, and placing the returned root is left to the
   * caller.
   */
  @NonNull
  public static ActivityInvitationGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards. That way the
    // value handed to bind is the layout's own root rather than parent, while parent, when given,
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_invitation_gift, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationGiftBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the absent view, which
    // the exception below reports. Every break follows an assignment to it, which Java's
    // definite-assignment rule needs for its use after the block.
    int id;
    missingId: {
      id = R.id.constraintContext;
      // findChildViewById searches the views beneath rootView but not rootView itself, and returns
      // null when no descendant has the id. The result is cast to the declared local type.
      ConstraintLayout constraintContext = ViewBindings.findChildViewById(rootView, id);
      if (constraintContext == null) {
        break missingId;
      }

      id = R.id.constraintGiftEmpty;
      ConstraintLayout constraintGiftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (constraintGiftEmpty == null) {
        break missingId;
      }

      id = R.id.constraintReward;
      LinearLayout constraintReward = ViewBindings.findChildViewById(rootView, id);
      if (constraintReward == null) {
        break missingId;
      }

      id = R.id.imageBack;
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

      id = R.id.linearGiftNumb;
      LinearLayout linearGiftNumb = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftNumb == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-id exception.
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

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textGiftNumb;
      TextView textGiftNumb = ViewBindings.findChildViewById(rootView, id);
      if (textGiftNumb == null) {
        break missingId;
      }

      id = R.id.textInvitation;
      RTextView textInvitation = ViewBindings.findChildViewById(rootView, id);
      if (textInvitation == null) {
        break missingId;
      }

      id = R.id.textReceive;
      RTextView textReceive = ViewBindings.findChildViewById(rootView, id);
      if (textReceive == null) {
        break missingId;
      }

      id = R.id.textTip;
      RTextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field of the new instance is non-null.
      return new ActivityInvitationGiftBinding((ConstraintLayout) rootView, constraintContext,
          constraintGiftEmpty, constraintReward, imageBack, imageCenter, imageContext, imageTitle,
          imageTop, linearData, linearGiftNumb, main, recycler, smartRefresh, textEmpty,
          textGiftNumb, textInvitation, textReceive, textTip, viewBar);
    }
    // Example: if the layout has no view with R.id.recycler, the checks through linearGiftNumb
    // pass and the break leaves id equal to R.id.recycler. The message then ends with that id's
    // full resource name, in package:id/recycler form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
