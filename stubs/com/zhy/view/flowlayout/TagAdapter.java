// Stand-in for the FlowLayout library (not served): only the members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies one view per item to a TagFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }
}
