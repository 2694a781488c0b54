/*
 * Binds item_xinhua_claw_user_attachment: a ConstraintLayout root with three LinearLayouts and a
 * TextView. Here constraintContent and constraintOuter are LinearLayouts, not ConstraintLayouts.
 * inflate builds the tree, and bind resolves the four children by ID and returns the holder only
 * when all of them exist.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ItemXinhuaClawUserAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a LinearLayout; a different class under this ID would fail the assignment in
   * bind.
   */
  @NonNull
  public final LinearLayout constraintContent;

  @NonNull
  public final LinearLayout constraintOuter;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final TextView text;

  /**
   * Private; instances come only from bind, holding checked views.
   */
  private ItemXinhuaClawUserAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintContent, @NonNull LinearLayout constraintOuter,
      @NonNull LinearLayout layoutAttachments, @NonNull TextView text) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.constraintOuter = constraintOuter;
    this.layoutAttachments = layoutAttachments;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXinhuaClawUserAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXinhuaClawUserAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_xinhua_claw_user_attachment, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXinhuaClawUserAttachmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // If constraintOuter and text are both missing, the message names constraintOuter, because
      // it is looked up first.
      id = R.id.constraintContent;
      LinearLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.constraintOuter;
      LinearLayout constraintOuter = ViewBindings.findChildViewById(rootView, id);
      if (constraintOuter == null) {
        break missingId;
      }

      id = R.id.layoutAttachments;
      LinearLayout layoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachments == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemXinhuaClawUserAttachmentBinding((ConstraintLayout) rootView, constraintContent,
          constraintOuter, layoutAttachments, text);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
