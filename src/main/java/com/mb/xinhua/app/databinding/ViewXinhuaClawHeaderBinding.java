/*
 * Wraps the view_xinhua_claw_header layout, exposing its avatar image and two text views as
 * fields. The inflate overloads create the layout and hand it to bind. bind looks up the three
 * child ids in order and returns an instance only when every one is found and the root is a
 * ConstraintLayout.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ViewXinhuaClawHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textBootstrap;

  @NonNull
  public final TextView textHistoryButton;

  private ViewXinhuaClawHeaderBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imageAvatar, @NonNull TextView textBootstrap,
                                      @NonNull TextView textHistoryButton) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textBootstrap = textBootstrap;
    this.textHistoryButton = textHistoryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXinhuaClawHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root carries no layout params made by a parent, and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXinhuaClawHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_xinhua_claw_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXinhuaClawHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a miss it names the view that was not found and
    // the remaining ids are skipped.
    missingId: {
      id = R.id.imageAvatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.textBootstrap;
      TextView textBootstrap = ViewBindings.findChildViewById(rootView, id);
      if (textBootstrap == null) {
        break missingId;
      }

      id = R.id.textHistoryButton;
      TextView textHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryButton == null) {
        break missingId;
      }

      return new ViewXinhuaClawHeaderBinding((ConstraintLayout) rootView, imageAvatar,
          textBootstrap, textHistoryButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message is readable. For example, a missing textBootstrap gives
    // package:id/textBootstrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
