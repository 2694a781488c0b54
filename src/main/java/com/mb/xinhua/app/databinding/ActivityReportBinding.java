/*
 * Binds the activity_report layout: inflate builds the view tree, and bind finds six child views
 * beneath its RLinearLayout root by id and keeps them in final public fields. Both inflate
 * overloads end in bind, so a binding exists only when every required view was found. The first id
 * missing in lookup order ends bind with a NullPointerException that names that resource.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final REditText etContact;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RecyclerView feedbackRv;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  private ActivityReportBinding(@NonNull RLinearLayout rootView, @NonNull REditText etContact,
      @NonNull EditText etMessage, @NonNull RecyclerView feedbackRv, @NonNull ImageView ivImage,
      @NonNull RTextView tvConfirm, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etMessage = etMessage;
    this.feedbackRv = feedbackRv;
    this.ivImage = ivImage;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so bind
    // still receives this layout's own root. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.etContact;
      // If a view has this id but is of another class, the cast to REditText throws
      // ClassCastException instead of taking the missing-view path.
      REditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.feedbackRv;
      RecyclerView feedbackRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRv == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be an RLinearLayout, or this cast throws ClassCastException even after all
      // six lookups have succeeded.
      return new ActivityReportBinding((RLinearLayout) rootView, etContact, etMessage, feedbackRv,
          ivImage, tvConfirm, tvNum);
    }
    // id still holds the failed lookup. For example, if etContact and etMessage are found but
    // feedbackRv is absent, the message names feedbackRv and the remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
