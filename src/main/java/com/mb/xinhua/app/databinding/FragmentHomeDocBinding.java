/*
 * Binds the fragment_home_doc layout, a LinearLayout root with six required children, to typed
 * fields. inflate builds the view tree and passes it to bind. bind walks the required ids in order
 * and either constructs the binding or throws for the first absent id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Despite its name, this field is a NestedScrollView, which is the type looked up under the
   * imageUnlogin id.
   */
  @NonNull
  public final NestedScrollView imageUnlogin;

  /**
   * The field is camel case while its id is loading_empty_img; bind links the two.
   */
  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollViewEmpty;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Performs no checks of its own; only bind calls it, after every lookup has succeeded.
   */
  private FragmentHomeDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull NestedScrollView imageUnlogin, @NonNull AppCompatImageView loadingEmptyImg,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollViewEmpty,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.image = image;
    this.imageUnlogin = imageUnlogin;
    this.loadingEmptyImg = loadingEmptyImg;
    this.recycler = recycler;
    this.scrollViewEmpty = scrollViewEmpty;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, if requested, happens next through
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_doc, parent, false);
    // Calling with attachToParent true and a null parent ends in a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The check order is image, imageUnlogin, loading_empty_img, recycler, scrollViewEmpty,
      // smartRefresh. If recycler is the only absent view, the first three lookups succeed and the
      // message names the recycler id.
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

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root of another type.
      return new FragmentHomeDocBinding((LinearLayout) rootView, image, imageUnlogin,
          loadingEmptyImg, recycler, scrollViewEmpty, smartRefresh);
    }
    // Reached only through a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
