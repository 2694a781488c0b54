/*
 * Gives typed access to the eleven required children of the fragment_home_collect layout, whose
 * root must be a LinearLayout. Both inflate overloads funnel into bind, which checks the children
 * one by one. bind either returns a fully populated binding or throws, naming the first id it
 * could not find. The fields cover two lists, each with a LinearLayout pair and a RecyclerView,
 * plus empty and unlogin views and a SmartRefreshLayout.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Once built, a binding does not change; the private constructor is reachable only from bind.
 */
public final class FragmentHomeCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ImageView imageUnlogin;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llMaterialMore;

  @NonNull
  public final LinearLayout llModelEssay;

  @NonNull
  public final LinearLayout llModelEssayMore;

  @NonNull
  public final RecyclerView recyclerViewMaterial;

  @NonNull
  public final RecyclerView recyclerViewModelEssay;

  /**
   * scrollViewEmpty and scrollViewUnlogin are NestedScrollViews, found under ids separate from the
   * ImageViews imageEmpty and imageUnlogin.
   */
  @NonNull
  public final NestedScrollView scrollViewEmpty;

  @NonNull
  public final NestedScrollView scrollViewUnlogin;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Plain assignment; the non-null guarantee comes from bind's checks, not from this constructor.
   */
  private FragmentHomeCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull ImageView imageUnlogin,
      @NonNull LinearLayout llMaterial, @NonNull LinearLayout llMaterialMore,
      @NonNull LinearLayout llModelEssay, @NonNull LinearLayout llModelEssayMore,
      @NonNull RecyclerView recyclerViewMaterial, @NonNull RecyclerView recyclerViewModelEssay,
      @NonNull NestedScrollView scrollViewEmpty, @NonNull NestedScrollView scrollViewUnlogin,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.imageUnlogin = imageUnlogin;
    this.llMaterial = llMaterial;
    this.llMaterialMore = llMaterialMore;
    this.llModelEssay = llModelEssay;
    this.llModelEssayMore = llModelEssayMore;
    this.recyclerViewMaterial = recyclerViewMaterial;
    this.recyclerViewModelEssay = recyclerViewModelEssay;
    this.scrollViewEmpty = scrollViewEmpty;
    this.scrollViewUnlogin = scrollViewUnlogin;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens below through addView, so bind
    // receives the inflated layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_home_collect, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at a break id holds the lookup that failed.
      // For example, if imageEmpty is found and imageUnlogin is absent, id is the imageUnlogin id
      // and no later lookup runs.
      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageUnlogin;
      ImageView imageUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (imageUnlogin == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.llMaterialMore;
      LinearLayout llMaterialMore = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialMore == null) {
        break missingId;
      }

      id = R.id.llModelEssay;
      LinearLayout llModelEssay = ViewBindings.findChildViewById(rootView, id);
      if (llModelEssay == null) {
        break missingId;
      }

      id = R.id.llModelEssayMore;
      LinearLayout llModelEssayMore = ViewBindings.findChildViewById(rootView, id);
      if (llModelEssayMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewMaterial;
      RecyclerView recyclerViewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMaterial == null) {
        break missingId;
      }

      id = R.id.recyclerViewModelEssay;
      RecyclerView recyclerViewModelEssay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewModelEssay == null) {
        break missingId;
      }

      id = R.id.scrollViewEmpty;
      NestedScrollView scrollViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEmpty == null) {
        break missingId;
      }

      id = R.id.scrollViewUnlogin;
      NestedScrollView scrollViewUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewUnlogin == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the NullPointerException below.
      return new FragmentHomeCollectBinding((LinearLayout) rootView, imageEmpty, imageUnlogin,
          llMaterial, llMaterialMore, llModelEssay, llModelEssayMore, recyclerViewMaterial,
          recyclerViewModelEssay, scrollViewEmpty, scrollViewUnlogin, smartRefresh);
    }
    // Resolves the failing int into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
