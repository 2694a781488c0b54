/*
 * Binds view_textview, a LinearLayout root holding one RTextView, textHistory. inflate builds the
 * tree, and bind looks the text view up by id and wraps it with the root. If the child is absent,
 * bind throws NullPointerException with the resource name instead of returning a binding.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ViewTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView textHistory;

  private ViewTextviewBinding(@NonNull LinearLayout rootView, @NonNull RTextView textHistory) {
    this.rootView = rootView;
    this.textHistory = textHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching builds the root's layout params for that parent and
    // keeps the root as the returned view. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.view_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The single required child is textHistory, so this lookup alone decides success.
      id = R.id.textHistory;
      RTextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ViewTextviewBinding((LinearLayout) rootView, textHistory);
    }
    // A failure here always concerns textHistory, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
