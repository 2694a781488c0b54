/*
 * Wraps the layout_team_message_empty layout so callers get its views as typed fields instead of
 * calling findViewById. Both inflate overloads lead into bind, which looks up the image by ID and
 * reuses the root LinearLayout as stateEmptyLinear. If the image is not found, bind throws with
 * the resource name of its ID, so a layout edit that drops or renames it fails the first time the
 * layout is bound.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class LayoutTeamMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutTeamMessageEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView loadingEmptyImg, @NonNull LinearLayout stateEmptyLinear) {
    this.rootView = rootView;
    this.loadingEmptyImg = loadingEmptyImg;
    this.stateEmptyLinear = stateEmptyLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the layout params while attaching stays
    // optional; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_team_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamMessageEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.loading_empty_img;
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      return new LayoutTeamMessageEmptyBinding((LinearLayout) rootView, loadingEmptyImg,
          stateEmptyLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
