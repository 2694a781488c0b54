/*
 * Binds the dialog_member_team_numb layout, which holds an REditText editNumb, cancel and submit
 * RTextViews and a title. Callers get the binding through either inflate overload or through bind
 * on an existing root; all three paths end in bind, which looks up the four ids in order and
 * builds the instance only if every one is found. A missing id aborts with a NullPointerException
 * carrying its resource name.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class DialogMemberTeamNumbBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Input field reached by id editNumb; this class reads and checks nothing in it, so any text
   * handling lies with the caller.
   */
  @NonNull
  public final REditText editNumb;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView title;

  private DialogMemberTeamNumbBinding(@NonNull RConstraintLayout rootView,
      @NonNull REditText editNumb, @NonNull RTextView textCancel,
      @NonNull RTextView textSubmit, @NonNull TextView title) {
    this.rootView = rootView;
    this.editNumb = editNumb;
    this.textCancel = textCancel;
    this.textSubmit = textSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberTeamNumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberTeamNumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, then adds the root itself, so
    // bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_member_team_numb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberTeamNumbBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If textCancel is missing, id holds R.id.textCancel at the break and the message names it;
    // textSubmit and title are then not checked.
    missingId: {
      id = R.id.editNumb;
      REditText editNumb = ViewBindings.findChildViewById(rootView, id);
      if (editNumb == null) {
        break missingId;
      }

      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMemberTeamNumbBinding((RConstraintLayout) rootView, editNumb, textCancel,
          textSubmit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
