/*
 * Binds the fragment_member layout, a LinearLayout root holding sixteen required children: two
 * images, six linear containers (three of them RLinearLayout), two RecyclerViews, five TextViews
 * and one RTextView. Creation runs inflate, then bind, then the private constructor, and bind can
 * also be called alone on an existing tree. An instance exists only once every child has been
 * found, and its final references then stay fixed to those views for the instance's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts it to LinearLayout before handing it to the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAliPay;

  @NonNull
  public final ImageView imageWeChat;

  @NonNull
  public final RLinearLayout llAliPay;

  @NonNull
  public final LinearLayout llGentleReminder;

  @NonNull
  public final LinearLayout llProofread;

  @NonNull
  public final RLinearLayout llQuota;

  @NonNull
  public final RLinearLayout llWeChat;

  @NonNull
  public final LinearLayout llWriting;

  @NonNull
  public final RecyclerView rvPersonage;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RTextView tvQuota;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvWriting;

  @NonNull
  public final TextView tvWritingNum;

  private FragmentMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAliPay,
      @NonNull ImageView imageWeChat, @NonNull RLinearLayout llAliPay,
      @NonNull LinearLayout llGentleReminder, @NonNull LinearLayout llProofread,
      @NonNull RLinearLayout llQuota, @NonNull RLinearLayout llWeChat,
      @NonNull LinearLayout llWriting, @NonNull RecyclerView rvPersonage,
      @NonNull RecyclerView rvTeam, @NonNull TextView tvAgreement, @NonNull RTextView tvQuota,
      @NonNull TextView tvStudy, @NonNull TextView tvStudyNum, @NonNull TextView tvWriting,
      @NonNull TextView tvWritingNum) {
    this.rootView = rootView;
    this.imageAliPay = imageAliPay;
    this.imageWeChat = imageWeChat;
    this.llAliPay = llAliPay;
    this.llGentleReminder = llGentleReminder;
    this.llProofread = llProofread;
    this.llQuota = llQuota;
    this.llWeChat = llWeChat;
    this.llWriting = llWriting;
    this.rvPersonage = rvPersonage;
    this.rvTeam = rvTeam;
    this.tvAgreement = tvAgreement;
    this.tvQuota = tvQuota;
    this.tvStudy = tvStudy;
    this.tvStudyNum = tvStudyNum;
    this.tvWriting = tvWriting;
    this.tvWritingNum = tvWritingNum;
  }

  /**
   * Returns the same root on every call; the narrowed LinearLayout return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned object is the layout root and not the
    // parent; bind then searches below that root.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // A caller that asks for attachment must supply a parent, because a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that could not be
    // found; the sixteen checks run in field order and the first failure wins, e.g. with llQuota
    // and tvAgreement both absent, llQuota is reported.
    missingId: {
      id = R.id.imageAliPay;
      // findChildViewById hands back its result already typed, so a view with this id but an
      // unrelated class fails with ClassCastException on assignment rather than reaching the null
      // check.
      ImageView imageAliPay = ViewBindings.findChildViewById(rootView, id);
      if (imageAliPay == null) {
        break missingId;
      }

      id = R.id.imageWeChat;
      ImageView imageWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imageWeChat == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      RLinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llGentleReminder;
      LinearLayout llGentleReminder = ViewBindings.findChildViewById(rootView, id);
      if (llGentleReminder == null) {
        break missingId;
      }

      id = R.id.llProofread;
      LinearLayout llProofread = ViewBindings.findChildViewById(rootView, id);
      if (llProofread == null) {
        break missingId;
      }

      id = R.id.llQuota;
      RLinearLayout llQuota = ViewBindings.findChildViewById(rootView, id);
      if (llQuota == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      RLinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.llWriting;
      LinearLayout llWriting = ViewBindings.findChildViewById(rootView, id);
      if (llWriting == null) {
        break missingId;
      }

      id = R.id.rvPersonage;
      RecyclerView rvPersonage = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonage == null) {
        break missingId;
      }

      id = R.id.rvTeam;
      RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      RTextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvStudyNum;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tvWriting;
      TextView tvWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvWriting == null) {
        break missingId;
      }

      id = R.id.tvWritingNum;
      TextView tvWritingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingNum == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several neighbours share
      // a type (the three RLinearLayouts, the five TextViews), so a swap would still compile but
      // bind the wrong views.
      return new FragmentMemberBinding((LinearLayout) rootView, imageAliPay, imageWeChat, llAliPay,
          llGentleReminder, llProofread, llQuota, llWeChat, llWriting, rvPersonage, rvTeam,
          tvAgreement, tvQuota, tvStudy, tvStudyNum, tvWriting, tvWritingNum);
    }
    // Runs only after a lookup broke out of the block; the stored id becomes its resource name for
    // the message, and the NullPointerException goes up to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
