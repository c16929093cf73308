/*
 * View tree contract backed by a native handle: visibility plus adding and removing children.
 */
package com.zaltenex.glove;

public interface GloveAbstractView {
    long getNativeView();

    void show();

    void hide();

    void addSubView(GloveAbstractView subView);

    void removeSubView(GloveAbstractView subView);

    boolean visible();
}
