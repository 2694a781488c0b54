/*
 * Binds the wheel_picker_custom_ui_address layout: a title row, its title text, a cancel image, a
 * confirm text view and a LinkageWheelLayout picker, all held as final fields under an
 * RLinearLayout root. inflate builds the view tree and bind resolves the five ids one by one. A
 * caller gets either a fully populated binding or a NullPointerException naming the first id that
 * could not be found.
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

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances are created only through bind, since the constructor is private, and the fields never
 * change after that.
 */
public final class WheelPickerCustomUiAddressBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout linearAddressTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView wheelPickerAddressCancel;

  @NonNull
  public final RTextView wheelPickerAddressConfirm;

  @NonNull
  public final LinkageWheelLayout wheelPickerAddressWheel;

  private WheelPickerCustomUiAddressBinding(@NonNull RLinearLayout rootView,
                                            @NonNull LinearLayout linearAddressTitle, @NonNull TextView textViewTitle,
                                            @NonNull ImageView wheelPickerAddressCancel, @NonNull RTextView wheelPickerAddressConfirm,
                                            @NonNull LinkageWheelLayout wheelPickerAddressWheel) {
    this.rootView = rootView;
    this.linearAddressTitle = linearAddressTitle;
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
  public static WheelPickerCustomUiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerCustomUiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate only for layout params. Attaching is left to the addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wheel_picker_custom_ui_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerCustomUiAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearAddressTitle;
      LinearLayout linearAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // These three ids use snake_case names in the layout while the fields use camelCase. The
      // lookup uses the layout names.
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
      LinkageWheelLayout wheelPickerAddressWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressWheel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an RLinearLayout. Any other root type throws
      // ClassCastException here, after all five children were found.
      return new WheelPickerCustomUiAddressBinding((RLinearLayout) rootView, linearAddressTitle,
          textViewTitle, wheelPickerAddressCancel, wheelPickerAddressConfirm,
          wheelPickerAddressWheel);
    }
    // If, say, the wheel is absent, id still equals R.id.wheel_picker_address_wheel from its
    // lookup, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
