/*
 * Binds the fragment_material layout, whose root is a LinearLayout, to five typed child
 * references: two RTextView controls, a LinearLayout, a RecyclerView and a SmartRefreshLayout.
 * inflate creates the tree and then calls bind, which looks up each child before the private
 * constructor runs. A missing child stops binding with an exception, so no partly filled instance
 * can exist.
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

public final class FragmentMaterialBinding implements ViewBinding {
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

  private FragmentMaterialBinding(@NonNull LinearLayout rootView, @NonNull RTextView edit,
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
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself; parent, when given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Lookups run from edit to textSelectType, and id is updated before each one; if both
    // rvMaterial and textSelectType are absent, rvMaterial is reported because it is checked
    // first.
    missingId: {
      id = R.id.edit;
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

      // Casting to LinearLayout requires the bound view to be the layout's LinearLayout root;
      // anything else throws ClassCastException.
      return new FragmentMaterialBinding((LinearLayout) rootView, edit, llSearch, rvMaterial,
          smartRefresh, textSelectType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
