/*
 * Gives typed access to the views of the dialog_bind_sure layout: three user panels, a close
 * image, a submit button and the title, message, user, time, type and count texts. An instance
 * comes from inflate, which builds the layout and hands its root to bind, or from bind called
 * directly on a root inflated elsewhere. bind looks up all twenty-six children by id before it
 * calls the private constructor. Every field is therefore non-null, and each is set once and never
 * reassigned. The binding only holds references; filling texts, setting images and handling clicks
 * is up to the code that uses it.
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
import com.ruffian.library.widget.RTextView;

/**
 * Implementing ViewBinding lets generic code reach the layout through getRoot without knowing
 * these concrete fields.
 */
public final class DialogBindSureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; this is the same view that was passed to bind, cast
   * to RConstraintLayout.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * This and the next two containers are children found by id, separate from the root even though
   * they share its type.
   */
  @NonNull
  public final RConstraintLayout constraintBindUser;

  @NonNull
  public final RConstraintLayout constraintCurrentUser;

  @NonNull
  public final RConstraintLayout constraintWithUser;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageCurrentUserType;

  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final ImageView imageUserType;

  @NonNull
  public final ImageView imageWithUserType;

  @NonNull
  public final TextView textCurrentUser;

  @NonNull
  public final TextView textCurrentUserTime;

  @NonNull
  public final TextView textCurrentUserType;

  @NonNull
  public final TextView textCurrentWordNumb;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessageCurrent;

  @NonNull
  public final TextView textMessageSure;

  @NonNull
  public final TextView textMessageWith;

  /**
   * Declared as RTextView, so the generic result of findChildViewById is cast on assignment in
   * bind; a view of another type at this id throws ClassCastException there.
   */
  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textUserTime;

  @NonNull
  public final TextView textUserType;

  @NonNull
  public final TextView textWithUser;

  @NonNull
  public final TextView textWithUserTime;

  @NonNull
  public final TextView textWithUserType;

  @NonNull
  public final TextView textWithWordNumb;

  @NonNull
  public final TextView textWordNumb;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup
   * returned a view; the parameters follow the same order as the lookups.
   */
  private DialogBindSureBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout constraintBindUser,
      @NonNull RConstraintLayout constraintCurrentUser,
      @NonNull RConstraintLayout constraintWithUser, @NonNull ImageView imageClose,
      @NonNull ImageView imageCurrentUserType, @NonNull ImageView imageDown,
      @NonNull ImageView imageUserType, @NonNull ImageView imageWithUserType,
      @NonNull TextView textCurrentUser, @NonNull TextView textCurrentUserTime,
      @NonNull TextView textCurrentUserType, @NonNull TextView textCurrentWordNumb,
      @NonNull TextView textMessage, @NonNull TextView textMessageCurrent,
      @NonNull TextView textMessageSure, @NonNull TextView textMessageWith,
      @NonNull RTextView textSubmit, @NonNull TextView textTitle, @NonNull TextView textUser,
      @NonNull TextView textUserTime, @NonNull TextView textUserType,
      @NonNull TextView textWithUser, @NonNull TextView textWithUserTime,
      @NonNull TextView textWithUserType, @NonNull TextView textWithWordNumb,
      @NonNull TextView textWordNumb) {
    this.rootView = rootView;
    this.constraintBindUser = constraintBindUser;
    this.constraintCurrentUser = constraintCurrentUser;
    this.constraintWithUser = constraintWithUser;
    this.imageClose = imageClose;
    this.imageCurrentUserType = imageCurrentUserType;
    this.imageDown = imageDown;
    this.imageUserType = imageUserType;
    this.imageWithUserType = imageWithUserType;
    this.textCurrentUser = textCurrentUser;
    this.textCurrentUserTime = textCurrentUserTime;
    this.textCurrentUserType = textCurrentUserType;
    this.textCurrentWordNumb = textCurrentWordNumb;
    this.textMessage = textMessage;
    this.textMessageCurrent = textMessageCurrent;
    this.textMessageSure = textMessageSure;
    this.textMessageWith = textMessageWith;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
    this.textUser = textUser;
    this.textUserTime = textUserTime;
    this.textUserType = textUserType;
    this.textWithUser = textWithUser;
    this.textWithUserTime = textWithUserTime;
    this.textWithUserType = textWithUserType;
    this.textWithWordNumb = textWithWordNumb;
    this.textWordNumb = textWordNumb;
  }

  /**
   * The covariant return type lets callers use the root as an RConstraintLayout without a cast,
   * for example when handing it to a dialog as its content.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached, and the root's own layout_ attributes have no
   * container to build LayoutParams from.
   */
  @NonNull
  public static DialogBindSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent; a non-null parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.dialog_bind_sure, parent, false);
    // Attaching is done by hand so that bind still receives the layout root. If attachToParent is
    // true while parent is null, addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds these ids. The root itself must be an RConstraintLayout,
   * or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DialogBindSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. When several views are absent, only the first in this sequence
      // is named in the error, so fixing one id can expose the next.
      id = R.id.constraintBindUser;
      RConstraintLayout constraintBindUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintBindUser == null) {
        break missingId;
      }

      id = R.id.constraintCurrentUser;
      RConstraintLayout constraintCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentUser == null) {
        break missingId;
      }

      id = R.id.constraintWithUser;
      RConstraintLayout constraintWithUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintWithUser == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageCurrentUserType;
      ImageView imageCurrentUserType = ViewBindings.findChildViewById(rootView, id);
      if (imageCurrentUserType == null) {
        break missingId;
      }

      id = R.id.imageDown;
      ImageView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.imageUserType;
      ImageView imageUserType = ViewBindings.findChildViewById(rootView, id);
      if (imageUserType == null) {
        break missingId;
      }

      id = R.id.imageWithUserType;
      ImageView imageWithUserType = ViewBindings.findChildViewById(rootView, id);
      if (imageWithUserType == null) {
        break missingId;
      }

      id = R.id.textCurrentUser;
      TextView textCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentUser == null) {
        break missingId;
      }

      id = R.id.textCurrentUserTime;
      TextView textCurrentUserTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentUserTime == null) {
        break missingId;
      }

      id = R.id.textCurrentUserType;
      TextView textCurrentUserType = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentUserType == null) {
        break missingId;
      }

      id = R.id.textCurrentWordNumb;
      TextView textCurrentWordNumb = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentWordNumb == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textMessageCurrent;
      TextView textMessageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCurrent == null) {
        break missingId;
      }

      id = R.id.textMessageSure;
      TextView textMessageSure = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSure == null) {
        break missingId;
      }

      id = R.id.textMessageWith;
      TextView textMessageWith = ViewBindings.findChildViewById(rootView, id);
      if (textMessageWith == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUser;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.textUserTime;
      TextView textUserTime = ViewBindings.findChildViewById(rootView, id);
      if (textUserTime == null) {
        break missingId;
      }

      id = R.id.textUserType;
      TextView textUserType = ViewBindings.findChildViewById(rootView, id);
      if (textUserType == null) {
        break missingId;
      }

      id = R.id.textWithUser;
      TextView textWithUser = ViewBindings.findChildViewById(rootView, id);
      if (textWithUser == null) {
        break missingId;
      }

      id = R.id.textWithUserTime;
      TextView textWithUserTime = ViewBindings.findChildViewById(rootView, id);
      if (textWithUserTime == null) {
        break missingId;
      }

      id = R.id.textWithUserType;
      TextView textWithUserType = ViewBindings.findChildViewById(rootView, id);
      if (textWithUserType == null) {
        break missingId;
      }

      id = R.id.textWithWordNumb;
      TextView textWithWordNumb = ViewBindings.findChildViewById(rootView, id);
      if (textWithWordNumb == null) {
        break missingId;
      }

      id = R.id.textWordNumb;
      TextView textWordNumb = ViewBindings.findChildViewById(rootView, id);
      if (textWordNumb == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The root's type is checked only here,
      // so a wrong root type fails after every child has been found.
      return new DialogBindSureBinding((RConstraintLayout) rootView, constraintBindUser,
          constraintCurrentUser, constraintWithUser, imageClose, imageCurrentUserType, imageDown,
          imageUserType, imageWithUserType, textCurrentUser, textCurrentUserTime,
          textCurrentUserType, textCurrentWordNumb, textMessage, textMessageCurrent, textMessageSure,
          textMessageWith, textSubmit, textTitle, textUser, textUserTime, textUserType, textWithUser,
          textWithUserTime, textWithUserType, textWithWordNumb, textWordNumb);
    }
    // id still holds the id of the lookup that failed. If only textTitle were absent, the message
    // would end with its full resource name in package:type/entry form. The failure surfaces at
    // bind time rather than on the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
