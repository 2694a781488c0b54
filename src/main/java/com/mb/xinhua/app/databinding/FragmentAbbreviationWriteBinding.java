/*
 * Gives typed access to the fragment_abbreviation_write layout under a ConstraintLayout root: a
 * NoAutoScrollEditText, two images, two RTextViews and three TextViews. The three-argument inflate
 * does the work, and the one-argument form feeds it a null parent; both end in bind. bind resolves
 * the eight children in declaration order and passes them with the cast root to the private
 * constructor, so a binding exists only when the layout holds all eight.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.NoAutoScrollEditText;
import com.ruffian.library.widget.RTextView;

public final class FragmentAbbreviationWriteBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; set only through bind's cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editContent uses the app's NoAutoScrollEditText class, so the lookup in bind casts to that
   * class and fails with ClassCastException if the layout puts a plain EditText under this id.
   */
  @NonNull
  public final NoAutoScrollEditText editContent;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageMinus;

  @NonNull
  public final TextView textEditNumber;

  @NonNull
  public final RTextView textGenerate;

  @NonNull
  public final TextView textNewYear;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RTextView textWordNumb;

  private FragmentAbbreviationWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAutoScrollEditText editContent, @NonNull ImageView imageAdd,
      @NonNull ImageView imageMinus, @NonNull TextView textEditNumber,
      @NonNull RTextView textGenerate, @NonNull TextView textNewYear, @NonNull TextView textTitle,
      @NonNull RTextView textWordNumb) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imageAdd = imageAdd;
    this.imageMinus = imageMinus;
    this.textEditNumber = textEditNumber;
    this.textGenerate = textGenerate;
    this.textNewYear = textNewYear;
    this.textTitle = textTitle;
    this.textWordNumb = textWordNumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbbreviationWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbbreviationWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; attachment waits for the addView
    // below so the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_abbreviation_write, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbbreviationWriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searches start at editContent and stop at the first miss, so a layout lacking both
      // imageAdd and textTitle reports imageAdd.
      id = R.id.editContent;
      NoAutoScrollEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageMinus;
      ImageView imageMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus == null) {
        break missingId;
      }

      id = R.id.textEditNumber;
      TextView textEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEditNumber == null) {
        break missingId;
      }

      id = R.id.textGenerate;
      RTextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.textNewYear;
      TextView textNewYear = ViewBindings.findChildViewById(rootView, id);
      if (textNewYear == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textWordNumb;
      RTextView textWordNumb = ViewBindings.findChildViewById(rootView, id);
      if (textWordNumb == null) {
        break missingId;
      }

      return new FragmentAbbreviationWriteBinding((ConstraintLayout) rootView, editContent,
          imageAdd, imageMinus, textEditNumber, textGenerate, textNewYear, textTitle, textWordNumb);
    }
    // Builds the message from the failed id's resource name, of the form package:id/name, and
    // throws NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
