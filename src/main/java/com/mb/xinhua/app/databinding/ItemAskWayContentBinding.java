/*
 * Holds typed references to the item_ask_way_content layout: a copy label, a title and a
 * ViewPager2, all under a ConstraintLayout root. Both inflate overloads lead into bind. bind
 * resolves the three children in a fixed order and either constructs the binding or throws for the
 * first child it cannot find.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemAskWayContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView textCopy;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemAskWayContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView textCopy, @NonNull TextView textTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.textCopy = textCopy;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskWayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with no LayoutParams from a container, so whoever
    // adds getRoot() to a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskWayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is this layout's root, which is what bind expects.
    // Attachment, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ask_way_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskWayContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run textCopy, textTitle, viewPager. A break leaves id at the view that failed, and
    // later views are not searched.
    missingId: {
      id = R.id.textCopy;
      RTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAskWayContentBinding((ConstraintLayout) rootView, textCopy, textTitle,
          viewPager);
    }
    // Example: if textCopy and textTitle resolve but viewPager does not, id is R.id.viewPager and
    // the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
