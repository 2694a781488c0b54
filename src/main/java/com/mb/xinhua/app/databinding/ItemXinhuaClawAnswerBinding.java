/*
 * Binds item_xinhua_claw_answer: a ConstraintLayout root with an RConstraintLayout content area, a
 * reasoning container and a LinearLayout of attachments. It also holds two IncrementalTextViews,
 * three RTextViews and a plain View. Compared with ItemWisdowAnswerBinding, it adds
 * layoutAttachments and has no textAgain. inflate always passes its root to bind, which checks
 * nine child IDs in order, takes the root itself as parentConstraintLayout, and builds the holder
 * only when none is missing.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.IncrementalTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemXinhuaClawAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RConstraintLayout, so the view with this ID must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RConstraintLayout constraintContent;

  @NonNull
  public final ConstraintLayout constraintReasoning;

  @NonNull
  public final LinearLayout layoutAttachments;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final IncrementalTextView text;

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
   * Private; bind is the only place instances are built.
   */
  private ItemXinhuaClawAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout constraintContent, @NonNull ConstraintLayout constraintReasoning,
      @NonNull LinearLayout layoutAttachments, @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull IncrementalTextView text, @NonNull RTextView textApply, @NonNull RTextView textCopy,
      @NonNull IncrementalTextView textReasoningContent, @NonNull RTextView textReasoningState,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.constraintReasoning = constraintReasoning;
    this.layoutAttachments = layoutAttachments;
    this.parentConstraintLayout = parentConstraintLayout;
    this.text = text;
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
  public static ItemXinhuaClawAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXinhuaClawAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and not the parent, matching what
    // bind casts.
    View root = inflater.inflate(R.layout.item_xinhua_claw_answer, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXinhuaClawAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks run in declaration order, so if constraintContent and viewLine were both absent
      // only constraintContent would be reported.
      id = R.id.constraintContent;
      RConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.constraintReasoning;
      ConstraintLayout constraintReasoning = ViewBindings.findChildViewById(rootView, id);
      if (constraintReasoning == null) {
        break missingId;
      }

      id = R.id.layoutAttachments;
      LinearLayout layoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachments == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, never the root, so the root is cast
      // instead of looked up. This step cannot break out; it fails only if the root is not a
      // ConstraintLayout.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      IncrementalTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      // Typed as plain View, so any widget class under this ID is accepted.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only once all nine lookups are non-null.
      return new ItemXinhuaClawAnswerBinding((ConstraintLayout) rootView, constraintContent,
          constraintReasoning, layoutAttachments, parentConstraintLayout, text, textApply, textCopy,
          textReasoningContent, textReasoningState, viewLine);
    }
    // id still names the failing view, for example R.id.layoutAttachments if only that one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
