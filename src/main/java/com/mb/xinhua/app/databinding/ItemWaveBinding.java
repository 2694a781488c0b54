/*
 * Binds the item_wave layout, whose FrameLayout root holds one required child, viewWave. The
 * inflate overloads build the view tree and pass its root to bind; bind can also be called
 * directly on a root that was inflated elsewhere.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ItemWaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewWave;

  private ItemWaveBinding(@NonNull FrameLayout rootView, @NonNull View viewWave) {
    this.rootView = rootView;
    this.viewWave = viewWave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wave, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.viewWave;
      View viewWave = ViewBindings.findChildViewById(rootView, id);
      if (viewWave == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemWaveBinding((FrameLayout) rootView, viewWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
