/*
 * Turns the activity_wisdom layout, whose root is a DrawerLayout, into an object with final fields
 * for eleven required children plus the root exposed a second time as drawerLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up children by id in a fixed
 * order, stops at the first one missing and throws a NullPointerException naming it. Only when all
 * are found does bind call the private constructor, so every field of a built binding refers to a
 * view in the inflated tree.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;

public final class ActivityWisdomBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object that drawerLayout holds.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by id: bind fills it by casting the root, so drawerLayout and getRoot() return one
   * object for every binding.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageNewTalk;

  @NonNull
  public final ImageView imageTalkHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given; it does no checks and relies on bind having found each one first.
   */
  private ActivityWisdomBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageNewTalk,
      @NonNull ImageView imageTalkHistory, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerHistory, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView textHistory, @NonNull TextView textTitle, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.imageNewTalk = imageNewTalk;
    this.imageTalkHistory = imageTalkHistory;
    this.ivBack = ivBack;
    this.recyclerHistory = recyclerHistory;
    this.tabLayout = tabLayout;
    this.textHistory = textHistory;
    this.textTitle = textTitle;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWisdomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWisdomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters and root is the
    // DrawerLayout itself.
    View root = inflater.inflate(R.layout.activity_wisdom, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must not be
    // null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWisdomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root itself is used as the drawer, so there is no id lookup here. The cast runs before
      // the remaining lookups, so a root that is not a DrawerLayout fails with ClassCastException
      // once constraintLayout has been found, before any later id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageNewTalk;
      ImageView imageNewTalk = ViewBindings.findChildViewById(rootView, id);
      if (imageNewTalk == null) {
        break missingId;
      }

      id = R.id.imageTalkHistory;
      ImageView imageTalkHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageTalkHistory == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById is generic, so the found view is cast to CustomTabLayout on assignment.
      // A view of another class under this id makes the assignment throw ClassCastException.
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textHistory;
      TextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the root field; together with drawerLayout, the same object is
      // stored twice.
      return new ActivityWisdomBinding((DrawerLayout) rootView, constraintLayout, drawerLayout,
          fragmentContainer, imageNewTalk, imageTalkHistory, ivBack, recyclerHistory, tabLayout,
          textHistory, textTitle, view, viewPager);
    }
    // id still holds the last id tried, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
