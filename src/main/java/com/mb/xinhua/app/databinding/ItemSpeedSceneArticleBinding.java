/*
 * Binds the item_speed_scene_article layout, a LinearLayout root with two TextViews for time and
 * title. inflate builds the tree and hands it to bind, which finds textTime and then textTitle by
 * id and wraps them with the root. If either is absent it throws instead, naming that id.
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

public final class ItemSpeedSceneArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private ItemSpeedSceneArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedSceneArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the parent can supply layout params, but never lets the inflater
   * attach; attaching with a null parent throws at addView.
   */
  @NonNull
  public static ItemSpeedSceneArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speed_scene_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedSceneArticleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Only reached after textTime is found, so a failure here reports R.id.textTitle.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ItemSpeedSceneArticleBinding((LinearLayout) rootView, textTime, textTitle);
    }
    // getResourceName turns the int id into its full resource name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
