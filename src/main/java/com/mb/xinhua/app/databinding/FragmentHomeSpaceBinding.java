/*
 * Exposes the nine required children of the fragment_home_space layout as typed fields on a
 * binding whose root is a LinearLayout. Either inflate overload creates the tree and hands it to
 * bind. bind resolves each child in a set order and builds the binding only if all nine exist;
 * otherwise it throws, naming the first missing id. The fields include a RecyclerView inside a
 * SmartRefreshLayout, separate empty and limit scroll views with their own images, and an
 * RTextView.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Despite its image-style name, this field is a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView imageUnlogin;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  /**
   * Looked up under loading_limit_img, an id separate from loading_empty_img.
   */
  @NonNull
  public final AppCompatImageView loadingLimitImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollViewEmpty;

  @NonNull
  public final NestedScrollView scrollViewLimit;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RTextView tvCreateSpace;

  /**
   * Assigns without null checks and relies on bind having verified all nine views.
   */
  private FragmentHomeSpaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull NestedScrollView imageUnlogin, @NonNull AppCompatImageView loadingEmptyImg,
      @NonNull AppCompatImageView loadingLimitImg, @NonNull RecyclerView recycler,
      @NonNull NestedScrollView scrollViewEmpty, @NonNull NestedScrollView scrollViewLimit,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RTextView tvCreateSpace) {
    this.rootView = rootView;
    this.image = image;
    this.imageUnlogin = imageUnlogin;
    this.loadingEmptyImg = loadingEmptyImg;
    this.loadingLimitImg = loadingLimitImg;
    this.recycler = recycler;
    this.scrollViewEmpty = scrollViewEmpty;
    this.scrollViewLimit = scrollViewLimit;
    this.smartRefresh = smartRefresh;
    this.tvCreateSpace = tvCreateSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_space, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Nine lookups run in order. For example, if scrollViewLimit and tvCreateSpace are both
      // missing, the seventh lookup breaks and only the scrollViewLimit id is reported.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageUnlogin;
      NestedScrollView imageUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (imageUnlogin == null) {
        break missingId;
      }

      id = R.id.loading_empty_img;
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      id = R.id.loading_limit_img;
      AppCompatImageView loadingLimitImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingLimitImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollViewEmpty;
      NestedScrollView scrollViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEmpty == null) {
        break missingId;
      }

      id = R.id.scrollViewLimit;
      NestedScrollView scrollViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLimit == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvCreateSpace;
      RTextView tvCreateSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSpace == null) {
        break missingId;
      }

      // ClassCastException is thrown here instead if the root is not a LinearLayout.
      return new FragmentHomeSpaceBinding((LinearLayout) rootView, image, imageUnlogin,
          loadingEmptyImg, loadingLimitImg, recycler, scrollViewEmpty, scrollViewLimit, smartRefresh,
          tvCreateSpace);
    }
    // Converts the failing int into a resource name ending in id/ plus the view's id, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding means every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
