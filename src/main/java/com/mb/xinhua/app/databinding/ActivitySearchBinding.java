/*
 * Binds the activity_search layout: a ConstraintLayout root holding twenty-two child views found
 * by id. These are an EditText, two TagFlowLayouts, seven image views, four RecyclerViews, a
 * NestedScrollView, a SmartRefreshLayout, a LinearLayout, a nested ConstraintLayout and four text
 * views. inflate builds the tree and hands the root to bind, which checks every id in field order.
 * bind builds the binding only after all twenty-two lookups succeed. Any absent view stops bind at
 * the first gap with a NullPointerException naming its resource, so a layout missing even one of
 * these ids cannot be bound.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Unlike the child fields it is never looked up by
   * id; it is only cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSearchAll;

  @NonNull
  public final EditText editKey;

  /**
   * flowLayout and flowLayoutHotSearch share the TagFlowLayout type. If their ids were swapped in
   * the layout, both would still bind without any error.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TagFlowLayout flowLayoutHotSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ImageView imageHotSearch;

  @NonNull
  public final ImageView imageSearchEmpty;

  @NonNull
  public final RImageView imageToTop;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The four RecyclerView fields are told apart only by id. Because their types match, a mix-up of
   * ids in the layout passes every check here and binds without complaint.
   */
  @NonNull
  public final RecyclerView recyclerFanWen;

  @NonNull
  public final RecyclerView recyclerStudy;

  @NonNull
  public final RecyclerView recyclerSuCai;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final NestedScrollView scrollViewHistoryAll;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView text;

  @NonNull
  public final RTextView textSearch;

  @NonNull
  public final RTextView textSelectSort;

  @NonNull
  public final RTextView textSelectType;

  /**
   * Private: bind is the only caller, and it passes each view already checked for null, in the
   * same order as these parameters.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSearchAll, @NonNull EditText editKey,
      @NonNull TagFlowLayout flowLayout, @NonNull TagFlowLayout flowLayoutHotSearch,
      @NonNull ImageView imageBack, @NonNull ImageView imageClean, @NonNull ImageView imageDelete,
      @NonNull ImageView imageEmpty, @NonNull ImageView imageHotSearch,
      @NonNull ImageView imageSearchEmpty, @NonNull RImageView imageToTop,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerFanWen,
      @NonNull RecyclerView recyclerStudy, @NonNull RecyclerView recyclerSuCai,
      @NonNull RecyclerView rvTab, @NonNull NestedScrollView scrollViewHistoryAll,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView text,
      @NonNull RTextView textSearch, @NonNull RTextView textSelectSort,
      @NonNull RTextView textSelectType) {
    this.rootView = rootView;
    this.constraintSearchAll = constraintSearchAll;
    this.editKey = editKey;
    this.flowLayout = flowLayout;
    this.flowLayoutHotSearch = flowLayoutHotSearch;
    this.imageBack = imageBack;
    this.imageClean = imageClean;
    this.imageDelete = imageDelete;
    this.imageEmpty = imageEmpty;
    this.imageHotSearch = imageHotSearch;
    this.imageSearchEmpty = imageSearchEmpty;
    this.imageToTop = imageToTop;
    this.llSearch = llSearch;
    this.recyclerFanWen = recyclerFanWen;
    this.recyclerStudy = recyclerStudy;
    this.recyclerSuCai = recyclerSuCai;
    this.rvTab = rvTab;
    this.scrollViewHistoryAll = scrollViewHistoryAll;
    this.smartRefresh = smartRefresh;
    this.text = text;
    this.textSearch = textSearch;
    this.textSelectSort = textSelectSort;
    this.textSelectType = textSelectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from one and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind is always given the layout root.
    // A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each of the twenty-two lookups writes id before it searches, so at any break id names
    // exactly the view that was not found. Views found before the break are dropped, because no
    // binding is built.
    missingId: {
      id = R.id.constraintSearchAll;
      ConstraintLayout constraintSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearchAll == null) {
        break missingId;
      }

      id = R.id.editKey;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // that has this id but belongs to another class throws ClassCastException rather than
      // reaching the missing-id report.
      EditText editKey = ViewBindings.findChildViewById(rootView, id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.flowLayoutHotSearch;
      TagFlowLayout flowLayoutHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHotSearch == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageHotSearch;
      ImageView imageHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageHotSearch == null) {
        break missingId;
      }

      id = R.id.imageSearchEmpty;
      ImageView imageSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchEmpty == null) {
        break missingId;
      }

      id = R.id.imageToTop;
      RImageView imageToTop = ViewBindings.findChildViewById(rootView, id);
      if (imageToTop == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerFanWen;
      RecyclerView recyclerFanWen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFanWen == null) {
        break missingId;
      }

      id = R.id.recyclerStudy;
      RecyclerView recyclerStudy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStudy == null) {
        break missingId;
      }

      id = R.id.recyclerSuCai;
      RecyclerView recyclerSuCai = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuCai == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.scrollViewHistoryAll;
      NestedScrollView scrollViewHistoryAll = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHistoryAll == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textSelectSort;
      RTextView textSelectSort = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSort == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-two ids were found.
      id = R.id.textSelectType;
      RTextView textSelectType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is some other type passes every
      // child lookup and then fails here with ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, constraintSearchAll, editKey,
          flowLayout, flowLayoutHotSearch, imageBack, imageClean, imageDelete, imageEmpty,
          imageHotSearch, imageSearchEmpty, imageToTop, llSearch, recyclerFanWen, recyclerStudy,
          recyclerSuCai, rvTab, scrollViewHistoryAll, smartRefresh, text, textSearch,
          textSelectSort, textSelectType);
    }
    // getResourceName returns the full package:type/entry name. For example, if
    // constraintSearchAll is found but editKey is missing, id was set to R.id.editKey just before
    // the failed lookup. The message then names editKey, and none of the twenty later ids are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
