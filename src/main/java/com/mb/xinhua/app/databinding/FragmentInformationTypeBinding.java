/*
 * Binds the fragment_information_type layout to typed, non-null references so callers avoid
 * repeated lookups by id. Callers either call an inflate overload, which builds the view tree and
 * hands its root to bind, or call bind directly on a tree they already hold. bind resolves all
 * thirteen child views in a fixed order and stops at the first one that is absent, so a returned
 * instance has every field set. The root is read back through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInformationTypeBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, whose narrowed return type lets callers use
   * RConstraintLayout methods without a cast.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clWenDao;

  @NonNull
  public final RConstraintLayout clXuexi;

  @NonNull
  public final ImageView imageWenDao;

  @NonNull
  public final ImageView imageXuexi;

  @NonNull
  public final LinearLayout linearWenDao;

  @NonNull
  public final LinearLayout linearXuexi;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView oneRecyclerView;

  @NonNull
  public final RecyclerView rvInformation;

  @NonNull
  public final RecyclerView rvInformation2;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textTitleWenDao;

  @NonNull
  public final TextView textTitleXuexi;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private FragmentInformationTypeBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clWenDao, @NonNull RConstraintLayout clXuexi,
      @NonNull ImageView imageWenDao, @NonNull ImageView imageXuexi,
      @NonNull LinearLayout linearWenDao, @NonNull LinearLayout linearXuexi,
      @NonNull LinearLayout llMore, @NonNull RecyclerView oneRecyclerView,
      @NonNull RecyclerView rvInformation, @NonNull RecyclerView rvInformation2,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView textTitleWenDao,
      @NonNull TextView textTitleXuexi) {
    this.rootView = rootView;
    this.clWenDao = clWenDao;
    this.clXuexi = clXuexi;
    this.imageWenDao = imageWenDao;
    this.imageXuexi = imageXuexi;
    this.linearWenDao = linearWenDao;
    this.linearXuexi = linearXuexi;
    this.llMore = llMore;
    this.oneRecyclerView = oneRecyclerView;
    this.rvInformation = rvInformation;
    this.rvInformation2 = rvInformation2;
    this.smartRefresh = smartRefresh;
    this.textTitleWenDao = textTitleWenDao;
    this.textTitleXuexi = textTitleXuexi;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attachToParent is true, because with true the
    // inflater would return the parent instead of this layout's own root, and bind needs that
    // root; the parent is still passed so the root's layout parameters are made for it.
    View root = inflater.inflate(R.layout.fragment_information_type, parent, false);
    // Attachment happens by hand after inflation, so a true flag with a null parent throws a
    // NullPointerException at addView; attachToParent true must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationTypeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was not found; e.g. if clWenDao is found but clXuexi is not, id equals
    // R.id.clXuexi when control reaches the throw, and the later views are never searched.
    missingId: {
      id = R.id.clWenDao;
      RConstraintLayout clWenDao = ViewBindings.findChildViewById(rootView, id);
      if (clWenDao == null) {
        break missingId;
      }

      id = R.id.clXuexi;
      RConstraintLayout clXuexi = ViewBindings.findChildViewById(rootView, id);
      if (clXuexi == null) {
        break missingId;
      }

      id = R.id.imageWenDao;
      ImageView imageWenDao = ViewBindings.findChildViewById(rootView, id);
      if (imageWenDao == null) {
        break missingId;
      }

      id = R.id.imageXuexi;
      ImageView imageXuexi = ViewBindings.findChildViewById(rootView, id);
      if (imageXuexi == null) {
        break missingId;
      }

      id = R.id.linearWenDao;
      LinearLayout linearWenDao = ViewBindings.findChildViewById(rootView, id);
      if (linearWenDao == null) {
        break missingId;
      }

      id = R.id.linearXuexi;
      LinearLayout linearXuexi = ViewBindings.findChildViewById(rootView, id);
      if (linearXuexi == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.oneRecyclerView;
      RecyclerView oneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oneRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvInformation;
      RecyclerView rvInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvInformation == null) {
        break missingId;
      }

      id = R.id.rvInformation2;
      RecyclerView rvInformation2 = ViewBindings.findChildViewById(rootView, id);
      if (rvInformation2 == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textTitleWenDao;
      TextView textTitleWenDao = ViewBindings.findChildViewById(rootView, id);
      if (textTitleWenDao == null) {
        break missingId;
      }

      id = R.id.textTitleXuexi;
      TextView textTitleXuexi = ViewBindings.findChildViewById(rootView, id);
      if (textTitleXuexi == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's RConstraintLayout root; any other root
      // type throws ClassCastException here even if all thirteen children were found.
      return new FragmentInformationTypeBinding((RConstraintLayout) rootView, clWenDao, clXuexi,
          imageWenDao, imageXuexi, linearWenDao, linearXuexi, llMore, oneRecyclerView,
          rvInformation, rvInformation2, smartRefresh, textTitleWenDao, textTitleXuexi);
    }
    // Reached only through a break; the numeric id is turned into its resource name in
    // package:type/entry form, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
