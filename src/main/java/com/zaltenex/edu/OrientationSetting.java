/*
 * Stores the classroom screen orientation and the slide-view choice in the app's default
 * SharedPreferences, and holds two process-wide flags that resetData clears. Orientation is saved
 * as its integer value and read back through ScreenOrientation.fromVal, with Portrait used when
 * nothing has been stored.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.ghost.model.ScreenOrientation;

public class OrientationSetting {
	public static boolean isInPictureInPictureMode = false;
	public static boolean isShowNoticeDialog = false;

	public static ScreenOrientation getOrientation(Context ctx){
		SharedPreferences conf = PreferenceManager.getDefaultSharedPreferences(ctx);
		int orientationVal = conf.getInt("screen_orientation", ScreenOrientation.Portrait.getVal());
		return ScreenOrientation.fromVal(orientationVal);
	}

	public static void setOrientation(Context ctx, ScreenOrientation orientation){
		SharedPreferences conf = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = conf.edit();
		editor.putInt("screen_orientation", orientation.getVal());
		// commit writes synchronously, and its success result is ignored.
		editor.commit();
	}

	public static boolean getShowSlideView(Context ctx){
		SharedPreferences conf = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Returns true until a value has been saved.
		return conf.getBoolean("screen_landscape_show_slide_view", true);
	}

	public static void setShowSlideView(Context ctx, boolean show){
		SharedPreferences conf = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = conf.edit();
		editor.putBoolean("screen_landscape_show_slide_view", show);
		editor.commit();
	}

	/**
	 * Clears only the static flags; the saved preferences are kept.
	 */
	public static void resetData(){
		isShowNoticeDialog = false;
		isInPictureInPictureMode = false;
	}
}
