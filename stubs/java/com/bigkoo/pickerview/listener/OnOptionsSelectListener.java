// Stand-in for Android-PickerView OnOptionsSelectListener (not served on Maven Central): told the chosen option of each level when the picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
