// Stand-in for the BannerViewPager library (not served): only the members the app calls.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Pages of a BannerViewPager: one inflated layout per item, bound through bindData. */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final List<T> data = new ArrayList<>();
    private BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 pages must fill the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        BaseViewHolder<T> holder = new BaseViewHolder<>(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (pageClickListener != null && position != RecyclerView.NO_POSITION) {
                pageClickListener.onPageClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindData(holder, data.get(position), position, data.size());
    }

    @Override
    public int getItemCount() {
        // Only the list size is reported here. When looping is on, the library's adapter reports a
        // much larger count and maps each position back onto the list.
        return data.size();
    }

    List<T> getData() {
        return data;
    }

    void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        pageClickListener = listener;
    }
}
