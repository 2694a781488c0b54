/*
 * Inflates dialog_invitation_rule and binds its LinearLayout root with an ImageView and a TextView
 * child. inflate produces the view detached, optionally adds it to parent, and passes it to bind.
 * bind looks up imageClose, then textUrl, and either builds the binding or throws naming the first
 * missing ID.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class DialogInvitationRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textUrl;

  private DialogInvitationRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textUrl) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textUrl = textUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's XML layout params are not applied through a
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_invitation_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationRuleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    // For example, if imageClose is found but textUrl is not, id is R.id.textUrl when the break
    // runs and the message names it.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textUrl;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after both
      // lookups succeed.
      return new DialogInvitationRuleBinding((LinearLayout) rootView, imageClose, textUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
