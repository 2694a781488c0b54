// Stand-in for the youth Banner 1.x library (not served): only the members the app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
