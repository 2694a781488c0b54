/*
 * Binds the item_step_outline_secondary layout, a LinearLayout root with an EditText, delete and
 * drag ImageViews and a serial TextView. inflate builds the views and passes the root to bind,
 * which looks up the four children in the order etOutline, ivDelete, ivDrag, tvSerial. The first
 * missing one ends binding with an exception naming it, so a returned binding always holds all
 * four.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

/**
 * Fields are final and only set by the private constructor called from bind.
 */
public final class ItemStepOutlineSecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOutline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView tvSerial;

  private ItemStepOutlineSecondaryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOutline, @NonNull ImageView ivDelete, @NonNull ImageView ivDrag,
      @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.etOutline = etOutline;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepOutlineSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepOutlineSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step_outline_secondary, parent, false);
    // Attaching is done here, not by the inflater; a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepOutlineSecondaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.etOutline;
      EditText etOutline = ViewBindings.findChildViewById(rootView, id);
      if (etOutline == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only after etOutline and ivDelete are found; id now holds R.id.ivDrag, so its
      // absence is what the error reports.
      id = R.id.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException before a
      // binding exists.
      return new ItemStepOutlineSecondaryBinding((LinearLayout) rootView, etOutline, ivDelete, ivDrag,
          tvSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
