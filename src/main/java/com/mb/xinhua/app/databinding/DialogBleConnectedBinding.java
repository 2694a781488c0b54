/*
 * Gives typed access to the button, check image and hint text of the dialog_ble_connected layout.
 * inflate builds the layout and passes its root to bind. bind finds the three children by id and
 * creates the binding only when all of them are present; otherwise it throws, naming the first id
 * it could not find.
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

public final class DialogBleConnectedBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnOk;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textHint;

  private DialogBleConnectedBinding(@NonNull RConstraintLayout rootView, @NonNull RTextView btnOk,
      @NonNull ImageView imageCheck, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imageCheck = imageCheck;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout's own root comes back; any attaching happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ble_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleConnectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked in the order btnOk, imageCheck, textHint; the first one missing ends the search
      // and is the only id reported.
      id = R.id.btnOk;
      RTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The root must itself be an RConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new DialogBleConnectedBinding((RConstraintLayout) rootView, btnOk, imageCheck,
          textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
