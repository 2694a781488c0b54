/*
 * Binds the dialog_select_version layout to a holder exposing two RLinearLayout rows and a title
 * TextView under a plain ConstraintLayout root. inflate builds the tree and forwards the root to
 * bind. bind resolves linearTeam, linearUser and textTitle in that order and throws a
 * NullPointerException naming the first absent id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogSelectVersionBinding implements ViewBinding {
  /**
   * Unlike the public view fields, this stays private and is reached through getRoot, which
   * returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout linearTeam;

  @NonNull
  public final RLinearLayout linearUser;

  @NonNull
  public final TextView textTitle;

  private DialogSelectVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout linearTeam, @NonNull RLinearLayout linearUser,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.linearTeam = linearTeam;
    this.linearUser = linearUser;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_select_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVersionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup break out to a single error path, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.linearTeam;
      RLinearLayout linearTeam = ViewBindings.findChildViewById(rootView, id);
      if (linearTeam == null) {
        break missingId;
      }

      id = R.id.linearUser;
      RLinearLayout linearUser = ViewBindings.findChildViewById(rootView, id);
      if (linearUser == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogSelectVersionBinding((ConstraintLayout) rootView, linearTeam, linearUser,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
