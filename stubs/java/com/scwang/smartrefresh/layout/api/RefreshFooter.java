// Stand-in for SmartRefreshLayout 1.x RefreshFooter (not served on Maven Central): the view shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
