// Stand-in for SmartRefreshLayout 1.x ClassicsHeader (not served on Maven Central): a title with a spinner that follows the pull-down states.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    /**
     * This header shows only a title and a spinner, without the library's arrow and last-update
     * time line.
     */
    public ClassicsHeader(Context context) {
        super(context);
        showState("下拉刷新", false);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                showState("释放刷新", false);
                break;
            case Refreshing:
                showState("正在刷新", true);
                break;
            case None:
            case PullDownToRefresh:
                showState("下拉刷新", false);
                break;
            default:
                break;
        }
    }
}
