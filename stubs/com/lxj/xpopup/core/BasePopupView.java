// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup drawn inside the Activity's own window: a full-size FrameLayout added over
 * android.R.id.content that holds the content view (getImplLayoutId() inflated, or built by a
 * subclass). Touches outside the content and the back key dismiss it unless the settings say no.
 */
public class BasePopupView extends FrameLayout {
    private static final int DISMISSED = 0, SHOWING = 1, DISMISSING = 2;

    public PopupInfo popupInfo = new PopupInfo();
    private View popupImplView;
    private boolean created;
    private int status = DISMISSED;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getAnimationDuration() {
        return popupInfo.animationDuration;
    }

    /** The content view, made on first use. */
    public View getPopupImplView() {
        if (popupImplView == null) {
            popupImplView = createImplView();
            if (popupImplView != null) {
                ViewGroup.LayoutParams lp = popupImplView.getLayoutParams();
                addView(popupImplView, lp instanceof FrameLayout.LayoutParams
                        ? lp : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        return popupImplView;
    }

    /** Inflates getImplLayoutId() with this view as parent, so the layout's root params are kept. */
    protected View createImplView() {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, this, false);
    }

    /** Places this view (self) in the Activity content and the content view (impl) in this view. */
    protected void placeIn(ViewGroup content, FrameLayout.LayoutParams self, FrameLayout.LayoutParams impl) {
        impl.gravity = android.view.Gravity.CENTER;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return status == SHOWING;
    }

    public BasePopupView show() {
        if (status == SHOWING) return this;
        if (status == DISMISSING) {
            animate().cancel();
            finishDismiss(null);
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return this;

        XPopupCallback callback = popupInfo.xPopupCallback;
        View impl = getPopupImplView();
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        FrameLayout.LayoutParams self = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (impl != null) {
            FrameLayout.LayoutParams implLp = (FrameLayout.LayoutParams) impl.getLayoutParams();
            placeIn(content, self, implLp);
            impl.setLayoutParams(implLp);
        }
        content.addView(this, self);
        status = SHOWING;
        requestFocus();
        beforeShow();
        if (callback != null) callback.beforeShow(this);
        // Only the alpha of the whole view, shadow and content together, fades in and out here,
        // unlike XPopup, which animates the shadow and the content separately, with an animator
        // picked by popup type, such as a slide from the edge for bottom popups.
        setAlpha(0f);
        animate().alpha(1f).setDuration(Math.max(0, getAnimationDuration())).withEndAction(() -> {
            onShow();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
            doAfterShow();
        });
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** Dismisses, then runs the action once the popup is gone. */
    public void dismissWith(Runnable after) {
        if (status != SHOWING) return;
        status = DISMISSING;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        animate().alpha(0f).setDuration(Math.max(0, getAnimationDuration())).withEndAction(() -> finishDismiss(after));
    }

    private void finishDismiss(Runnable after) {
        status = DISMISSED;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            // A later show() builds the content again.
            removeAllViews();
            popupImplView = null;
            created = false;
        }
        if (after != null) after.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && status == SHOWING && !insideImpl(event)) {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo.dismissOnTouchOutside) dismiss();
        }
        return true; // modal: nothing under the popup gets the touch
    }

    private boolean insideImpl(MotionEvent event) {
        if (popupImplView == null) return false;
        Rect r = new Rect();
        popupImplView.getHitRect(r);
        return r.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) return true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && status == SHOWING) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
                if (!handled && popupInfo.dismissOnBackPressed) dismiss();
            }
            return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
