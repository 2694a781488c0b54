/*
 * Wraps the item_sensitive_info_ai_title layout, a lone TextView root exposed both by getRoot and
 * as text, which are the same object. inflate makes the view and bind wraps it without any child
 * search.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;

public final class ItemSensitiveInfoAiTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemSensitiveInfoAiTitleBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensitiveInfoAiTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensitiveInfoAiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sensitive_info_ai_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensitiveInfoAiTitleBinding bind(@NonNull View rootView) {
    // Null input fails fast with the parameter name rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root to be a TextView; anything else throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemSensitiveInfoAiTitleBinding((TextView) rootView, text);
  }
}
