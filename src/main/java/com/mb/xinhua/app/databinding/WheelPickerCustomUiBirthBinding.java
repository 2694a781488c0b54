/*
 * Binds the wheel_picker_custom_ui_birth layout, whose picker is a DateWheelLayout. Its other four
 * children and their ids match the address picker binding, so only the wheel's type and the layout
 * differ. The inflate overloads produce the view tree, bind resolves the five ids in a fixed
 * order, and the private constructor stores them, so every instance has all its views present.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class WheelPickerCustomUiBirthBinding implements ViewBinding {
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
  public final DateWheelLayout wheelPickerAddressWheel;

  private WheelPickerCustomUiBirthBinding(@NonNull RLinearLayout rootView,
                                          @NonNull LinearLayout linearAddressTitle, @NonNull TextView textViewTitle,
                                          @NonNull ImageView wheelPickerAddressCancel, @NonNull RTextView wheelPickerAddressConfirm,
                                          @NonNull DateWheelLayout wheelPickerAddressWheel) {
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
  public static WheelPickerCustomUiBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerCustomUiBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, because false is passed here. With attachToParent true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.wheel_picker_custom_ui_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerCustomUiBirthBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw. Because id is set before its lookup, it
    // identifies exactly the view that was null.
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
      // findChildViewById returns the found view cast to the declared type. A view with this id
      // that is not a DateWheelLayout therefore fails here with a ClassCastException instead of
      // the missing-view error.
      DateWheelLayout wheelPickerAddressWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressWheel == null) {
        break missingId;
      }

      return new WheelPickerCustomUiBirthBinding((RLinearLayout) rootView, linearAddressTitle,
          textViewTitle, wheelPickerAddressCancel, wheelPickerAddressConfirm,
          wheelPickerAddressWheel);
    }
    // Example: a layout lacking textViewTitle stops the block after the second lookup. The message
    // then uses the resource name of R.id.textViewTitle, and the last three ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
