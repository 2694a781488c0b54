/*
 * Wraps the inflated fragment_xinhua_claw layout so callers reach its input container, three image
 * buttons, question field, RecyclerView and tip text through typed final fields instead of
 * repeated lookups. Callers create it through one of the inflate overloads or, for a tree that is
 * already inflated, through bind. Both routes end in bind, which resolves every child once and
 * passes them to the private constructor. The fields are final, so a binding stays tied to the one
 * view tree it was built from.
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
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentXinhuaClawBinding implements ViewBinding {
  /**
   * Private and final, and reached only through getRoot, so the other fields always belong to this
   * root's tree.
   */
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
  public final ImageView imageFile;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textAiTip;

  private FragmentXinhuaClawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull RConstraintLayout constraintInput,
      @NonNull EditText editQuestion, @NonNull ImageView imageExpand, @NonNull ImageView imageFile,
      @NonNull ImageView imageSend, @NonNull RecyclerView recycler, @NonNull TextView textAiTip) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.constraintInput = constraintInput;
    this.editQuestion = editQuestion;
    this.imageExpand = imageExpand;
    this.imageFile = imageFile;
    this.imageSend = imageSend;
    this.recycler = recycler;
    this.textAiTip = textAiTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXinhuaClawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and stays detached, so the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXinhuaClawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted. The parent is passed only so the
    // root's layout attributes become matching LayoutParams. Inflating with attach true would
    // return the parent instead of this layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_xinhua_claw, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXinhuaClawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. At that point id
    // still holds the ID that was just searched for, so the message names the first missing view
    // in this lookup order.
    missingId: {
      id = R.id.constraintBottom;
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

      id = R.id.imageFile;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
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

      id = R.id.textAiTip;
      TextView textAiTip = ViewBindings.findChildViewById(rootView, id);
      if (textAiTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view has another type throws
      // ClassCastException even when every child is found.
      return new FragmentXinhuaClawBinding((ConstraintLayout) rootView, constraintBottom,
          constraintInput, editQuestion, imageExpand, imageFile, imageSend, recycler, textAiTip);
    }
    // Example: if editQuestion is absent, the two earlier lookups succeed and id is
    // R.id.editQuestion at the break. The message then reads like "Missing required view with ID:
    // <package>:id/editQuestion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
