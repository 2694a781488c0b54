/*
 * Binds fragment_wisdom, a ConstraintLayout root with a nested ConstraintLayout, an EditText,
 * three ImageViews, a RecyclerView and a TextView. bind looks up the seven descendants in a fixed
 * order and builds the binding only if every one exists. The first missing view ends the method
 * with a NullPointerException carrying its resource name. The inflate overloads create the tree,
 * optionally add it to a parent, and hand the root to bind.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class FragmentWisdomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView imageParse;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textBottom;

  /**
   * Reached only from bind, so every argument is non-null when stored.
   */
  private FragmentWisdomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull EditText editQuestion,
      @NonNull ImageView imageExpand, @NonNull ImageView imageParse, @NonNull ImageView imageSend,
      @NonNull RecyclerView recycler, @NonNull TextView textBottom) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.editQuestion = editQuestion;
    this.imageExpand = imageExpand;
    this.imageParse = imageParse;
    this.imageSend = imageSend;
    this.recycler = recycler;
    this.textBottom = textBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWisdomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWisdomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; with true, inflate would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_wisdom, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWisdomBinding bind(@NonNull View rootView) {
    // The last id looked up; the error path turns it into a name.
    int id;
    missingId: {
      id = R.id.constraintBottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.editQuestion;
      EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      id = R.id.imageExpand;
      // The three ImageViews share a type, so only their ids tell them apart; swapping ids in the
      // layout would swap these fields without any error.
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.imageParse;
      ImageView imageParse = ViewBindings.findChildViewById(rootView, id);
      if (imageParse == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textBottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentWisdomBinding((ConstraintLayout) rootView, constraintBottom, editQuestion,
          imageExpand, imageParse, imageSend, recycler, textBottom);
    }
    // Example: with editQuestion absent, constraintBottom is found, id becomes R.id.editQuestion,
    // the break fires, and the five later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
