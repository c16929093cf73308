/*
 * Keeps the screen orientation for the whole process in one static field, with no synchronization.
 * It reads as Landscape until setOrientation is first called.
 */
package com.zaltenex.edu.component.viewstate;

import com.zaltenex.ghost.model.ScreenOrientation;

public class Orientation {
    private static ScreenOrientation sOrientation = ScreenOrientation.Landscape;

    public static void setOrientation(ScreenOrientation orientation) {
        sOrientation = orientation;
    }

    public static ScreenOrientation getOrientation() {
        return sOrientation;
    }

    public static boolean isPortrait() {
        return sOrientation == ScreenOrientation.Portrait;
    }

    public static boolean isLandscape() {
        return sOrientation == ScreenOrientation.Landscape;
    }
}
