/*
 * Binds the item_order_quota layout, a ConstraintLayout root that holds the text views textName
 * and textToolInfo. inflate builds the tree and calls bind, and bind finds both views by id before
 * constructing the binding, throwing NullPointerException that names the first missing id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ItemOrderQuotaBinding implements ViewBinding {
  /**
   * The root; bind casts it to ConstraintLayout only after both child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textToolInfo;

  private ItemOrderQuotaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textName,
      @NonNull TextView textToolInfo) {
    this.rootView = rootView;
    this.textName = textName;
    this.textToolInfo = textToolInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by the inflater, so the returned view is the item
   * root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemOrderQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderQuotaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // textName is looked up first, so if both children are absent, the message names textName and
    // textToolInfo is never searched for.
    missingId: {
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textToolInfo;
      TextView textToolInfo = ViewBindings.findChildViewById(rootView, id);
      if (textToolInfo == null) {
        break missingId;
      }

      return new ItemOrderQuotaBinding((ConstraintLayout) rootView, textName, textToolInfo);
    }
    // Resolves the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
