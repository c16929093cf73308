/*
 * Base guide dialog that holds an optional step callback; subclasses call onCloseClicked on a tap,
 * which asks the callback whether another step follows before dismissing.
 */
package com.zaltenex.ghost.widget.guide;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupDialog;

public class GuideDialog extends GroupDialog {
    protected Callback mCallback;

    public GuideDialog(Context context) {
        super(context);
    }

    public GuideDialog(Context context, int style) {
        super(context, style);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * A true from onNext keeps the dialog open for the next step; false, or no callback set,
     * dismisses it.
     */
    protected void onCloseClicked() {
        if (mCallback != null) {
            if (mCallback.onNext()) {
                return;
            }
        }
        dismiss();
    }

    public interface Callback {
        /**
         * 进入下一步
         * @return 是否有下一步，不是最后一步就返回true，表示不取消dialog
         */
        boolean onNext();
    }
}
