/*
 * Inflates the dialog_filtrate layout and keeps typed references to its root and nine child views,
 * so callers reach them as fields. Both inflate overloads end in bind, which also accepts a view
 * inflated elsewhere. bind looks up each child by ID and calls the private constructor only after
 * every lookup succeeds, so every public field is non-null on a built instance. A layout missing
 * any listed ID makes bind throw rather than return a partly filled object.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogFiltrateBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and callers get it through getRoot when they
   * attach or show it.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayoutOne;

  @NonNull
  public final TagFlowLayout flowLayoutTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClassifyOne;

  @NonNull
  public final LinearLayout llClassifyTwo;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final RTextView tvReset;

  @NonNull
  public final TextView tvTwoTitle;

  private DialogFiltrateBinding(@NonNull RLinearLayout rootView,
      @NonNull TagFlowLayout flowLayoutOne, @NonNull TagFlowLayout flowLayoutTwo,
      @NonNull ImageView ivClose, @NonNull LinearLayout llClassifyOne,
      @NonNull LinearLayout llClassifyTwo, @NonNull RTextView tvConfirm,
      @NonNull TextView tvOneTitle, @NonNull RTextView tvReset, @NonNull TextView tvTwoTitle) {
    this.rootView = rootView;
    this.flowLayoutOne = flowLayoutOne;
    this.flowLayoutTwo = flowLayoutTwo;
    this.ivClose = ivClose;
    this.llClassifyOne = llClassifyOne;
    this.llClassifyTwo = llClassifyTwo;
    this.tvConfirm = tvConfirm;
    this.tvOneTitle = tvOneTitle;
    this.tvReset = tvReset;
    this.tvTwoTitle = tvTwoTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind must receive; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_filtrate, parent, false);
    // A true attachToParent with a null parent fails in addView, which is why the one-argument
    // inflate passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltrateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to that view's ID. For
    // example, if tvReset is absent but the seven IDs before it are found, the block breaks with
    // id equal to R.id.tvReset.
    missingId: {
      id = R.id.flowLayoutOne;
      TagFlowLayout flowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutOne == null) {
        break missingId;
      }

      id = R.id.flowLayoutTwo;
      TagFlowLayout flowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTwo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llClassifyOne;
      LinearLayout llClassifyOne = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyOne == null) {
        break missingId;
      }

      id = R.id.llClassifyTwo;
      LinearLayout llClassifyTwo = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyTwo == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOneTitle;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      RTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTwoTitle;
      TextView tvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RLinearLayout; a root of another type throws
      // ClassCastException here, after all child lookups have passed.
      return new DialogFiltrateBinding((RLinearLayout) rootView, flowLayoutOne, flowLayoutTwo,
          ivClose, llClassifyOne, llClassifyTwo, tvConfirm, tvOneTitle, tvReset, tvTwoTitle);
    }
    // Reached only through a break, so id always holds an ID tried above; getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
