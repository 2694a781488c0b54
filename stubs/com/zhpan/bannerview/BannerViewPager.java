// Stand-in for the BannerViewPager library (not served): only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.Collections;
import java.util.List;

/**
 * A ViewPager2 showing the pages of a BaseBannerAdapter, with a dot indicator (its own at the
 * bottom centre, or one set from outside) and auto-play every interval ms while attached and not
 * paused by the lifecycle; the last page is followed by the first.
 */
public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final IndicatorView ownIndicator;
    private IndicatorView indicatorView;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private boolean paused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // Paging stops at the adapter's last item and then jumps back to the first through
                // an ordinary page change. By default the library instead loops through a much
                // larger page count, so scrolling keeps moving forward. Touches also do not pause
                // auto-play here, unlike in the library.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ownIndicator = new IndicatorView(context);
        addView(ownIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        indicatorView = ownIndicator;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentPosition(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Auto-play pauses when the lifecycle pauses and resumes with it. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                paused = false;
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                paused = true;
                handler.removeCallbacks(autoPlay);
            }
        });
        return this;
    }

    /** Margins of the built-in indicator, in px. */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) ownIndicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        ownIndicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        removeView(ownIndicator);
        this.indicatorView = indicatorView;
        return this;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    /** Puts the adapter into the pager; call after setAdapter. */
    public void create() {
        adapter.setPageClickListener((view, position) -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(view, position);
            }
        });
        viewPager.setAdapter(adapter);
        indicatorView.setPageSize(adapter.getItemCount());
        startLoop();
    }

    public void refreshData(List<T> list) {
        if (viewPager.getAdapter() != adapter) {
            create();
        }
        adapter.setData(list);
        indicatorView.setPageSize(adapter.getItemCount());
        viewPager.setCurrentItem(0, false);
        indicatorView.setCurrentPosition(0);
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    private void startLoop() {
        handler.removeCallbacks(autoPlay);
        if (!paused && interval > 0 && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(autoPlay, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
