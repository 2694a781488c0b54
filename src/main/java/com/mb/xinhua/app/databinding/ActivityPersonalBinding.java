/*
 * Gives typed access to the 24 required views of activity_personal under a LinearLayout root.
 * inflate builds the layout and hands its root to bind. bind looks each view up by id in
 * alphabetical order of the ids and throws a NullPointerException naming the first one that is
 * missing. When every lookup succeeds, bind passes the root and all 24 views to the private
 * constructor, which stores them in final public fields that callers read directly. getRoot
 * returns that same root, typed as LinearLayout.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts the view it receives to that type, so the layout's top
   * element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * ivHead and ivVip are the only ImageViews here and are the first two views bind looks up.
   */
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final ImageView ivVip;
  /**
   * The lookup in bind is generic, so each field's declared type is enforced only by a cast at
   * assignment. If the layout turns one of these LinearLayouts into another view type, bind fails
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout llBindPhone;
  @NonNull
  public final LinearLayout llPassword;
  @NonNull
  public final LinearLayout llSetBirthday;
  @NonNull
  public final LinearLayout llSetHeadImage;
  @NonNull
  public final LinearLayout llSetLogout;
  @NonNull
  public final LinearLayout llSetNickName;
  @NonNull
  public final LinearLayout llSetOccupation;
  @NonNull
  public final LinearLayout llSetSex;
  @NonNull
  public final LinearLayout llSetTerritory;
  @NonNull
  public final LinearLayout llWeiXin;
  /**
   * setTvQuit sorts between llWeiXin and tvBindPhone, which is where bind looks it up; the lookup
   * order follows the ids alphabetically, not the field types.
   */
  @NonNull
  public final TextView setTvQuit;
  @NonNull
  public final TextView tvBindPhone;
  @NonNull
  public final TextView tvNickName;
  @NonNull
  public final TextView tvPasswordSign;
  @NonNull
  public final TextView tvPasswordTitle;
  @NonNull
  public final TextView tvSetBirthday;
  @NonNull
  public final TextView tvSetNickName;
  @NonNull
  public final TextView tvSetOccupation;
  @NonNull
  public final TextView tvSetSex;
  @NonNull
  public final TextView tvSetTerritory;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvWeiXin;
  /**
   * Parameters follow the field order, and many neighbours share a type (ten LinearLayouts, then
   * twelve TextViews), so swapping two arguments in the call from bind would still compile but
   * wire the wrong views.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull ImageView ivVip, @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llPassword, @NonNull LinearLayout llSetBirthday, @NonNull LinearLayout llSetHeadImage, @NonNull LinearLayout llSetLogout, @NonNull LinearLayout llSetNickName, @NonNull LinearLayout llSetOccupation, @NonNull LinearLayout llSetSex, @NonNull LinearLayout llSetTerritory, @NonNull LinearLayout llWeiXin, @NonNull TextView setTvQuit, @NonNull TextView tvBindPhone, @NonNull TextView tvNickName, @NonNull TextView tvPasswordSign, @NonNull TextView tvPasswordTitle, @NonNull TextView tvSetBirthday, @NonNull TextView tvSetNickName, @NonNull TextView tvSetOccupation, @NonNull TextView tvSetSex, @NonNull TextView tvSetTerritory, @NonNull TextView tvTime, @NonNull TextView tvWeiXin) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.llBindPhone = llBindPhone;
    this.llPassword = llPassword;
    this.llSetBirthday = llSetBirthday;
    this.llSetHeadImage = llSetHeadImage;
    this.llSetLogout = llSetLogout;
    this.llSetNickName = llSetNickName;
    this.llSetOccupation = llSetOccupation;
    this.llSetSex = llSetSex;
    this.llSetTerritory = llSetTerritory;
    this.llWeiXin = llWeiXin;
    this.setTvQuit = setTvQuit;
    this.tvBindPhone = tvBindPhone;
    this.tvNickName = tvNickName;
    this.tvPasswordSign = tvPasswordSign;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSetBirthday = tvSetBirthday;
    this.tvSetNickName = tvSetNickName;
    this.tvSetOccupation = tvSetOccupation;
    this.tvSetSex = tvSetSex;
    this.tvSetTerritory = tvSetTerritory;
    this.tvTime = tvTime;
    this.tvWeiXin = tvWeiXin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Example: if the layout lacks tvTime, the 22 lookups before it succeed, id becomes
      // R.id.tvTime, and the message ends in id/tvTime.
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llBindPhone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llSetBirthday;
      LinearLayout llSetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llSetBirthday == null) {
        break missingId;
      }

      id = R.id.llSetHeadImage;
      LinearLayout llSetHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (llSetHeadImage == null) {
        break missingId;
      }

      id = R.id.llSetLogout;
      LinearLayout llSetLogout = ViewBindings.findChildViewById(rootView, id);
      if (llSetLogout == null) {
        break missingId;
      }

      id = R.id.llSetNickName;
      LinearLayout llSetNickName = ViewBindings.findChildViewById(rootView, id);
      if (llSetNickName == null) {
        break missingId;
      }

      id = R.id.llSetOccupation;
      LinearLayout llSetOccupation = ViewBindings.findChildViewById(rootView, id);
      if (llSetOccupation == null) {
        break missingId;
      }

      id = R.id.llSetSex;
      LinearLayout llSetSex = ViewBindings.findChildViewById(rootView, id);
      if (llSetSex == null) {
        break missingId;
      }

      id = R.id.llSetTerritory;
      LinearLayout llSetTerritory = ViewBindings.findChildViewById(rootView, id);
      if (llSetTerritory == null) {
        break missingId;
      }

      id = R.id.llWeiXin;
      LinearLayout llWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (llWeiXin == null) {
        break missingId;
      }

      id = R.id.setTvQuit;
      TextView setTvQuit = ViewBindings.findChildViewById(rootView, id);
      if (setTvQuit == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPasswordSign;
      TextView tvPasswordSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSign == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvSetBirthday;
      TextView tvSetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBirthday == null) {
        break missingId;
      }

      id = R.id.tvSetNickName;
      TextView tvSetNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNickName == null) {
        break missingId;
      }

      id = R.id.tvSetOccupation;
      TextView tvSetOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvSetOccupation == null) {
        break missingId;
      }

      id = R.id.tvSetSex;
      TextView tvSetSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSetSex == null) {
        break missingId;
      }

      id = R.id.tvSetTerritory;
      TextView tvSetTerritory = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTerritory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeiXin;
      TextView tvWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiXin == null) {
        break missingId;
      }

      // Reached only after all 24 lookups found their views; the arguments follow the
      // constructor's order.
      return new ActivityPersonalBinding((LinearLayout) rootView, ivHead, ivVip, llBindPhone, llPassword, llSetBirthday, llSetHeadImage, llSetLogout, llSetNickName, llSetOccupation, llSetSex, llSetTerritory, llWeiXin, setTvQuit, tvBindPhone, tvNickName, tvPasswordSign, tvPasswordTitle, tvSetBirthday, tvSetNickName, tvSetOccupation, tvSetSex, tvSetTerritory, tvTime, tvWeiXin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the id's resource name, so no caller
    // receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
