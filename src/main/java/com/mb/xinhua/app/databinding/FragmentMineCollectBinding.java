/*
 * Binds the fragment_mine_collect layout, a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout that are both required. inflate builds the view tree and passes its root to
 * bind, which looks up the two children and builds the instance only if both are present.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private; bind supplies both children after checking that neither is null.
   */
  private FragmentMineCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; a given parent
    // only shapes its layout parameters, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCollectBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Lookup order is recycler then smartRefresh, so when both are absent the message names
    // recycler.
    missingId: {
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

      // Casting fails with ClassCastException unless the bound view is the layout's LinearLayout
      // root.
      return new FragmentMineCollectBinding((LinearLayout) rootView, recycler, smartRefresh);
    }
    // id still holds the lookup that broke out of the block, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
