/*
 * Binds item_xinhua_claw_user, a ConstraintLayout root with one required RTextView, text. The
 * inflate overloads create the root, and bind resolves text before wrapping both views.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemXinhuaClawUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView text;

  /**
   * Private, so only bind creates instances.
   */
  private ItemXinhuaClawUserBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXinhuaClawUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXinhuaClawUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not the parent, so the cast in bind applies
    // to it.
    View root = inflater.inflate(R.layout.item_xinhua_claw_user, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXinhuaClawUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.text;
      RTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ItemXinhuaClawUserBinding((ConstraintLayout) rootView, text);
    }
    // Only text can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
