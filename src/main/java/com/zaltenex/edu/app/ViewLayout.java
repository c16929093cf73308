/*
 * Computes pixel sizes and offsets for app windows in portrait and landscape and hands them out as
 * AppLayout values. setup fills the shared static fields from display metrics, dp conversions and
 * dimension resources. It must run before getAppLayout or getAppLandscapeLayout, which only read
 * those fields, all of which are zero until then. getAppLayout picks a layout by orientation, slot
 * and displayed-app count, and also reads the picture-in-picture flag and the side-view setting at
 * call time.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;

public class ViewLayout {
    // PIP
    public static int PIP_SCREEN_WIDTH;
    public static int PIP_SCREEN_HEIGHT;

    // 竖屏
    // 视频区域
    public static int PORTRAIT_SCREEN_WIDTH;
    public static int PORTRAIT_TOP_HEIGHT;

    // 课件区域
    public static int PORTRAIT_SCREEN_HEIGHT;
    public static int PORTRAIT_BOTTOM_HEIGHT;
    public static int PORTRAIT_NEW_BOTTOM_HEIGHT;

    // 右侧显示优先级依次降低
    public static int PORTRAIT_MINOR_DISPLAY_WIDTH;
    public static int PORTRAIT_MINOR_DISPLAY_HEIGHT;

    public static int PORTRAIT_2_DISPLAY_X;
    public static int PORTRAIT_2_DISPLAY_Y;

    public static int PORTRAIT_3_DISPLAY_X;
    public static int PORTRAIT_3_DISPLAY_Y;

    // 横屏
    // 屏幕
    public static int LANDSCAPE_SCREEN_WIDTH;
    public static int LANDSCAPE_SCREEN_HEIGHT;

    // 左侧区域
    public static int LANDSCAPE_LEFT_WIDTH;
    // 右侧区域
    public static int LANDSCAPE_RIGHT_WIDTH;
    // 右侧显示优先级依次降低
    public static int LANDSCAPE_MINOR_DISPLAY_WIDTH;
    public static int LANDSCAPE_MINOR_DISPLAY_HEIGHT;
    public static int LANDSCAPE_MINOR_DISPLAY_MERGE;

    public static void setup(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Compares against the sorted short and long sides, so rotating the same screen keeps the
        // stored values. Before the first call the stored sides are zero, so the check fails for a
        // real display.
        if (Math.min(dm.widthPixels, dm.heightPixels) == PORTRAIT_SCREEN_WIDTH
                && Math.max(dm.widthPixels, dm.heightPixels) == PORTRAIT_SCREEN_HEIGHT) {
            return;
        }
        // 竖屏
        // 视频区域
        PORTRAIT_SCREEN_WIDTH = Math.min(dm.widthPixels, dm.heightPixels);
        PORTRAIT_SCREEN_HEIGHT = Math.max(dm.widthPixels, dm.heightPixels);
        // The top video area keeps a 16:9 ratio of the short side. For a 1080-pixel width this is
        // 1080 * 9 / 16 = 607.5, truncated to 607.
        PORTRAIT_TOP_HEIGHT = (int) (PORTRAIT_SCREEN_WIDTH * 9f / 16f);
        // 课件区域
        PORTRAIT_BOTTOM_HEIGHT = PORTRAIT_SCREEN_HEIGHT - PORTRAIT_TOP_HEIGHT - getDimenPixel(context, R.dimen.lc_portrait_tabbar_height);
        PORTRAIT_NEW_BOTTOM_HEIGHT = PORTRAIT_SCREEN_HEIGHT - PORTRAIT_TOP_HEIGHT;
        // 右侧
        PORTRAIT_MINOR_DISPLAY_WIDTH = dp2px(context, 118f);
        PORTRAIT_MINOR_DISPLAY_HEIGHT = (int)(PORTRAIT_MINOR_DISPLAY_WIDTH * 3f / 4f);
        // Both small windows are right-aligned. The first starts just below the tab bar, and the
        // second sits one window height plus a 5 dp gap lower.
        PORTRAIT_2_DISPLAY_X = PORTRAIT_SCREEN_WIDTH - PORTRAIT_MINOR_DISPLAY_WIDTH;
        PORTRAIT_2_DISPLAY_Y = PORTRAIT_TOP_HEIGHT + getDimenPixel(context, R.dimen.lc_portrait_tabbar_height);
        PORTRAIT_3_DISPLAY_X = PORTRAIT_2_DISPLAY_X;
        PORTRAIT_3_DISPLAY_Y = PORTRAIT_2_DISPLAY_Y + PORTRAIT_MINOR_DISPLAY_HEIGHT + dp2px(context, 5);

        // 横屏
        LANDSCAPE_SCREEN_WIDTH = PORTRAIT_SCREEN_HEIGHT;
        LANDSCAPE_SCREEN_HEIGHT = PORTRAIT_SCREEN_WIDTH;
        // 右侧
        LANDSCAPE_RIGHT_WIDTH = getDimenPixel(context, R.dimen.lc_landscape_side_width);
        LANDSCAPE_LEFT_WIDTH = LANDSCAPE_SCREEN_WIDTH - LANDSCAPE_RIGHT_WIDTH;
        LANDSCAPE_MINOR_DISPLAY_WIDTH = dp2px(context, 166);
        LANDSCAPE_MINOR_DISPLAY_HEIGHT = dp2px(context, 125);
        LANDSCAPE_MINOR_DISPLAY_MERGE = dp2px(context, 13);

        // Unlike the other values, the picture-in-picture size uses the unsorted metrics as
        // reported when setup ran.
        PIP_SCREEN_WIDTH = dm.widthPixels;
        PIP_SCREEN_HEIGHT = dm.heightPixels;
    }

    public static AppLayout getAppLayout(ScreenOrientation orientation, AppSlot slot, int count) {
        // FixedMain is laid out exactly like the main slot.
        if (slot == AppSlot.FixedMain) {
            slot = AppSlot.Main;
        }
        if (orientation == ScreenOrientation.Portrait) {
            if (slot == AppSlot.Main) {
                return new AppLayout(PORTRAIT_SCREEN_WIDTH, PORTRAIT_TOP_HEIGHT, 0, 0);
            } else if (slot == AppSlot.Second) {
                return new AppLayout(PORTRAIT_MINOR_DISPLAY_WIDTH, PORTRAIT_MINOR_DISPLAY_HEIGHT,
                        PORTRAIT_2_DISPLAY_Y, PORTRAIT_2_DISPLAY_X);
            } else if (slot == AppSlot.Third) {
                // When count is 2, the third slot takes the upper small-window position instead of
                // the lower one. In every AppLayout call the Y value is passed before the X value.
                if (count == 2) {
                    return new AppLayout(PORTRAIT_MINOR_DISPLAY_WIDTH, PORTRAIT_MINOR_DISPLAY_HEIGHT,
                            PORTRAIT_2_DISPLAY_Y, PORTRAIT_2_DISPLAY_X);
                } else {
                    return new AppLayout(PORTRAIT_MINOR_DISPLAY_WIDTH, PORTRAIT_MINOR_DISPLAY_HEIGHT,
                            PORTRAIT_3_DISPLAY_Y, PORTRAIT_3_DISPLAY_X);
                }
            }
        } else if (orientation == ScreenOrientation.Landscape) {
            // In picture-in-picture mode every slot, main or small, gets the whole
            // picture-in-picture area.
            if (OrientationSetting.isInPictureInPictureMode) {
                return new AppLayout(PIP_SCREEN_WIDTH, PIP_SCREEN_HEIGHT, 0, 0);
            }
            boolean showSlideView = OrientationSetting.getShowSlideView(App.getContext());
            if (slot == AppSlot.Main) {
                // Without the side view the main app fills the whole landscape screen; with it,
                // the main app is narrowed to the left area.
                if (!showSlideView) {
                    return new AppLayout(LANDSCAPE_SCREEN_WIDTH, LANDSCAPE_SCREEN_HEIGHT, 0, 0);
                }
                return new AppLayout(LANDSCAPE_LEFT_WIDTH, LANDSCAPE_SCREEN_HEIGHT, 0, 0);
            } else {
                // Second and Third get identical boxes at the top right corner, and count has no
                // effect in landscape.
                int leftPos = LANDSCAPE_SCREEN_WIDTH - LANDSCAPE_MINOR_DISPLAY_WIDTH;
                if (slot == AppSlot.Second) {
                    return new AppLayout(LANDSCAPE_MINOR_DISPLAY_WIDTH, LANDSCAPE_MINOR_DISPLAY_HEIGHT,
                            0, leftPos);
                } else if (slot == AppSlot.Third) {
                    return new AppLayout(LANDSCAPE_MINOR_DISPLAY_WIDTH, LANDSCAPE_MINOR_DISPLAY_HEIGHT,
                            0, leftPos);
                }
            }
        }
        // Reached for AppSlot.None and for any orientation other than portrait or landscape.
        return new AppLayout();
    }

    public static AppLayout getAppLandscapeLayout(boolean hasLeft) {
        // hasLeft selects the full landscape screen; otherwise the result is the same top-right
        // box used by the landscape small slots.
        if (hasLeft) {
            return new AppLayout(LANDSCAPE_SCREEN_WIDTH, LANDSCAPE_SCREEN_HEIGHT, 0, 0);
        } else {
            int leftPos = LANDSCAPE_SCREEN_WIDTH - LANDSCAPE_MINOR_DISPLAY_WIDTH;
            return new AppLayout(LANDSCAPE_MINOR_DISPLAY_WIDTH, LANDSCAPE_MINOR_DISPLAY_HEIGHT,0, leftPos);
        }
    }

    // 根据手机分辨率从dp转成px
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5 dp at density
        // 2.75 gives 13.75 + 0.5, which truncates to 14.
        return (int) (dpValue * scale + 0.5f);
    }

    // get dimension from resource
    private static int getDimenPixel(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
