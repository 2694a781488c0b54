/*
 * Binds the wheel_picker_custom_ui_sex layout, holding its title text, cancel image, confirm text
 * view and an OptionWheelLayout picker under an RLinearLayout root. Unlike the address and birth
 * bindings it has no title-row field, so bind checks four ids rather than five. Callers inflate
 * through either overload, which delegates to bind. A missing id ends in a NullPointerException
 * carrying that id's resource name.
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

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class WheelPickerCustomUiSexBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView wheelPickerAddressCancel;

  @NonNull
  public final RTextView wheelPickerAddressConfirm;

  @NonNull
  public final OptionWheelLayout wheelPickerAddressWheel;

  private WheelPickerCustomUiSexBinding(@NonNull RLinearLayout rootView,
                                        @NonNull TextView textViewTitle, @NonNull ImageView wheelPickerAddressCancel,
                                        @NonNull RTextView wheelPickerAddressConfirm,
                                        @NonNull OptionWheelLayout wheelPickerAddressWheel) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.wheelPickerAddressCancel = wheelPickerAddressCancel;
    this.wheelPickerAddressConfirm = wheelPickerAddressConfirm;
    this.wheelPickerAddressWheel = wheelPickerAddressWheel;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerCustomUiSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and null layout params, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerCustomUiSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing false means the parent only shapes the layout params.
    // Attaching, when requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.wheel_picker_custom_ui_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerCustomUiSexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, cancel, confirm, wheel. The first null breaks out with id
    // left at that view's id.
    missingId: {
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.wheel_picker_address_cancel;
      ImageView wheelPickerAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressCancel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_address_confirm;
      RTextView wheelPickerAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_picker_address_wheel;
      OptionWheelLayout wheelPickerAddressWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressWheel == null) {
        break missingId;
      }

      // All four views are known to be non-null here, matching the NonNull fields. The root cast
      // fails if the layout's root is not an RLinearLayout.
      return new WheelPickerCustomUiSexBinding((RLinearLayout) rootView, textViewTitle,
          wheelPickerAddressCancel, wheelPickerAddressConfirm, wheelPickerAddressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
