/*
 * Binds item_material: a ConstraintLayout root with two LinearLayouts, a TextView, three
 * RTextViews and an ImageView. The inflate overloads inflate the layout and hand it to bind. bind
 * looks up all seven children by ID in a fixed order and constructs the binding only when every
 * one is found. The first missing ID ends the search and is reported through a
 * NullPointerException with its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding class for the layout resource {@code R.layout.item_material}.
 */
public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final RTextView textType;

  @NonNull
  public final RTextView textTypeTwo;

  /**
   * Declared as ImageView. The lookup in bind returns the found view as that type, so a view with
   * this ID of an incompatible type would raise ClassCastException there.
   */
  @NonNull
  public final ImageView tvCollect;

  @NonNull
  public final RTextView tvCopy;

  private ItemMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFunction, @NonNull TextView textContent, @NonNull RTextView textType,
      @NonNull RTextView textTypeTwo, @NonNull ImageView tvCollect, @NonNull RTextView tvCopy) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llFunction = llFunction;
    this.textContent = textContent;
    this.textType = textType;
    this.textTypeTwo = textTypeTwo;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view the parent's layout parameters without
    // attaching it. The addView below attaches it only when requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is llBottom, llFunction, textContent, textType, textTypeTwo, tvCollect,
    // tvCopy. Because id is reassigned before each lookup, a break leaves it naming the first
    // absent view. For example, if all are present except textType and tvCopy, the message names
    // textType.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textType;
      RTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textTypeTwo;
      RTextView textTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTypeTwo == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ImageView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      RTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no public field is null. The cast
      // requires a ConstraintLayout root.
      return new ItemMaterialBinding((ConstraintLayout) rootView, llBottom, llFunction, textContent,
          textType, textTypeTwo, tvCollect, tvCopy);
    }
    // getResourceName maps the failing numeric ID to its resource name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
