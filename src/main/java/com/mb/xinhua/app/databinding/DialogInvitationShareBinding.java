/*
 * Wraps the inflated dialog_invitation_share layout and keeps final references to its four
 * required children (imageClose, imagePoster, imageWeChat and textTitle), so callers need no
 * lookups of their own. Both inflate overloads end in bind, and bind can also be called directly
 * on a view inflated elsewhere. bind resolves every child by ID before the private constructor
 * stores the references. The references are never re-resolved later.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogInvitationShareBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imagePoster;

  @NonNull
  public final ImageView imageWeChat;

  @NonNull
  public final TextView textTitle;

  private DialogInvitationShareBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imagePoster,
      @NonNull ImageView imageWeChat, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imagePoster = imagePoster;
    this.imageWeChat = imageWeChat;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout root itself rather than
    // the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_invitation_share, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value handed to bind. A true attachToParent needs a
      // non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationShareBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id is declared outside the labeled block, so after any break it still holds the ID that
    // failed, and the message below uses it.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imagePoster;
      ImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.imageWeChat;
      ImageView imageWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imageWeChat == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an RConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogInvitationShareBinding((RConstraintLayout) rootView, imageClose, imagePoster,
          imageWeChat, textTitle);
    }
    // Example: if imageClose is found but imagePoster is not, id holds R.id.imagePoster and the
    // message ends in a name of the form package:id/imagePoster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
