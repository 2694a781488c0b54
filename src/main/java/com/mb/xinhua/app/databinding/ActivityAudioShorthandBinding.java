/*
 * Binds the activity_audio_shorthand layout, whose root is a ConstraintLayout, to one object with
 * a typed, non-null field per required view. inflate builds the view tree, attaching it by hand
 * when asked, then passes the root to bind; bind can also be called directly on an existing tree.
 * bind looks up every required id in order, stopping at the first one that is absent and throwing
 * with that id's resource name. An instance therefore only exists when the whole set of views was
 * found, and its fields never change afterwards.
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
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityAudioShorthandBinding implements ViewBinding {
  /**
   * Private reference to the root; main refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final RLinearLayout footerBlock;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final RLinearLayout linearKefu;

  @NonNull
  public final RLinearLayout linearMyDevice;

  @NonNull
  public final RLinearLayout linearMyRights;

  @NonNull
  public final RLinearLayout linearRealTime;

  @NonNull
  public final RLinearLayout linearUpload;

  @NonNull
  public final RLinearLayout linearUploading;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerUpload;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewToolbar;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ActivityAudioShorthandBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull RLinearLayout footerBlock,
      @NonNull ImageView imageBack, @NonNull ImageView imageBadge,
      @NonNull RLinearLayout linearKefu, @NonNull RLinearLayout linearMyDevice,
      @NonNull RLinearLayout linearMyRights, @NonNull RLinearLayout linearRealTime,
      @NonNull RLinearLayout linearUpload, @NonNull RLinearLayout linearUploading,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerUpload, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView text, @NonNull TextView titleText, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.footerBlock = footerBlock;
    this.imageBack = imageBack;
    this.imageBadge = imageBadge;
    this.linearKefu = linearKefu;
    this.linearMyDevice = linearMyDevice;
    this.linearMyRights = linearMyRights;
    this.linearRealTime = linearRealTime;
    this.linearUpload = linearUpload;
    this.linearUploading = linearUploading;
    this.main = main;
    this.recycler = recycler;
    this.recyclerUpload = recyclerUpload;
    this.smartRefresh = smartRefresh;
    this.text = text;
    this.titleText = titleText;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers can pass it to setContentView or add it to
   * a parent without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached: no parent, so no attach step and no parent layout params.
   */
  @NonNull
  public static ActivityAudioShorthandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAudioShorthandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; with attach true
    // inflate would return the parent, and bind would receive the parent instead of the root.
    View root = inflater.inflate(R.layout.activity_audio_shorthand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout; each lookup searches below it by id.
   */
  @NonNull
  public static ActivityAudioShorthandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the assignment casts to BannerViewPager; a view of
      // another type under this id throws ClassCastException instead of returning null.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.footerBlock;
      RLinearLayout footerBlock = ViewBindings.findChildViewById(rootView, id);
      if (footerBlock == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.linearKefu;
      RLinearLayout linearKefu = ViewBindings.findChildViewById(rootView, id);
      if (linearKefu == null) {
        break missingId;
      }

      id = R.id.linearMyDevice;
      RLinearLayout linearMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (linearMyDevice == null) {
        break missingId;
      }

      id = R.id.linearMyRights;
      RLinearLayout linearMyRights = ViewBindings.findChildViewById(rootView, id);
      if (linearMyRights == null) {
        break missingId;
      }

      id = R.id.linearRealTime;
      RLinearLayout linearRealTime = ViewBindings.findChildViewById(rootView, id);
      if (linearRealTime == null) {
        break missingId;
      }

      id = R.id.linearUpload;
      RLinearLayout linearUpload = ViewBindings.findChildViewById(rootView, id);
      if (linearUpload == null) {
        break missingId;
      }

      id = R.id.linearUploading;
      RLinearLayout linearUploading = ViewBindings.findChildViewById(rootView, id);
      if (linearUploading == null) {
        break missingId;
      }

      // The root needs no lookup; this cast comes after ten successful checks, so a missing
      // banner, for example, is reported before a wrong root type is.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // recycler and recyclerUpload are separate ids, each checked on its own; finding one says
      // nothing about the other.
      id = R.id.recyclerUpload;
      RecyclerView recyclerUpload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUpload == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root is passed both as rootView and as
      // main.
      return new ActivityAudioShorthandBinding((ConstraintLayout) rootView, banner, footerBlock,
          imageBack, imageBadge, linearKefu, linearMyDevice, linearMyRights, linearRealTime,
          linearUpload, linearUploading, main, recycler, recyclerUpload, smartRefresh, text,
          titleText, viewToolbar);
    }
    // id still holds the first id that failed, since every break comes right after the assignment
    // that set it; getResourceName gives a package:id/name string for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name, for example one ending in
    // id/smartRefresh when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
