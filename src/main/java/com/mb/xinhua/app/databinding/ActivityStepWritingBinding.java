/*
 * Gives typed, direct access to the views of the activity_step_writing layout, so callers do not
 * have to look each one up by ID. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up each child view by ID in a fixed order and stops at the
 * first one that is absent. Only when every lookup succeeds does it call the private constructor,
 * which stores the views in final fields, so a caller never receives a partly filled object.
 * getRoot then returns the root ConstraintLayout for the caller to display or attach.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.ScrollableEditText;
import com.mb.xinhua.app.widget.ScrollableRecyclerView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, directly or through inflate, so every field refers to a view that
 * was found under the same root. The references never change for the life of the binding.
 */
public final class ActivityStepWritingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout; bind enforces that type with a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and marked NonNull because bind throws rather than construct the
   * object when a lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintNext;

  /**
   * These three fields use the app's own ScrollableEditText type. If the layout declares a
   * different class under one of these IDs, assigning the lookup result in bind fails with a
   * ClassCastException, so the layout and these declared types must be changed together.
   */
  @NonNull
  public final ScrollableEditText edDigest;

  @NonNull
  public final ScrollableEditText edKey;

  @NonNull
  public final ScrollableEditText edTitle;

  /**
   * Both flow layouts are typed as TagFlowLayout from an external library, so the layout must
   * declare that exact class (or a subclass) under these IDs.
   */
  @NonNull
  public final TagFlowLayout flowLayoutClassification;

  @NonNull
  public final TagFlowLayout flowLayoutType;

  @NonNull
  public final ImageView icBack;

  /**
   * The four loading images are held as separate fields, so each can be reached independently of
   * the others.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLoadingDigest;

  @NonNull
  public final ImageView ivLoadingFullText;

  @NonNull
  public final ImageView ivLoadingOutline;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final LinearLayout llStepFive;

  @NonNull
  public final LinearLayout llStepFiveRebuild;

  @NonNull
  public final LinearLayout llStepFour;

  /**
   * llStepOne and llStepTwo are RLinearLayout while the other step containers are plain
   * LinearLayout. A type change for any of them in the layout needs a matching change here, in the
   * constructor and in bind.
   */
  @NonNull
  public final RLinearLayout llStepOne;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final RLinearLayout llStepTwo;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final NestedScrollView nestedScrollText;

  /**
   * rvOutline is a plain RecyclerView and rvStepTwo is the app's ScrollableRecyclerView; the
   * layout must match each declared type.
   */
  @NonNull
  public final RecyclerView rvOutline;

  @NonNull
  public final ScrollableRecyclerView rvStepTwo;

  @NonNull
  public final TextView textNewYear;

  @NonNull
  public final TextView tvAIGenerateDigest;

  @NonNull
  public final TextView tvAIGenerateFullText;

  @NonNull
  public final TextView tvAIGenerateKey;

  @NonNull
  public final TextView tvAIGenerateOutline;

  /**
   * The RTextView fields come from the same external widget library as RLinearLayout, so their
   * layout entries must use that class rather than a plain TextView.
   */
  @NonNull
  public final RTextView tvDigestClear;

  @NonNull
  public final TextView tvDigestNum;

  @NonNull
  public final TextView tvExamples;

  @NonNull
  public final TextView tvFullTextNum;

  @NonNull
  public final RTextView tvHint;

  @NonNull
  public final RTextView tvKeyClear;

  @NonNull
  public final TextView tvKeyNum;

  @NonNull
  public final RTextView tvLast;

  @NonNull
  public final RTextView tvNext;

  @NonNull
  public final RTextView tvNext2;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvTitleClear;

  @NonNull
  public final TextView tvTitleNum;

  @NonNull
  public final TextView tvUploadingDocuments;

  /**
   * Private, so the only way in is bind, after every view has been checked. The parameters follow
   * the same order as the fields and as the argument list bind passes; a change to one of the
   * three must be mirrored in the others.
   */
  private ActivityStepWritingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constraintNext,
      @NonNull ScrollableEditText edDigest, @NonNull ScrollableEditText edKey,
      @NonNull ScrollableEditText edTitle, @NonNull TagFlowLayout flowLayoutClassification,
      @NonNull TagFlowLayout flowLayoutType, @NonNull ImageView icBack,
      @NonNull ImageView ivLoading, @NonNull ImageView ivLoadingDigest,
      @NonNull ImageView ivLoadingFullText, @NonNull ImageView ivLoadingOutline,
      @NonNull ImageView ivStep, @NonNull LinearLayout llAdd, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomOperation, @NonNull LinearLayout llStepFive,
      @NonNull LinearLayout llStepFiveRebuild, @NonNull LinearLayout llStepFour,
      @NonNull RLinearLayout llStepOne, @NonNull LinearLayout llStepThree,
      @NonNull RLinearLayout llStepTwo, @NonNull NestedScrollView nestedScroll,
      @NonNull NestedScrollView nestedScrollText, @NonNull RecyclerView rvOutline,
      @NonNull ScrollableRecyclerView rvStepTwo, @NonNull TextView textNewYear,
      @NonNull TextView tvAIGenerateDigest, @NonNull TextView tvAIGenerateFullText,
      @NonNull TextView tvAIGenerateKey, @NonNull TextView tvAIGenerateOutline,
      @NonNull RTextView tvDigestClear, @NonNull TextView tvDigestNum,
      @NonNull TextView tvExamples, @NonNull TextView tvFullTextNum, @NonNull RTextView tvHint,
      @NonNull RTextView tvKeyClear, @NonNull TextView tvKeyNum, @NonNull RTextView tvLast,
      @NonNull RTextView tvNext, @NonNull RTextView tvNext2, @NonNull TextView tvText,
      @NonNull TextView tvTextTitle, @NonNull TextView tvTitle, @NonNull RTextView tvTitleClear,
      @NonNull TextView tvTitleNum, @NonNull TextView tvUploadingDocuments) {
    // Plain field assignments with no checks. Non-null inputs rely on bind having tested each
    // lookup before this call.
    this.rootView = rootView;
    this.clTop = clTop;
    this.constraintNext = constraintNext;
    this.edDigest = edDigest;
    this.edKey = edKey;
    this.edTitle = edTitle;
    this.flowLayoutClassification = flowLayoutClassification;
    this.flowLayoutType = flowLayoutType;
    this.icBack = icBack;
    this.ivLoading = ivLoading;
    this.ivLoadingDigest = ivLoadingDigest;
    this.ivLoadingFullText = ivLoadingFullText;
    this.ivLoadingOutline = ivLoadingOutline;
    this.ivStep = ivStep;
    this.llAdd = llAdd;
    this.llBottom = llBottom;
    this.llBottomOperation = llBottomOperation;
    this.llStepFive = llStepFive;
    this.llStepFiveRebuild = llStepFiveRebuild;
    this.llStepFour = llStepFour;
    this.llStepOne = llStepOne;
    this.llStepThree = llStepThree;
    this.llStepTwo = llStepTwo;
    this.nestedScroll = nestedScroll;
    this.nestedScrollText = nestedScrollText;
    this.rvOutline = rvOutline;
    this.rvStepTwo = rvStepTwo;
    this.textNewYear = textNewYear;
    this.tvAIGenerateDigest = tvAIGenerateDigest;
    this.tvAIGenerateFullText = tvAIGenerateFullText;
    this.tvAIGenerateKey = tvAIGenerateKey;
    this.tvAIGenerateOutline = tvAIGenerateOutline;
    this.tvDigestClear = tvDigestClear;
    this.tvDigestNum = tvDigestNum;
    this.tvExamples = tvExamples;
    this.tvFullTextNum = tvFullTextNum;
    this.tvHint = tvHint;
    this.tvKeyClear = tvKeyClear;
    this.tvKeyNum = tvKeyNum;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvNext2 = tvNext2;
    this.tvText = tvText;
    this.tvTextTitle = tvTextTitle;
    this.tvTitle = tvTitle;
    this.tvTitleClear = tvTitleClear;
    this.tvTitleNum = tvTitleNum;
    this.tvUploadingDocuments = tvUploadingDocuments;
  }

  /**
   * Returns the same root view that bind received, not a copy, so changes made through it show on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is built without layout params from a
   * parent. The caller must add the root to the screen itself, for example by passing getRoot to
   * the activity.
   */
  @NonNull
  public static ActivityStepWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced for addView.
   * When it is false, parent may be null and serves only to supply layout params during inflation.
   */
  @NonNull
  public static ActivityStepWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false here, so inflate returns the layout's own root,
    // never the parent. If parent is non-null, the root still receives layout params generated by
    // that parent, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_step_writing, parent, false);
    // Adding the view here, rather than through inflate, keeps root pointing at the layout root
    // that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and attachment are done by this point, so a missing view surfaces as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Usable on its own for a view tree that is already inflated. rootView must contain every ID
   * below, and must itself be a ConstraintLayout.
   */
  @NonNull
  public static ActivityStepWritingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error code after it. Reaching the end of
    // the block means every lookup succeeded and the method returns from inside it.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the ID that failed. The
      // error message is built from that value.
      id = R.id.clTop;
      // ViewBindings.findChildViewById searches the views under rootView and returns a result
      // already cast to the declared variable type.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        // Stops at the first absent view. If both clTop and edTitle are missing, only clTop is
        // reported, because later lookups are never tried.
        break missingId;
      }

      id = R.id.constraintNext;
      ConstraintLayout constraintNext = ViewBindings.findChildViewById(rootView, id);
      if (constraintNext == null) {
        break missingId;
      }

      id = R.id.edDigest;
      ScrollableEditText edDigest = ViewBindings.findChildViewById(rootView, id);
      if (edDigest == null) {
        break missingId;
      }

      id = R.id.edKey;
      ScrollableEditText edKey = ViewBindings.findChildViewById(rootView, id);
      if (edKey == null) {
        break missingId;
      }

      id = R.id.edTitle;
      ScrollableEditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      // Only views with IDs in the layout are bound, so a view added without an android:id never
      // appears in this class.
      id = R.id.flowLayoutClassification;
      TagFlowLayout flowLayoutClassification = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutClassification == null) {
        break missingId;
      }

      id = R.id.flowLayoutType;
      TagFlowLayout flowLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutType == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivLoadingDigest;
      ImageView ivLoadingDigest = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingDigest == null) {
        break missingId;
      }

      id = R.id.ivLoadingFullText;
      ImageView ivLoadingFullText = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingFullText == null) {
        break missingId;
      }

      id = R.id.ivLoadingOutline;
      ImageView ivLoadingOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOutline == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomOperation;
      LinearLayout llBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.llStepFive;
      LinearLayout llStepFive = ViewBindings.findChildViewById(rootView, id);
      if (llStepFive == null) {
        break missingId;
      }

      id = R.id.llStepFiveRebuild;
      LinearLayout llStepFiveRebuild = ViewBindings.findChildViewById(rootView, id);
      if (llStepFiveRebuild == null) {
        break missingId;
      }

      id = R.id.llStepFour;
      LinearLayout llStepFour = ViewBindings.findChildViewById(rootView, id);
      if (llStepFour == null) {
        break missingId;
      }

      // The variable type here must agree with the constructor parameter and the field; all three
      // declare RLinearLayout for llStepOne.
      id = R.id.llStepOne;
      RLinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.llStepThree;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.llStepTwo;
      RLinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.nestedScrollText;
      NestedScrollView nestedScrollText = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollText == null) {
        break missingId;
      }

      id = R.id.rvOutline;
      RecyclerView rvOutline = ViewBindings.findChildViewById(rootView, id);
      if (rvOutline == null) {
        break missingId;
      }

      // Assigning the lookup result to ScrollableRecyclerView fails at this line if the layout
      // declares a plain RecyclerView under this ID.
      id = R.id.rvStepTwo;
      ScrollableRecyclerView rvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvStepTwo == null) {
        break missingId;
      }

      id = R.id.textNewYear;
      TextView textNewYear = ViewBindings.findChildViewById(rootView, id);
      if (textNewYear == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateDigest;
      TextView tvAIGenerateDigest = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateDigest == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateFullText;
      TextView tvAIGenerateFullText = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateFullText == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateKey;
      TextView tvAIGenerateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateKey == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateOutline;
      TextView tvAIGenerateOutline = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateOutline == null) {
        break missingId;
      }

      // From here the lookups are in alphabetical order of ID name, matching the field order,
      // which keeps this chain, the constructor and the fields easy to compare.
      id = R.id.tvDigestClear;
      RTextView tvDigestClear = ViewBindings.findChildViewById(rootView, id);
      if (tvDigestClear == null) {
        break missingId;
      }

      id = R.id.tvDigestNum;
      TextView tvDigestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDigestNum == null) {
        break missingId;
      }

      id = R.id.tvExamples;
      TextView tvExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvExamples == null) {
        break missingId;
      }

      id = R.id.tvFullTextNum;
      TextView tvFullTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTextNum == null) {
        break missingId;
      }

      id = R.id.tvHint;
      RTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvKeyClear;
      RTextView tvKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyClear == null) {
        break missingId;
      }

      id = R.id.tvKeyNum;
      TextView tvKeyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyNum == null) {
        break missingId;
      }

      // tvLast, tvNext and tvNext2 are checked one by one; a missing tvNext2 still fails the whole
      // bind even if the first two are present.
      id = R.id.tvLast;
      RTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvNext;
      RTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNext2;
      RTextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleClear;
      RTextView tvTitleClear = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClear == null) {
        break missingId;
      }

      id = R.id.tvTitleNum;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view was found and construction
      // can go ahead.
      id = R.id.tvUploadingDocuments;
      TextView tvUploadingDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingDocuments == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, not the missing-view error below.
      return new ActivityStepWritingBinding((ConstraintLayout) rootView, clTop, constraintNext,
          edDigest, edKey, edTitle, flowLayoutClassification, flowLayoutType, icBack, ivLoading,
          ivLoadingDigest, ivLoadingFullText, ivLoadingOutline, ivStep, llAdd, llBottom,
          llBottomOperation, llStepFive, llStepFiveRebuild, llStepFour, llStepOne, llStepThree,
          llStepTwo, nestedScroll, nestedScrollText, rvOutline, rvStepTwo, textNewYear,
          tvAIGenerateDigest, tvAIGenerateFullText, tvAIGenerateKey, tvAIGenerateOutline,
          tvDigestClear, tvDigestNum, tvExamples, tvFullTextNum, tvHint, tvKeyClear, tvKeyNum,
          tvLast, tvNext, tvNext2, tvText, tvTextTitle, tvTitle, tvTitleClear, tvTitleNum,
          tvUploadingDocuments);
    }
    // Converts the numeric ID left in id into its full resource name, so the message names the
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the failure shows which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
