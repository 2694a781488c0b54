/*
 * Binds the examples dialog layout: its RConstraintLayout root, a close image, a RecyclerView, a
 * confirm RTextView and a title TextView. inflate builds the tree and passes the root to bind.
 * bind resolves each child by ID in declaration order and either returns a fully populated binding
 * or throws a NullPointerException naming the missing view.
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
import com.ruffian.library.widget.RTextView;

public final class DialogExamplesBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogExamplesBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContent, @NonNull RTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_examples, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamplesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // If ivClose and tvTitle were both missing, the message would name ivClose because it is
    // checked first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The rootView cast requires the layout's top element to be an RConstraintLayout.
      return new DialogExamplesBinding((RConstraintLayout) rootView, ivClose, rvContent, tvConfirm,
          tvTitle);
    }
    // Turns the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
