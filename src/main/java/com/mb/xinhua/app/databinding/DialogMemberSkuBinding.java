/*
 * Binds the dialog_member_sku layout to an RConstraintLayout root with a close image, a
 * RecyclerView and a title. inflate creates the views and bind collects them by id, throwing with
 * the resource name of the first absent one; the coupon binding has the same fields and checks but
 * a different layout resource.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogMemberSkuBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  /**
   * Found by R.id.recycler, the same id constant the coupon binding uses; lookups search only
   * under this root, so the two layouts do not interfere.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTitle;

  private DialogMemberSkuBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull RecyclerView recycler,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recycler = recycler;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment happens in the next step, so the returned
    // view is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_member_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberSkuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogMemberSkuBinding((RConstraintLayout) rootView, imageClose, recycler,
          textTitle);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
