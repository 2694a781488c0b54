/*
 * Binds R.layout.fragment_deepseek: a ConstraintLayout root holding ten required children, namely
 * a ConstraintLayout, an RConstraintLayout, an EditText, three ImageViews, a LinearLayout, a
 * RecyclerView and two RTextViews. Either inflate overload builds the tree and hands the root to
 * bind. bind looks up each id in a fixed order and throws at the first one absent. Otherwise it
 * passes every found view to the private constructor, which stores each in a final public field.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentDeepseekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final RConstraintLayout constraintInput;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView imageParse;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView textR1;

  @NonNull
  public final RTextView textV3;

  /**
   * Reachable only from bind, so each argument here has already been checked for null.
   */
  private FragmentDeepseekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull RConstraintLayout constraintInput,
      @NonNull EditText editQuestion, @NonNull ImageView imageExpand, @NonNull ImageView imageParse,
      @NonNull ImageView imageSend, @NonNull LinearLayout llSelectType,
      @NonNull RecyclerView recycler, @NonNull RTextView textR1, @NonNull RTextView textV3) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.constraintInput = constraintInput;
    this.editQuestion = editQuestion;
    this.imageExpand = imageExpand;
    this.imageParse = imageParse;
    this.imageSend = imageSend;
    this.llSelectType = llSelectType;
    this.recycler = recycler;
    this.textR1 = textR1;
    this.textV3 = textV3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepseekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepseekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params while
    // still returning the root for bind. addView then attaches only when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_deepseek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepseekBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The order of lookups decides which id is reported. For example, if constraintInput and
    // recycler are both absent, id remains R.id.constraintInput and the later lookups never run.
    missingId: {
      id = R.id.constraintBottom;
      // The generic lookup casts to the declared type, so a view of another type under this id
      // throws ClassCastException here rather than reaching the missing-id path.
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraintInput;
      RConstraintLayout constraintInput = ViewBindings.findChildViewById(rootView, id);
      if (constraintInput == null) {
        break missingId;
      }

      id = R.id.editQuestion;
      EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      id = R.id.imageExpand;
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

      id = R.id.llSelectType;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textR1;
      RTextView textR1 = ViewBindings.findChildViewById(rootView, id);
      if (textR1 == null) {
        break missingId;
      }

      id = R.id.textV3;
      RTextView textV3 = ViewBindings.findChildViewById(rootView, id);
      if (textV3 == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a different root type fails only now, after all
      // ten lookups have succeeded.
      return new FragmentDeepseekBinding((ConstraintLayout) rootView, constraintBottom,
          constraintInput, editQuestion, imageExpand, imageParse, imageSend, llSelectType, recycler,
          textR1, textV3);
    }
    // getResourceName renders the id as package:type/entry. A missing textV3, for instance,
    // produces "Missing required view with ID: <package>:id/textV3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
