/*
 * Binds the device details screen layout, which has 33 required child views under a
 * ConstraintLayout root: five dividers, three images, container layouts, a storage ProgressBar and
 * text views for name, status, battery, storage, file count, firmware and two mode labels. inflate
 * builds the tree and calls bind. bind fetches each child by id in the same order as the
 * constructor parameters and throws on the first one missing, naming it by its resource name.
 * Construction succeeds only when all 33 views exist with compatible classes, so every public
 * field is non-null. Several fields use R-prefixed widget classes from the imported ruffian
 * library, and their ids must map to those exact classes in the layout.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class ActivityAudioMyDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1 through divider5 are typed only as View, so any view class carrying these ids
   * satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageEditName;

  /**
   * Typed as FrameLayout. Changing this element in the layout to another container class breaks
   * bind with a ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutAutoConnecting;

  /**
   * layoutDevice, layoutMenu1 and layoutMenu2 are the library's RConstraintLayout, not the
   * androidx ConstraintLayout class used for the root.
   */
  @NonNull
  public final RConstraintLayout layoutDevice;

  @NonNull
  public final RConstraintLayout layoutMenu1;

  @NonNull
  public final RConstraintLayout layoutMenu2;

  @NonNull
  public final RLinearLayout layoutStatus;

  @NonNull
  public final LinearLayout linearAiGenerate;

  @NonNull
  public final LinearLayout linearAiTransfer;

  @NonNull
  public final LinearLayout linearFileManage;

  @NonNull
  public final LinearLayout linearFirmware;

  @NonNull
  public final LinearLayout linearGuide;

  @NonNull
  public final LinearLayout linearService;

  @NonNull
  public final ProgressBar progressStorage;

  /**
   * Despite its text prefix, this field is an RLinearLayout container, which has no setText; any
   * text has to go on views inside it.
   */
  @NonNull
  public final RLinearLayout textBattery;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textFileCount;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStorageLabel;

  @NonNull
  public final TextView textStorageSize;

  /**
   * An RTextView, unlike the other text fields, which are plain TextView.
   */
  @NonNull
  public final RTextView textUnbind;

  @NonNull
  public final TextView tvAiGenMode;

  @NonNull
  public final TextView tvAiTransMode;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final RView viewStatusDot;

  /**
   * Plain View, like the dividers, so no narrower cast applies to it.
   */
  @NonNull
  public final View viewToolbar;

  /**
   * Takes 34 arguments: the root first, then the 33 children in alphabetical order, the same order
   * bind uses. Many arguments share a type (eleven TextView, six LinearLayout, six View), so a
   * swapped pair still compiles and silently binds the wrong view. Adding a view means changing
   * this list, the assignments below and the call in bind at the same position.
   */
  private ActivityAudioMyDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull ImageView imageBack, @NonNull ImageView imageDevice,
      @NonNull ImageView imageEditName, @NonNull FrameLayout layoutAutoConnecting,
      @NonNull RConstraintLayout layoutDevice, @NonNull RConstraintLayout layoutMenu1,
      @NonNull RConstraintLayout layoutMenu2, @NonNull RLinearLayout layoutStatus,
      @NonNull LinearLayout linearAiGenerate, @NonNull LinearLayout linearAiTransfer,
      @NonNull LinearLayout linearFileManage, @NonNull LinearLayout linearFirmware,
      @NonNull LinearLayout linearGuide, @NonNull LinearLayout linearService,
      @NonNull ProgressBar progressStorage, @NonNull RLinearLayout textBattery,
      @NonNull TextView textDeviceName, @NonNull TextView textFileCount,
      @NonNull TextView textStatus, @NonNull TextView textStorageLabel,
      @NonNull TextView textStorageSize, @NonNull RTextView textUnbind,
      @NonNull TextView tvAiGenMode, @NonNull TextView tvAiTransMode,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvFirmwareVersion,
      @NonNull RView viewStatusDot, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.imageBack = imageBack;
    this.imageDevice = imageDevice;
    this.imageEditName = imageEditName;
    this.layoutAutoConnecting = layoutAutoConnecting;
    this.layoutDevice = layoutDevice;
    this.layoutMenu1 = layoutMenu1;
    this.layoutMenu2 = layoutMenu2;
    this.layoutStatus = layoutStatus;
    this.linearAiGenerate = linearAiGenerate;
    this.linearAiTransfer = linearAiTransfer;
    this.linearFileManage = linearFileManage;
    this.linearFirmware = linearFirmware;
    this.linearGuide = linearGuide;
    this.linearService = linearService;
    this.progressStorage = progressStorage;
    this.textBattery = textBattery;
    this.textDeviceName = textDeviceName;
    this.textFileCount = textFileCount;
    this.textStatus = textStatus;
    this.textStorageLabel = textStorageLabel;
    this.textStorageSize = textStorageSize;
    this.textUnbind = textUnbind;
    this.tvAiGenMode = tvAiGenMode;
    this.tvAiTransMode = tvAiTransMode;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.viewStatusDot = viewStatusDot;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false create the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it. Attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_audio_my_device, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMyDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run alphabetically, so when several ids are missing the message names only the
    // earliest one. For example, if divider3 and textStatus are both absent, the break happens at
    // divider3 and textStatus is never looked up.
    missingId: {
      id = R.id.divider1;
      // Assigned to View, so only a null result can stop binding here; no class mismatch is
      // possible.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageDevice;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.imageEditName;
      ImageView imageEditName = ViewBindings.findChildViewById(rootView, id);
      if (imageEditName == null) {
        break missingId;
      }

      id = R.id.layoutAutoConnecting;
      // The result is cast to FrameLayout on assignment; a different class with this id throws
      // ClassCastException, not the missing-view error.
      FrameLayout layoutAutoConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoConnecting == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      RConstraintLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutMenu1;
      RConstraintLayout layoutMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu1 == null) {
        break missingId;
      }

      id = R.id.layoutMenu2;
      RConstraintLayout layoutMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu2 == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      // Cast to RLinearLayout, the same class textBattery uses further down.
      RLinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.linearAiGenerate;
      LinearLayout linearAiGenerate = ViewBindings.findChildViewById(rootView, id);
      if (linearAiGenerate == null) {
        break missingId;
      }

      id = R.id.linearAiTransfer;
      LinearLayout linearAiTransfer = ViewBindings.findChildViewById(rootView, id);
      if (linearAiTransfer == null) {
        break missingId;
      }

      id = R.id.linearFileManage;
      LinearLayout linearFileManage = ViewBindings.findChildViewById(rootView, id);
      if (linearFileManage == null) {
        break missingId;
      }

      id = R.id.linearFirmware;
      LinearLayout linearFirmware = ViewBindings.findChildViewById(rootView, id);
      if (linearFirmware == null) {
        break missingId;
      }

      id = R.id.linearGuide;
      LinearLayout linearGuide = ViewBindings.findChildViewById(rootView, id);
      if (linearGuide == null) {
        break missingId;
      }

      id = R.id.linearService;
      LinearLayout linearService = ViewBindings.findChildViewById(rootView, id);
      if (linearService == null) {
        break missingId;
      }

      id = R.id.progressStorage;
      // Cast to ProgressBar, so the storage element in the layout must be a ProgressBar or a
      // subclass of it.
      ProgressBar progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.textBattery;
      // Cast to RLinearLayout even though the name reads like a text view; the layout element with
      // id textBattery must be that container class.
      RLinearLayout textBattery = ViewBindings.findChildViewById(rootView, id);
      if (textBattery == null) {
        break missingId;
      }

      id = R.id.textDeviceName;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.textFileCount;
      TextView textFileCount = ViewBindings.findChildViewById(rootView, id);
      if (textFileCount == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textStorageLabel;
      TextView textStorageLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStorageLabel == null) {
        break missingId;
      }

      id = R.id.textStorageSize;
      TextView textStorageSize = ViewBindings.findChildViewById(rootView, id);
      if (textStorageSize == null) {
        break missingId;
      }

      id = R.id.textUnbind;
      // Cast to RTextView; a plain TextView with this id would throw ClassCastException here.
      RTextView textUnbind = ViewBindings.findChildViewById(rootView, id);
      if (textUnbind == null) {
        break missingId;
      }

      id = R.id.tvAiGenMode;
      TextView tvAiGenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAiGenMode == null) {
        break missingId;
      }

      id = R.id.tvAiTransMode;
      TextView tvAiTransMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTransMode == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tvFirmwareVersion;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.viewStatusDot;
      // Cast to RView, the library's basic view class.
      RView viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. The root cast throws ClassCastException if
      // the top-level layout view is not a ConstraintLayout, and only runs after all 33 lookups
      // succeed.
      return new ActivityAudioMyDeviceBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, divider4, divider5, imageBack, imageDevice, imageEditName,
          layoutAutoConnecting, layoutDevice, layoutMenu1, layoutMenu2, layoutStatus,
          linearAiGenerate, linearAiTransfer, linearFileManage, linearFirmware, linearGuide,
          linearService, progressStorage, textBattery, textDeviceName, textFileCount, textStatus,
          textStorageLabel, textStorageSize, textUnbind, tvAiGenMode, tvAiTransMode,
          tvBatteryPercent, tvFirmwareVersion, viewStatusDot, viewToolbar);
    }
    // Reached only through a break, with id still holding the failed lookup. The message names
    // that id, or getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
