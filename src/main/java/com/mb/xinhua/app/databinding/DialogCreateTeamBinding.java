/*
 * Inflates the dialog_create_team layout and binds an REditText, an ImageView, an RTextView and
 * two TextViews beneath an RConstraintLayout root. inflate creates the view tree and passes it to
 * bind; bind can also be used alone on an existing tree. It resolves the ids in a fixed order and
 * builds the holder only once all five are found. If any is missing it throws with that id's
 * resource name, so a holder that exists never has a null field.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class DialogCreateTeamBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final REditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RTextView tvCreate;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, after all five lookups have succeeded.
   */
  private DialogCreateTeamBinding(@NonNull RConstraintLayout rootView, @NonNull REditText etName,
      @NonNull ImageView ivClose, @NonNull RTextView tvCreate, @NonNull TextView tvTextNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvCreate = tvCreate;
    this.tvTextNum = tvTextNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the caller gets the layout root whether or not it is
    // attached afterwards.
    View root = inflater.inflate(R.layout.dialog_create_team, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true causes an exception here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first gap: if etName and ivClose exist but tvCreate does not, id equals
    // R.id.tvCreate, and tvTextNum and tvTitle are never checked.
    missingId: {
      id = R.id.etName;
      REditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      RTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout; otherwise the cast throws ClassCastException.
      return new DialogCreateTeamBinding((RConstraintLayout) rootView, etName, ivClose, tvCreate,
          tvTextNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
