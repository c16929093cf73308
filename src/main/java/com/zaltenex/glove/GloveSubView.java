/*
 * Java handle for a native sub view and its scene. Position, size, z-order, visibility and child
 * management are forwarded to native methods using the stored view pointer, and children are
 * attached by their own native pointers. The get/set accessors for X, Y, width and height are
 * bean-style wrappers; the setters read the other value natively before writing. destroy frees the
 * view and then its scene.
 */
package com.zaltenex.glove;

/**
 * Glove子控件
 */
public class GloveSubView implements GloveAbstractView {
    long m_view_;
    GloveScene m_scene_;

    GloveSubView(long view, long scene) {
        m_view_ = view;
        // Wraps the scene pointer in its own GloveScene, which destroy() also tears down.
        m_scene_ = new GloveScene(scene);
    }

    public long getNativeView() { return m_view_; }

    public GloveScene scene() { return m_scene_; }

    // *** methods for sub view

    /** return x-coordinate on superview */
    public int x() {
        return nativeGetX(m_view_);
    }

    /** return y-coordinate on superview */
    public int y() {
        return nativeGetY(m_view_);
    }

    public void setPos(int x, int y) {
        nativeSetPos(m_view_, x, y);
    }

    public int width() {
        return nativeGetWidth(m_view_);
    }

    public int height() {
        return nativeGetHeight(m_view_);
    }

    public void resize(int width, int height) {
        nativeResize(m_view_, width, height);
    }

    /** Used to adjust the z order of views */
    public int zorder() {
        return nativeGetZOrder(m_view_);
    }

    // 设置子View在同级所有View中的位置。
    public void setZOrder(int zOrder) {
        nativeSetZOrder(m_view_, zOrder);
    }

    /** Destroy the native view and its scene */
    public void destroy() {
        destroyNativeView(m_view_);
        // Zeroed so later calls pass 0 rather than the freed pointer.
        m_view_ = 0;
        m_scene_.destroy();
    }

    @Override
    public void show() {
        nativeShow(m_view_);
    }

    @Override
    public void hide() {
        nativeHide(m_view_);
    }

    /** Add a sub view */
    @Override
    public void addSubView(GloveAbstractView subView) {
        // Only the child's native pointer is passed; no Java-side list of children is kept.
        nativeAddSubView(m_view_, subView.getNativeView());
    }

    /** Remove a sub view */
    @Override
    public void removeSubView(GloveAbstractView subView) {
        nativeRemoveSubView(m_view_, subView.getNativeView());
    }

    @Override
    public boolean visible() {
        return nativeVisible();
    }

    public int getWidth() {
        return width();
    }

    public void setWidth(int width) {
        // Reads the current height from the native side first so a width change keeps the height,
        // which costs two native calls per set.
        resize(width, height());
    }

    public int getHeight() {
        return height();
    }

    public void setHeight(int height) {
        resize(width(), height);
    }

    public int getX() {
        return x();
    }

    public void setX(int x) {
        // Same pattern: the current y is read back so only x moves.
        setPos(x, y());
    }

    public int getY() {
        return y();
    }

    public void setY(int y) {
        setPos(x(), y);
    }

    /**
     * 销毁原生View。
     *
     * @param nativeView 原生View的指针。
     */
    private native void destroyNativeView(long nativeView);
    private native void nativeAddSubView(long nativeView, long subNativeView);
    private native int nativeGetHeight(long nativeView);
    private native int nativeGetWidth(long nativeView);
    private native int nativeGetX(long nativeView);
    private native int nativeGetY(long nativeView);

    /**
     * @param nativeView 原生View的指针。
     * @return 返回原生View在父View中的位置。
     */
    private native int nativeGetZOrder(long nativeView);
    private native void nativeHide(long nativeView);
    private native void nativeRemoveSubView(long nativeView, long subNativeView);
    private native void nativeResize(long nativeView, int width, int height);
    private native void nativeSetPos(long nativeView, int x, int y);

    /**
     * 设置原生View在父View中的位置。
     *
     * @param nativeView 原生View的指针。
     */
    private native void nativeSetZOrder(long nativeView, int zOrder);

    private native void nativeShow(long nativeView);
    private native boolean nativeVisible();
    private native long unwrapNativeView(long nativeView);
}
