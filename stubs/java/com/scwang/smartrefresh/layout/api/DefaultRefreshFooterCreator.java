// Stand-in for SmartRefreshLayout 1.x DefaultRefreshFooterCreator (not served on Maven Central): builds the footer of a layout that declares none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
