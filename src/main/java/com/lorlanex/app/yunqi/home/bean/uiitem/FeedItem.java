package com.lorlanex.app.yunqi.home.bean.uiitem;

import com.lorlanex.app.yunqi.home.GroupStyle;

/**
 * An item of a grouped list; its group style tells the adapter which corners to round.
 */
public class FeedItem {
    private GroupStyle groupStyle = GroupStyle.NONE;

    public GroupStyle getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(GroupStyle groupStyle) {
        this.groupStyle = groupStyle;
    }
}
