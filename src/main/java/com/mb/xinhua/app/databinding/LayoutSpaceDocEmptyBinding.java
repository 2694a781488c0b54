/*
 * Binds the space document empty layout, a LinearLayout root with a retry TextView found by id.
 * inflate creates the tree, optionally attaches it to a parent and calls bind. bind returns a
 * holder with a non-null textRetryLoad, or throws NullPointerException naming the id if the text
 * view is absent. Callers reach the retry text through the public field, for example to set a
 * click listener.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class LayoutSpaceDocEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.textRetryLoad.
   */
  @NonNull
  public final TextView textRetryLoad;

  private LayoutSpaceDocEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textRetryLoad) {
    this.rootView = rootView;
    this.textRetryLoad = textRetryLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceDocEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceDocEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root, which bind casts below.
    View root = inflater.inflate(R.layout.layout_space_doc_empty, parent, false);
    // A true value with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceDocEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textRetryLoad;
      // A null result sends control past the return with id still set to textRetryLoad.
      TextView textRetryLoad = ViewBindings.findChildViewById(rootView, id);
      if (textRetryLoad == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new LayoutSpaceDocEmptyBinding((LinearLayout) rootView, textRetryLoad);
    }
    // getResourceName gives the package:type/entry name of the stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
