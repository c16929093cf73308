/*
 * Full-screen text entry dialog with a choice of three whiteboard font sizes that reports each
 * edit, a send and a cancel to a single Listener. A caller opens it with show(fontSize, text),
 * which seeds both the size and the original text. Every change to the field is reported with the
 * current size. Send reports the field's text, while cancel or back reports the original text so
 * the caller can restore it. Dismissing hides the soft keyboard before the window goes away.
 */
package com.zaltenex.edu.module.whiteboardcontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.whiteboard.WhiteboardService;

import java.util.ArrayList;
import java.util.List;

public class TextInputDialog extends Dialog implements View.OnClickListener, TextWatcher {
    private static final String TAG = "LC:TID";
    private ImageButton mCancelBtn;
    private ImageButton mSendBtn;
    private EditText mChatEditText;
    private Listener mListener;

    /**
     * Font size passed to every callback; after setSelectedFontSize runs it is always one of the
     * three option tags.
     */
    private int mSelectedSize;
    /**
     * Text the dialog was opened with, reported on cancel instead of the edited text.
     */
    private String mSourceText;
    /**
     * Option views in the same order as their ids, each tagged with its font size as an Integer.
     */
    private List<View> mOptionViews = new ArrayList<>();

    public TextInputDialog(Context context) {
        super(context, R.style.lc_ChatInputDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CLog.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_dialog_text_input);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The keyboard opens with the dialog, and the window resizes for it instead of being
        // covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mCancelBtn = findViewById(R.id.btn_cancel);
        mCancelBtn.setOnClickListener(this);
        mSendBtn = findViewById(R.id.btn_send);
        mSendBtn.setOnClickListener(this);
        mChatEditText = findViewById(R.id.chat_edit_text);
        mChatEditText.setHint("请输入");
        mChatEditText.addTextChangedListener(this);

        int[] ids = new int[] {
                R.id.lc_wbc_font_size_1,
                R.id.lc_wbc_font_size_2,
                R.id.lc_wbc_font_size_3
        };
        // Parallel to ids: the option at index i gets tags[i] as its font size tag.
        int[] tags = new int[] {
                WhiteboardService.FontSize.Samll,
                WhiteboardService.FontSize.Medium,
                WhiteboardService.FontSize.Large
        };
        for (int i = 0; i < ids.length; i++) {
            View item = findViewById(ids[i]);
            item.setClickable(true);
            item.setOnClickListener(this);
            item.setTag(tags[i]);
            mOptionViews.add(item);
        }
    }

    public void setTextInputListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        mSourceText = "";
    }

    public void show(int fontSize, String chatContent) {
        // Calling show() first matters: Dialog runs onCreate on its first show, so the views used
        // below only exist after it.
        show();
        mSelectedSize = fontSize;
        setSelectedFontSize(fontSize);
        mSourceText = chatContent;
        // setText fires afterTextChanged, so the listener immediately gets onTextChanged with the
        // seeded text and the size set just above.
        mChatEditText.setText(chatContent);
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss(), while the focused view is still attached and has a window
        // token to hide the keyboard from.
        hideSoftKeyboard();
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            onCloseClick();
        } else if (id == R.id.btn_send) {
            onSendClick();
        } else if (id == R.id.lc_wbc_font_size_1
                || id == R.id.lc_wbc_font_size_2
                || id == R.id.lc_wbc_font_size_3) {
            // The tag set in onCreate is the option's font size.
            setSelectedFontSize((Integer) view.getTag());
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling cancels and therefore dismisses the dialog, which also hides the
        // keyboard, before the listener hears of the cancel.
        super.onBackPressed();
        if (mListener != null) {
            mListener.onInputCancel(mSelectedSize, mSourceText);
        }
    }

    private void onCloseClick() {
        dismiss();
        if (mListener != null) {
            mListener.onInputCancel(mSelectedSize, mSourceText);
        }
    }

    private void onSendClick() {
        dismiss();
        if (mListener != null) {
            String content = mChatEditText.getText().toString();
            mListener.onInputConfirm(mSelectedSize, content);
        }
    }

    private void setSelectedFontSize(int fontSize) {
        boolean success = false;
        for (View optionView : mOptionViews) {
            // Example: a fontSize equal to the Medium tag selects the second option and clears the
            // other two; a value matching no tag leaves all three unselected until the fallback
            // below.
            if ((Integer)optionView.getTag() == fontSize) {
                optionView.setSelected(true);
                success = true;
            } else {
                optionView.setSelected(false);
            }
        }
        if (success) {
            mSelectedSize = fontSize;
        } else {
            // 设置失败后，默认选中第一个
            View first = mOptionViews.get(0);
            first.setSelected(true);
            mSelectedSize = (Integer)first.getTag();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mListener != null) {
            mListener.onTextChanged(mSelectedSize, editable.toString());
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusView = getCurrentFocus();
            if (focusView != null && focusView.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    public interface Listener {
        void onInputCancel(int fontSize, String content);
        void onInputConfirm(int fontSize, String content);
        void onTextChanged(int fontSize, String content);
    }
}
