/*
 * Binds the fragment_polish layout, a ConstraintLayout root, to eight required children: a
 * NoAutoScrollEditText, three RecyclerViews, three TextViews and an RTextView. Callers get an
 * instance through inflate, which creates the tree and hands it to bind, or by calling bind on a
 * tree they already hold. bind checks each child in a fixed order before the private constructor
 * runs, so every public field is set on a returned instance.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.NoAutoScrollEditText;
import com.ruffian.library.widget.RTextView;

public final class FragmentPolishBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it and callers need no further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoAutoScrollEditText editContent;

  @NonNull
  public final RecyclerView recyclerDirection;

  @NonNull
  public final RecyclerView recyclerLength;

  @NonNull
  public final RecyclerView recyclerStyle;

  @NonNull
  public final TextView textEditNumber;

  @NonNull
  public final RTextView textGenerate;

  @NonNull
  public final TextView textNewYear;

  @NonNull
  public final TextView textPolishTitle;

  private FragmentPolishBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAutoScrollEditText editContent, @NonNull RecyclerView recyclerDirection,
      @NonNull RecyclerView recyclerLength, @NonNull RecyclerView recyclerStyle,
      @NonNull TextView textEditNumber, @NonNull RTextView textGenerate,
      @NonNull TextView textNewYear, @NonNull TextView textPolishTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.recyclerDirection = recyclerDirection;
    this.recyclerLength = recyclerLength;
    this.recyclerStyle = recyclerStyle;
    this.textEditNumber = textEditNumber;
    this.textGenerate = textGenerate;
    this.textNewYear = textNewYear;
    this.textPolishTitle = textPolishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; adding the root to the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root that bind expects; parent only
    // lends it layout parameters.
    View root = inflater.inflate(R.layout.fragment_polish, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolishBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // id is set before each search, so a break leaves it naming the missing child; e.g. with
    // editContent and recyclerDirection present but recyclerLength absent, the message names
    // recyclerLength and the later children are never searched.
    missingId: {
      id = R.id.editContent;
      // The result comes back already typed, so a view with this id but a different class fails
      // with ClassCastException here rather than reaching the null check.
      NoAutoScrollEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.recyclerDirection;
      RecyclerView recyclerDirection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDirection == null) {
        break missingId;
      }

      id = R.id.recyclerLength;
      RecyclerView recyclerLength = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLength == null) {
        break missingId;
      }

      id = R.id.recyclerStyle;
      RecyclerView recyclerStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStyle == null) {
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

      id = R.id.textPolishTitle;
      TextView textPolishTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPolishTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be the ConstraintLayout root; binding some other view
      // fails here even when all eight children were found.
      return new FragmentPolishBinding((ConstraintLayout) rootView, editContent, recyclerDirection,
          recyclerLength, recyclerStyle, textEditNumber, textGenerate, textNewYear, textPolishTitle);
    }
    // The resource name of the missing id becomes part of the NullPointerException message that
    // reaches the caller of inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
