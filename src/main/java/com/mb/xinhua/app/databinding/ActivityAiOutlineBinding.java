/*
 * Gives typed access to the AI outline layout: two edit fields, four lists, a scroll view and a
 * set of labels and buttons. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves eighteen children by id in declaration order, then builds the instance from them
 * plus the root itself. If any lookup comes back empty, bind throws a NullPointerException naming
 * that id, so a returned binding never holds a null field.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The constructor is private, so instances come only from bind. Each field is final and refers to
 * a view inside the tree returned by getRoot.
 */
public final class ActivityAiOutlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final REditText editContent;

  @NonNull
  public final REditText editCustom;

  @NonNull
  public final RLinearLayout linearOne;

  @NonNull
  public final RLinearLayout linearTemplate;

  @NonNull
  public final RConstraintLayout linearTwo;

  /**
   * main is the root view itself, not a child. Callers can reach it either here or through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final RecyclerView recyclerSentence;

  @NonNull
  public final RecyclerView recyclerTemplateContent;

  @NonNull
  public final RecyclerView recyclerTemplateTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textEditCustomNumber;

  @NonNull
  public final TextView textEditNumber;

  @NonNull
  public final RTextView textGenerate;

  @NonNull
  public final TextView textNewYear;

  @NonNull
  public final RTextView textSelectCustom;

  @NonNull
  public final RTextView textSelectTemplate;

  @NonNull
  public final TextView textTemplateTitle;

  @NonNull
  public final TextView textTitle;

  private ActivityAiOutlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull REditText editContent, @NonNull REditText editCustom,
      @NonNull RLinearLayout linearOne, @NonNull RLinearLayout linearTemplate,
      @NonNull RConstraintLayout linearTwo, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerResult, @NonNull RecyclerView recyclerSentence,
      @NonNull RecyclerView recyclerTemplateContent,
      @NonNull RecyclerView recyclerTemplateTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView textEditCustomNumber, @NonNull TextView textEditNumber,
      @NonNull RTextView textGenerate, @NonNull TextView textNewYear,
      @NonNull RTextView textSelectCustom, @NonNull RTextView textSelectTemplate,
      @NonNull TextView textTemplateTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editCustom = editCustom;
    this.linearOne = linearOne;
    this.linearTemplate = linearTemplate;
    this.linearTwo = linearTwo;
    this.main = main;
    this.recyclerResult = recyclerResult;
    this.recyclerSentence = recyclerSentence;
    this.recyclerTemplateContent = recyclerTemplateContent;
    this.recyclerTemplateTitle = recyclerTemplateTitle;
    this.scrollView = scrollView;
    this.textEditCustomNumber = textEditCustomNumber;
    this.textEditNumber = textEditNumber;
    this.textGenerate = textGenerate;
    this.textNewYear = textNewYear;
    this.textSelectCustom = textSelectCustom;
    this.textSelectTemplate = textSelectTemplate;
    this.textTemplateTitle = textTemplateTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is left
    // detached. The caller must add it to a window or view, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params, because attachToRoot is false. When
    // attachToParent is true, the explicit addView attaches the view, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.activity_ai_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiOutlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the first
    // missing view. If editContent and editCustom are present but linearOne is not, the message
    // names linearOne, and later views are not checked.
    missingId: {
      id = R.id.editContent;
      // findChildViewById searches the root's descendants by id. Its generic result is cast to the
      // variable's type, so a view of the wrong class throws ClassCastException here rather than
      // breaking out of the block.
      REditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editCustom;
      REditText editCustom = ViewBindings.findChildViewById(rootView, id);
      if (editCustom == null) {
        break missingId;
      }

      id = R.id.linearOne;
      RLinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTemplate;
      RLinearLayout linearTemplate = ViewBindings.findChildViewById(rootView, id);
      if (linearTemplate == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      RConstraintLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // beneath the root. This step does not change id, so a ClassCastException here is thrown
      // directly and is not reported as a missing view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerResult;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.recyclerSentence;
      RecyclerView recyclerSentence = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSentence == null) {
        break missingId;
      }

      id = R.id.recyclerTemplateContent;
      RecyclerView recyclerTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemplateContent == null) {
        break missingId;
      }

      id = R.id.recyclerTemplateTitle;
      RecyclerView recyclerTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemplateTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textEditCustomNumber;
      TextView textEditCustomNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEditCustomNumber == null) {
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

      id = R.id.textSelectCustom;
      RTextView textSelectCustom = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCustom == null) {
        break missingId;
      }

      id = R.id.textSelectTemplate;
      RTextView textSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTemplate == null) {
        break missingId;
      }

      id = R.id.textTemplateTitle;
      TextView textTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTemplateTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. The result is the same object
      // already stored in main.
      return new ActivityAiOutlineBinding((ConstraintLayout) rootView, editContent, editCustom,
          linearOne, linearTemplate, linearTwo, main, recyclerResult, recyclerSentence,
          recyclerTemplateContent, recyclerTemplateTitle, scrollView, textEditCustomNumber,
          textEditNumber, textGenerate, textNewYear, textSelectCustom, textSelectTemplate,
          textTemplateTitle, textTitle);
    }
    // Only a break from the labeled block reaches here. getResourceName turns the failed numeric
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
