/*
 * Turns the activity_waste_basket layout into an object with one final field per required child
 * view. Both inflate overloads inflate that layout and pass its root to bind. bind looks up eleven
 * children by id in a fixed order and calls the private constructor only when every one is found.
 * If any id is absent, bind throws a NullPointerException naming the first missing id, and no
 * binding is made. The fields never change after construction, so a caller can keep the binding as
 * long as it needs the views.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to build one.
 */
public final class ActivityWasteBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvWasteBasket;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final RTextView tvDelete;

  @NonNull
  public final RTextView tvRestore;

  @NonNull
  public final RTextView tvSearch;

  @NonNull
  public final TextView tvUnCheckAll;

  /**
   * Receives views that have already been found and does no checks of its own; it relies on bind
   * having rejected every null.
   */
  private ActivityWasteBasketBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imageClean, @NonNull LinearLayout llBottom,
      @NonNull RLinearLayout llSearch, @NonNull RecyclerView rvWasteBasket,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvCheckAll,
      @NonNull RTextView tvDelete, @NonNull RTextView tvRestore, @NonNull RTextView tvSearch,
      @NonNull TextView tvUnCheckAll) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imageClean = imageClean;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.rvWasteBasket = rvWasteBasket;
    this.smartRefresh = smartRefresh;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvRestore = tvRestore;
    this.tvSearch = tvSearch;
    this.tvUnCheckAll = tvUnCheckAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: parent is null and nothing is attached, so the caller must add getRoot
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityWasteBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasteBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent then only
    // supplies layout parameters, and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_waste_basket, parent, false);
    // Attaching by hand keeps root pointing at the inflated view. With attachToParent true the
    // parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasteBasketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      id = R.id.etSearch;
      // ViewBindings.findChildViewById returns null when no view with this id is found under the
      // root, and that null is what triggers the break.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvWasteBasket;
      RecyclerView rvWasteBasket = ViewBindings.findChildViewById(rootView, id);
      if (rvWasteBasket == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      RTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUnCheckAll;
      TextView tvUnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCheckAll == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. The ConstraintLayout cast runs
      // here, so a root of another type fails with ClassCastException rather than with the
      // missing-id message.
      return new ActivityWasteBasketBinding((ConstraintLayout) rootView, etSearch, imageClean,
          llBottom, llSearch, rvWasteBasket, smartRefresh, tvCheckAll, tvDelete, tvRestore,
          tvSearch, tvUnCheckAll);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its resource name. The message therefore names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
