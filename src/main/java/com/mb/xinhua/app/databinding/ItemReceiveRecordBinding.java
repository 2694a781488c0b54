/*
 * Binds the item_receive_record layout, a LinearLayout root with three children: textNumb,
 * textState and textTime. inflate builds the tree and hands it to bind, which looks up each child
 * by ID. It either returns a binding holding all of them or throws, naming the first one absent.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemReceiveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNumb;

  @NonNull
  public final RTextView textState;

  @NonNull
  public final TextView textTime;

  private ItemReceiveRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView textNumb,
      @NonNull RTextView textState, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textNumb = textNumb;
    this.textState = textState;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_receive_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Breaking out leaves id at the failed lookup. With textNumb and textState found but textTime
    // missing, the thrown message names textTime.
    missingId: {
      id = R.id.textNumb;
      TextView textNumb = ViewBindings.findChildViewById(rootView, id);
      if (textNumb == null) {
        break missingId;
      }

      id = R.id.textState;
      // Declared RTextView, so a child with this ID of another class fails the assignment with
      // ClassCastException rather than yielding null.
      RTextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type shows
      // up after the missing-ID checks.
      return new ItemReceiveRecordBinding((LinearLayout) rootView, textNumb, textState, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
