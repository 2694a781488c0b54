/*
 * Binds the views of the fragment_mine layout to typed fields, so callers reach them without
 * repeating id lookups. Control flows one way: the one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and hands its root to bind. bind resolves
 * every required id under that root and only then calls the private constructor. If any id is
 * absent, bind stops at the first one in its lookup order and throws a NullPointerException naming
 * it, so a partly filled binding is never returned. Every field is final and written once, so the
 * binding reflects the view tree as it stood when bind ran.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements ViewBinding so that code working with any binding can fetch the root through getRoot.
 * Instances come only from inflate or bind, because the constructor is private, and that
 * guarantees every field passed bind's null checks.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is LinearLayout, so callers get
   * the concrete layout type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.banner. Like every public field here it is final, so if the
   * view tree is later changed and this view is removed or replaced, the field still points at the
   * original object.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final ConstraintLayout constraintEvent;

  /**
   * constraintShop and constraintTask are RConstraintLayout, while constraintEvent and clPersonal
   * are plain ConstraintLayout. Code that needs the RConstraintLayout type must use the fields
   * declared with it, not cast the plain ones.
   */
  @NonNull
  public final RConstraintLayout constraintShop;

  @NonNull
  public final RConstraintLayout constraintTask;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageActivityBackground;

  @NonNull
  public final ImageView imageEventTips;

  @NonNull
  public final ImageView imageNoVip;

  /**
   * imageShop is a plain ImageView, but imageShopOne and imageShopTwo below are RImageView. The
   * declared types match what bind assigns, and a view with the same id but a different class
   * would make bind fail with a ClassCastException.
   */
  @NonNull
  public final ImageView imageShop;

  @NonNull
  public final RImageView imageShopOne;

  @NonNull
  public final RImageView imageShopTwo;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVip;

  /**
   * The linearLayout fields are resolved in the alphabetical order of their names: Five, Four,
   * One, Six, Three, Two. If several of them are missing, the error names the first one in that
   * order, not in numeric order.
   */
  @NonNull
  public final LinearLayout linearLayoutFive;

  @NonNull
  public final LinearLayout linearLayoutFour;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutSix;

  @NonNull
  public final LinearLayout linearLayoutThree;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as RImageView. bind's lookup therefore requires the view under R.id.mineIvHead to be
   * that class or a subclass of it.
   */
  @NonNull
  public final RImageView mineIvHead;

  @NonNull
  public final LinearLayout mineLlCoupon;

  @NonNull
  public final LinearLayout mineLlExchange;

  @NonNull
  public final LinearLayout mineLlOpinion;

  @NonNull
  public final LinearLayout mineLlOrder;

  /**
   * Declared as a ConstraintLayout even though its name shares the mineLl prefix with the
   * LinearLayout fields. Code should rely on the declared type, not on the prefix.
   */
  @NonNull
  public final ConstraintLayout mineLlPersonalCenter;

  @NonNull
  public final LinearLayout mineLlReport;

  @NonNull
  public final LinearLayout mineLlSet;

  /**
   * Declared as an ImageView despite the mineLl prefix. LinearLayout methods such as
   * setOrientation are not available on it without a cast that would fail at run time.
   */
  @NonNull
  public final ImageView mineLlShare;

  @NonNull
  public final LinearLayout mineLlTencent;

  /**
   * Typed as RConstraintLayout, unlike mineLlPersonalCenter, which is a plain ConstraintLayout.
   * The two fields are not interchangeable where the R type is expected.
   */
  @NonNull
  public final RConstraintLayout mineLlUserInfo;

  @NonNull
  public final LinearLayout mineLlWeiXin;

  @NonNull
  public final ImageView minePersonalDetailsBg;

  /**
   * The mineTv number fields are plain TextViews. Passing an int straight to setText makes Android
   * treat it as a string resource id, so counts must be turned into a CharSequence first.
   */
  @NonNull
  public final TextView mineTvClawNumb;

  @NonNull
  public final TextView mineTvLearnNum;

  @NonNull
  public final TextView mineTvLibraryNum;

  @NonNull
  public final TextView mineTvMTSJNumb;

  @NonNull
  public final TextView mineTvName;

  @NonNull
  public final TextView mineTvPPTNumb;

  @NonNull
  public final TextView mineTvPPTTitle;

  @NonNull
  public final TextView mineTvToolNum;

  /**
   * The binding only finds this RecyclerView. A caller must give it a layout manager and an
   * adapter before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerTask;

  /**
   * The text fields from here on are mostly RTextView, with textShopOne, textShopTwo,
   * tvEquitiesDetail, tvEvents, tvModelAQ and tvTitle as plain TextView. The declared type of each
   * field is the one bind assigns.
   */
  @NonNull
  public final RTextView textIntegralTotal;

  @NonNull
  public final RTextView textIntegration;

  @NonNull
  public final RTextView textMessageCount;

  @NonNull
  public final RTextView textMineBZZX;

  @NonNull
  public final RTextView textMineCardCoupon;

  @NonNull
  public final RTextView textMineCollect;

  @NonNull
  public final RTextView textMineDoc;

  @NonNull
  public final RTextView textMineJB;

  @NonNull
  public final RTextView textMineLearn;

  @NonNull
  public final RTextView textMineMember;

  @NonNull
  public final RTextView textMineOrder;

  @NonNull
  public final RTextView textMineSetting;

  @NonNull
  public final RTextView textMineWXGZH;

  @NonNull
  public final RTextView textMineWXKF;

  @NonNull
  public final RTextView textMineYJFK;

  @NonNull
  public final TextView textShopOne;

  @NonNull
  public final TextView textShopTwo;

  @NonNull
  public final RTextView textTaskMore;

  @NonNull
  public final TextView tvEquitiesDetail;

  @NonNull
  public final TextView tvEvents;

  @NonNull
  public final RTextView tvGoPersonage;

  @NonNull
  public final TextView tvModelAQ;

  /**
   * Typed as RLinearLayout, not as a text view, despite the tv prefix. It is a container, so
   * setText is not available on it.
   */
  @NonNull
  public final RLinearLayout tvOpenVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvWasteBasket;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout clPersonal, @NonNull ConstraintLayout constraintEvent,
      @NonNull RConstraintLayout constraintShop, @NonNull RConstraintLayout constraintTask,
      @NonNull ImageView image, @NonNull ImageView imageActivityBackground,
      @NonNull ImageView imageEventTips, @NonNull ImageView imageNoVip, @NonNull ImageView imageShop,
      @NonNull RImageView imageShopOne, @NonNull RImageView imageShopTwo,
      @NonNull ImageView ivMessage, @NonNull ImageView ivVip, @NonNull LinearLayout linearLayoutFive,
      @NonNull LinearLayout linearLayoutFour, @NonNull LinearLayout linearLayoutOne,
      @NonNull LinearLayout linearLayoutSix, @NonNull LinearLayout linearLayoutThree,
      @NonNull LinearLayout linearLayoutTwo, @NonNull LinearLayout llEvents,
      @NonNull LinearLayout llTop, @NonNull RImageView mineIvHead,
      @NonNull LinearLayout mineLlCoupon, @NonNull LinearLayout mineLlExchange,
      @NonNull LinearLayout mineLlOpinion, @NonNull LinearLayout mineLlOrder,
      @NonNull ConstraintLayout mineLlPersonalCenter, @NonNull LinearLayout mineLlReport,
      @NonNull LinearLayout mineLlSet, @NonNull ImageView mineLlShare,
      @NonNull LinearLayout mineLlTencent, @NonNull RConstraintLayout mineLlUserInfo,
      @NonNull LinearLayout mineLlWeiXin, @NonNull ImageView minePersonalDetailsBg,
      @NonNull TextView mineTvClawNumb, @NonNull TextView mineTvLearnNum,
      @NonNull TextView mineTvLibraryNum, @NonNull TextView mineTvMTSJNumb,
      @NonNull TextView mineTvName, @NonNull TextView mineTvPPTNumb,
      @NonNull TextView mineTvPPTTitle, @NonNull TextView mineTvToolNum,
      @NonNull RecyclerView recyclerTask, @NonNull RTextView textIntegralTotal,
      @NonNull RTextView textIntegration, @NonNull RTextView textMessageCount,
      @NonNull RTextView textMineBZZX, @NonNull RTextView textMineCardCoupon,
      @NonNull RTextView textMineCollect, @NonNull RTextView textMineDoc,
      @NonNull RTextView textMineJB, @NonNull RTextView textMineLearn,
      @NonNull RTextView textMineMember, @NonNull RTextView textMineOrder,
      @NonNull RTextView textMineSetting, @NonNull RTextView textMineWXGZH,
      @NonNull RTextView textMineWXKF, @NonNull RTextView textMineYJFK,
      @NonNull TextView textShopOne, @NonNull TextView textShopTwo, @NonNull RTextView textTaskMore,
      @NonNull TextView tvEquitiesDetail, @NonNull TextView tvEvents,
      @NonNull RTextView tvGoPersonage, @NonNull TextView tvModelAQ,
      @NonNull RLinearLayout tvOpenVip, @NonNull TextView tvTitle,
      @NonNull RTextView tvWasteBasket) {
    // Plain field stores with no logic. The order of assignment has no effect, because none of
    // these views is read here.
    this.rootView = rootView;
    this.banner = banner;
    this.clPersonal = clPersonal;
    this.constraintEvent = constraintEvent;
    this.constraintShop = constraintShop;
    this.constraintTask = constraintTask;
    this.image = image;
    this.imageActivityBackground = imageActivityBackground;
    this.imageEventTips = imageEventTips;
    this.imageNoVip = imageNoVip;
    this.imageShop = imageShop;
    this.imageShopOne = imageShopOne;
    this.imageShopTwo = imageShopTwo;
    this.ivMessage = ivMessage;
    this.ivVip = ivVip;
    this.linearLayoutFive = linearLayoutFive;
    this.linearLayoutFour = linearLayoutFour;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutSix = linearLayoutSix;
    this.linearLayoutThree = linearLayoutThree;
    this.linearLayoutTwo = linearLayoutTwo;
    this.llEvents = llEvents;
    this.llTop = llTop;
    this.mineIvHead = mineIvHead;
    this.mineLlCoupon = mineLlCoupon;
    this.mineLlExchange = mineLlExchange;
    this.mineLlOpinion = mineLlOpinion;
    this.mineLlOrder = mineLlOrder;
    this.mineLlPersonalCenter = mineLlPersonalCenter;
    this.mineLlReport = mineLlReport;
    this.mineLlSet = mineLlSet;
    this.mineLlShare = mineLlShare;
    this.mineLlTencent = mineLlTencent;
    this.mineLlUserInfo = mineLlUserInfo;
    this.mineLlWeiXin = mineLlWeiXin;
    this.minePersonalDetailsBg = minePersonalDetailsBg;
    this.mineTvClawNumb = mineTvClawNumb;
    this.mineTvLearnNum = mineTvLearnNum;
    this.mineTvLibraryNum = mineTvLibraryNum;
    this.mineTvMTSJNumb = mineTvMTSJNumb;
    this.mineTvName = mineTvName;
    this.mineTvPPTNumb = mineTvPPTNumb;
    this.mineTvPPTTitle = mineTvPPTTitle;
    this.mineTvToolNum = mineTvToolNum;
    this.recyclerTask = recyclerTask;
    this.textIntegralTotal = textIntegralTotal;
    this.textIntegration = textIntegration;
    this.textMessageCount = textMessageCount;
    this.textMineBZZX = textMineBZZX;
    this.textMineCardCoupon = textMineCardCoupon;
    this.textMineCollect = textMineCollect;
    this.textMineDoc = textMineDoc;
    this.textMineJB = textMineJB;
    this.textMineLearn = textMineLearn;
    this.textMineMember = textMineMember;
    this.textMineOrder = textMineOrder;
    this.textMineSetting = textMineSetting;
    this.textMineWXGZH = textMineWXGZH;
    this.textMineWXKF = textMineWXKF;
    this.textMineYJFK = textMineYJFK;
    this.textShopOne = textShopOne;
    this.textShopTwo = textShopTwo;
    this.textTaskMore = textTaskMore;
    this.tvEquitiesDetail = tvEquitiesDetail;
    this.tvEvents = tvEvents;
    this.tvGoPersonage = tvGoPersonage;
    this.tvModelAQ = tvModelAQ;
    this.tvOpenVip = tvOpenVip;
    this.tvTitle = tvTitle;
    this.tvWasteBasket = tvWasteBasket;
  }

  /**
   * Returns the same LinearLayout object that bind received, not a copy. Adding or removing
   * children through it changes the hierarchy that the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and attachToParent false. The root therefore gets no
   * layout params from a parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, even when attachToParent is true. With
   * true, LayoutInflater would return the parent instead of the layout's own root, and bind would
   * then search the wrong view. When parent is non-null, the inflater still uses it to build
   * layout params for the root. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, container, true) inflates fragment_mine with container's
    // layout params, adds the root to container below, and then binds. The result's getRoot is the
    // new LinearLayout, not container.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // The root is added before bind runs. If bind then throws, the parent keeps the partly bound
    // view as a child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after inflation so the whole subtree already exists when each id is
    // resolved.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView and fails fast on the first one absent. rootView
   * must be a LinearLayout, because the constructor call casts it after all lookups pass. This
   * lets a caller bind a view that was inflated elsewhere, as long as it has the ids and types
   * listed here.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error below.
    int id;
    // A labeled block, not a loop: each break jumps past the return to the error code. id keeps
    // the last value written, which is the id that failed. Reaching the end of the block without a
    // break always returns, so the throw is reached only after a break.
    missingId: {
      // findChildViewById is generic, so assigning its result casts to the declared type. A view
      // that exists under this id but has another class fails here with a ClassCastException, not
      // with the missing-view message.
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Worked case: if banner is found but clPersonal is not, id still holds R.id.clPersonal at
      // the break. The message then ends in the resource name of clPersonal, and the checks for
      // later ids never run.
      id = R.id.clPersonal;
      ConstraintLayout clPersonal = ViewBindings.findChildViewById(rootView, id);
      if (clPersonal == null) {
        break missingId;
      }

      id = R.id.constraintEvent;
      ConstraintLayout constraintEvent = ViewBindings.findChildViewById(rootView, id);
      if (constraintEvent == null) {
        break missingId;
      }

      id = R.id.constraintShop;
      RConstraintLayout constraintShop = ViewBindings.findChildViewById(rootView, id);
      if (constraintShop == null) {
        break missingId;
      }

      id = R.id.constraintTask;
      RConstraintLayout constraintTask = ViewBindings.findChildViewById(rootView, id);
      if (constraintTask == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageActivityBackground;
      ImageView imageActivityBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageActivityBackground == null) {
        break missingId;
      }

      id = R.id.imageEventTips;
      ImageView imageEventTips = ViewBindings.findChildViewById(rootView, id);
      if (imageEventTips == null) {
        break missingId;
      }

      id = R.id.imageNoVip;
      ImageView imageNoVip = ViewBindings.findChildViewById(rootView, id);
      if (imageNoVip == null) {
        break missingId;
      }

      id = R.id.imageShop;
      ImageView imageShop = ViewBindings.findChildViewById(rootView, id);
      if (imageShop == null) {
        break missingId;
      }

      id = R.id.imageShopOne;
      RImageView imageShopOne = ViewBindings.findChildViewById(rootView, id);
      if (imageShopOne == null) {
        break missingId;
      }

      id = R.id.imageShopTwo;
      RImageView imageShopTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageShopTwo == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearLayoutFive;
      LinearLayout linearLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFive == null) {
        break missingId;
      }

      id = R.id.linearLayoutFour;
      LinearLayout linearLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFour == null) {
        break missingId;
      }

      id = R.id.linearLayoutOne;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = R.id.linearLayoutSix;
      LinearLayout linearLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSix == null) {
        break missingId;
      }

      id = R.id.linearLayoutThree;
      LinearLayout linearLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThree == null) {
        break missingId;
      }

      id = R.id.linearLayoutTwo;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = R.id.llEvents;
      LinearLayout llEvents = ViewBindings.findChildViewById(rootView, id);
      if (llEvents == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mineIvHead;
      RImageView mineIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mineIvHead == null) {
        break missingId;
      }

      id = R.id.mineLlCoupon;
      LinearLayout mineLlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mineLlCoupon == null) {
        break missingId;
      }

      id = R.id.mineLlExchange;
      LinearLayout mineLlExchange = ViewBindings.findChildViewById(rootView, id);
      if (mineLlExchange == null) {
        break missingId;
      }

      id = R.id.mineLlOpinion;
      LinearLayout mineLlOpinion = ViewBindings.findChildViewById(rootView, id);
      if (mineLlOpinion == null) {
        break missingId;
      }

      id = R.id.mineLlOrder;
      LinearLayout mineLlOrder = ViewBindings.findChildViewById(rootView, id);
      if (mineLlOrder == null) {
        break missingId;
      }

      // Each block repeats the same three steps: record the id, look it up, break if null. To add
      // a required view, add a block like this plus a matching field, constructor parameter and
      // argument, all kept in the same order.
      id = R.id.mineLlPersonalCenter;
      ConstraintLayout mineLlPersonalCenter = ViewBindings.findChildViewById(rootView, id);
      if (mineLlPersonalCenter == null) {
        break missingId;
      }

      id = R.id.mineLlReport;
      LinearLayout mineLlReport = ViewBindings.findChildViewById(rootView, id);
      if (mineLlReport == null) {
        break missingId;
      }

      id = R.id.mineLlSet;
      LinearLayout mineLlSet = ViewBindings.findChildViewById(rootView, id);
      if (mineLlSet == null) {
        break missingId;
      }

      id = R.id.mineLlShare;
      ImageView mineLlShare = ViewBindings.findChildViewById(rootView, id);
      if (mineLlShare == null) {
        break missingId;
      }

      id = R.id.mineLlTencent;
      LinearLayout mineLlTencent = ViewBindings.findChildViewById(rootView, id);
      if (mineLlTencent == null) {
        break missingId;
      }

      id = R.id.mineLlUserInfo;
      RConstraintLayout mineLlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineLlUserInfo == null) {
        break missingId;
      }

      id = R.id.mineLlWeiXin;
      LinearLayout mineLlWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (mineLlWeiXin == null) {
        break missingId;
      }

      id = R.id.minePersonalDetailsBg;
      ImageView minePersonalDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (minePersonalDetailsBg == null) {
        break missingId;
      }

      id = R.id.mineTvClawNumb;
      TextView mineTvClawNumb = ViewBindings.findChildViewById(rootView, id);
      if (mineTvClawNumb == null) {
        break missingId;
      }

      id = R.id.mineTvLearnNum;
      TextView mineTvLearnNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvLearnNum == null) {
        break missingId;
      }

      id = R.id.mineTvLibraryNum;
      TextView mineTvLibraryNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvLibraryNum == null) {
        break missingId;
      }

      id = R.id.mineTvMTSJNumb;
      TextView mineTvMTSJNumb = ViewBindings.findChildViewById(rootView, id);
      if (mineTvMTSJNumb == null) {
        break missingId;
      }

      id = R.id.mineTvName;
      TextView mineTvName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvName == null) {
        break missingId;
      }

      id = R.id.mineTvPPTNumb;
      TextView mineTvPPTNumb = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPPTNumb == null) {
        break missingId;
      }

      id = R.id.mineTvPPTTitle;
      TextView mineTvPPTTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPPTTitle == null) {
        break missingId;
      }

      id = R.id.mineTvToolNum;
      TextView mineTvToolNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvToolNum == null) {
        break missingId;
      }

      // The lookup only confirms a RecyclerView exists under this id; nothing about its adapter or
      // items is checked.
      id = R.id.recyclerTask;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.textIntegralTotal;
      RTextView textIntegralTotal = ViewBindings.findChildViewById(rootView, id);
      if (textIntegralTotal == null) {
        break missingId;
      }

      id = R.id.textIntegration;
      RTextView textIntegration = ViewBindings.findChildViewById(rootView, id);
      if (textIntegration == null) {
        break missingId;
      }

      id = R.id.textMessageCount;
      RTextView textMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCount == null) {
        break missingId;
      }

      id = R.id.textMineBZZX;
      RTextView textMineBZZX = ViewBindings.findChildViewById(rootView, id);
      if (textMineBZZX == null) {
        break missingId;
      }

      id = R.id.textMineCardCoupon;
      RTextView textMineCardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textMineCardCoupon == null) {
        break missingId;
      }

      id = R.id.textMineCollect;
      RTextView textMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (textMineCollect == null) {
        break missingId;
      }

      id = R.id.textMineDoc;
      RTextView textMineDoc = ViewBindings.findChildViewById(rootView, id);
      if (textMineDoc == null) {
        break missingId;
      }

      id = R.id.textMineJB;
      RTextView textMineJB = ViewBindings.findChildViewById(rootView, id);
      if (textMineJB == null) {
        break missingId;
      }

      id = R.id.textMineLearn;
      RTextView textMineLearn = ViewBindings.findChildViewById(rootView, id);
      if (textMineLearn == null) {
        break missingId;
      }

      id = R.id.textMineMember;
      RTextView textMineMember = ViewBindings.findChildViewById(rootView, id);
      if (textMineMember == null) {
        break missingId;
      }

      id = R.id.textMineOrder;
      RTextView textMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (textMineOrder == null) {
        break missingId;
      }

      id = R.id.textMineSetting;
      RTextView textMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (textMineSetting == null) {
        break missingId;
      }

      id = R.id.textMineWXGZH;
      RTextView textMineWXGZH = ViewBindings.findChildViewById(rootView, id);
      if (textMineWXGZH == null) {
        break missingId;
      }

      id = R.id.textMineWXKF;
      RTextView textMineWXKF = ViewBindings.findChildViewById(rootView, id);
      if (textMineWXKF == null) {
        break missingId;
      }

      id = R.id.textMineYJFK;
      RTextView textMineYJFK = ViewBindings.findChildViewById(rootView, id);
      if (textMineYJFK == null) {
        break missingId;
      }

      id = R.id.textShopOne;
      TextView textShopOne = ViewBindings.findChildViewById(rootView, id);
      if (textShopOne == null) {
        break missingId;
      }

      id = R.id.textShopTwo;
      TextView textShopTwo = ViewBindings.findChildViewById(rootView, id);
      if (textShopTwo == null) {
        break missingId;
      }

      id = R.id.textTaskMore;
      RTextView textTaskMore = ViewBindings.findChildViewById(rootView, id);
      if (textTaskMore == null) {
        break missingId;
      }

      id = R.id.tvEquitiesDetail;
      TextView tvEquitiesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEquitiesDetail == null) {
        break missingId;
      }

      id = R.id.tvEvents;
      TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEvents == null) {
        break missingId;
      }

      id = R.id.tvGoPersonage;
      RTextView tvGoPersonage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPersonage == null) {
        break missingId;
      }

      id = R.id.tvModelAQ;
      TextView tvModelAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvModelAQ == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      RLinearLayout tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the checks. Passing it means every earlier lookup returned a non-null view of the
      // declared type.
      id = R.id.tvWasteBasket;
      RTextView tvWasteBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvWasteBasket == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A non-LinearLayout root with
      // every id present therefore fails here with a ClassCastException. The argument list mirrors
      // the constructor's parameter order one for one.
      return new FragmentMineBinding((LinearLayout) rootView, banner, clPersonal, constraintEvent,
          constraintShop, constraintTask, image, imageActivityBackground, imageEventTips,
          imageNoVip, imageShop, imageShopOne, imageShopTwo, ivMessage, ivVip, linearLayoutFive,
          linearLayoutFour, linearLayoutOne, linearLayoutSix, linearLayoutThree, linearLayoutTwo,
          llEvents, llTop, mineIvHead, mineLlCoupon, mineLlExchange, mineLlOpinion, mineLlOrder,
          mineLlPersonalCenter, mineLlReport, mineLlSet, mineLlShare, mineLlTencent, mineLlUserInfo,
          mineLlWeiXin, minePersonalDetailsBg, mineTvClawNumb, mineTvLearnNum, mineTvLibraryNum,
          mineTvMTSJNumb, mineTvName, mineTvPPTNumb, mineTvPPTTitle, mineTvToolNum, recyclerTask,
          textIntegralTotal, textIntegration, textMessageCount, textMineBZZX, textMineCardCoupon,
          textMineCollect, textMineDoc, textMineJB, textMineLearn, textMineMember, textMineOrder,
          textMineSetting, textMineWXGZH, textMineWXKF, textMineYJFK, textShopOne, textShopTwo,
          textTaskMore, tvEquitiesDetail, tvEvents, tvGoPersonage, tvModelAQ, tvOpenVip, tvTitle,
          tvWasteBasket);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example a name
    // ending in id/constraintEvent. The error thus names the layout id instead of an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. Other ids later in the order may also
    // be absent, and they show up only after this one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
