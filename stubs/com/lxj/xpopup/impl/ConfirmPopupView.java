// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content, cancel and confirm. With a layout id the app's layout is inflated and its views
 * are found by the ids tv_title, tv_content, tv_cancel and tv_confirm (a field et_input stays hidden);
 * without one the views are built here.
 */
public class ConfirmPopupView extends CenterPopupView {
    /**
     * Fields a caller sets through setup and the TextViews the popup binds. XPopup's
     * ConfirmPopupView binds its views by its own resource ids; here they are looked up by name at
     * run time through idNamed.
     */
    private final int bindLayoutId;
    CharSequence title, content, cancelText, confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    boolean isHideCancel;
    TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    /** Used by XPopup.Builder. */
    public void setup(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                      OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        if (bindLayoutId != 0) {
            View root = super.createImplView();
            tvTitle = root.findViewById(idNamed("tv_title"));
            tvContent = root.findViewById(idNamed("tv_content"));
            tvCancel = root.findViewById(idNamed("tv_cancel"));
            tvConfirm = root.findViewById(idNamed("tv_confirm"));
            // a plain confirm reads no text: a layout's field shows in InputConfirmPopupView only
            View input = root.findViewById(idNamed("et_input"));
            if (input != null && !(this instanceof InputConfirmPopupView)) input.setVisibility(GONE);
            return root;
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        box.setPadding(pad, pad, pad, dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        box.setBackground(bg);
        tvTitle = text(18, Color.parseColor("#222222"));
        tvTitle.setGravity(Gravity.CENTER);
        box.addView(tvTitle);
        tvContent = text(15, Color.parseColor("#555555"));
        tvContent.setPadding(0, dp(12), 0, dp(12));
        box.addView(tvContent);
        addInput(box);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tvCancel = text(15, Color.parseColor("#666666"));
        tvCancel.setText("取消");
        tvConfirm = text(15, Color.parseColor("#165DFF"));
        tvConfirm.setText("确定");
        for (TextView b : new TextView[]{tvCancel, tvConfirm}) {
            b.setPadding(dp(16), dp(8), dp(16), dp(8));
            buttons.addView(b);
        }
        box.addView(buttons);
        box.setLayoutParams(new FrameLayout.LayoutParams(dp(290), FrameLayout.LayoutParams.WRAP_CONTENT));
        return box;
    }

    /** Where InputConfirmPopupView puts its field in the built layout. */
    void addInput(LinearLayout box) {
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // With an app layout, this stub leaves an empty title or content visible. XPopup hides an
        // empty title or content whatever the layout.
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
            else if (bindLayoutId == 0) tvTitle.setVisibility(GONE);
        }
        if (tvContent != null) {
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
                if (content instanceof Spanned) tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (bindLayoutId == 0) {
                tvContent.setVisibility(GONE);
            }
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
            if (isHideCancel) tvCancel.setVisibility(GONE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(v -> onConfirmClick());
        }
    }

    void onConfirmClick() {
        // This stub dismisses after every confirm. XPopup dismisses only while the builder's
        // autoDismiss is on, which is the default.
        if (confirmListener != null) confirmListener.onConfirm();
        dismiss();
    }

    int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView text(int sp, int color) {
        TextView t = new TextView(getContext());
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }
}
