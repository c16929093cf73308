// Stand-in for Banner 1.x OnBannerListener (not served on Maven Central): told which page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
