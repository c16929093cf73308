package com.lorlanex.app.yunqi.uniapp;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for the app's uni-app host (the DCloud uni-app mini-program runtime is not
 * available): opening the monthly-exam page only logs the request, no exam page opens.
 */
public final class UniAppManger {

    private UniAppManger() {
    }

    public static void openUniAppExamPage(Activity activity, long examId, int duration) {
        Log.i("UniAppManger", "uni-app exam page requested: examId=" + examId + ", duration=" + duration);
    }
}
