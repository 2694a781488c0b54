/*
 * Binds the activity_set layout: an RConstraintLayout root with six RLinearLayout children and
 * three text views, all found by id. inflate creates the tree and passes its root to bind. bind
 * looks up each of the nine children in turn and builds the binding only when none is null. The
 * first missing one ends bind with a NullPointerException carrying its resource name.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Six fields share the RLinearLayout type, so they are told apart only by id. Swapped ids in the
   * layout would bind without any error.
   */
  @NonNull
  public final RLinearLayout llAboutUs;

  @NonNull
  public final RLinearLayout setLlAgreement;

  @NonNull
  public final RLinearLayout setLlAll;

  @NonNull
  public final RLinearLayout setLlPrivacy;

  @NonNull
  public final RLinearLayout setLlRenew;

  @NonNull
  public final RLinearLayout setLlVersion;

  /**
   * setTvLogout and setTvVersion are plain TextViews, while setTvQuit is an RTextView. A change to
   * a view's class in the layout must be matched here, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView setTvLogout;

  @NonNull
  public final RTextView setTvQuit;

  @NonNull
  public final TextView setTvVersion;

  /**
   * Only bind calls this, with every argument already null-checked. The fields are final and are
   * set once.
   */
  private ActivitySetBinding(@NonNull RConstraintLayout rootView, @NonNull RLinearLayout llAboutUs,
      @NonNull RLinearLayout setLlAgreement, @NonNull RLinearLayout setLlAll,
      @NonNull RLinearLayout setLlPrivacy, @NonNull RLinearLayout setLlRenew,
      @NonNull RLinearLayout setLlVersion, @NonNull TextView setTvLogout,
      @NonNull RTextView setTvQuit, @NonNull TextView setTvVersion) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.setLlAgreement = setLlAgreement;
    this.setLlAll = setLlAll;
    this.setLlPrivacy = setLlPrivacy;
    this.setLlRenew = setLlRenew;
    this.setLlVersion = setLlVersion;
    this.setTvLogout = setTvLogout;
    this.setTvQuit = setTvQuit;
    this.setTvVersion = setTvVersion;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached below only on request, so bind always receives
    // this layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookups run in field order from llAboutUs to setTvVersion. id is assigned before each
      // one, so the failure path below reports the right view.
      id = R.id.llAboutUs;
      RLinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.setLlAgreement;
      RLinearLayout setLlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (setLlAgreement == null) {
        break missingId;
      }

      id = R.id.setLlAll;
      RLinearLayout setLlAll = ViewBindings.findChildViewById(rootView, id);
      if (setLlAll == null) {
        break missingId;
      }

      id = R.id.setLlPrivacy;
      RLinearLayout setLlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (setLlPrivacy == null) {
        break missingId;
      }

      id = R.id.setLlRenew;
      RLinearLayout setLlRenew = ViewBindings.findChildViewById(rootView, id);
      if (setLlRenew == null) {
        break missingId;
      }

      id = R.id.setLlVersion;
      RLinearLayout setLlVersion = ViewBindings.findChildViewById(rootView, id);
      if (setLlVersion == null) {
        break missingId;
      }

      id = R.id.setTvLogout;
      TextView setTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (setTvLogout == null) {
        break missingId;
      }

      id = R.id.setTvQuit;
      RTextView setTvQuit = ViewBindings.findChildViewById(rootView, id);
      if (setTvQuit == null) {
        break missingId;
      }

      id = R.id.setTvVersion;
      TextView setTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (setTvVersion == null) {
        break missingId;
      }

      // Casting the root to RConstraintLayout assumes that is the layout's root type; any other
      // type throws ClassCastException here.
      return new ActivitySetBinding((RConstraintLayout) rootView, llAboutUs, setLlAgreement,
          setLlAll, setLlPrivacy, setLlRenew, setLlVersion, setTvLogout, setTvQuit, setTvVersion);
    }
    // For example, if llAboutUs through setLlRenew are found but setLlVersion is not, the message
    // names setLlVersion and the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
