// Stand-in for the JVerification SDK (not served): auth page look; the builder only stores what the app sets.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    private final Map<String, Object> values;
    private final List<Object[]> customViews;
    private final List<Object[]> checkDialogViews;

    private JVerifyUIConfig(Builder b) {
        values = new LinkedHashMap<>(b.values);
        customViews = new ArrayList<>(b.customViews);
        checkDialogViews = new ArrayList<>(b.checkDialogViews);
    }

    /** The user taps the custom view showing this text: its callback runs; true when it closes the page. */
    boolean tap(Context context, String text) {
        for (Object[] v : customViews) {
            // The SDK shows a real auth page whose views the user taps. This stub shows no page,
            // so a tap is matched by text against the custom views only. The first TextView with
            // equal text runs its callback with its own view, and its finish-on-click flag decides
            // whether the page counts as closed.
            if (!(v[0] instanceof TextView) || !text.equals(((TextView) v[0]).getText().toString())) continue;
            if (v[2] != null) ((JVerifyUIClickCallback) v[2]).onClicked(context, (View) v[0]);
            return (Boolean) v[1];
        }
        return false;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        /** Each entry: view, finish-on-click flag, click callback. */
        private final List<Object[]> customViews = new ArrayList<>();
        private final List<Object[]> checkDialogViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("statusBarHidden", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("navHidden", value);
        }

        public Builder setAuthBGImgPath(String value) {
            return put("authBGImgPath", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("logoHidden", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setNumberFieldOffsetBottomY(int value) {
            return put("numberFieldOffsetBottomY", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumberSize(int value) {
            return put("numberSize", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setSloganBottomOffsetY(int value) {
            return put("sloganBottomOffsetY", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("sloganTextColor", value);
        }

        public Builder setSloganTextSize(int value) {
            return put("sloganTextSize", value);
        }

        public Builder setLogBtnImgPath(String value) {
            return put("logBtnImgPath", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setLogBtnBottomOffsetY(int value) {
            return put("logBtnBottomOffsetY", value);
        }

        public Builder setLogBtnText(String value) {
            return put("logBtnText", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("logBtnWidth", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("logBtnTextSize", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("logBtnTextColor", value);
        }

        public Builder enablePrivacyCheckDialog(boolean value) {
            return put("enablePrivacyCheckDialog", value);
        }

        public Builder setPrivacyCheckDialogTitleText(String value) {
            return put("privacyCheckDialogTitleText", value);
        }

        public Builder setPrivacyCheckDialogTitleTextSize(int value) {
            return put("privacyCheckDialogTitleTextSize", value);
        }

        public Builder setPrivacyCheckDialogContentTextGravity(int value) {
            return put("privacyCheckDialogContentTextGravity", value);
        }

        public Builder setPrivacyCheckDialogContentTextSize(int value) {
            return put("privacyCheckDialogContentTextSize", value);
        }

        public Builder setPrivacyCheckDialogContentTextPaddingL(int value) {
            return put("privacyCheckDialogContentTextPaddingL", value);
        }

        public Builder setPrivacyCheckDialogContentTextPaddingR(int value) {
            return put("privacyCheckDialogContentTextPaddingR", value);
        }

        public Builder setPrivacyCheckDialogContentTextPaddingB(int value) {
            return put("privacyCheckDialogContentTextPaddingB", value);
        }

        public Builder setPrivacyCheckDialogContentTextPaddingT(int value) {
            return put("privacyCheckDialogContentTextPaddingT", value);
        }

        public Builder setPrivacyCheckDialogLogBtnText(String value) {
            return put("privacyCheckDialogLogBtnText", value);
        }

        public Builder setPrivacyCheckDialogLogBtnMarginB(int value) {
            return put("privacyCheckDialogLogBtnMarginB", value);
        }

        public Builder setPrivacyCheckDialogLogBtnHeight(int value) {
            return put("privacyCheckDialogLogBtnHeight", value);
        }

        public Builder setPrivacyCheckDialogLogBtnWidth(int value) {
            return put("privacyCheckDialogLogBtnWidth", value);
        }

        public Builder setPrivacyCheckDialogLogBtnImgPath(String value) {
            return put("privacyCheckDialogLogBtnImgPath", value);
        }

        public Builder setprivacyCheckDialogGravity(int value) {
            return put("privacyCheckDialogGravity", value);
        }

        public Builder setPrivacyCheckDialogWidth(int value) {
            return put("privacyCheckDialogWidth", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("checkedImgPath", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setPrivacyMarginL(int value) {
            return put("privacyMarginL", value);
        }

        public Builder setPrivacyMarginR(int value) {
            return put("privacyMarginR", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("privacyTextSize", value);
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            return put("privacyCheckboxHidden", value);
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return put("privacyCheckboxSize", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("privacyOffsetY", value);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) {
            return put("privacyNameAndUrlBeanList", value);
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            return put("privacyWithBookTitleMark", value);
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return put("privacyTextCenterGravity", value);
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean value) {
            return put("privacyStatusBarColorWithNav", value);
        }

        public Builder setPrivacyNavColor(int value) {
            return put("privacyNavColor", value);
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            return put("appPrivacyColor", new int[]{baseColor, clauseColor});
        }

        public Builder setPrivacyText(String begin, String end) {
            return put("privacyText", Arrays.asList(begin, end));
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            put("hintToastEnabled", enable);
            return put("hintToast", toast);
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return put("dialogTheme", new Object[]{width, height, offsetX, offsetY, isBottom});
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            customViews.add(new Object[]{view, finishOnClick, callback});
            return this;
        }

        public Builder addCustomViewToCheckDialog(View view, JVerifyUIClickCallback callback) {
            // Views added to the check dialog are stored apart, with a false flag, and tap never
            // looks at them, so in this stub their callbacks never run.
            checkDialogViews.add(new Object[]{view, false, callback});
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
