/*
 * Binds the item_home_thematic layout, whose root is an RConstraintLayout holding a RecyclerView
 * and two RTextViews. The root is exposed twice, through getRoot and through constraintThematic,
 * because bind assigns the same cast root to both. The other three fields are found by ID. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first child it
 * cannot find.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding class for the layout resource {@code R.layout.item_home_thematic}.
 */
public final class ItemHomeThematicBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself rather than searching for a child, so this
   * is never a separate view.
   */
  @NonNull
  public final RConstraintLayout constraintThematic;

  @NonNull
  public final RecyclerView recyclerThematic;

  @NonNull
  public final RTextView textThematicMark;

  @NonNull
  public final RTextView textTitleThematic;

  private ItemHomeThematicBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout constraintThematic, @NonNull RecyclerView recyclerThematic,
      @NonNull RTextView textThematicMark, @NonNull RTextView textTitleThematic) {
    this.rootView = rootView;
    this.constraintThematic = constraintThematic;
    this.recyclerThematic = recyclerThematic;
    this.textThematicMark = textThematicMark;
    this.textTitleThematic = textTitleThematic;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view the parent's layout parameters.
    // Attaching happens at the next step only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_home_thematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThematicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException if the root is not an
      // RConstraintLayout. No ID check is needed here, since the field is the root itself.
      RConstraintLayout constraintThematic = (RConstraintLayout) rootView;

      // The order recyclerThematic, textThematicMark, textTitleThematic decides which ID is
      // reported when several are missing. id is set before each lookup so the break carries the
      // failing one out.
      id = R.id.recyclerThematic;
      RecyclerView recyclerThematic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThematic == null) {
        break missingId;
      }

      id = R.id.textThematicMark;
      RTextView textThematicMark = ViewBindings.findChildViewById(rootView, id);
      if (textThematicMark == null) {
        break missingId;
      }

      id = R.id.textTitleThematic;
      RTextView textTitleThematic = ViewBindings.findChildViewById(rootView, id);
      if (textTitleThematic == null) {
        break missingId;
      }

      return new ItemHomeThematicBinding((RConstraintLayout) rootView, constraintThematic,
          recyclerThematic, textThematicMark, textTitleThematic);
    }
    // For example, if recyclerThematic is found and textThematicMark is absent, id holds
    // R.id.textThematicMark here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
