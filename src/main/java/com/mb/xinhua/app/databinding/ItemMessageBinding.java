/*
 * Holds typed references to the seven child views of the item_message layout, whose root is an
 * RConstraintLayout. inflate creates the tree from the layout and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind finds ivDelete, ivLeft, tvCode, tvGet, tvMessage,
 * tvTime and tvTitle in that order, and it builds the binding only when all of them are present;
 * otherwise it throws NullPointerException naming the first absent id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The root, exposed through getRoot. bind casts it after the child lookups, so a root that is
   * not an RConstraintLayout fails with ClassCastException only once every child has been found.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final RTextView tvGet;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the single path to an instance and every field it sets is non-null.
   */
  private ItemMessageBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLeft, @NonNull TextView tvCode, @NonNull RTextView tvGet,
      @NonNull TextView tvMessage, @NonNull RTextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.tvCode = tvCode;
    this.tvGet = tvGet;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done by addView so that
   * the returned view is the item root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing child breaks out with id still set to that child's id. If tvTime is absent, the
    // first five lookups succeed, the message names tvTime, and tvTitle is never searched for.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGet;
      RTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMessageBinding((RConstraintLayout) rootView, ivDelete, ivLeft, tvCode, tvGet,
          tvMessage, tvTime, tvTitle);
    }
    // Converts the stored int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
