// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third);
}
