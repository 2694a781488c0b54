/*
 * Holds typed references into the fragment_study layout, whose root is a LinearLayout. bind finds
 * six descendants by id in declaration order, from edit through smartRefresh. It stops at the
 * first one absent and reports its resource name in a NullPointerException. The two inflate
 * overloads differ only in whether a parent supplies layout params and receives the root.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStudyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView edit;

  /**
   * Found by lookup like the others, so it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentStudyBinding(@NonNull LinearLayout rootView, @NonNull RTextView edit,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTab, @NonNull RecyclerView rvType,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.edit = edit;
    this.llSearch = llSearch;
    this.rvContent = rvContent;
    this.rvTab = rvTab;
    this.rvType = rvType;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; with true it
    // would return parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor call and lands on the error path with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.edit;
      RTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // when all six children were found.
      return new FragmentStudyBinding((LinearLayout) rootView, edit, llSearch, rvContent, rvTab,
          rvType, smartRefresh);
    }
    // Example: if rvTab is absent, the lookups for edit, llSearch and rvContent succeed, id is
    // R.id.rvTab, and the message names that entry; rvType and smartRefresh are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
