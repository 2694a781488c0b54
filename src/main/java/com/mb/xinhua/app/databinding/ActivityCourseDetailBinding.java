/*
 * Holds typed references to the views of the course detail layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated tree can call bind directly. bind resolves each required view by id in a fixed order
 * and builds the object only when every lookup succeeds. Otherwise it throws, naming the first id
 * it could not find. Every reference is final and set once in the private constructor, so a
 * binding never changes after bind returns it.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind passes the same cast root for this and
   * for the public main field, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final RImageView image;

  @NonNull
  public final LinearLayout linearNext;

  @NonNull
  public final LinearLayout linearPrevious;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The RTextView and RImageView fields come from an external widget library; bind only requires
   * that a view of that class exists under the id.
   */
  @NonNull
  public final RTextView textCollect;

  @NonNull
  public final RTextView textCourseInto;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textCourseTime;

  @NonNull
  public final TextView textNextTitle;

  @NonNull
  public final RTextView textNote;

  @NonNull
  public final RTextView textPraise;

  @NonNull
  public final TextView textPreviousTitle;

  @NonNull
  public final TextView textPublishTime;

  @NonNull
  public final RTextView textShare;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull RImageView image,
      @NonNull LinearLayout linearNext, @NonNull LinearLayout linearPrevious,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollView,
      @NonNull RTextView textCollect, @NonNull RTextView textCourseInto,
      @NonNull TextView textCourseName, @NonNull TextView textCourseTime,
      @NonNull TextView textNextTitle, @NonNull RTextView textNote, @NonNull RTextView textPraise,
      @NonNull TextView textPreviousTitle, @NonNull TextView textPublishTime,
      @NonNull RTextView textShare, @NonNull TextView textTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.image = image;
    this.linearNext = linearNext;
    this.linearPrevious = linearPrevious;
    this.main = main;
    this.scrollView = scrollView;
    this.textCollect = textCollect;
    this.textCourseInto = textCourseInto;
    this.textCourseName = textCourseName;
    this.textCourseTime = textCourseTime;
    this.textNextTitle = textNextTitle;
    this.textNote = textNote;
    this.textPraise = textPraise;
    this.textPreviousTitle = textPreviousTitle;
    this.textPublishTime = textPublishTime;
    this.textShare = textShare;
    this.textTitle = textTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to build LayoutParams, so the root's own
   * layout attributes do not take effect until it is added to some container.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still used for LayoutParams, and
    // attaching is done by hand below so that root is the inflated layout itself, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break out of the block, it still holds the id
    // of the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it. Reaching the return
    // inside means all lookups succeeded.
    missingId: {
      id = R.id.constraintBottom;
      // The generic lookup takes its type from the variable. A view of some other class under this
      // id fails with a ClassCastException at this assignment, not with the missing-id error.
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.image;
      RImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearNext;
      LinearLayout linearNext = ViewBindings.findChildViewById(rootView, id);
      if (linearNext == null) {
        break missingId;
      }

      id = R.id.linearPrevious;
      LinearLayout linearPrevious = ViewBindings.findChildViewById(rootView, id);
      if (linearPrevious == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the inflated root is not a ConstraintLayout,
      // this throws a ClassCastException and the later lookups never run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textCollect;
      RTextView textCollect = ViewBindings.findChildViewById(rootView, id);
      if (textCollect == null) {
        break missingId;
      }

      id = R.id.textCourseInto;
      RTextView textCourseInto = ViewBindings.findChildViewById(rootView, id);
      if (textCourseInto == null) {
        break missingId;
      }

      id = R.id.textCourseName;
      TextView textCourseName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseName == null) {
        break missingId;
      }

      id = R.id.textCourseTime;
      TextView textCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTime == null) {
        break missingId;
      }

      id = R.id.textNextTitle;
      TextView textNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNextTitle == null) {
        break missingId;
      }

      id = R.id.textNote;
      RTextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.textPraise;
      RTextView textPraise = ViewBindings.findChildViewById(rootView, id);
      if (textPraise == null) {
        break missingId;
      }

      id = R.id.textPreviousTitle;
      TextView textPreviousTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPreviousTitle == null) {
        break missingId;
      }

      id = R.id.textPublishTime;
      TextView textPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (textPublishTime == null) {
        break missingId;
      }

      id = R.id.textShare;
      RTextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCourseDetailBinding((ConstraintLayout) rootView, constraintBottom, image,
          linearNext, linearPrevious, main, scrollView, textCollect, textCourseInto,
          textCourseName, textCourseTime, textNextTitle, textNote, textPraise, textPreviousTitle,
          textPublishTime, textShare, textTitle, webView);
    }
    // Worked case: if constraintBottom and image are found but linearNext is absent, id still
    // holds R.id.linearNext, so the message ends with that id's full resource name and no later
    // view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
