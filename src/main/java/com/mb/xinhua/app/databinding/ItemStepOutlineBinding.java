/*
 * Binds the item_step_outline layout: a LinearLayout root holding an EditText, a delete ImageView,
 * an inner LinearLayout, a RecyclerView and a TextView. inflate creates the tree and bind resolves
 * the children by id. It returns a binding with every field set or throws with the name of the
 * first id not found. The root appears twice, as rootView behind getRoot and as the public llAll.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ItemStepOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOutline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Not looked up by id: bind assigns the root itself, so llAll and getRoot are one object.
   */
  @NonNull
  public final LinearLayout llAll;

  /**
   * Only the RecyclerView view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSubtitles;

  @NonNull
  public final TextView tvSerial;

  private ItemStepOutlineBinding(@NonNull LinearLayout rootView, @NonNull EditText etOutline,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llAdd, @NonNull LinearLayout llAll,
      @NonNull RecyclerView rvSubtitles, @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.etOutline = etOutline;
    this.ivDelete = ivDelete;
    this.llAdd = llAdd;
    this.llAll = llAll;
    this.rvSubtitles = rvSubtitles;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step_outline, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepOutlineBinding bind(@NonNull View rootView) {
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

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // Placed between lookups but needs no id, so it cannot break out; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.rvSubtitles;
      RecyclerView rvSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (rvSubtitles == null) {
        break missingId;
      }

      // Example: with etOutline, ivDelete, llAdd and rvSubtitles present but tvSerial absent, id
      // ends as R.id.tvSerial and the thrown message names it.
      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      return new ItemStepOutlineBinding((LinearLayout) rootView, etOutline, ivDelete, llAdd, llAll,
          rvSubtitles, tvSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
