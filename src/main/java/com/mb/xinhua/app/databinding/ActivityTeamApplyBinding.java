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

/**
 * Binding for activity_team_apply. The root must contain an rvApply view, or bind throws.
 */
public final class ActivityTeamApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvApply;

  private ActivityTeamApplyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApply) {
    this.rootView = rootView;
    this.rvApply = rvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rvApply;
      RecyclerView rvApply = ViewBindings.findChildViewById(rootView, id);
      if (rvApply == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityTeamApplyBinding((LinearLayout) rootView, rvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
