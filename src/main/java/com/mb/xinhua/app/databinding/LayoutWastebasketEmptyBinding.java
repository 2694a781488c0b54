/*
 * Turns the layout_wastebasket_empty layout into a binding object whose LinearLayout root also
 * serves as stateEmptyLinear and whose loadingEmptyImg is found by ID. The one-argument inflate
 * produces an unattached view; the three-argument form can add it to parent. Both rely on bind, so
 * every check on the view tree happens in one place.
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

public final class LayoutWastebasketEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutWastebasketEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutWastebasketEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; the caller
    // supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWastebasketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wastebasket_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWastebasketEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.loading_empty_img;
      // A view with this ID that is not an AppCompatImageView fails the implicit cast with
      // ClassCastException instead of reaching the missing-ID error.
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      return new LayoutWastebasketEmptyBinding((LinearLayout) rootView, loadingEmptyImg,
          stateEmptyLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
