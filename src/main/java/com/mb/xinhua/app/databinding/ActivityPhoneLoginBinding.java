/*
 * Gives typed access to activity_phone_login. inflate builds the layout and passes its root to
 * bind, which finds the two input fields, the two clear icons, the back icon and the two text
 * buttons by id. bind returns a binding only when all seven are present; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so a binding stays tied
 * to the views it was built from.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.activity_phone_login under a ConstraintLayout root.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's generic lookup casts to REditText and RTextView, so plain EditText or TextView elements
   * with these ids make bind fail with ClassCastException.
   */
  @NonNull
  public final REditText etUserCode;

  @NonNull
  public final REditText etUserPhone;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final ImageView imageClean2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RTextView tvGainCode;

  @NonNull
  public final RTextView tvLogin;

  /**
   * Adjacent parameters share types (two REditTexts, three ImageViews, two RTextViews), so
   * swapping arguments in the call from bind would compile yet bind the wrong views.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull REditText etUserCode, @NonNull REditText etUserPhone, @NonNull ImageView imageClean,
      @NonNull ImageView imageClean2, @NonNull ImageView ivBack, @NonNull RTextView tvGainCode,
      @NonNull RTextView tvLogin) {
    this.rootView = rootView;
    this.etUserCode = etUserCode;
    this.etUserPhone = etUserPhone;
    this.imageClean = imageClean;
    this.imageClean2 = imageClean2;
    this.ivBack = ivBack;
    this.tvGainCode = tvGainCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView below, not the inflater,
    // attaches the root.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; its id is reported below.
    int id;
    missingId: {
      // The lookups go in alphabetical id order, so etUserCode is checked before etUserPhone and a
      // layout missing both reports etUserCode.
      id = R.id.etUserCode;
      REditText etUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserCode == null) {
        break missingId;
      }

      id = R.id.etUserPhone;
      REditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.imageClean2;
      ImageView imageClean2 = ViewBindings.findChildViewById(rootView, id);
      if (imageClean2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGainCode;
      RTextView tvGainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGainCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      RTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, etUserCode, etUserPhone,
          imageClean, imageClean2, ivBack, tvGainCode, tvLogin);
    }
    // Example: if only tvLogin is absent, the six earlier lookups pass and the message ends in
    // com.mb.xinhua.app:id/tvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
