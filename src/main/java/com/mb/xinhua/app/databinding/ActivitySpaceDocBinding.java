package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_space_doc. Each is looked up once in bind, so every field is
 * non-null for the life of the binding.
 */
public final class ActivitySpaceDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editKeyWord;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final RLinearLayout linearSearch;

  @NonNull
  public final RLinearLayout llList;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RRelativeLayout rlAdd;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RTextView textSearch;

  private ActivitySpaceDocBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editKeyWord,
      @NonNull ImageView imageClean, @NonNull RLinearLayout linearSearch,
      @NonNull RLinearLayout llList, @NonNull RecyclerView recycler,
      @NonNull RRelativeLayout rlAdd, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull RTextView textSearch) {
    this.rootView = rootView;
    this.editKeyWord = editKeyWord;
    this.imageClean = imageClean;
    this.linearSearch = linearSearch;
    this.llList = llList;
    this.recycler = recycler;
    this.rlAdd = rlAdd;
    this.smartRefresh = smartRefresh;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from that
    // parent without attaching it. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_space_doc, parent, false);
    // Attaching needs a non-null parent. A null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceDocBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing.
    // Lookups search the root's descendants, never the root itself.
    missingId: {
      id = R.id.editKeyWord;
      EditText editKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (editKeyWord == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      RLinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.llList;
      RLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RRelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySpaceDocBinding((ConstraintLayout) rootView, editKeyWord, imageClean,
          linearSearch, llList, recycler, rlAdd, smartRefresh, textSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
