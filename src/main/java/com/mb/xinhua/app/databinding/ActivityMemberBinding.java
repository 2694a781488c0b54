/*
 * Gives callers typed, non-null handles to the views in the activity_member layout, so they can
 * read and change the screen without their own id lookups. The one-argument inflate calls the
 * three-argument inflate. That method inflates the layout detached, adds it to a parent if asked,
 * and passes the tree to bind. bind looks up each id beneath the root, stops at the first one that
 * is absent and throws, and otherwise passes every result to the private constructor in a fixed
 * order. Instances share no state; each one only keeps the references it was built with, and none
 * of them change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The class is final and its constructor is private, so bind is the only way to get an instance.
 * Every instance it returns has already passed the lookup of each required id.
 */
public final class ActivityMemberBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the
   * passed view to ConstraintLayout only after all child lookups succeed, so a root of another
   * class fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and marked NonNull. bind throws before construction if any lookup
   * returns null, so callers can use these fields without null checks for the life of the
   * instance.
   */
  @NonNull
  public final RCheckBox cbAgreement;

  /**
   * constraint and constraintMineMember are children found beneath the root, not the root itself,
   * even though the root is also a ConstraintLayout.
   */
  @NonNull
  public final RConstraintLayout constraint;

  @NonNull
  public final RConstraintLayout constraintMineMember;

  @NonNull
  public final ImageView imageAliPay;

  @NonNull
  public final ImageView imageEquity;

  @NonNull
  public final ImageView imageTeamNumbAdd;

  @NonNull
  public final ImageView imageTeamNumbMinus;

  @NonNull
  public final ImageView imageTeamYearAdd;

  @NonNull
  public final ImageView imageTeamYearMinus;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageWeChat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RImageView ivHead;

  @NonNull
  public final LinearLayout linearCountTime;

  @NonNull
  public final RLinearLayout llAliPay;

  @NonNull
  public final RLinearLayout llBottom;

  @NonNull
  public final RLinearLayout llBottom2;

  @NonNull
  public final RLinearLayout llBuyGive;

  @NonNull
  public final LinearLayout llEquity;

  @NonNull
  public final LinearLayout llExcellent;

  @NonNull
  public final RLinearLayout llGentleReminder;

  @NonNull
  public final RLinearLayout llOilFreeRule;

  @NonNull
  public final RLinearLayout llOilRule;

  @NonNull
  public final RLinearLayout llPay;

  @NonNull
  public final RLinearLayout llSelectCoupon;

  @NonNull
  public final RLinearLayout llTeamNumb;

  @NonNull
  public final RLinearLayout llTeamYear;

  @NonNull
  public final RLinearLayout llWeChat;

  @NonNull
  public final ImageView memberRadioBg;

  /**
   * The binding gives no adapter or layout manager to any of the RecyclerView fields; each one
   * holds only what the layout inflation set up.
   */
  @NonNull
  public final RecyclerView recyclerEquity;

  @NonNull
  public final RecyclerView recyclerExcellent;

  @NonNull
  public final RecyclerView rvDosage;

  @NonNull
  public final RecyclerView rvDosagePPT;

  @NonNull
  public final RecyclerView rvDosageRadio;

  @NonNull
  public final RecyclerView rvDosageType;

  @NonNull
  public final RecyclerView rvPersonage;

  @NonNull
  public final RecyclerView rvTeam;

  /**
   * CustomTabLayout is an app widget class; the binding only stores the reference and adds no tabs
   * or listeners to it.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final RTextView textBusiness;

  @NonNull
  public final RTextView textBuyGiveName;

  @NonNull
  public final RTextView textBuyGiveTime;

  /**
   * Declared as ImageView even though the name begins with text. Only ImageView and View methods
   * are reachable through this field, and TextView calls such as setText will not compile against
   * it.
   */
  @NonNull
  public final ImageView textBuyGiveTips;

  @NonNull
  public final TextView textCountTime;

  /**
   * Hour, minute and second are separate RTextView fields, so callers set each part on its own.
   * The neighbouring textCountTime and textCountTimeName are plain TextView.
   */
  @NonNull
  public final RTextView textCountTimeHour;

  @NonNull
  public final RTextView textCountTimeMinute;

  @NonNull
  public final TextView textCountTimeName;

  @NonNull
  public final RTextView textCountTimeSecond;

  @NonNull
  public final RTextView textCouponName;

  @NonNull
  public final RTextView textCouponPrice;

  @NonNull
  public final RTextView textCouponTime;

  @NonNull
  public final RTextView textDosageTips;

  @NonNull
  public final RTextView textLXKF;

  @NonNull
  public final TextView textMemberContent;

  @NonNull
  public final TextView textMemberName;

  @NonNull
  public final TextView textOilRule;

  @NonNull
  public final TextView textOrderDetail;

  @NonNull
  public final RTextView textQYMX;

  @NonNull
  public final RTextView textSkuNumber;

  @NonNull
  public final TextView textTeamAddTitle;

  @NonNull
  public final TextView textTeamNumb;

  @NonNull
  public final RTextView textTeamNumbDesc;

  @NonNull
  public final TextView textTeamNumbitle;

  @NonNull
  public final TextView textTeamYear;

  @NonNull
  public final TextView textXuFeiTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvDosage;

  @NonNull
  public final RTextView tvDosagePPT;

  @NonNull
  public final RTextView tvDosageRadio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvWeiXin;

  /**
   * Typed as plain View, so whatever class the layout gives it, only View methods are reachable
   * through this field without a cast. The same holds for viewDosage, viewPerson and viewTeam.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDosage;

  @NonNull
  public final View viewPerson;

  @NonNull
  public final View viewTeam;

  /**
   * Takes the root first and then each child in the same order as the field declarations. Many
   * parameters share a type, so swapping two same-typed arguments in the call in bind would still
   * compile but would bind the wrong views. That call and this parameter list must change together
   * whenever the layout's ids change.
   */
  private ActivityMemberBinding(@NonNull ConstraintLayout rootView, @NonNull RCheckBox cbAgreement,
      @NonNull RConstraintLayout constraint, @NonNull RConstraintLayout constraintMineMember,
      @NonNull ImageView imageAliPay, @NonNull ImageView imageEquity,
      @NonNull ImageView imageTeamNumbAdd, @NonNull ImageView imageTeamNumbMinus,
      @NonNull ImageView imageTeamYearAdd, @NonNull ImageView imageTeamYearMinus,
      @NonNull ImageView imageTips, @NonNull ImageView imageWeChat, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull RImageView ivHead, @NonNull LinearLayout linearCountTime,
      @NonNull RLinearLayout llAliPay, @NonNull RLinearLayout llBottom,
      @NonNull RLinearLayout llBottom2, @NonNull RLinearLayout llBuyGive,
      @NonNull LinearLayout llEquity, @NonNull LinearLayout llExcellent,
      @NonNull RLinearLayout llGentleReminder, @NonNull RLinearLayout llOilFreeRule,
      @NonNull RLinearLayout llOilRule, @NonNull RLinearLayout llPay,
      @NonNull RLinearLayout llSelectCoupon, @NonNull RLinearLayout llTeamNumb,
      @NonNull RLinearLayout llTeamYear, @NonNull RLinearLayout llWeChat,
      @NonNull ImageView memberRadioBg, @NonNull RecyclerView recyclerEquity,
      @NonNull RecyclerView recyclerExcellent, @NonNull RecyclerView rvDosage,
      @NonNull RecyclerView rvDosagePPT, @NonNull RecyclerView rvDosageRadio,
      @NonNull RecyclerView rvDosageType, @NonNull RecyclerView rvPersonage,
      @NonNull RecyclerView rvTeam, @NonNull CustomTabLayout tabLayout,
      @NonNull RTextView textBusiness, @NonNull RTextView textBuyGiveName,
      @NonNull RTextView textBuyGiveTime, @NonNull ImageView textBuyGiveTips,
      @NonNull TextView textCountTime, @NonNull RTextView textCountTimeHour,
      @NonNull RTextView textCountTimeMinute, @NonNull TextView textCountTimeName,
      @NonNull RTextView textCountTimeSecond, @NonNull RTextView textCouponName,
      @NonNull RTextView textCouponPrice, @NonNull RTextView textCouponTime,
      @NonNull RTextView textDosageTips, @NonNull RTextView textLXKF,
      @NonNull TextView textMemberContent, @NonNull TextView textMemberName,
      @NonNull TextView textOilRule, @NonNull TextView textOrderDetail,
      @NonNull RTextView textQYMX, @NonNull RTextView textSkuNumber,
      @NonNull TextView textTeamAddTitle, @NonNull TextView textTeamNumb,
      @NonNull RTextView textTeamNumbDesc, @NonNull TextView textTeamNumbitle,
      @NonNull TextView textTeamYear, @NonNull TextView textXuFeiTitle,
      @NonNull TextView tvAgreement, @NonNull TextView tvContent, @NonNull RTextView tvDosage,
      @NonNull RTextView tvDosagePPT, @NonNull RTextView tvDosageRadio, @NonNull TextView tvName,
      @NonNull RTextView tvOriginalPrice, @NonNull TextView tvPayAmount, @NonNull TextView tvTitle,
      @NonNull RTextView tvWeiXin, @NonNull View view, @NonNull View viewDosage,
      @NonNull View viewPerson, @NonNull View viewTeam) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling. Each field is written exactly once here and never again.
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.constraint = constraint;
    this.constraintMineMember = constraintMineMember;
    this.imageAliPay = imageAliPay;
    this.imageEquity = imageEquity;
    this.imageTeamNumbAdd = imageTeamNumbAdd;
    this.imageTeamNumbMinus = imageTeamNumbMinus;
    this.imageTeamYearAdd = imageTeamYearAdd;
    this.imageTeamYearMinus = imageTeamYearMinus;
    this.imageTips = imageTips;
    this.imageWeChat = imageWeChat;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.linearCountTime = linearCountTime;
    this.llAliPay = llAliPay;
    this.llBottom = llBottom;
    this.llBottom2 = llBottom2;
    this.llBuyGive = llBuyGive;
    this.llEquity = llEquity;
    this.llExcellent = llExcellent;
    this.llGentleReminder = llGentleReminder;
    this.llOilFreeRule = llOilFreeRule;
    this.llOilRule = llOilRule;
    this.llPay = llPay;
    this.llSelectCoupon = llSelectCoupon;
    this.llTeamNumb = llTeamNumb;
    this.llTeamYear = llTeamYear;
    this.llWeChat = llWeChat;
    this.memberRadioBg = memberRadioBg;
    this.recyclerEquity = recyclerEquity;
    this.recyclerExcellent = recyclerExcellent;
    this.rvDosage = rvDosage;
    this.rvDosagePPT = rvDosagePPT;
    this.rvDosageRadio = rvDosageRadio;
    this.rvDosageType = rvDosageType;
    this.rvPersonage = rvPersonage;
    this.rvTeam = rvTeam;
    this.tabLayout = tabLayout;
    this.textBusiness = textBusiness;
    this.textBuyGiveName = textBuyGiveName;
    this.textBuyGiveTime = textBuyGiveTime;
    this.textBuyGiveTips = textBuyGiveTips;
    this.textCountTime = textCountTime;
    this.textCountTimeHour = textCountTimeHour;
    this.textCountTimeMinute = textCountTimeMinute;
    this.textCountTimeName = textCountTimeName;
    this.textCountTimeSecond = textCountTimeSecond;
    this.textCouponName = textCouponName;
    this.textCouponPrice = textCouponPrice;
    this.textCouponTime = textCouponTime;
    this.textDosageTips = textDosageTips;
    this.textLXKF = textLXKF;
    this.textMemberContent = textMemberContent;
    this.textMemberName = textMemberName;
    this.textOilRule = textOilRule;
    this.textOrderDetail = textOrderDetail;
    this.textQYMX = textQYMX;
    this.textSkuNumber = textSkuNumber;
    this.textTeamAddTitle = textTeamAddTitle;
    this.textTeamNumb = textTeamNumb;
    this.textTeamNumbDesc = textTeamNumbDesc;
    this.textTeamNumbitle = textTeamNumbitle;
    this.textTeamYear = textTeamYear;
    this.textXuFeiTitle = textXuFeiTitle;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvDosage = tvDosage;
    this.tvDosagePPT = tvDosagePPT;
    this.tvDosageRadio = tvDosageRadio;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayAmount = tvPayAmount;
    this.tvTitle = tvTitle;
    this.tvWeiXin = tvWeiXin;
    this.view = view;
    this.viewDosage = viewDosage;
    this.viewPerson = viewPerson;
    this.viewTeam = viewTeam;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout methods on the root without a cast. This is the view to hand to the
   * platform as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is available. With a null parent, the inflater creates no layout
   * params for the root element, so the root's layout attributes are not applied until some
   * container adds it.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false. Passing true here would reach parent.addView with a null parent and
    // throw NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params. If
   * attachToParent is true, parent must be non-null, or addView below throws NullPointerException.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, even when the caller wants the root attached, so
    // it returns the layout's own root rather than the parent. bind needs that root both to search
    // its children and to cast it to ConstraintLayout. Passing true would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    // Attaching is done by hand after inflation, so the layout params built from parent above
    // travel with root into addView.
    if (attachToParent) {
      // Adds root as the last child of parent, using the params that inflation already set on
      // root.
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails and bind throws, root stays in parent even
    // though the caller gets no binding.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout, not only one built by inflate. rootView must
   * be the layout's root, because children are searched beneath it and it is cast to
   * ConstraintLayout at the end.
   */
  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label names this block. A break jumps to the first statement after the block and skips
    // the return, so the throw below runs only when a lookup found nothing. The label and the
    // String local declared later share a spelling, but Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If it
      // were set after the lookup, the message would name the previous view, which was found.
      // Example: cbAgreement is found and constraint is missing, so id holds R.id.constraint at
      // the break, and the exception names that resource.
      id = R.id.cbAgreement;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. The result is cast to the local's declared type, so a view of
      // another class under this id throws ClassCastException instead of taking the missing-view
      // path.
      RCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      // Null means the id is absent from the tree. Each check comes before the next lookup, so the
      // exception reports the first missing id in the order the lookups are written, even if
      // several are missing.
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.constraint;
      RConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraintMineMember;
      RConstraintLayout constraintMineMember = ViewBindings.findChildViewById(rootView, id);
      if (constraintMineMember == null) {
        break missingId;
      }

      id = R.id.imageAliPay;
      ImageView imageAliPay = ViewBindings.findChildViewById(rootView, id);
      if (imageAliPay == null) {
        break missingId;
      }

      id = R.id.imageEquity;
      ImageView imageEquity = ViewBindings.findChildViewById(rootView, id);
      if (imageEquity == null) {
        break missingId;
      }

      id = R.id.imageTeamNumbAdd;
      ImageView imageTeamNumbAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamNumbAdd == null) {
        break missingId;
      }

      id = R.id.imageTeamNumbMinus;
      ImageView imageTeamNumbMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamNumbMinus == null) {
        break missingId;
      }

      id = R.id.imageTeamYearAdd;
      ImageView imageTeamYearAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamYearAdd == null) {
        break missingId;
      }

      id = R.id.imageTeamYearMinus;
      ImageView imageTeamYearMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamYearMinus == null) {
        break missingId;
      }

      id = R.id.imageTips;
      ImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.imageWeChat;
      ImageView imageWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imageWeChat == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Typed as the library's RImageView, so a plain ImageView under this id would fail the cast
      // at this assignment rather than reach the missing-view exception.
      id = R.id.ivHead;
      RImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.linearCountTime;
      LinearLayout linearCountTime = ViewBindings.findChildViewById(rootView, id);
      if (linearCountTime == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      RLinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottom2;
      RLinearLayout llBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.llBuyGive;
      RLinearLayout llBuyGive = ViewBindings.findChildViewById(rootView, id);
      if (llBuyGive == null) {
        break missingId;
      }

      id = R.id.llEquity;
      LinearLayout llEquity = ViewBindings.findChildViewById(rootView, id);
      if (llEquity == null) {
        break missingId;
      }

      id = R.id.llExcellent;
      LinearLayout llExcellent = ViewBindings.findChildViewById(rootView, id);
      if (llExcellent == null) {
        break missingId;
      }

      id = R.id.llGentleReminder;
      RLinearLayout llGentleReminder = ViewBindings.findChildViewById(rootView, id);
      if (llGentleReminder == null) {
        break missingId;
      }

      id = R.id.llOilFreeRule;
      RLinearLayout llOilFreeRule = ViewBindings.findChildViewById(rootView, id);
      if (llOilFreeRule == null) {
        break missingId;
      }

      id = R.id.llOilRule;
      RLinearLayout llOilRule = ViewBindings.findChildViewById(rootView, id);
      if (llOilRule == null) {
        break missingId;
      }

      id = R.id.llPay;
      RLinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llSelectCoupon;
      RLinearLayout llSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCoupon == null) {
        break missingId;
      }

      id = R.id.llTeamNumb;
      RLinearLayout llTeamNumb = ViewBindings.findChildViewById(rootView, id);
      if (llTeamNumb == null) {
        break missingId;
      }

      id = R.id.llTeamYear;
      RLinearLayout llTeamYear = ViewBindings.findChildViewById(rootView, id);
      if (llTeamYear == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      RLinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.memberRadioBg;
      ImageView memberRadioBg = ViewBindings.findChildViewById(rootView, id);
      if (memberRadioBg == null) {
        break missingId;
      }

      id = R.id.recyclerEquity;
      RecyclerView recyclerEquity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEquity == null) {
        break missingId;
      }

      id = R.id.recyclerExcellent;
      RecyclerView recyclerExcellent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExcellent == null) {
        break missingId;
      }

      id = R.id.rvDosage;
      RecyclerView rvDosage = ViewBindings.findChildViewById(rootView, id);
      if (rvDosage == null) {
        break missingId;
      }

      id = R.id.rvDosagePPT;
      RecyclerView rvDosagePPT = ViewBindings.findChildViewById(rootView, id);
      if (rvDosagePPT == null) {
        break missingId;
      }

      id = R.id.rvDosageRadio;
      RecyclerView rvDosageRadio = ViewBindings.findChildViewById(rootView, id);
      if (rvDosageRadio == null) {
        break missingId;
      }

      id = R.id.rvDosageType;
      RecyclerView rvDosageType = ViewBindings.findChildViewById(rootView, id);
      if (rvDosageType == null) {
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

      // The app's CustomTabLayout class must be what the layout declares under this id; a stock
      // tab layout would fail the cast here.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textBusiness;
      RTextView textBusiness = ViewBindings.findChildViewById(rootView, id);
      if (textBusiness == null) {
        break missingId;
      }

      id = R.id.textBuyGiveName;
      RTextView textBuyGiveName = ViewBindings.findChildViewById(rootView, id);
      if (textBuyGiveName == null) {
        break missingId;
      }

      id = R.id.textBuyGiveTime;
      RTextView textBuyGiveTime = ViewBindings.findChildViewById(rootView, id);
      if (textBuyGiveTime == null) {
        break missingId;
      }

      // Looked up as ImageView to match the field type, so the layout must declare an image view,
      // not a text view, under this id.
      id = R.id.textBuyGiveTips;
      ImageView textBuyGiveTips = ViewBindings.findChildViewById(rootView, id);
      if (textBuyGiveTips == null) {
        break missingId;
      }

      id = R.id.textCountTime;
      TextView textCountTime = ViewBindings.findChildViewById(rootView, id);
      if (textCountTime == null) {
        break missingId;
      }

      id = R.id.textCountTimeHour;
      RTextView textCountTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeHour == null) {
        break missingId;
      }

      id = R.id.textCountTimeMinute;
      RTextView textCountTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeMinute == null) {
        break missingId;
      }

      id = R.id.textCountTimeName;
      TextView textCountTimeName = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeName == null) {
        break missingId;
      }

      id = R.id.textCountTimeSecond;
      RTextView textCountTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textCountTimeSecond == null) {
        break missingId;
      }

      id = R.id.textCouponName;
      RTextView textCouponName = ViewBindings.findChildViewById(rootView, id);
      if (textCouponName == null) {
        break missingId;
      }

      id = R.id.textCouponPrice;
      RTextView textCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPrice == null) {
        break missingId;
      }

      id = R.id.textCouponTime;
      RTextView textCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (textCouponTime == null) {
        break missingId;
      }

      id = R.id.textDosageTips;
      RTextView textDosageTips = ViewBindings.findChildViewById(rootView, id);
      if (textDosageTips == null) {
        break missingId;
      }

      id = R.id.textLXKF;
      RTextView textLXKF = ViewBindings.findChildViewById(rootView, id);
      if (textLXKF == null) {
        break missingId;
      }

      id = R.id.textMemberContent;
      TextView textMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (textMemberContent == null) {
        break missingId;
      }

      id = R.id.textMemberName;
      TextView textMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textMemberName == null) {
        break missingId;
      }

      id = R.id.textOilRule;
      TextView textOilRule = ViewBindings.findChildViewById(rootView, id);
      if (textOilRule == null) {
        break missingId;
      }

      id = R.id.textOrderDetail;
      TextView textOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetail == null) {
        break missingId;
      }

      id = R.id.textQYMX;
      RTextView textQYMX = ViewBindings.findChildViewById(rootView, id);
      if (textQYMX == null) {
        break missingId;
      }

      id = R.id.textSkuNumber;
      RTextView textSkuNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSkuNumber == null) {
        break missingId;
      }

      id = R.id.textTeamAddTitle;
      TextView textTeamAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTeamAddTitle == null) {
        break missingId;
      }

      id = R.id.textTeamNumb;
      TextView textTeamNumb = ViewBindings.findChildViewById(rootView, id);
      if (textTeamNumb == null) {
        break missingId;
      }

      id = R.id.textTeamNumbDesc;
      RTextView textTeamNumbDesc = ViewBindings.findChildViewById(rootView, id);
      if (textTeamNumbDesc == null) {
        break missingId;
      }

      id = R.id.textTeamNumbitle;
      TextView textTeamNumbitle = ViewBindings.findChildViewById(rootView, id);
      if (textTeamNumbitle == null) {
        break missingId;
      }

      id = R.id.textTeamYear;
      TextView textTeamYear = ViewBindings.findChildViewById(rootView, id);
      if (textTeamYear == null) {
        break missingId;
      }

      id = R.id.textXuFeiTitle;
      TextView textXuFeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textXuFeiTitle == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      RTextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvDosagePPT;
      RTextView tvDosagePPT = ViewBindings.findChildViewById(rootView, id);
      if (tvDosagePPT == null) {
        break missingId;
      }

      id = R.id.tvDosageRadio;
      RTextView tvDosageRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvDosageRadio == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      RTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeiXin;
      RTextView tvWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiXin == null) {
        break missingId;
      }

      // Because the local is plain View, any view class under this id passes the cast, and only
      // absence can send this lookup to the exception.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewDosage;
      View viewDosage = ViewBindings.findChildViewById(rootView, id);
      if (viewDosage == null) {
        break missingId;
      }

      id = R.id.viewPerson;
      View viewPerson = ViewBindings.findChildViewById(rootView, id);
      if (viewPerson == null) {
        break missingId;
      }

      // This is the final lookup; once it passes, every local declared in the block is non-null
      // and ready for the constructor.
      id = R.id.viewTeam;
      View viewTeam = ViewBindings.findChildViewById(rootView, id);
      if (viewTeam == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view message. The argument order must
      // match the constructor's parameter order exactly, since no name checking links them.
      return new ActivityMemberBinding((ConstraintLayout) rootView, cbAgreement, constraint,
          constraintMineMember, imageAliPay, imageEquity, imageTeamNumbAdd, imageTeamNumbMinus,
          imageTeamYearAdd, imageTeamYearMinus, imageTips, imageWeChat, ivBack, ivBg, ivHead,
          linearCountTime, llAliPay, llBottom, llBottom2, llBuyGive, llEquity, llExcellent,
          llGentleReminder, llOilFreeRule, llOilRule, llPay, llSelectCoupon, llTeamNumb, llTeamYear,
          llWeChat, memberRadioBg, recyclerEquity, recyclerExcellent, rvDosage, rvDosagePPT,
          rvDosageRadio, rvDosageType, rvPersonage, rvTeam, tabLayout, textBusiness, textBuyGiveName,
          textBuyGiveTime, textBuyGiveTips, textCountTime, textCountTimeHour, textCountTimeMinute,
          textCountTimeName, textCountTimeSecond, textCouponName, textCouponPrice, textCouponTime,
          textDosageTips, textLXKF, textMemberContent, textMemberName, textOilRule, textOrderDetail,
          textQYMX, textSkuNumber, textTeamAddTitle, textTeamNumb, textTeamNumbDesc, textTeamNumbitle,
          textTeamYear, textXuFeiTitle, tvAgreement, tvContent, tvDosage, tvDosagePPT, tvDosageRadio,
          tvName, tvOriginalPrice, tvPayAmount, tvTitle, tvWeiXin, view, viewDosage, viewPerson,
          viewTeam);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form, for example the package name followed by :id/constraint, so the message names the view
    // by its layout id. If the id has no resource entry, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is constructed on this path. concat appends the resource name to the fixed
    // prefix, and the NullPointerException carries the whole message to the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
