/*
 * Gives typed access to the fragment_ask_way layout, a ConstraintLayout root with eleven required
 * children: an edit text, three images, two linear layouts, two RecyclerViews, two text views and
 * a plain View. inflate builds the tree and hands the root to bind, which looks the children up
 * one by one in declaration order and only then calls the private constructor. A missing child
 * aborts the whole binding with a NullPointerException naming it, so callers never get a binding
 * with some fields unset.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class FragmentAskWayBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is not among the eleven ids that bind looks up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final RImageView imageSend;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RLinearLayout llEdit;

  /**
   * recycler and recyclerHotWord are two separate RecyclerViews found by distinct ids; neither
   * gets an adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerHotWord;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textViewTitle;

  /**
   * view is typed as plain View, so any view class under this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view;

  private FragmentAskWayBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editQuestion,
      @NonNull RImageView imageSend, @NonNull ImageView imageType, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull RLinearLayout llEdit,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerHotWord,
      @NonNull TextView textType, @NonNull TextView textViewTitle, @NonNull View view) {
    this.rootView = rootView;
    this.editQuestion = editQuestion;
    this.imageSend = imageSend;
    this.imageType = imageType;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.recycler = recycler;
    this.recyclerHotWord = recyclerHotWord;
    this.textType = textType;
    this.textViewTitle = textViewTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; a given parent still
    // supplies the layout params that addView then keeps.
    View root = inflater.inflate(R.layout.fragment_ask_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskWayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editQuestion;
      EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      id = R.id.imageSend;
      RImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.imageType;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llEdit;
      RLinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerHotWord;
      RecyclerView recyclerHotWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHotWord == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven ids were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeded, and throws
      // ClassCastException if the bound root is another type.
      return new FragmentAskWayBinding((ConstraintLayout) rootView, editQuestion, imageSend,
          imageType, ivBack, llBottom, llEdit, recycler, recyclerHotWord, textType, textViewTitle,
          view);
    }
    // If, say, recyclerHotWord is absent, id still equals R.id.recyclerHotWord here and the
    // message ends with its name in the form package:id/recyclerHotWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
