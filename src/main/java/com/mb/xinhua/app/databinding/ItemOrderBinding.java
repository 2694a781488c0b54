/*
 * Gives typed access to the eight child views of the item_order layout, whose root is an
 * RLinearLayout. inflate builds the tree from the layout and delegates to bind, which can also
 * wrap a tree inflated elsewhere. bind requires cbSelected, textAgain, textOrderDetailType,
 * textPayPrice, textTime, tvPayState, vSelected and viewLine in that order, and it throws
 * NullPointerException naming the first one it cannot find.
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
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. bind casts the root to RLinearLayout only after all eight
   * children are found.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RCheckBox cbSelected;

  @NonNull
  public final RTextView textAgain;

  @NonNull
  public final TextView textOrderDetailType;

  @NonNull
  public final TextView textPayPrice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvPayState;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind; callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View vSelected;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is null.
   */
  private ItemOrderBinding(@NonNull RLinearLayout rootView, @NonNull RCheckBox cbSelected,
      @NonNull RTextView textAgain, @NonNull TextView textOrderDetailType,
      @NonNull TextView textPayPrice, @NonNull TextView textTime, @NonNull TextView tvPayState,
      @NonNull View vSelected, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.textAgain = textAgain;
    this.textOrderDetailType = textOrderDetailType;
    this.textPayPrice = textPayPrice;
    this.textTime = textTime;
    this.tvPayState = tvPayState;
    this.vSelected = vSelected;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and attaching happens through
   * addView, so the returned view stays the item root. parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Example: if textTime and viewLine are both absent, the first four lookups succeed, the break
    // happens at textTime, and viewLine is never searched for.
    missingId: {
      id = R.id.cbSelected;
      RCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.textAgain;
      RTextView textAgain = ViewBindings.findChildViewById(rootView, id);
      if (textAgain == null) {
        break missingId;
      }

      id = R.id.textOrderDetailType;
      TextView textOrderDetailType = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetailType == null) {
        break missingId;
      }

      id = R.id.textPayPrice;
      TextView textPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPayPrice == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemOrderBinding((RLinearLayout) rootView, cbSelected, textAgain,
          textOrderDetailType, textPayPrice, textTime, tvPayState, vSelected, viewLine);
    }
    // getResourceName turns the int id left by the failed lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
