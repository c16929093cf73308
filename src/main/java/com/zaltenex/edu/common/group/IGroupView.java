/*
 * A grouped view with a priority that can be shown or hidden.
 */
package com.zaltenex.edu.common.group;

public interface IGroupView {
    void setGroupPriority(int priority);

    int getGroupPriority();

    boolean isShowingView();

    void showView();

    void hideView();
}
