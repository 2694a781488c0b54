/*
 * Wraps the item_select_space layout, whose root is itself a TextView, so bind needs no child
 * lookup and exposes that one view twice: through getRoot and as textName. inflate creates the
 * view and passes it to bind.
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

public final class ItemSelectSpaceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textName;

  private ItemSelectSpaceBinding(@NonNull TextView rootView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSpaceBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming the parameter, before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the named view itself; a root that is not a TextView throws ClassCastException
    // here.
    TextView textName = (TextView) rootView;

    return new ItemSelectSpaceBinding((TextView) rootView, textName);
  }
}
