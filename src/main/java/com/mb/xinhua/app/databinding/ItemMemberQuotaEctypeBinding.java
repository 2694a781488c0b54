/*
 * Binds the item_member_quota_ectype layout to eight child views under a ConstraintLayout root.
 * inflate turns the resource into a view tree, optionally adds it to a parent, and hands it to
 * bind. bind fetches one image view, two linear layouts, four text views and one RView by ID, then
 * builds the binding. A missing ID stops bind with an exception naming that ID.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RView;

/**
 * There is no public constructor; bind is the single path to an instance, and it checks every
 * field for null first.
 */
public final class ItemMemberQuotaEctypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llUnSelect;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTool;

  /**
   * Declared as RView, a plain view type from the R-widget family rather than a text or image
   * widget.
   */
  @NonNull
  public final RView vSelect;

  /**
   * Arguments arrive in the order bind looks the views up: ivSelect first, vSelect last.
   */
  private ItemMemberQuotaEctypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llInfo, @NonNull LinearLayout llUnSelect,
      @NonNull TextView tvLearn, @NonNull TextView tvLibrary, @NonNull TextView tvName,
      @NonNull TextView tvTool, @NonNull RView vSelect) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llInfo = llInfo;
    this.llUnSelect = llUnSelect;
    this.tvLearn = tvLearn;
    this.tvLibrary = tvLibrary;
    this.tvName = tvName;
    this.tvTool = tvTool;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberQuotaEctypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied; pass the container through
    // the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberQuotaEctypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater compute LayoutParams; the addView below
    // attaches the root only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_quota_ectype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberQuotaEctypeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id holding that ID. If llInfo and tvTool are
    // both absent, the search ends at llInfo and only that ID is reported.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llUnSelect;
      LinearLayout llUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelect == null) {
        break missingId;
      }

      id = R.id.tvLearn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tvLibrary;
      TextView tvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvLibrary == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTool;
      TextView tvTool = ViewBindings.findChildViewById(rootView, id);
      if (tvTool == null) {
        break missingId;
      }

      id = R.id.vSelect;
      RView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new ItemMemberQuotaEctypeBinding((ConstraintLayout) rootView, ivSelect, llInfo,
          llUnSelect, tvLearn, tvLibrary, tvName, tvTool, vSelect);
    }
    // getResourceName produces the package:type/entry name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
