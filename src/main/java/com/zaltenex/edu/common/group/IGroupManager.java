/*
 * Gets told when a group view is created, destroyed, shown or dismissed.
 */
package com.zaltenex.edu.common.group;

public interface IGroupManager {
    void onViewCreate(IGroupView view);

    void onViewDestroy(IGroupView view);

    void onViewShow(IGroupView view);

    void onViewDismiss(IGroupView view);
}
