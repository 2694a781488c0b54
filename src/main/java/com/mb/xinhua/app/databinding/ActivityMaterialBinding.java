/*
 * Binds the activity_material layout, whose root is a LinearLayout, and exposes its search row,
 * list, refresh layout and two text views as typed fields. inflate builds the layout and passes
 * the root to bind. bind finds the five children by id in field order and throws
 * NullPointerException naming the first missing one; otherwise it calls the constructor.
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
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMaterialBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because the layout root is one; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView edit;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RTextView textSelectType;

  /**
   * Reached only from bind after all five lookups succeeded, so every field is non-null.
   */
  private ActivityMaterialBinding(@NonNull LinearLayout rootView, @NonNull RTextView edit,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvMaterial,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RTextView textSelectType) {
    this.rootView = rootView;
    this.edit = edit;
    this.llSearch = llSearch;
    this.rvMaterial = rvMaterial;
    this.smartRefresh = smartRefresh;
    this.textSelectType = textSelectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no parent layout params and is not attached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; when parent is given it still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_material, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // id holds the current lookup's id before each search. If edit and rvMaterial are both absent,
    // the block exits at edit and only edit is reported.
    missingId: {
      id = R.id.edit;
      // A view found under this id but of another class throws ClassCastException at the
      // assignment rather than reaching the missing-view path.
      RTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvMaterial;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textSelectType;
      RTextView textSelectType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMaterialBinding((LinearLayout) rootView, edit, llSearch, rvMaterial,
          smartRefresh, textSelectType);
    }
    // Turns the integer id into its resource name for the message, for example one ending in
    // id/smartRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
