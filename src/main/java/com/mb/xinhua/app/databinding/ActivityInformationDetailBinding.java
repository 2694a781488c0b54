/*
 * Binds the activity_information_detail layout: a ConstraintLayout root holding a
 * NestedScrollView, a WebView, content and name text views, a material container, and a bottom bar
 * with apply, collect and share buttons. inflate creates the view tree and passes its root to
 * bind, which looks up ten children by id in a fixed order and builds the binding only if every
 * one is found. A binding can also be made from a tree inflated elsewhere by calling bind
 * directly, as long as that tree's root is a ConstraintLayout.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * <p>资料详情布局</p>
 */
public final class ActivityInformationDetailBinding implements ViewBinding {
    //顶层
    @NonNull
    private final ConstraintLayout rootView;

    //底部view
    @NonNull
    public final RConstraintLayout llBottom;

    //流程图
    @NonNull
    public final LinearLayout llMaterial;

    //滑动嵌套view
    @NonNull
    public final NestedScrollView scrollView;

    //立即申请按钮
    @NonNull
    public final RTextView textApply;

    //收藏按钮
    @NonNull
    public final RTextView textCollect;

    //内容text
    @NonNull
    public final TextView textContent;

    //姓
    @NonNull
    public final TextView textFirstName;

    //名
    @NonNull
    public final TextView textLastName;

    //立即分享按钮
    @NonNull
    public final RTextView textShare;

    //webview
    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance comes from bind with all ten child views already checked
     * non-null. textContent, textFirstName and textLastName share a type, so swapping them in a
     * call would compile and bind the wrong views.
     */
    private ActivityInformationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RConstraintLayout llBottom, @NonNull LinearLayout llMaterial, @NonNull NestedScrollView scrollView, @NonNull RTextView textApply, @NonNull RTextView textCollect, @NonNull TextView textContent, @NonNull TextView textFirstName, @NonNull TextView textLastName, @NonNull RTextView textShare, @NonNull WebView webView) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.llMaterial = llMaterial;
        this.scrollView = scrollView;
        this.textApply = textApply;
        this.textCollect = textCollect;
        this.textContent = textContent;
        this.textFirstName = textFirstName;
        this.textLastName = textLastName;
        this.textShare = textShare;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view the binding was created from.
        return rootView;
    }

    @NonNull
    public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so attachment never happens and the root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the call returns the layout root. The optional
        // attachment follows and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_information_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInformationDetailBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in field order, and each stores its id in id first. When a break exits
        // the block, id names the first missing view: a layout lacking scrollView fails with that
        // name even if webView is also absent.
        missingId:{
            id = R.id.llBottom;
            RConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.llMaterial;
            LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llMaterial == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.textApply;
            RTextView textApply = ViewBindings.findChildViewById(rootView, id);
            if (textApply == null) {
                break missingId;
            }
            id = R.id.textCollect;
            RTextView textCollect = ViewBindings.findChildViewById(rootView, id);
            if (textCollect == null) {
                break missingId;
            }
            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }
            id = R.id.textFirstName;
            TextView textFirstName = ViewBindings.findChildViewById(rootView, id);
            if (textFirstName == null) {
                break missingId;
            }
            id = R.id.textLastName;
            TextView textLastName = ViewBindings.findChildViewById(rootView, id);
            if (textLastName == null) {
                break missingId;
            }
            id = R.id.textShare;
            RTextView textShare = ViewBindings.findChildViewById(rootView, id);
            if (textShare == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            return new ActivityInformationDetailBinding((ConstraintLayout) rootView, llBottom, llMaterial, scrollView, textApply, textCollect, textContent, textFirstName, textLastName, textShare, webView);
        }
        // Only reached through a break; getResourceName expands the id to its full resource name
        // for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
