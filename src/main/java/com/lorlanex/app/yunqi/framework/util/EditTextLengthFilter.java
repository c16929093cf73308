/*
 * Length limit for a text field that also updates a remaining-count view on every edit.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Keeps a text field to at most max characters, shows how many are left in remainView and shows
 * overMessage when input is cut.
 */
public class EditTextLengthFilter implements InputFilter {
    private final int mMax;
    private final TextView mRemainView;
    private final String mOverMessage;

    public EditTextLengthFilter(Context context, int max, TextView remainView, String overMessage) {
        mMax = max;
        mRemainView = remainView;
        mOverMessage = overMessage;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is removed. With a max of 10, 8 characters present and
        // 2 selected, keep is 4, so typing 6 characters keeps only the first 4 and shows the
        // toast.
        int keep = mMax - (dest.length() - (dend - dstart));
        CharSequence result = null;
        if (keep < end - start) {
            ToastUtil.showShortToast(mOverMessage);
            // A null result means the input is accepted unchanged.
            result = keep <= 0 ? "" : source.subSequence(start, start + keep);
        }
        // The field's length after the edit; the remaining count shown is max minus this.
        int length = dest.length() - (dend - dstart) + (result == null ? end - start : result.length());
        if (mRemainView != null) {
            mRemainView.setText(String.valueOf(mMax - length));
        }
        return result;
    }
}
