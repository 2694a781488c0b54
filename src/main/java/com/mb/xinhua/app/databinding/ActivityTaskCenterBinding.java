/*
 * Gives typed access to the views of the activity_task_center layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by its resource
 * id and only builds an instance when every lookup finds a view. If any child is missing, bind
 * throws a NullPointerException naming the resource, so a binding never exists with a null field.
 * The ConstraintLayout root is stored twice: privately for getRoot() and publicly as main.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Every field is final and set once by the private constructor, so instances can only come from
 * bind, either called directly or through one of the inflate methods.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout containerBar;
    @NonNull
    public final ConstraintLayout containerInvited;
    @NonNull
    public final RConstraintLayout containerScore;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageInvited;
    @NonNull
    public final ImageView imageMore;
    @NonNull
    public final RImageView imageOne;
    @NonNull
    public final RImageView imageThree;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final RImageView imageTwo;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RecyclerView recyclerTask;
    @NonNull
    public final RTextView textChange;
    @NonNull
    public final RTextView textInvitation;
    @NonNull
    public final RTextView textInvitationOne;
    @NonNull
    public final RTextView textInvitationThree;
    @NonNull
    public final RTextView textInvitationTwo;
    @NonNull
    public final RTextView textInvitedNumb;
    @NonNull
    public final TextView textInvitedTitle;
    @NonNull
    public final TextView textMore;
    @NonNull
    public final RTextView textRule;
    @NonNull
    public final RTextView textScore;
    @NonNull
    public final TextView textTop;

    /**
     * The constructor is private and does no checking of its own; it relies on bind having already
     * rejected every null before the call.
     */
    private ActivityTaskCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerBar, @NonNull ConstraintLayout containerInvited,
            @NonNull RConstraintLayout containerScore, @NonNull ImageView image,
            @NonNull ImageView imageBack, @NonNull ImageView imageInvited,
            @NonNull ImageView imageMore, @NonNull RImageView imageOne,
            @NonNull RImageView imageThree, @NonNull ImageView imageTop,
            @NonNull RImageView imageTwo, @NonNull ConstraintLayout main,
            @NonNull RecyclerView recyclerTask, @NonNull RTextView textChange,
            @NonNull RTextView textInvitation, @NonNull RTextView textInvitationOne,
            @NonNull RTextView textInvitationThree, @NonNull RTextView textInvitationTwo,
            @NonNull RTextView textInvitedNumb, @NonNull TextView textInvitedTitle,
            @NonNull TextView textMore, @NonNull RTextView textRule, @NonNull RTextView textScore,
            @NonNull TextView textTop) {
        this.rootView = rootView;
        this.containerBar = containerBar;
        this.containerInvited = containerInvited;
        this.containerScore = containerScore;
        this.image = image;
        this.imageBack = imageBack;
        this.imageInvited = imageInvited;
        this.imageMore = imageMore;
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTop = imageTop;
        this.imageTwo = imageTwo;
        this.main = main;
        this.recyclerTask = recyclerTask;
        this.textChange = textChange;
        this.textInvitation = textInvitation;
        this.textInvitationOne = textInvitationOne;
        this.textInvitationThree = textInvitationThree;
        this.textInvitationTwo = textInvitationTwo;
        this.textInvitedNumb = textInvitedNumb;
        this.textInvitedTitle = textInvitedTitle;
        this.textMore = textMore;
        this.textRule = textRule;
        this.textScore = textScore;
        this.textTop = textTop;
    }

    /**
     * Returns the exact view that was passed to bind, so whatever holds this binding and shows its
     * root shows the whole layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the tree is built with no parent container and
     * is attached nowhere.
     */
    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToRoot false, even when the caller asks to
        // attach. A non-null parent is still passed so the inflater can create layout params of
        // the parent's type for the root. Attaching is done separately below, so the view returned
        // is the layout's own root and not the parent, which is what bind needs to cast.
        View root = inflater.inflate(R.layout.activity_task_center, parent, false);
        // Passing attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
        // Before each lookup the id being searched is stored here, so after a failed lookup breaks
        // out of the block, this variable still holds the id that was not found.
        int id;
        // Labeled block used as a jump target: any break skips the constructor call and drops to
        // the error code after the block. Checks run in the order written, so only the first
        // missing view is reported. For example, if both imageBack and textTop are absent, the
        // message names imageBack.
        missingId: {
            id = R.id.containerBar;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast to the declared type on assignment, so a view found under this id but of
            // another class fails with ClassCastException instead of the missing-view error.
            ConstraintLayout containerBar = ViewBindings.findChildViewById(rootView, id);
            if (containerBar == null) {
                break missingId;
            }

            id = R.id.containerInvited;
            ConstraintLayout containerInvited = ViewBindings.findChildViewById(rootView, id);
            if (containerInvited == null) {
                break missingId;
            }

            id = R.id.containerScore;
            RConstraintLayout containerScore = ViewBindings.findChildViewById(rootView, id);
            if (containerScore == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imageInvited;
            ImageView imageInvited = ViewBindings.findChildViewById(rootView, id);
            if (imageInvited == null) {
                break missingId;
            }

            id = R.id.imageMore;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.imageOne;
            RImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageThree;
            RImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.imageTop;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            RImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException here, and only after the eleven lookups above have all
            // succeeded.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerTask;
            RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTask == null) {
                break missingId;
            }

            id = R.id.textChange;
            RTextView textChange = ViewBindings.findChildViewById(rootView, id);
            if (textChange == null) {
                break missingId;
            }

            id = R.id.textInvitation;
            RTextView textInvitation = ViewBindings.findChildViewById(rootView, id);
            if (textInvitation == null) {
                break missingId;
            }

            id = R.id.textInvitationOne;
            RTextView textInvitationOne = ViewBindings.findChildViewById(rootView, id);
            if (textInvitationOne == null) {
                break missingId;
            }

            id = R.id.textInvitationThree;
            RTextView textInvitationThree = ViewBindings.findChildViewById(rootView, id);
            if (textInvitationThree == null) {
                break missingId;
            }

            id = R.id.textInvitationTwo;
            RTextView textInvitationTwo = ViewBindings.findChildViewById(rootView, id);
            if (textInvitationTwo == null) {
                break missingId;
            }

            id = R.id.textInvitedNumb;
            RTextView textInvitedNumb = ViewBindings.findChildViewById(rootView, id);
            if (textInvitedNumb == null) {
                break missingId;
            }

            id = R.id.textInvitedTitle;
            TextView textInvitedTitle = ViewBindings.findChildViewById(rootView, id);
            if (textInvitedTitle == null) {
                break missingId;
            }

            id = R.id.textMore;
            TextView textMore = ViewBindings.findChildViewById(rootView, id);
            if (textMore == null) {
                break missingId;
            }

            id = R.id.textRule;
            RTextView textRule = ViewBindings.findChildViewById(rootView, id);
            if (textRule == null) {
                break missingId;
            }

            id = R.id.textScore;
            RTextView textScore = ViewBindings.findChildViewById(rootView, id);
            if (textScore == null) {
                break missingId;
            }

            id = R.id.textTop;
            TextView textTop = ViewBindings.findChildViewById(rootView, id);
            if (textTop == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned non-null. rootView is cast again for the
            // private root field, so it is the same object as main.
            return new ActivityTaskCenterBinding((ConstraintLayout) rootView, containerBar,
                    containerInvited, containerScore, image, imageBack, imageInvited, imageMore,
                    imageOne, imageThree, imageTop, imageTwo, main, recyclerTask, textChange,
                    textInvitation, textInvitationOne, textInvitationThree, textInvitationTwo,
                    textInvitedNumb, textInvitedTitle, textMore, textRule, textScore, textTop);
        }
        // Converts the numeric id left in id into its package:type/entry resource name, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return contract: bind either returns a fully filled binding
        // or throws, and never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
