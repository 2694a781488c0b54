/*
 * Binds R.layout.fragment_extend_write: a ConstraintLayout root holding twelve required children,
 * namely two NoAutoScrollEditText inputs, two ImageViews, a NestedScrollView, five TextViews and
 * two RTextViews. These are the same names and types, checked in the same order, as the
 * continue-write binding. inflate builds the tree and bind resolves each id, throwing at the first
 * absent one. The root is reachable both through getRoot() and through the field main.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.NoAutoScrollEditText;
import com.ruffian.library.widget.RTextView;

public final class FragmentExtendWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoAutoScrollEditText editContent;

  @NonNull
  public final NoAutoScrollEditText editRequirement;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageMinus;

  /**
   * main holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textEditNumber;

  @NonNull
  public final RTextView textGenerate;

  @NonNull
  public final TextView textNewYear;

  @NonNull
  public final TextView textRequirementNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTypeTitle;

  @NonNull
  public final RTextView textWordNumb;

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private FragmentExtendWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAutoScrollEditText editContent, @NonNull NoAutoScrollEditText editRequirement,
      @NonNull ImageView imageAdd, @NonNull ImageView imageMinus, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView scrollView, @NonNull TextView textEditNumber,
      @NonNull RTextView textGenerate, @NonNull TextView textNewYear,
      @NonNull TextView textRequirementNumber, @NonNull TextView textTitle,
      @NonNull TextView textTypeTitle, @NonNull RTextView textWordNumb) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editRequirement = editRequirement;
    this.imageAdd = imageAdd;
    this.imageMinus = imageMinus;
    this.main = main;
    this.scrollView = scrollView;
    this.textEditNumber = textEditNumber;
    this.textGenerate = textGenerate;
    this.textNewYear = textNewYear;
    this.textRequirementNumber = textRequirementNumber;
    this.textTitle = textTitle;
    this.textTypeTitle = textTypeTitle;
    this.textWordNumb = textWordNumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root instead of the parent, yet still uses
    // the parent's layout params. addView then attaches only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_extend_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendWriteBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Lookups run in field order, so only the earliest absent id is named. For example, with
    // editRequirement and textNewYear both missing, id stays R.id.editRequirement and textNewYear
    // is never searched.
    missingId: {
      id = R.id.editContent;
      // The generic lookup casts to the declared type, so an incompatible view under this id
      // throws ClassCastException here, not the missing-view error.
      NoAutoScrollEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editRequirement;
      NoAutoScrollEditText editRequirement = ViewBindings.findChildViewById(rootView, id);
      if (editRequirement == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageMinus;
      ImageView imageMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus == null) {
        break missingId;
      }

      // The root itself carries this role, and findChildViewById only searches below rootView, so
      // main comes from a cast with no null check. A root that is not a ConstraintLayout throws
      // here, before the remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textEditNumber;
      TextView textEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEditNumber == null) {
        break missingId;
      }

      id = R.id.textGenerate;
      RTextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.textNewYear;
      TextView textNewYear = ViewBindings.findChildViewById(rootView, id);
      if (textNewYear == null) {
        break missingId;
      }

      id = R.id.textRequirementNumber;
      TextView textRequirementNumber = ViewBindings.findChildViewById(rootView, id);
      if (textRequirementNumber == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTypeTitle;
      TextView textTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTypeTitle == null) {
        break missingId;
      }

      id = R.id.textWordNumb;
      RTextView textWordNumb = ViewBindings.findChildViewById(rootView, id);
      if (textWordNumb == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as main.
      return new FragmentExtendWriteBinding((ConstraintLayout) rootView, editContent,
          editRequirement, imageAdd, imageMinus, main, scrollView, textEditNumber, textGenerate,
          textNewYear, textRequirementNumber, textTitle, textTypeTitle, textWordNumb);
    }
    // getResourceName renders the int id as package:type/entry. A missing textGenerate gives
    // "Missing required view with ID: <package>:id/textGenerate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
