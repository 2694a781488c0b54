/*
 * Binds the fragment_imitation_write layout's views to final fields. inflate builds the tree and
 * forwards its root to bind, which resolves each required child by id, in declaration order,
 * before calling the private constructor. The root is not searched but cast and stored twice: as
 * rootView behind getRoot and as the public main field. Any absent child aborts bind with a
 * NullPointerException carrying that child's resource name, and a root of the wrong type fails
 * with ClassCastException.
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

public final class FragmentImitationWriteBinding implements ViewBinding {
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
   * Aliases the root view rather than a descendant: bind assigns it from the cast root, so it is
   * the same object getRoot returns.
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
   * Reached only through bind, after every lookup passed; rootView and main arrive as the same
   * object.
   */
  private FragmentImitationWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAutoScrollEditText editContent, @NonNull NoAutoScrollEditText editRequirement,
      @NonNull ImageView imageAdd, @NonNull ImageView imageMinus,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollView,
      @NonNull TextView textEditNumber, @NonNull RTextView textGenerate,
      @NonNull TextView textNewYear, @NonNull TextView textRequirementNumber,
      @NonNull TextView textTitle, @NonNull TextView textTypeTitle,
      @NonNull RTextView textWordNumb) {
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

  /**
   * Inflates without a container, so the returned root has no parent and no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentImitationWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach false lets the inflater build the root's layout params for that
   * parent without adding it. addView then attaches only on request, and throws a
   * NullPointerException if parent is null.
   */
  @NonNull
  public static FragmentImitationWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imitation_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding on every call with nothing cached, so binding the same root twice gives
   * two objects over the same views.
   */
  @NonNull
  public static FragmentImitationWriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.editContent;
      // The typed result is checked at assignment, so a view under this id that is not a
      // NoAutoScrollEditText throws ClassCastException instead of breaking out.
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

      // The root is taken as main directly, because that is the view this field stands for. If it
      // is not a ConstraintLayout, the cast throws here, after editContent through imageMinus have
      // already been found.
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

      return new FragmentImitationWriteBinding((ConstraintLayout) rootView, editContent,
          editRequirement, imageAdd, imageMinus, main, scrollView, textEditNumber, textGenerate,
          textNewYear, textRequirementNumber, textTitle, textTypeTitle, textWordNumb);
    }
    // Only the first missing id reaches this point. With textTitle and textWordNumb both absent,
    // the message names textTitle, and getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
