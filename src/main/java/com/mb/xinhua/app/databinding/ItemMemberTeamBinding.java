/*
 * Gives typed access to the views of the item_member_team layout, so callers can set text and
 * state without repeating id lookups. An instance comes either from inflate, which builds a new
 * view tree from the layout and passes it to bind, or from bind called directly on a tree inflated
 * elsewhere. bind finds all fifteen child views beneath the root by id and then hands them, with
 * the root, to the private constructor. Every field is final, so one binding stays tied to one
 * view tree for its whole life.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemMemberTeamBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot. bind casts the given view to
   * ConstraintLayout only after every child lookup has succeeded, so a root of another type fails
   * with ClassCastException, while a missing child fails earlier with NullPointerException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the fields below are non-null once an instance exists, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final RLinearLayout llAll;

  @NonNull
  public final RLinearLayout llAll2;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llTag0;

  @NonNull
  public final TextView llTag1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView showAmount2;

  @NonNull
  public final RTextView textWordCount;

  @NonNull
  public final RTextView tvCorner;

  @NonNull
  public final RTextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private ItemMemberTeamBinding(@NonNull ConstraintLayout rootView, @NonNull RLinearLayout llAll,
      @NonNull RLinearLayout llAll2, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llTag0, @NonNull TextView llTag1, @NonNull TextView name,
      @NonNull TextView name2, @NonNull TextView price, @NonNull TextView showAmount2,
      @NonNull RTextView textWordCount, @NonNull RTextView tvCorner, @NonNull RTextView tvDiscount,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPeople, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llAll2 = llAll2;
    this.llOriginalPrice = llOriginalPrice;
    this.llTag0 = llTag0;
    this.llTag1 = llTag1;
    this.name = name;
    this.name2 = name2;
    this.price = price;
    this.showAmount2 = showAmount2;
    this.textWordCount = textWordCount;
    this.tvCorner = tvCorner;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPeople = tvPeople;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemMemberTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout attributes are resolved into
   * that parent's LayoutParams. Attaching is done separately with addView, which keeps the
   * returned view the item root that bind expects. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ItemMemberTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a tree already inflated from this layout. The checks run in field order, so if both
   * tvPeople and tvSymbol are absent, the exception names tvPeople and tvSymbol is never searched
   * for.
   */
  @NonNull
  public static ItemMemberTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id before testing the result, so when a break leaves this block, id
    // holds exactly the id that was not found.
    missingId: {
      id = R.id.llAll;
      RLinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llAll2;
      RLinearLayout llAll2 = ViewBindings.findChildViewById(rootView, id);
      if (llAll2 == null) {
        break missingId;
      }

      id = R.id.llOriginalPrice;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.llTag0;
      LinearLayout llTag0 = ViewBindings.findChildViewById(rootView, id);
      if (llTag0 == null) {
        break missingId;
      }

      id = R.id.llTag1;
      TextView llTag1 = ViewBindings.findChildViewById(rootView, id);
      if (llTag1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.showAmount2;
      TextView showAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (showAmount2 == null) {
        break missingId;
      }

      id = R.id.textWordCount;
      RTextView textWordCount = ViewBindings.findChildViewById(rootView, id);
      if (textWordCount == null) {
        break missingId;
      }

      id = R.id.tvCorner;
      RTextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      RTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ItemMemberTeamBinding((ConstraintLayout) rootView, llAll, llAll2, llOriginalPrice,
          llTag0, llTag1, name, name2, price, showAmount2, textWordCount, tvCorner, tvDiscount,
          tvOriginalPrice, tvPeople, tvSymbol);
    }
    // getResourceName turns the int id into its readable resource name, so a missing tvPeople
    // yields a message ending in id/tvPeople.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
