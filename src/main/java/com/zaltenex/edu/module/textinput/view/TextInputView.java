/*
 * Shows a full-screen dialog with one edit field for text input, created on the first showView and
 * reused afterwards. The dialog reports its closing on the event bus as an OnTextInputCloseEvent
 * carrying the source page, a Cancel or Confirm reason and the current text; it does not call back
 * into the presenter. setPresenter also attaches this view to the presenter. destroy detaches it,
 * dismisses and releases the dialog, and drops the context.
 */
package com.zaltenex.edu.module.textinput.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.BackKeyEditText;

import de.greenrobot.event.EventBus;

public class TextInputView implements TextInputContract.View {

    private Context mContext;
    private TextInputContract.Presenter mPresenter;
    private TextInputDialog mInputDialog;

    public TextInputView(Context context) {
        mContext = context;
    }

    @Override
    public void setPresenter(TextInputContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Expects setPresenter to have run. Detaching first means the presenter's showView stops
     * reaching this view while the dialog is torn down.
     */
    @Override
    public void destroy() {
        mPresenter.detachView();
        if (mInputDialog != null) {
            if (mInputDialog.isShowing()) {
                mInputDialog.dismiss();
            }
            mInputDialog.destroy();
            mInputDialog = null;
        }
        mContext = null;
    }

    /**
     * Each call resets the source page and replaces the field's text, so input left from an
     * earlier opening is overwritten by the new text.
     */
    @Override
    public void showView(PortraitPage from, String text) {
        if (mInputDialog == null) {
            mInputDialog = new TextInputDialog(mContext);
        }
        mInputDialog.show();
        mInputDialog.setFrom(from);
        mInputDialog.setText(text);
    }

    private static class TextInputDialog extends Dialog implements
            View.OnClickListener,
            View.OnLayoutChangeListener {

        private View mRoot;    //根布局
        private TextView mBtnSend;
        private BackKeyEditText mEditText;
        private PortraitPage mFrom;
        private CharSequence mDefaultSendText;

        public TextInputDialog(Context context) {
            // STATE_VISIBLE opens the soft keyboard together with the dialog. ADJUST_RESIZE
            // shrinks the window so the input row stays above the keyboard.
            super(context, R.style.lc_portrait_text_input_dialog);
            setContentView(R.layout.lc_p_fragment_text_input);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Tapping the area above the input row closes the dialog as a Cancel.
            View topView = findViewById(R.id.lc_p_text_input_top);
            topView.setClickable(true);
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog(true);
                }
            });

            mBtnSend = (TextView) findViewById(R.id.lc_p_text_input_send);
            mBtnSend.setClickable(true);
            mBtnSend.setOnClickListener(this);
            // Keeps the layout-defined label so setFrom can restore it after an AnswerCard opening
            // has replaced it.
            mDefaultSendText = mBtnSend.getText();

            mEditText = (BackKeyEditText) findViewById(R.id.lc_p_text_input_edit);
            // The back key pressed while the field has focus also closes the dialog as a Cancel.
            mEditText.setCallback(new BackKeyEditText.Callback() {
                @Override
                public void onBackPressed() {
                    closeDialog(true);
                }
            });
            // 不使用全屏输入界面
            mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            mRoot = findViewById(R.id.lc_p_text_input_root);
            mRoot.addOnLayoutChangeListener(this);
        }

        /**
         * Removes the layout listener that the constructor registered on the root view.
         */
        public void destroy() {
            // Remove OnLayoutChangeListener
            mRoot.removeOnLayoutChangeListener(this);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop,
                                   int oldRight, int oldBottom) {
        }

        public void setFrom(PortraitPage from) {
            mFrom = from;
            // AnswerCard gets a fixed literal label. Every other source restores the default label
            // captured in the constructor.
            if (from == PortraitPage.AnswerCard) {
                mBtnSend.setText("确定");
            } else {
                mBtnSend.setText(mDefaultSendText);
            }
        }

        public void setText(String text) {
            mEditText.setText(text);
            // Moves the cursor to the end of prefilled text; for "abc" the selection becomes 3..3.
            // Empty or null text leaves the field empty and the selection untouched.
            if (!StringUtils.isNullOrEmpty(text)) {
                Editable editable = mEditText.getText();
                Selection.setSelection(editable, editable.length());
            }
        }

        /**
         * Dismisses first and then posts the event. The text is still in the field after dismiss,
         * so the event carries what the user typed; mFrom is the page from the last setFrom.
         */
        private void closeDialog(boolean cancel) {
            dismiss();
            if (cancel) {
                // Cancel
                EventBus.getDefault().post(new OnTextInputCloseEvent(
                        mFrom,
                        OnTextInputCloseEvent.Reason.Cancel,
                        mEditText.getText().toString()));
            } else {
                EventBus.getDefault().post(new OnTextInputCloseEvent(
                        mFrom,
                        OnTextInputCloseEvent.Reason.Confirm,
                        mEditText.getText().toString()));
            }
        }

        @Override
        public void onClick(View v) {
            // Send only confirms when the field is non-empty, so a click on an empty field does
            // nothing and the dialog stays open. A single space counts as non-empty.
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                closeDialog(false);
            }
        }

    }
}
