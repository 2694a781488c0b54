/*
 * Binds the dialog_audio_wifi_guide layout: fifteen child views are looked up once and kept as
 * final fields, so callers reach them without their own ID lookups. Both inflate overloads end in
 * bind, which is also the entry point for a root inflated elsewhere. The lookups run in a fixed
 * order, from btnConnect to textStep1, and stop at the first missing view. That view's resource
 * name goes into a NullPointerException, so either every field is set or no object exists.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAudioWifiGuideBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out already typed as the root layout class, so callers need no cast.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnConnect;

  @NonNull
  public final RTextView btnConnected;

  @NonNull
  public final RTextView btnCopyPassword;

  @NonNull
  public final ImageView imageWifi;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RLinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textIndex1;

  @NonNull
  public final TextView textIndex2;

  @NonNull
  public final TextView textIndex3;

  @NonNull
  public final TextView textPassword;

  @NonNull
  public final TextView textStep1;

  private DialogAudioWifiGuideBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView btnConnect, @NonNull RTextView btnConnected,
      @NonNull RTextView btnCopyPassword, @NonNull ImageView imageWifi,
      @NonNull LinearLayout layoutButtons, @NonNull RLinearLayout layoutPassword,
      @NonNull LinearLayout layoutStep1, @NonNull LinearLayout layoutStep2,
      @NonNull LinearLayout layoutStep3, @NonNull TextView textDesc, @NonNull TextView textIndex1,
      @NonNull TextView textIndex2, @NonNull TextView textIndex3, @NonNull TextView textPassword,
      @NonNull TextView textStep1) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnConnected = btnConnected;
    this.btnCopyPassword = btnCopyPassword;
    this.imageWifi = imageWifi;
    this.layoutButtons = layoutButtons;
    this.layoutPassword = layoutPassword;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.textDesc = textDesc;
    this.textIndex1 = textIndex1;
    this.textIndex2 = textIndex2;
    this.textIndex3 = textIndex3;
    this.textPassword = textPassword;
    this.textStep1 = textStep1;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioWifiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in any container yet; the caller attaches it
    // later, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioWifiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root, not the parent; the parent is still
    // used for layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_audio_wifi_guide, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioWifiGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The labelled block gives one shared failure exit. id is set before each search, so when the
    // code breaks out it still holds the ID that was not found. If layoutStep2 is absent, say, the
    // first six buttons and layouts have already been found, the search stops there, and the
    // message names layoutStep2.
    missingId: {
      id = R.id.btnConnect;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the ID is absent.
      RTextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnConnected;
      RTextView btnConnected = ViewBindings.findChildViewById(rootView, id);
      if (btnConnected == null) {
        break missingId;
      }

      id = R.id.btnCopyPassword;
      RTextView btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.imageWifi;
      ImageView imageWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageWifi == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      RLinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutStep1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layoutStep2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layoutStep3;
      LinearLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textIndex1;
      TextView textIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (textIndex1 == null) {
        break missingId;
      }

      id = R.id.textIndex2;
      TextView textIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (textIndex2 == null) {
        break missingId;
      }

      id = R.id.textIndex3;
      TextView textIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (textIndex3 == null) {
        break missingId;
      }

      id = R.id.textPassword;
      TextView textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.textStep1;
      TextView textStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textStep1 == null) {
        break missingId;
      }

      // The root must be of the layout's root type, or this cast throws a ClassCastException.
      return new DialogAudioWifiGuideBinding((RConstraintLayout) rootView, btnConnect, btnConnected,
          btnCopyPassword, imageWifi, layoutButtons, layoutPassword, layoutStep1, layoutStep2,
          layoutStep3, textDesc, textIndex1, textIndex2, textIndex3, textPassword, textStep1);
    }
    // Reached only through a break; the resource name is more readable than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
