/*
 * Binds the activity_mine_collect layout and exposes its search field, clear icon, search and list
 * rows, tab layout and pager as typed fields. Both inflate methods inflate the layout and pass the
 * root to bind. bind looks up the seven children by id in field order and throws
 * NullPointerException naming the first missing one. Otherwise it builds the binding through the
 * private constructor, so a returned binding always has every field set.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityMineCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final RLinearLayout llList;

  @NonNull
  public final RLinearLayout llSearch;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final RTextView textSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all seven lookups returned non-null views.
   */
  private ActivityMineCollectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull ImageView imageClean, @NonNull RLinearLayout llList,
      @NonNull RLinearLayout llSearch, @NonNull CustomTabLayout tabLayout,
      @NonNull RTextView textSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.edit = edit;
    this.imageClean = imageClean;
    this.llList = llList;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.textSearch = textSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no parent layout params; the caller must add getRoot() to
    // a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root instead of parent; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException. The root is added before binding, so it stays attached even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCollectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup stores its id first, so a break leaves id on the first missing view. For
    // example, if llList and viewPager are both absent, only llList is reported.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.llList;
      // The lookup is generic, so a view with this id that is not an RLinearLayout throws
      // ClassCastException at this assignment.
      RLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Same id name as in the activity_main_new binding, but resolved under this root only, so
      // the two layouts do not share the view.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMineCollectBinding((ConstraintLayout) rootView, edit, imageClean, llList,
          llSearch, tabLayout, textSearch, viewPager);
    }
    // getResourceName maps the integer id to a name such as one ending in id/textSearch, so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
