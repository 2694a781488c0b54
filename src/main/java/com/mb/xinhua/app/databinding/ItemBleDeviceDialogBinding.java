/*
 * Binds one row layout that holds a device name label and a connect button; the button is a styled
 * text view from an external widget library. Both inflate overloads funnel into bind. bind
 * resolves btnConnect before tvDeviceName and stops at the first id it cannot find, throwing a
 * NullPointerException with that resource's name. The row root must be a ConstraintLayout because
 * bind casts it unchecked.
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
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of one row of R.layout.item_ble_device_dialog.
 */
public final class ItemBleDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView btnConnect;

  @NonNull
  public final TextView tvDeviceName;

  private ItemBleDeviceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView btnConnect, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; the parent supplies layout params and receives the view only
    // when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_ble_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleDeviceDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; its id is reported below.
    int id;
    missingId: {
      // The lookup order matters only for the error text: when both views are absent, the message
      // names btnConnect.
      id = R.id.btnConnect;
      RTextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemBleDeviceDialogBinding((ConstraintLayout) rootView, btnConnect, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
