/*
 * Binds the fragment_home_two layout: inflate builds the view tree and passes its root to bind,
 * which finds each required child by id and stores it in a final field. The instance holds no
 * other state. getRoot gives back the bound root, and bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintToolBar;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textTitle;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private FragmentHomeTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintToolBar, @NonNull ImageView imageMessage,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.constraintToolBar = constraintToolBar;
    this.imageMessage = imageMessage;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params derived from a container.
   */
  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; addView does that afterwards when asked. This needs a
   * non-null parent, since a null one makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so if recycler and textTitle are both absent, only recycler is
   * reported. Each result is type-checked at assignment, so a view of the wrong class throws
   * ClassCastException. The root is cast to ConstraintLayout for getRoot and fails the same way if
   * it is another type.
   */
  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.constraintToolBar;
      ConstraintLayout constraintToolBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolBar == null) {
        break missingId;
      }

      id = R.id.imageMessage;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentHomeTwoBinding((ConstraintLayout) rootView, constraintToolBar, imageMessage,
          recycler, smartRefresh, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
