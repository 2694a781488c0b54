/*
 * Binds fragment_use, a ConstraintLayout root holding two RecyclerViews, a SmartRefreshLayout and
 * a TextView. bind resolves rvFiltrate, rvUse, smartRefresh and textInfo in that order and stops
 * at the first absent one with a NullPointerException naming it. Otherwise it passes the cast root
 * and the four views to the constructor. inflate builds the tree and routes it through bind, so
 * both entry points apply the same checks.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFiltrate;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textInfo;

  /**
   * Private; bind is the only caller, after its null checks.
   */
  private FragmentUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFiltrate, @NonNull RecyclerView rvUse,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.rvFiltrate = rvFiltrate;
    this.rvUse = rvUse;
    this.smartRefresh = smartRefresh;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_use, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseBinding bind(@NonNull View rootView) {
    // Tracks the last id looked up, for the error message after a break.
    int id;
    missingId: {
      id = R.id.rvFiltrate;
      RecyclerView rvFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (rvFiltrate == null) {
        break missingId;
      }

      id = R.id.rvUse;
      RecyclerView rvUse = ViewBindings.findChildViewById(rootView, id);
      if (rvUse == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // Each lookup is independent of the ones before it; the order only decides which view is
      // reported when several are absent.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new FragmentUseBinding((ConstraintLayout) rootView, rvFiltrate, rvUse, smartRefresh,
          textInfo);
    }
    // Example: with both rvUse and textInfo absent, the break happens at rvUse, so only R.id.rvUse
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
