/*
 * Wraps the item_model_essay layout, whose RConstraintLayout root is exposed twice: as the private
 * root returned by getRoot and as the public clAll field. inflate builds the tree and delegates to
 * bind. bind takes clAll from the root by a cast, then requires ivType, tvMessage, tvTitle and
 * tvType beneath it before it constructs the binding.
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

public final class ItemModelEssayBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The same object as rootView. bind sets it from the root cast rather than from an id lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final RConstraintLayout clAll;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvType;

  private ItemModelEssayBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clAll, @NonNull ImageView ivType, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull RTextView tvType) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivType = ivType;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise the parent is used only to
   * give the root its layout params.
   */
  @NonNull
  public static ItemModelEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_model_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelEssayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // clAll comes first, by cast, so a root of the wrong type throws ClassCastException before any
    // child is searched for. The id checks therefore start with ivType.
    missingId: {
      RConstraintLayout clAll = (RConstraintLayout) rootView;

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      RTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemModelEssayBinding((RConstraintLayout) rootView, clAll, ivType, tvMessage,
          tvTitle, tvType);
    }
    // Reports the id stored by the last lookup, so if only tvType is absent, the message ends in
    // id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
