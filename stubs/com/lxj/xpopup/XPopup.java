// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            info.isDestroyOnDismiss = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        /** Accepted; the popup lives in the Activity's window, there is no keyboard tracking. */
        public Builder moveUpToKeyboard(boolean value) {
            return this;
        }

        /** Accepted; the status bar is left as the Activity set it. */
        public Builder isLightStatusBar(boolean value) {
            return this;
        }

        /** Accepted; popups are not draggable here. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder animationDuration(int duration) {
            info.animationDuration = duration;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.setup(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
            popup.popupInfo = info;
            return popup;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener) {
            return asInputConfirm(title, content, inputContent, hint, confirmListener, null, 0);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context, bindLayoutId);
            popup.setupInput(title, content, inputContent, hint, confirmListener, cancelListener);
            popup.popupInfo = info;
            return popup;
        }

        /** A bottom sheet listing data; a tap reports the row and closes it. */
        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            // This plain text list is built in code and returned as a BasePopupView, unlike
            // XPopup, which returns a BottomListPopupView that inflates its own list layout.
            BasePopupView popup = new BottomPopupView(context) {
                @Override
                protected View createImplView() {
                    LinearLayout box = new LinearLayout(getContext());
                    box.setOrientation(LinearLayout.VERTICAL);
                    box.setBackground(roundedWhite(getContext()));
                    box.setPadding(0, dp(getContext(), 8), 0, dp(getContext(), 8));
                    if (!TextUtils.isEmpty(title)) box.addView(row(getContext(), title, Color.parseColor("#999999")));
                    for (int i = 0; i < data.length; i++) {
                        final int position = i;
                        TextView item = row(getContext(), data[i], Color.parseColor("#222222"));
                        item.setOnClickListener(v -> {
                            if (selectListener != null) selectListener.onSelect(position, data[position]);
                            dismiss();
                        });
                        box.addView(item);
                    }
                    box.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    return box;
                }
            };
            popup.popupInfo = info;
            return popup;
        }

        /** A spinner with a message. */
        public BasePopupView asLoading(CharSequence title) {
            // Only a BasePopupView comes back here, with its title fixed once built, unlike
            // XPopup, which returns a LoadingPopupView whose title can be changed afterwards
            // through setTitle.
            BasePopupView popup = new CenterPopupView(context) {
                @Override
                protected View createImplView() {
                    LinearLayout box = new LinearLayout(getContext());
                    box.setOrientation(LinearLayout.VERTICAL);
                    box.setGravity(Gravity.CENTER);
                    box.setBackground(roundedWhite(getContext()));
                    int pad = dp(getContext(), 20);
                    box.setPadding(pad, pad, pad, pad);
                    box.addView(new ProgressBar(getContext()));
                    if (!TextUtils.isEmpty(title)) box.addView(row(getContext(), title, Color.parseColor("#222222")));
                    return box;
                }
            };
            popup.popupInfo = info;
            return popup;
        }

        private static TextView row(Context context, CharSequence text, int color) {
            TextView t = new TextView(context);
            t.setText(text);
            t.setTextColor(color);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            t.setGravity(Gravity.CENTER);
            int pad = dp(context, 14);
            t.setPadding(pad, pad, pad, pad);
            return t;
        }

        private static GradientDrawable roundedWhite(Context context) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(context, 12));
            return bg;
        }

        private static int dp(Context context, float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
        }
    }
}
