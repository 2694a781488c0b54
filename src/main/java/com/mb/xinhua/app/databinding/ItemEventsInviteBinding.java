/*
 * Wraps the root of the item_events_invite layout without resolving any child views, so the
 * binding only gives typed access to the ConstraintLayout root.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;

public final class ItemEventsInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemEventsInviteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the layout root, never parent.
    View root = inflater.inflate(R.layout.item_events_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsInviteBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose root
    // is null; the check turns that into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEventsInviteBinding((ConstraintLayout) rootView);
  }
}
