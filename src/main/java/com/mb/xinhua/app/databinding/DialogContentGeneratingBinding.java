/*
 * Inflates the dialog_content_generating layout and binds an RLinearLayout, a ProgressBar, a
 * TextView and two plain Views beneath a ConstraintLayout root. inflate creates the tree and hands
 * it to bind; bind resolves each id in a fixed order, then either builds the holder or throws for
 * the first id it cannot find. Each field of a built instance is final and points into the same
 * view tree that getRoot returns.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogContentGeneratingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout ll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMessage;

  /**
   * viewOne and viewTwo are typed as plain View, so any widget carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private DialogContentGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout ll, @NonNull ProgressBar progress, @NonNull TextView tvMessage,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.ll = ll;
    this.progress = progress;
    this.tvMessage = tvMessage;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is always the layout root; attaching happens only
    // through the explicit addView.
    View root = inflater.inflate(R.layout.dialog_content_generating, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentGeneratingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so at any break it names the view that was not found;
    // if ll and progress exist but tvMessage does not, the message names tvMessage.
    missingId: {
      id = R.id.ll;
      RLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DialogContentGeneratingBinding((ConstraintLayout) rootView, ll, progress, tvMessage,
          viewOne, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
