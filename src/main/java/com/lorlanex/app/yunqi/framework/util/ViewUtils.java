/*
 * Static helpers for Android views. The setters for visibility, enabled state, selection and text
 * colors ignore null views and report whether they changed anything. Geometry helpers build
 * rectangles, set drawable bounds and enlarge a view's touch area. Every helper that adds, removes
 * or re-lays-out children first calls doBeforeTouchView, which throws unless it runs on the main
 * looper thread, so these helpers must be called from the UI thread. The add helpers detach the
 * child from its current parent through removeView before adding it, so one call can move a view
 * between containers.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.Locale;

/**
 * View的工具类
 */
public final class ViewUtils {
    // 中文的语言代码
    public static final String CHINESE_LOCALE = "zh";

    /**
     * 测量控件大小
     */
    public static boolean measureView(View view) {
        // A null view returns false and nothing is measured, so the result tells the caller
        // whether the measured width and height were just computed.
        if (view == null) {
            return false;
        }
        if (view.getVisibility() == View.GONE) {
            // 该控件隐藏, 不进行测量
            return false;
        }
        ViewGroup.LayoutParams p = view.getLayoutParams();
        // A spec of 0 is mode UNSPECIFIED with size 0, so MATCH_PARENT, WRAP_CONTENT or missing
        // layout params let the view report whatever size it wants.
        int widthSpec = 0;
        int heightSpec = 0;
        // 如果layoutsParams有效, 则使用layoutsParams的宽高, 对于WRAP_CONTENT和MATCH_PARENT, 使用UNSPECIFIED模式测量
        if (p != null) {
            // 宽度为具体数值时, 转换为精确模式
            if (p.width != ViewGroup.LayoutParams.MATCH_PARENT && p.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // A fixed size is ORed with the EXACTLY mode bits; for example, a p.width of 200
                // gives an EXACTLY spec of 200 px.
                widthSpec = View.MeasureSpec.EXACTLY | p.width;
            }

            if (p.height != ViewGroup.LayoutParams.MATCH_PARENT && p.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = View.MeasureSpec.EXACTLY | p.height;
            }
        }

        // Results are read afterwards through getMeasuredWidth and getMeasuredHeight; no layout
        // pass is triggered here.
        view.measure(widthSpec, heightSpec);
        return true;
    }

    /**
     * 判断当前系统语言是否为中文
     */
    public static boolean isChineseLocale() {
        // Only the language part of the default locale is compared, so Chinese with any region
        // counts.
        return Locale.getDefault().getLanguage().equals(CHINESE_LOCALE);
    }

    /**
     * 设置View是否显示。
     *
     * @param visibility 取值(View.VISIBLE,View.INVISIBLE,View.GONE)
     */
    public static boolean setVisibility(View v, int visibility) {
        // Exceptions thrown while changing visibility are logged and reported as false instead of
        // propagating.
        try {
            // Returns true only when the visibility actually changed; a null view or an unchanged
            // value returns false.
            if (v != null && v.getVisibility() != visibility) {
                v.setVisibility(visibility);
                return true;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return false;
    }

    /**
     * 设置一组View是否显示。
     */
    public static boolean setVisibility(int visibility, View... views) {
        // The result starts true and is ANDed with each call, so it stays true only if every view
        // changed. An empty array returns true, and any null entry makes it false.
        boolean result = true;
        for (View view : views) {
            result &= setVisibility(view, visibility);
        }
        return result;
    }

    /**
     * 设置View是否可用。
     *
     * @param enabled 是否可用
     */
    public static boolean setEnabled(View v, boolean enabled) {
        // The same change-only rule applies: true means the enabled state was flipped, and false
        // means a null view or no change.
        if (v != null && v.isEnabled() != enabled) {
            v.setEnabled(enabled);
            return true;
        }
        return false;
    }

    /**
     * 设置一组View是否可用。
     */
    public static boolean setEnabled(boolean enabled, View... views) {
        // Like the visibility variant, this is true only when all views were changed, and true
        // when no views are passed.
        boolean result = true;
        for (View view : views) {
            result &= setEnabled(view, enabled);
        }
        return result;
    }

    /**
     * 设置是否选中
     *
     * @param isSelected 是否选中
     */
    public static boolean setSelected(View v, boolean isSelected) {
        // True only when the selection state actually flipped.
        if (v != null && v.isSelected() != isSelected) {
            v.setSelected(isSelected);
            return true;
        }
        return false;
    }

    /**
     * 设置提示文字颜色
     */
    public static boolean setTextHintColor(TextView tv, int textColor) {
        if (tv != null) {
            // A new ColorStateList is built from the single color and compared by reference with
            // the current hint colors before it is applied.
            ColorStateList csl = ColorStateList.valueOf(textColor);
            if (tv.getHintTextColors() != csl) {
                tv.setHintTextColor(csl);
                return true;
            }
        }
        return false;
    }

    /**
     * 设置文本颜色
     */
    public static boolean setTextColor(TextView tv, int textColor) {
        if (tv != null) {
            ColorStateList csl = ColorStateList.valueOf(textColor);
            // The same reference comparison as for hint colors is used before the text color list
            // is applied.
            if (tv.getTextColors() != csl) {
                tv.setTextColor(csl);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断View是否显示。
     *
     * @return true:是显示,false:不可见。
     */
    public static boolean isViewVisible(View view) {
        // Only VISIBLE counts; INVISIBLE, GONE and a null view all return false.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据数组资源读取资源ID。
     */
    public static int getResIdByArray(Resources resources, int resid, int index) {
        TypedArray ar = null;
        try {
            ar = resources.obtainTypedArray(resid);
            // Reads the resource ID stored at index in the array resource, or -1 when that entry
            // holds no resource ID.
            return ar.getResourceId(index, -1);
        } finally {
            // The finally block recycles the TypedArray even if getResourceId throws; ar stays
            // null when obtainTypedArray itself fails.
            if (ar != null) {
                ar.recycle();
            }
        }
    }

    public static void addViewToParent(ViewGroup parent, View child) {
        // A position of -1 makes ViewGroup append the child at the end.
        addViewToParent(parent, child, -1);
    }

    public static void addViewToParent(ViewGroup parent, View child, ViewGroup.LayoutParams lp) {
        addViewToParent(parent, child, -1, lp);
    }

    public static void addViewToParent(ViewGroup parent, View child, int position) {
        addViewToParent(parent, child, position, null);
    }

    public static void addViewToParent(ViewGroup parent, View child, int position, ViewGroup.LayoutParams lp) {
        // A null parent or child is a silent no-op.
        if (parent == null || child == null) {
            return;
        }
        // The main-thread check runs before any tree change, so a call from the wrong thread
        // throws before the child is detached.
        doBeforeTouchView();
        // ViewGroup refuses a child that already has a parent, so the child is detached first.
        // This also lets a child already inside parent be re-added at a new position.
        ViewUtils.removeFromParent(child);
        // Without explicit params, ViewGroup uses the child's existing layout params or generates
        // default ones.
        if (lp == null) {
            parent.addView(child, position);
        } else {
            parent.addView(child, position, lp);
        }
    }

    /**
     * 访问视图树。从直接父节点上移除视图，如果它有父视图。
     */
    public static void removeFromParent(View child) {
        if (child == null) {
            return;
        }
        ViewParent parent = child.getParent();
        // Only a ViewGroup parent is detached; a parent that is not a ViewGroup, such as the
        // window root, is left as it is.
        if (parent instanceof ViewGroup) {
            // Going through removeView means the main-thread check applies here too.
            removeView((ViewGroup) parent, child);
        }
    }

    /**
     * 获得的控件的将坐标矩形对象
     */
    public static Rect getGlobalVisibleRect(View view) {
        Rect rect = new Rect();
        if (view != null) {
            // The boolean that getGlobalVisibleRect returns is dropped; only the rect is handed
            // back, and it stays empty for a null view.
            view.getGlobalVisibleRect(rect);
        }
        return rect;
    }

    /**
     * 获取view相对于目标结点的boundsRect
     */
    public static Rect getBoundsInTargetView(View view, View targetView) {
        Rect boundsRect = new Rect();
        if (view == null || targetView == null) {
            return boundsRect;
        }

        // Both positions are absolute screen coordinates, so their difference is the view's offset
        // inside targetView at any nesting depth. For example, a view at (300,500) and a target at
        // (100,200), with a view size of 50x40, gives (200,300,250,340).
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] canvasLocation = new int[2];
        targetView.getLocationOnScreen(canvasLocation);
        int left = viewLocation[0] - canvasLocation[0];
        int top = viewLocation[1] - canvasLocation[1];
        // The size comes from getWidth and getHeight, so before layout, when the size is 0, the
        // rect collapses to a point.
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        boundsRect.set(left, top, right, bottom);
        return boundsRect;
    }

    /**
     * 将bounds赋值给drawable
     */
    public static void setDrawableBounds(Drawable drawable, Rect bounds) {
        // A null drawable or null bounds does nothing.
        if (drawable == null || bounds == null) {
            return;
        }
        drawable.setBounds(bounds);
    }

    /**
     * view根据画布view赋值bounds
     */
    public static void setDrawableBounds(Drawable drawable, View canvasView) {
        if (drawable == null || canvasView == null) {
            return;
        }
        // The bounds use canvasView's frame in its parent's coordinates, not 0 to width, so they
        // match the view only when the drawable is drawn in the parent's space.
        drawable.setBounds(canvasView.getLeft(), canvasView.getTop(),
                canvasView.getRight(), canvasView.getBottom());
    }

    /**
     * 扩大控件接收事件的区域
     * space 每条边的扩展区域，单位px
     */
    public static void expandTouchArea(final View view, final int space) {
        // The view must already sit in a parent that is a View; otherwise the cast or the post
        // call throws.
        final View parentView = (View) view.getParent();
        // Posting defers the work until after the pending layout pass, so getHitRect sees the
        // laid-out position.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                // The hit rect is in parent coordinates, which is the space TouchDelegate uses;
                // for example, (20,20,60,60) with a space of 10 becomes (10,10,70,70).
                view.getHitRect(bounds);
                bounds.top -= space;
                bounds.bottom += space;
                bounds.left -= space;
                bounds.right += space;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                // A parent holds one TouchDelegate, so expanding a second child of the same parent
                // replaces the first child's delegate.
                parentView.setTouchDelegate(touchDelegate);
            }
        });
    }

    /************************************************
     * 操作View视图树的方法，调用前会校验是否在主线程。
     ***********************************************/

    /**
     * 添加View,添加在ViewGroup末尾
     *
     * @param parent 父级View
     * @param child  子View
     */
    public static void addView(ViewGroup parent, View child) {
        // An index of -1 appends the child at the end.
        addView(parent, child, -1);
    }

    /**
     * 添加View,添加在ViewGroup的index位置
     *
     * @param parent 父级View
     * @param child  子View
     * @param index  索引位置
     */
    public static void addView(ViewGroup parent, View child, int index) {
        if (parent == null || child == null) {
            return;
        }
        doBeforeTouchView();
        ViewUtils.removeFromParent(child);
        // This uses the same check, detach, then add order as addViewToParent.
        parent.addView(child, index);
    }

    /**
     * 添加View
     *
     * @param parent 父级View
     * @param child  子View
     * @param width  宽
     * @param height 高
     */
    public static void addView(ViewGroup parent, View child, int width, int height) {
        if (parent == null || child == null) {
            return;
        }
        doBeforeTouchView();
        ViewUtils.removeFromParent(child);
        // ViewGroup builds default layout params from this width and height, which can be px
        // values or MATCH_PARENT or WRAP_CONTENT.
        parent.addView(child, width, height);
    }

    /**
     * 添加View
     *
     * @param parent 父级View
     * @param child  子View
     * @param params 布局参数LayoutParams
     */
    public static void addView(ViewGroup parent, View child, ViewGroup.LayoutParams params) {
        // This delegates with index -1, so the child goes at the end.
        addView(parent, child, -1, params);
    }

    /**
     * 添加View
     *
     * @param parent 父级View
     * @param child  子View
     * @param index  索引位置
     * @param params 布局参数LayoutParams
     */
    public static void addView(ViewGroup parent, View child, int index, ViewGroup.LayoutParams params) {
        // Unlike addViewToParent, a null params value here means nothing is added at all.
        if (parent == null || child == null || params == null) {
            return;
        }
        doBeforeTouchView();
        ViewUtils.removeFromParent(child);
        parent.addView(child, index, params);
    }

    /**
     * 移除View
     *
     * @param parent 父级View
     * @param child  子View
     */
    public static void removeView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        doBeforeTouchView();
        parent.removeView(child);
    }

    /**
     * 移除View集合
     *
     * @param parent 父级View
     * @param start  开始结点
     * @param count  总个数
     */
    public static void removeViews(ViewGroup parent, int start, int count) {
        if (parent == null) {
            return;
        }
        doBeforeTouchView();
        parent.removeViews(start, count);
    }

    /**
     * 移除指定位置View
     *
     * @param parent 父级View
     * @param index  索引位置
     */
    public static void removeViewAt(ViewGroup parent, int index) {
        if (parent == null) {
            return;
        }
        doBeforeTouchView();
        parent.removeViewAt(index);
    }

    /**
     * 移除View
     *
     * @param parent 父级View
     * @param view   子View
     */
    public static void removeViewInLayout(ViewGroup parent, View view) {
        if (parent == null || view == null) {
            return;
        }
        doBeforeTouchView();
        // The InLayout variants remove children without requesting a new layout, for use while a
        // layout pass is running.
        parent.removeViewInLayout(view);
    }

    /**
     * 移除子View集合
     *
     * @param parent 父级View
     * @param start  开始结点
     * @param count  总个数
     */
    public static void removeViewsInLayout(ViewGroup parent, int start, int count) {
        if (parent == null) {
            return;
        }
        doBeforeTouchView();
        parent.removeViewsInLayout(start, count);
    }

    /**
     * 移除所有子View
     *
     * @param parent 父级View
     */
    public static void removeAllViews(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        doBeforeTouchView();
        parent.removeAllViews();
    }

    /**
     * 移除所有子View
     *
     * @param parent 父级View
     */
    public static void removeAllViewsInLayout(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        doBeforeTouchView();
        parent.removeAllViewsInLayout();
    }

    /**
     * 更新子控件改变后的布局属性
     *
     * @param parent 父级View
     * @param view   子View
     * @param params 布局属性
     */
    public static void updateViewLayout(ViewGroup parent, View view, ViewGroup.LayoutParams params) {
        if (parent == null || view == null || params == null) {
            return;
        }
        doBeforeTouchView();
        parent.updateViewLayout(view, params);
    }

    /**
     * This is the single hook run before every tree change; it holds the thread check.
     */
    private static void doBeforeTouchView() {
        checkMainThread();
    }

    /**
     * 校验是否是主线程
     */
    private static void checkMainThread() {
        // Throws a RuntimeException off the main thread. Threads without a Looper get null from
        // myLooper and fail the check too.
        if (!isMainThread()) {
            throw new RuntimeException("HqCoalMine-android/app/src/main/java/com/lorlanex/app/yunqi/framework/util/ViewUtils.java: Only the original thread that created a view hierarchy can touch its views.");
        }
    }

    /**
     * 判断是否是主线程
     */
    private static boolean isMainThread() {
        // Comparing the two looper references identifies the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void setTypeface(TextView textView, Typeface tf, int style) {
        // Any exception, including a NullPointerException for a null textView, is logged and
        // swallowed.
        try {
            textView.setTypeface(tf, style);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public static void setTypeface(TextView textView, Typeface tf) {
        try {
            textView.setTypeface(tf);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

}
