/*
 * Binds the explain detail dialog layout: an RLinearLayout root, a close image, an RTextView named
 * textSure and eight TextViews. inflate builds the tree from R.layout.dialog_explain_detail and
 * passes its root to bind, which resolves the ten children by ID one at a time. bind calls the
 * private constructor only when every lookup succeeds. The first failure ends the search with a
 * NullPointerException naming that ID, so callers never get a binding with a null field.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogExplainDetailBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  /**
   * Each text field is a plain TextView bound only by its ID; the binding sets no text, leaving
   * content to the caller.
   */
  @NonNull
  public final TextView textAIJD;

  @NonNull
  public final TextView textAIRS;

  @NonNull
  public final TextView textAISC;

  @NonNull
  public final TextView textAIXX;

  @NonNull
  public final TextView textGWFW;

  @NonNull
  public final TextView textGWMB;

  @NonNull
  public final RTextView textSure;

  @NonNull
  public final TextView textXBFW;

  @NonNull
  public final TextView textZTXX;

  /**
   * Argument order must match the call in bind, since eight parameters share the TextView type and
   * a swap would still compile.
   */
  private DialogExplainDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textAIJD, @NonNull TextView textAIRS,
      @NonNull TextView textAISC, @NonNull TextView textAIXX, @NonNull TextView textGWFW,
      @NonNull TextView textGWMB, @NonNull RTextView textSure, @NonNull TextView textXBFW,
      @NonNull TextView textZTXX) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textAIJD = textAIJD;
    this.textAIRS = textAIRS;
    this.textAISC = textAISC;
    this.textAIXX = textAIXX;
    this.textGWFW = textGWFW;
    this.textGWMB = textGWMB;
    this.textSure = textSure;
    this.textXBFW = textXBFW;
    this.textZTXX = textZTXX;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExplainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false returns the layout root and still builds its
    // layout params from parent.
    View root = inflater.inflate(R.layout.dialog_explain_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplainDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups follow field order; if textAIRS and textSure were both missing, the message would
    // name textAIRS.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textAIJD;
      TextView textAIJD = ViewBindings.findChildViewById(rootView, id);
      if (textAIJD == null) {
        break missingId;
      }

      id = R.id.textAIRS;
      TextView textAIRS = ViewBindings.findChildViewById(rootView, id);
      if (textAIRS == null) {
        break missingId;
      }

      id = R.id.textAISC;
      TextView textAISC = ViewBindings.findChildViewById(rootView, id);
      if (textAISC == null) {
        break missingId;
      }

      id = R.id.textAIXX;
      TextView textAIXX = ViewBindings.findChildViewById(rootView, id);
      if (textAIXX == null) {
        break missingId;
      }

      id = R.id.textGWFW;
      TextView textGWFW = ViewBindings.findChildViewById(rootView, id);
      if (textGWFW == null) {
        break missingId;
      }

      id = R.id.textGWMB;
      TextView textGWMB = ViewBindings.findChildViewById(rootView, id);
      if (textGWMB == null) {
        break missingId;
      }

      id = R.id.textSure;
      RTextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      id = R.id.textXBFW;
      TextView textXBFW = ViewBindings.findChildViewById(rootView, id);
      if (textXBFW == null) {
        break missingId;
      }

      id = R.id.textZTXX;
      TextView textZTXX = ViewBindings.findChildViewById(rootView, id);
      if (textZTXX == null) {
        break missingId;
      }

      // The cast requires the top element to be an RLinearLayout, or it throws ClassCastException.
      return new DialogExplainDetailBinding((RLinearLayout) rootView, imageClose, textAIJD,
          textAIRS, textAISC, textAIXX, textGWFW, textGWMB, textSure, textXBFW,
          textZTXX);
    }
    // id holds the lookup that failed; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
