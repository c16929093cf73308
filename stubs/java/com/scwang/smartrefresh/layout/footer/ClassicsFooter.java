// Stand-in for SmartRefreshLayout 1.x ClassicsFooter (not served on Maven Central): a title with a spinner that follows the pull-up states and shows when no more data is left.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        showState("上拉加载", false);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        showState(noMoreData ? "没有更多数据了" : "上拉加载", false);
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                showState("释放加载", false);
                break;
            case Loading:
                showState("正在加载", true);
                break;
            case None:
            case PullUpToLoad:
                showState("上拉加载", false);
                break;
            default:
                break;
        }
    }
}
