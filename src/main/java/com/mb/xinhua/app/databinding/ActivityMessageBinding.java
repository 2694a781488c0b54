/*
 * Binds the activity_message layout and exposes a top bar, an image, a message list and its
 * refresh layout as typed fields. inflate builds the layout and passes the root to bind. bind
 * looks up the four children by id in field order, throws NullPointerException naming the first
 * that is absent, and otherwise constructs the binding.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A library layout subclass; the lookup requires the view with this id to be exactly that type
   * or a subclass.
   */
  @NonNull
  public final RConstraintLayout constraintTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout constraintTop, @NonNull ImageView image,
      @NonNull RecyclerView rvMessage, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.image = image;
    this.rvMessage = rvMessage;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; parent, if any, still contributes layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the failing view. For
    // example, if rvMessage and smartRefresh are both missing, the message names rvMessage.
    missingId: {
      id = R.id.constraintTop;
      RConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.image;
      // A view with this id that is not an ImageView throws ClassCastException here instead of the
      // missing-view exception.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, throwing ClassCastException if the layout root has
      // another type.
      return new ActivityMessageBinding((ConstraintLayout) rootView, constraintTop, image,
          rvMessage, smartRefresh);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
