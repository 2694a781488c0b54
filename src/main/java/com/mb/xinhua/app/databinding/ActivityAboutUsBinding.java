/*
 * Gives typed access to the views of the about-us layout, so callers do not have to look up ids by
 * hand. Both inflate overloads inflate the layout and pass the root to bind. A caller that already
 * has an inflated root can call bind directly. bind looks up eight required children in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names its
 * id. A returned instance therefore has every field set.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and set exactly once.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RConstraintLayout mineAboutUsCl2;

  @NonNull
  public final RConstraintLayout mineAboutUsCl3;

  @NonNull
  public final RConstraintLayout mineAboutUsCl4;

  @NonNull
  public final TextView mineAboutUsTvIntro;

  @NonNull
  public final TextView mineAboutUsTvMessage;

  @NonNull
  public final TextView mineAboutUsTvPhone1;

  @NonNull
  public final RTextView tvPhone;

  private ActivityAboutUsBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivCode,
      @NonNull RConstraintLayout mineAboutUsCl2, @NonNull RConstraintLayout mineAboutUsCl3,
      @NonNull RConstraintLayout mineAboutUsCl4, @NonNull TextView mineAboutUsTvIntro,
      @NonNull TextView mineAboutUsTvMessage, @NonNull TextView mineAboutUsTvPhone1,
      @NonNull RTextView tvPhone) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.mineAboutUsCl2 = mineAboutUsCl2;
    this.mineAboutUsCl3 = mineAboutUsCl3;
    this.mineAboutUsCl4 = mineAboutUsCl4;
    this.mineAboutUsTvIntro = mineAboutUsTvIntro;
    this.mineAboutUsTvMessage = mineAboutUsTvMessage;
    this.mineAboutUsTvPhone1 = mineAboutUsTvPhone1;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with attachToParent false, so the addView branch below is
    // never reached from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets LayoutInflater build layout params
    // from the parent without attaching the view. Attachment is left to the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if ivCode and mine_aboutUs_cl2 are found but mine_aboutUs_cl3 is not, the error
    // names mine_aboutUs_cl3.
    missingId: {
      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_cl2;
      RConstraintLayout mineAboutUsCl2 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsCl2 == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_cl3;
      RConstraintLayout mineAboutUsCl3 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsCl3 == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_cl4;
      RConstraintLayout mineAboutUsCl4 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsCl4 == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_tv_intro;
      TextView mineAboutUsTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsTvIntro == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_tv_message;
      TextView mineAboutUsTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsTvMessage == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs_tv_phone1;
      TextView mineAboutUsTvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsTvPhone1 == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      RTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((RConstraintLayout) rootView, ivCode, mineAboutUsCl2,
          mineAboutUsCl3, mineAboutUsCl4, mineAboutUsTvIntro, mineAboutUsTvMessage,
          mineAboutUsTvPhone1, tvPhone);
    }
    // This is reached only by a break. getResourceName turns the numeric id into its
    // package:type/name form, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
