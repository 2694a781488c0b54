/*
 * Gives typed access to the dialog_ble_scanning layout: a cancel button, title and hint texts, a
 * FrameLayout, a LinearLayout, an ImageView and a RecyclerView for devices. An instance comes from
 * inflate, which inflates and then calls bind, or from bind on a root inflated elsewhere. bind
 * resolves all seven children by id before it constructs, so every exposed field is non-null. The
 * binding stores references only; showing, hiding and filling these views is left to its callers.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogBleScanningBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutScanning;

  /**
   * Declared as ImageView; if the layout put a different view type at this id, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView progressScanning;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textTitle;

  private DialogBleScanningBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView btnCancel, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutScanning, @NonNull ImageView progressScanning,
      @NonNull RecyclerView rvDevices, @NonNull TextView textHint, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutContent = layoutContent;
    this.layoutScanning = layoutScanning;
    this.progressScanning = progressScanning;
    this.rvDevices = rvDevices;
    this.textHint = textHint;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes stay unapplied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which is what bind expects; the
    // parent, if present, only shapes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_ble_scanning, parent, false);
    // Manual attach; a null parent together with attachToParent true throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleScanningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order here sets which id the error names: if both btnCancel and rvDevices were
      // missing, only btnCancel would be reported.
      id = R.id.btnCancel;
      RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutScanning;
      LinearLayout layoutScanning = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanning == null) {
        break missingId;
      }

      id = R.id.progressScanning;
      ImageView progressScanning = ViewBindings.findChildViewById(rootView, id);
      if (progressScanning == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All seven children were found; the root is cast last, so a root that is not an
      // RConstraintLayout fails here.
      return new DialogBleScanningBinding((RConstraintLayout) rootView, btnCancel, layoutContent,
          layoutScanning, progressScanning, rvDevices, textHint, textTitle);
    }
    // getResourceName turns the stored id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
