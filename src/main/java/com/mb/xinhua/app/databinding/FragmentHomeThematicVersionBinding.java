/*
 * Binds the views of the fragment_home_thematic_version layout to final fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id in a fixed order and only then builds the instance
 * through the private constructor. The root is never searched; it is cast and stored twice, once
 * behind getRoot and once as the public rootView field. A binding is immutable once built, and a
 * layout edit that drops or renames one of these ids makes bind throw at runtime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeThematicVersionBinding implements ViewBinding {
  /**
   * Same object as the public rootView field: both are assigned from the view passed to bind, this
   * one backing getRoot and the other exposed directly.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final RConstraintLayout constraintColumn;

  @NonNull
  public final RConstraintLayout constraintColumnHistory;

  @NonNull
  public final RConstraintLayout constraintSmartAI;

  @NonNull
  public final ImageView imageColumnClose;

  @NonNull
  public final ImageView imageColumnHistory;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imageRecently;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recyclerColumn;

  @NonNull
  public final RecyclerView recyclerColumnHistory;

  @NonNull
  public final RecyclerView recyclerStudy;

  @NonNull
  public final RecyclerView recyclerThematic;

  @NonNull
  public final RecyclerView recyclerTools;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it aliases rootView_ rather
   * than pointing at a descendant.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RTextView textMessageCount;

  @NonNull
  public final RTextView textSearch;

  @NonNull
  public final TextView textStudyMark;

  @NonNull
  public final RTextView textTitleStudy;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field really is non-null as
   * annotated; rootView and rootView2 arrive as the same object.
   */
  private FragmentHomeThematicVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull RConstraintLayout constraintColumn,
      @NonNull RConstraintLayout constraintColumnHistory,
      @NonNull RConstraintLayout constraintSmartAI, @NonNull ImageView imageColumnClose,
      @NonNull ImageView imageColumnHistory, @NonNull ImageView imageMessage,
      @NonNull ImageView imageRecently, @NonNull LinearLayout linearTop,
      @NonNull RecyclerView recyclerColumn, @NonNull RecyclerView recyclerColumnHistory,
      @NonNull RecyclerView recyclerStudy, @NonNull RecyclerView recyclerThematic,
      @NonNull RecyclerView recyclerTools, @NonNull ConstraintLayout rootView2,
      @NonNull RTextView textMessageCount, @NonNull RTextView textSearch,
      @NonNull TextView textStudyMark, @NonNull RTextView textTitleStudy) {
    this.rootView_ = rootView;
    this.banner = banner;
    this.constraintColumn = constraintColumn;
    this.constraintColumnHistory = constraintColumnHistory;
    this.constraintSmartAI = constraintSmartAI;
    this.imageColumnClose = imageColumnClose;
    this.imageColumnHistory = imageColumnHistory;
    this.imageMessage = imageMessage;
    this.imageRecently = imageRecently;
    this.linearTop = linearTop;
    this.recyclerColumn = recyclerColumn;
    this.recyclerColumnHistory = recyclerColumnHistory;
    this.recyclerStudy = recyclerStudy;
    this.recyclerThematic = recyclerThematic;
    this.recyclerTools = recyclerTools;
    this.rootView = rootView2;
    this.textMessageCount = textMessageCount;
    this.textSearch = textSearch;
    this.textStudyMark = textStudyMark;
    this.textTitleStudy = textTitleStudy;
  }

  /**
   * Returns the exact view that was passed to bind, which is unattached unless inflate was asked
   * to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no container, so the root gets no parent-derived layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentHomeThematicVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attach false so the root's layout params are
   * generated for that parent without adding it; attaching is then done by hand with addView. A
   * true attachToParent with a null parent throws a NullPointerException at addView, so callers
   * must supply a parent whenever they ask to attach.
   */
  @NonNull
  public static FragmentHomeThematicVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_thematic_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a fresh binding on every call, with nothing cached. Lookups run in declaration order
   * and the first null ends the block, so only one missing view is ever reported: with banner and
   * textSearch both absent, the exception names banner.
   */
  @NonNull
  public static FragmentHomeThematicVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView, and its generic result is checked against the
      // declared type at assignment. A view of another class under this id therefore throws
      // ClassCastException instead of breaking out.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraintColumn;
      RConstraintLayout constraintColumn = ViewBindings.findChildViewById(rootView, id);
      if (constraintColumn == null) {
        break missingId;
      }

      id = R.id.constraintColumnHistory;
      RConstraintLayout constraintColumnHistory = ViewBindings.findChildViewById(rootView, id);
      if (constraintColumnHistory == null) {
        break missingId;
      }

      id = R.id.constraintSmartAI;
      RConstraintLayout constraintSmartAI = ViewBindings.findChildViewById(rootView, id);
      if (constraintSmartAI == null) {
        break missingId;
      }

      id = R.id.imageColumnClose;
      ImageView imageColumnClose = ViewBindings.findChildViewById(rootView, id);
      if (imageColumnClose == null) {
        break missingId;
      }

      id = R.id.imageColumnHistory;
      ImageView imageColumnHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageColumnHistory == null) {
        break missingId;
      }

      id = R.id.imageMessage;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.imageRecently;
      ImageView imageRecently = ViewBindings.findChildViewById(rootView, id);
      if (imageRecently == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recyclerColumn;
      RecyclerView recyclerColumn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColumn == null) {
        break missingId;
      }

      id = R.id.recyclerColumnHistory;
      RecyclerView recyclerColumnHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColumnHistory == null) {
        break missingId;
      }

      id = R.id.recyclerStudy;
      RecyclerView recyclerStudy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStudy == null) {
        break missingId;
      }

      id = R.id.recyclerThematic;
      RecyclerView recyclerThematic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThematic == null) {
        break missingId;
      }

      id = R.id.recyclerTools;
      RecyclerView recyclerTools = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTools == null) {
        break missingId;
      }

      // The root stands for the rootView field, so it is cast rather than searched. A root that is
      // not a ConstraintLayout throws ClassCastException here, after the fourteen lookups above
      // have already run.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.textMessageCount;
      RTextView textMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCount == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textStudyMark;
      TextView textStudyMark = ViewBindings.findChildViewById(rootView, id);
      if (textStudyMark == null) {
        break missingId;
      }

      id = R.id.textTitleStudy;
      RTextView textTitleStudy = ViewBindings.findChildViewById(rootView, id);
      if (textTitleStudy == null) {
        break missingId;
      }

      return new FragmentHomeThematicVersionBinding((ConstraintLayout) rootView, banner,
          constraintColumn, constraintColumnHistory, constraintSmartAI, imageColumnClose,
          imageColumnHistory, imageMessage, imageRecently, linearTop, recyclerColumn,
          recyclerColumnHistory, recyclerStudy, recyclerThematic, recyclerTools, rootView2,
          textMessageCount, textSearch, textStudyMark, textTitleStudy);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the layout name of the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
