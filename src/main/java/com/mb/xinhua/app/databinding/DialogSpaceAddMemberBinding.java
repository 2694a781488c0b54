/*
 * Holds typed references into the dialog_space_add_member layout: an RConstraintLayout root with a
 * close ImageView, a RecyclerView, three TextViews and two plain Views named viewHorizontal and
 * viewVertical. inflate builds the tree and passes it to bind. bind looks up the seven children in
 * a fixed order, stops at the first one absent and reports it by resource name. Each public field
 * is final and @NonNull, set once by the private constructor.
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

public final class DialogSpaceAddMemberBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewHorizontal and viewVertical are typed as plain View, so only View methods are available
   * without a cast, and bind accepts any view class for these ids.
   */
  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  private DialogSpaceAddMemberBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recycler, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull View viewHorizontal,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpaceAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root comes back detached, and with no parent the
    // inflater has nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpaceAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment is done only by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_space_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpaceAddMemberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    // Order matters only for the message. If both ivClose and tvTitle are missing, ivClose is
    // looked up first and is the one reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The root is cast to RConstraintLayout here; a different root class throws
      // ClassCastException after all seven children were found.
      return new DialogSpaceAddMemberBinding((RConstraintLayout) rootView, ivClose, recycler,
          tvCancel, tvSubmit, tvTitle, viewHorizontal, viewVertical);
    }
    // getResourceName gives the full resource name of the id that was null, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
