// Stand-in for SmartRefreshLayout 1.x RefreshLayout (not served on Maven Central): the layout as its listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
