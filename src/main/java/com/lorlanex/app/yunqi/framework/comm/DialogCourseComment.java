/*
 * Course-review dialog. The star bar keeps the chosen rating and swaps a hint line to match it.
 * Submit sends rating and text to an optional listener and dismisses only when the text is
 * non-empty. Cancel dismisses without telling the listener.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.MyRatingBar;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;

public class DialogCourseComment extends Dialog implements MyRatingBar.OnRatingChangeListener, View.OnClickListener {


    private MyRatingBar mBar;
    private TextView tvStarIntro;
    private EditText etStarContent;
    private TextView tvCancelComment;
    private TextView tvSubmitComment;
    /**
     * Starts at 5, which is the value onSubmit gets if the bar never reports a change.
     */
    private int mRatingCount = 5;
    private Context mContext;
    private OnCommentSubmitListener mOnCommentSubmitListener;

    public interface OnCommentSubmitListener {
        void onSubmit(int ratingCount, String CommentContent);
    }

    public void setOnCommentSubmitListener(OnCommentSubmitListener onCommentSubmitListener) {
        mOnCommentSubmitListener = onCommentSubmitListener;
    }

    public DialogCourseComment(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps don't close it, but cancelable is left unchanged, so the back key still
        // can.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.module_dialog_course_comment);
        mBar = (MyRatingBar) findViewById(R.id.rb_comment);
        tvStarIntro = (TextView) findViewById(R.id.tv_star_intro);
        etStarContent = (EditText) findViewById(R.id.et_comment_content);
        tvCancelComment = (TextView) findViewById(R.id.tv_cancel_comment);
        tvCancelComment.setOnClickListener(this);
        tvSubmitComment = (TextView) findViewById(R.id.tv_submit_comment);
        tvSubmitComment.setOnClickListener(this);
        mBar.setOnRatingChangeListener(this);
    }

    @Override
    public void onRatingChange(float RatingCount) {
        // Truncated to int, so 3.5 stars is stored as 3 and shows intro3; a value outside 1 to 5,
        // such as 0, is stored but leaves the hint text as it was.
        mRatingCount = (int) RatingCount;
        switch (mRatingCount) {
            case 5:
                tvStarIntro.setText(mContext.getResources().getString(R.string.module_dialog_comment_intro5));
                break;
            case 4:
                tvStarIntro.setText(mContext.getResources().getString(R.string.module_dialog_comment_intro4));
                break;
            case 3:
                tvStarIntro.setText(mContext.getResources().getString(R.string.module_dialog_comment_intro3));
                break;
            case 2:
                tvStarIntro.setText(mContext.getResources().getString(R.string.module_dialog_comment_intro2));
                break;
            case 1:
                tvStarIntro.setText(mContext.getResources().getString(R.string.module_dialog_comment_intro1));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_comment:
                this.dismiss();
                break;
            case R.id.tv_submit_comment:
                String CommentContent = etStarContent.getText().toString();
                // Empty text shows a prompt and keeps the dialog open; text that is only
                // whitespace is not empty, so it is accepted.
                if (TextUtils.isEmpty(CommentContent)) {
                    ToastUtil.showShortToast("请输入评价内容");
                } else {
                    // The listener is optional; without one, a valid submit just dismisses.
                    if (null != mOnCommentSubmitListener) {
                        mOnCommentSubmitListener.onSubmit(mRatingCount, CommentContent);
                    }
                    this.dismiss();
                }
                break;
        }
    }
}
