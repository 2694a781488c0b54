/*
 * Holds typed references to the views of the item_select_new_type layout: inflate builds the view
 * tree and hands it to bind, which looks up the single RTextView child by id and wraps it together
 * with the ConstraintLayout root. Callers either inflate fresh views or bind a root that was
 * inflated elsewhere. Binding either returns an object whose fields are all set or throws, naming
 * the id that could not be found.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

/**
 * Instances come only from bind through the private constructor, so each one holds a root and a
 * text child that were both found.
 */
public final class ItemSelectNewTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView text;

  private ItemSelectNewTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectNewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectNewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_new_type, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws at addView, so attaching needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectNewTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.text;
      RTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSelectNewTypeBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
