package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Binding for activity_title_write with twenty required child views. The root itself is never one
 * of them, because lookups search only its descendants.
 */
public final class ActivityTitleWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebView;

  @NonNull
  public final RConstraintLayout constraintContent;

  @NonNull
  public final REditText editKeyWord;

  @NonNull
  public final REditText editTitle;

  @NonNull
  public final ImageView imageKeyWordClean;

  @NonNull
  public final ImageView imageTitleClean;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RLinearLayout linearContent;

  @NonNull
  public final RLinearLayout linearTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final RTextView textContinue;

  @NonNull
  public final RTextView textCopy;

  @NonNull
  public final TextView textEmptyContent;

  @NonNull
  public final TextView textNumb;

  @NonNull
  public final TextView textNumbTitle;

  @NonNull
  public final RTextView textSave;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleSize;

  private ActivityTitleWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BridgeWebView bridgeWebView, @NonNull RConstraintLayout constraintContent,
      @NonNull REditText editKeyWord, @NonNull REditText editTitle,
      @NonNull ImageView imageKeyWordClean, @NonNull ImageView imageTitleClean,
      @NonNull LinearLayout linearBottom, @NonNull RLinearLayout linearContent,
      @NonNull RLinearLayout linearTitle, @NonNull RecyclerView recyclerView, @NonNull TextView text,
      @NonNull RTextView textContinue, @NonNull RTextView textCopy,
      @NonNull TextView textEmptyContent, @NonNull TextView textNumb,
      @NonNull TextView textNumbTitle, @NonNull RTextView textSave, @NonNull RTextView textSubmit,
      @NonNull TextView textTitle, @NonNull TextView textTitleSize) {
    this.rootView = rootView;
    this.bridgeWebView = bridgeWebView;
    this.constraintContent = constraintContent;
    this.editKeyWord = editKeyWord;
    this.editTitle = editTitle;
    this.imageKeyWordClean = imageKeyWordClean;
    this.imageTitleClean = imageTitleClean;
    this.linearBottom = linearBottom;
    this.linearContent = linearContent;
    this.linearTitle = linearTitle;
    this.recyclerView = recyclerView;
    this.text = text;
    this.textContinue = textContinue;
    this.textCopy = textCopy;
    this.textEmptyContent = textEmptyContent;
    this.textNumb = textNumb;
    this.textNumbTitle = textNumbTitle;
    this.textSave = textSave;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
    this.textTitleSize = textTitleSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is a separate step so
    // that bind always sees the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_title_write, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleWriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view.
    // Lookups run in field order, and that order decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.bridgeWebView;
      // The result is cast on assignment. A plain WebView with this id throws ClassCastException
      // here rather than counting as missing.
      BridgeWebView bridgeWebView = ViewBindings.findChildViewById(rootView, id);
      if (bridgeWebView == null) {
        break missingId;
      }

      id = R.id.constraintContent;
      RConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.editKeyWord;
      // Must be an REditText. A plain EditText with the same id fails the cast instead of being
      // treated as absent.
      REditText editKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (editKeyWord == null) {
        break missingId;
      }

      id = R.id.editTitle;
      REditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.imageKeyWordClean;
      ImageView imageKeyWordClean = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyWordClean == null) {
        break missingId;
      }

      id = R.id.imageTitleClean;
      ImageView imageTitleClean = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleClean == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearContent;
      RLinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linearTitle;
      RLinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textContinue;
      RTextView textContinue = ViewBindings.findChildViewById(rootView, id);
      if (textContinue == null) {
        break missingId;
      }

      id = R.id.textCopy;
      RTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.textEmptyContent;
      TextView textEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyContent == null) {
        break missingId;
      }

      id = R.id.textNumb;
      TextView textNumb = ViewBindings.findChildViewById(rootView, id);
      if (textNumb == null) {
        break missingId;
      }

      id = R.id.textNumbTitle;
      TextView textNumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNumbTitle == null) {
        break missingId;
      }

      id = R.id.textSave;
      RTextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleSize;
      TextView textTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityTitleWriteBinding((ConstraintLayout) rootView, bridgeWebView,
          constraintContent, editKeyWord, editTitle, imageKeyWordClean, imageTitleClean,
          linearBottom, linearContent, linearTitle, recyclerView, text, textContinue, textCopy,
          textEmptyContent, textNumb, textNumbTitle, textSave, textSubmit, textTitle, textTitleSize);
    }
    // Only reached through a break, so id is always a real view id from this layout and its name
    // can be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
