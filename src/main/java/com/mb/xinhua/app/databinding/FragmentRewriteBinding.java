/*
 * Binds the views of the fragment_rewrite layout to typed final fields so callers reach them
 * without repeated lookups. The inflate overloads build the view tree and hand its root to bind.
 * bind looks up ten descendants by id in a fixed order, casts the root to ConstraintLayout and
 * passes everything to the private constructor. Once built, a binding holds only these references
 * and never queries the tree again.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.NoAutoScrollEditText;
import com.ruffian.library.widget.RTextView;

public final class FragmentRewriteBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; main refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoAutoScrollEditText editContent;

  @NonNull
  public final NoAutoScrollEditText editRequirement;

  /**
   * Not found by id: bind assigns the root view itself here, so main and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerLength;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textEditNumber;

  @NonNull
  public final RTextView textGenerate;

  @NonNull
  public final TextView textNewYear;

  @NonNull
  public final TextView textRequirement;

  @NonNull
  public final TextView textRequirementNumber;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so every instance comes from bind, whose checks guarantee that none of these arguments
   * is null.
   */
  private FragmentRewriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAutoScrollEditText editContent, @NonNull NoAutoScrollEditText editRequirement,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerLength,
      @NonNull NestedScrollView scrollView, @NonNull TextView textEditNumber,
      @NonNull RTextView textGenerate, @NonNull TextView textNewYear,
      @NonNull TextView textRequirement, @NonNull TextView textRequirementNumber,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editRequirement = editRequirement;
    this.main = main;
    this.recyclerLength = recyclerLength;
    this.scrollView = scrollView;
    this.textEditNumber = textEditNumber;
    this.textGenerate = textGenerate;
    this.textNewYear = textNewYear;
    this.textRequirement = textRequirement;
    this.textRequirementNumber = textRequirementNumber;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root; with true it would
    // return parent, and bind would search the wrong view. The parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_rewrite, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewriteBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path; success returns from
    // inside it.
    missingId: {
      id = R.id.editContent;
      // findChildViewById searches the root's descendants; a null result means no descendant
      // carries this id.
      NoAutoScrollEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editRequirement;
      NoAutoScrollEditText editRequirement = ViewBindings.findChildViewById(rootView, id);
      if (editRequirement == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; no lookup is needed
      // because main is the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerLength;
      RecyclerView recyclerLength = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLength == null) {
        break missingId;
      }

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

      id = R.id.textRequirement;
      TextView textRequirement = ViewBindings.findChildViewById(rootView, id);
      if (textRequirement == null) {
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

      return new FragmentRewriteBinding((ConstraintLayout) rootView, editContent, editRequirement,
          main, recyclerLength, scrollView, textEditNumber, textGenerate, textNewYear,
          textRequirement, textRequirementNumber, textTitle);
    }
    // Example: if every lookup before textNewYear succeeds but textNewYear is absent, id still
    // equals R.id.textNewYear, and getResourceName turns it into the full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so it never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
