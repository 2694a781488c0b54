/*
 * Binds item_invitation_record: a LinearLayout root holding three TextViews, textName, textStatus
 * and textTime. All construction goes through bind, reached either directly or from the inflate
 * overloads after inflation. bind finds the children in that order and throws a
 * NullPointerException naming the first ID it cannot resolve.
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

/**
 * A view binding class for the layout resource {@code R.layout.item_invitation_record}.
 */
public final class ItemInvitationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  private ItemInvitationRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView textName,
      @NonNull TextView textStatus, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invitation_record, parent, false);
    // addView is called on parent without a null check, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If textName and textStatus are found but textTime is not,
    // the break leaves id at R.id.textTime.
    missingId: {
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemInvitationRecordBinding((LinearLayout) rootView, textName, textStatus,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
