/*
 * Binds the dialog_receiver_task_reward layout to public final fields: a LinearLayout root with
 * two ImageViews, two TextViews and an RTextView. The inflate overloads create the tree and pass
 * it to bind. bind searches for each child id in field order and either returns a populated
 * instance or throws at the first missing id, so no partly bound object escapes.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class DialogReceiverTaskRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textCurrentTime;

  @NonNull
  public final RTextView textReward;

  private DialogReceiverTaskRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageClose, @NonNull TextView textContent,
      @NonNull TextView textCurrentTime, @NonNull RTextView textReward) {
    this.rootView = rootView;
    this.image = image;
    this.imageClose = imageClose;
    this.textContent = textContent;
    this.textCurrentTime = textCurrentTime;
    this.textReward = textReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiverTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiverTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receiver_task_reward, parent, false);
    // The root is added here rather than by the inflater, which keeps the returned root as the
    // layout's own view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiverTaskRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before the search. With image and imageClose found but textContent
    // missing, the break leaves id at R.id.textContent and the last two lookups are skipped.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textCurrentTime;
      TextView textCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTime == null) {
        break missingId;
      }

      id = R.id.textReward;
      RTextView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      return new DialogReceiverTaskRewardBinding((LinearLayout) rootView, image, imageClose,
          textContent, textCurrentTime, textReward);
    }
    // Resolves the stored id to its resource name for the message. An id absent from the resources
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
