/*
 * Binds the activity_invoicing_history layout, which needs only a RecyclerView and a
 * SmartRefreshLayout beneath a ConstraintLayout root. inflate builds the tree and bind resolves
 * both ids, throwing on the first that is absent. Otherwise it returns an instance whose main and
 * getRoot refer to the same root view.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvoicingHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityInvoicingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.main = main;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_invoicing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingHistoryBinding bind(@NonNull View rootView) {
    // Assigned only before each lookup. The cast of the root comes first, so a wrong root type
    // throws ClassCastException while id is still unset, and no break happens before id is
    // assigned.
    int id;
    missingId: {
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

      return new ActivityInvoicingHistoryBinding((ConstraintLayout) rootView, main, recycler,
          smartRefresh);
    }
    // Example: a layout without R.id.smartRefresh passes the recycler check, and the message names
    // smartRefresh's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
