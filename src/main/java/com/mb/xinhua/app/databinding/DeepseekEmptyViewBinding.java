/*
 * Turns the deepseek_empty_view layout, a LinearLayout root with one required RTextView, into a
 * binding. inflate inflates the layout and passes the root to bind. bind looks up the single child
 * and throws a NullPointerException naming its id if it is absent.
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

public final class DeepseekEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView textDeepSeekHistory;

  private DeepseekEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView textDeepSeekHistory) {
    this.rootView = rootView;
    this.textDeepSeekHistory = textDeepSeekHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepseekEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepseekEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the LinearLayout itself. Attaching is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.deepseek_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepseekEmptyViewBinding bind(@NonNull View rootView) {
    // With a single child there is no state to carry across steps, so one check that throws
    // directly replaces the labeled block.
    int id = R.id.textDeepSeekHistory;
    RTextView textDeepSeekHistory = ViewBindings.findChildViewById(rootView, id);
    if (textDeepSeekHistory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The LinearLayout cast follows the lookup, so a root of another type fails with
    // ClassCastException only after the child was found.
    return new DeepseekEmptyViewBinding((LinearLayout) rootView, textDeepSeekHistory);
  }
}
