/*
 * Declares an Activity subclass with no members, so it behaves exactly like the Android Activity
 * it extends.
 */
package com.zaltenex.ghost.widget.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
