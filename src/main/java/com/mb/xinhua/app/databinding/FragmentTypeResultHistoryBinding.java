/*
 * Binds the fragment_type_result_history layout: a LinearLayout root with a RecyclerView and a
 * TextView. bind looks up recycler first, then text, and builds the binding only when both exist;
 * the first missing one is named in a NullPointerException. The inflate overloads only build the
 * tree and optionally add it to a parent before delegating to bind.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class FragmentTypeResultHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView text;

  private FragmentTypeResultHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView text) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached; the caller places getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_type_result_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeResultHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both lookups
      // succeed.
      return new FragmentTypeResultHistoryBinding((LinearLayout) rootView, recycler, text);
    }
    // If text is missing, id holds R.id.text here, and the recycler that was found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
