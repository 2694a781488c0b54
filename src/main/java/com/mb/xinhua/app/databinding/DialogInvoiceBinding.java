/*
 * Binds the dialog_invoice layout: it inflates or accepts the root LinearLayout, finds fourteen
 * required child views by ID and exposes them as final public fields. These are four REditText
 * inputs, four RTextView controls, five TextView hints and the llCompany group. The three-argument
 * inflate inflates without attaching, optionally adds the root to the parent, and passes it to
 * bind. bind checks the children in declaration order and throws on the first missing one. Only a
 * fully resolved tree reaches the private constructor. So a built binding never holds a null
 * field.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class DialogInvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etCompanyName;

  @NonNull
  public final REditText etCompanyTaxNumber;

  @NonNull
  public final REditText etEnterprise;

  @NonNull
  public final REditText etPersonage;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout nested under the root, distinct from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final RTextView tvCompany;

  @NonNull
  public final TextView tvCompanyNameHint;

  @NonNull
  public final TextView tvCompanyTaxNumberHint;

  @NonNull
  public final RTextView tvEnterprise;

  @NonNull
  public final TextView tvEnterpriseHint;

  @NonNull
  public final RTextView tvPersonage;

  @NonNull
  public final TextView tvPersonageHint;

  @NonNull
  public final RTextView tvSubmit;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private DialogInvoiceBinding(@NonNull LinearLayout rootView, @NonNull REditText etCompanyName,
      @NonNull REditText etCompanyTaxNumber, @NonNull REditText etEnterprise,
      @NonNull REditText etPersonage, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCompany, @NonNull RTextView tvCompany,
      @NonNull TextView tvCompanyNameHint, @NonNull TextView tvCompanyTaxNumberHint,
      @NonNull RTextView tvEnterprise, @NonNull TextView tvEnterpriseHint,
      @NonNull RTextView tvPersonage, @NonNull TextView tvPersonageHint,
      @NonNull RTextView tvSubmit) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etCompanyTaxNumber = etCompanyTaxNumber;
    this.etEnterprise = etEnterprise;
    this.etPersonage = etPersonage;
    this.ivClose = ivClose;
    this.llCompany = llCompany;
    this.tvCompany = tvCompany;
    this.tvCompanyNameHint = tvCompanyNameHint;
    this.tvCompanyTaxNumberHint = tvCompanyTaxNumberHint;
    this.tvEnterprise = tvEnterprise;
    this.tvEnterpriseHint = tvEnterpriseHint;
    this.tvPersonage = tvPersonage;
    this.tvPersonageHint = tvPersonageHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so inflate returns the layout root rather than
    // the parent. The parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null, so callers must pair
      // true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Every lookup writes id first, so a break always leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.etCompanyName;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. If rootView is not a ViewGroup, this first lookup returns null and
      // etCompanyName is reported.
      REditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCompanyTaxNumber;
      REditText etCompanyTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyTaxNumber == null) {
        break missingId;
      }

      id = R.id.etEnterprise;
      REditText etEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (etEnterprise == null) {
        break missingId;
      }

      id = R.id.etPersonage;
      REditText etPersonage = ViewBindings.findChildViewById(rootView, id);
      if (etPersonage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCompany;
      // Looked up as a child, so the root's own ID can never satisfy this lookup even though both
      // are LinearLayouts.
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      RTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyNameHint;
      TextView tvCompanyNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameHint == null) {
        break missingId;
      }

      id = R.id.tvCompanyTaxNumberHint;
      TextView tvCompanyTaxNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTaxNumberHint == null) {
        break missingId;
      }

      id = R.id.tvEnterprise;
      RTextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseHint;
      TextView tvEnterpriseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseHint == null) {
        break missingId;
      }

      id = R.id.tvPersonage;
      RTextView tvPersonage = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonage == null) {
        break missingId;
      }

      id = R.id.tvPersonageHint;
      TextView tvPersonageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonageHint == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a different root class throws
      // ClassCastException here instead of the NullPointerException below.
      return new DialogInvoiceBinding((LinearLayout) rootView, etCompanyName, etCompanyTaxNumber,
          etEnterprise, etPersonage, ivClose, llCompany, tvCompany, tvCompanyNameHint,
          tvCompanyTaxNumberHint, tvEnterprise, tvEnterpriseHint, tvPersonage, tvPersonageHint,
          tvSubmit);
    }
    // Example: if the first six lookups succeed and tvCompany is absent, id holds R.id.tvCompany.
    // getResourceName then yields a package:id/tvCompany style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
