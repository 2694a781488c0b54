/*
 * Binds item_wisdow_answer: a ConstraintLayout root with content and reasoning containers, two
 * IncrementalTextViews, four RTextViews and a plain View, viewLine. bind resolves these nine
 * children by ID and reuses the root itself as parentConstraintLayout. It builds the holder only
 * when every lookup succeeds. inflate feeds its freshly inflated root into the same bind.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.IncrementalTextView;
import com.ruffian.library.widget.RTextView;

public final class ItemWisdowAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ConstraintLayout constraintReasoning;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final IncrementalTextView text;

  @NonNull
  public final RTextView textAgain;

  @NonNull
  public final RTextView textApply;

  @NonNull
  public final RTextView textCopy;

  @NonNull
  public final IncrementalTextView textReasoningContent;

  @NonNull
  public final RTextView textReasoningState;

  @NonNull
  public final View viewLine;

  /**
   * Receives the root twice, as rootView and as parentConstraintLayout; both refer to the same
   * object.
   */
  private ItemWisdowAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull ConstraintLayout constraintReasoning,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull IncrementalTextView text,
      @NonNull RTextView textAgain, @NonNull RTextView textApply, @NonNull RTextView textCopy,
      @NonNull IncrementalTextView textReasoningContent, @NonNull RTextView textReasoningState,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.constraintReasoning = constraintReasoning;
    this.parentConstraintLayout = parentConstraintLayout;
    this.text = text;
    this.textAgain = textAgain;
    this.textApply = textApply;
    this.textCopy = textCopy;
    this.textReasoningContent = textReasoningContent;
    this.textReasoningState = textReasoningState;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWisdowAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attach, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWisdowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, so bind
    // receives the view it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_wisdow_answer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWisdowAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // constraintContent is checked first, so a layout lacking it reports that ID even if later
      // views are also absent.
      id = R.id.constraintContent;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.constraintReasoning;
      ConstraintLayout constraintReasoning = ViewBindings.findChildViewById(rootView, id);
      if (constraintReasoning == null) {
        break missingId;
      }

      // The root's own ID is not searched for: findChildViewById looks only among the root's
      // children. The root is therefore taken by casting, and this step fails only if rootView is
      // not a ConstraintLayout.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      IncrementalTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textAgain;
      RTextView textAgain = ViewBindings.findChildViewById(rootView, id);
      if (textAgain == null) {
        break missingId;
      }

      id = R.id.textApply;
      RTextView textApply = ViewBindings.findChildViewById(rootView, id);
      if (textApply == null) {
        break missingId;
      }

      id = R.id.textCopy;
      RTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.textReasoningContent;
      IncrementalTextView textReasoningContent = ViewBindings.findChildViewById(rootView, id);
      if (textReasoningContent == null) {
        break missingId;
      }

      id = R.id.textReasoningState;
      RTextView textReasoningState = ViewBindings.findChildViewById(rootView, id);
      if (textReasoningState == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class carrying this ID satisfies the lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new ItemWisdowAnswerBinding((ConstraintLayout) rootView, constraintContent,
          constraintReasoning, parentConstraintLayout, text, textAgain, textApply, textCopy,
          textReasoningContent, textReasoningState, viewLine);
    }
    // Runs only after a break, with id still holding the failing ID; for example it holds
    // R.id.textCopy when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
