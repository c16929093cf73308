/*
 * Bottom full-screen dialog that collects a star rating and a free-text comment for a course.
 * initView wires the close icon, the submit button and the rating bar to this object. Each rating
 * change stores a whole-number score and swaps the hint text for that score. Submit hands the
 * stored score and the typed text to the registered listener, then closes. The score starts at 5,
 * so submitting without touching the bar reports five stars.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.MyRatingBar;

/**
 * 课程评分和评论
 *
 */
public class DialogCourseCommentNew extends BaseDialog implements MyRatingBar.OnRatingChangeListener, View.OnClickListener {

    private MyRatingBar mBar;
    private TextView tvStarIntro;
    private EditText etStarContent;
    /**
     * Truncated whole-star score handed to the listener on submit; it stays 5 until the rating bar
     * reports a change.
     */
    private int mRatingCount = 5;
    private TextView tvSubmitComment;
    /**
     * Optional; when it is null, submit still closes the dialog but reports nothing.
     */
    private OnCommentSubmitListener mOnCommentSubmitListener;

    public void setOnCommentSubmitListener(OnCommentSubmitListener onCommentSubmitListener) {
        this.mOnCommentSubmitListener = onCommentSubmitListener;
    }

    public DialogCourseCommentNew(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views once the
        // dialog has its content view.
        setContentView(R.layout.module_dialog_course_comment_new);
        setBottomFullScreenDialog();
        initView();
    }

    private void initView() {
        mBar = findViewById(R.id.rb_comment);
        tvStarIntro = findViewById(R.id.tv_star_intro);
        etStarContent = findViewById(R.id.et_comment_content);
        tvSubmitComment = findViewById(R.id.tv_submit_comment);
        tvSubmitComment.setOnClickListener(this);
        mBar.setOnRatingChangeListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit_comment:
                // The text is read at click time, so an untouched field gives an empty string, not
                // null.
                String content = etStarContent.getText().toString();
                if (mOnCommentSubmitListener != null) {
                    mOnCommentSubmitListener.onSubmit(mRatingCount, content);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRatingChange(float ratingCount) {
        // Fractional ratings are truncated: 3.5 becomes 3 and shows intro3. A value below 1 or
        // above 5 is still stored but leaves the hint text unchanged.
        mRatingCount = (int) ratingCount;
        switch ((int) ratingCount) {
            case 1:
                tvStarIntro.setText(getContext().getResources().getString(R.string.module_dialog_comment_intro1));
                break;
            case 2:
                tvStarIntro.setText(getContext().getResources().getString(R.string.module_dialog_comment_intro2));
                break;
            case 3:
                tvStarIntro.setText(getContext().getResources().getString(R.string.module_dialog_comment_intro3));
                break;
            case 4:
                tvStarIntro.setText(getContext().getResources().getString(R.string.module_dialog_comment_intro4));
                break;
            case 5:
                tvStarIntro.setText(getContext().getResources().getString(R.string.module_dialog_comment_intro5));
                break;
            default:
                break;
        }
    }

    public interface OnCommentSubmitListener {
        /**
         * Receives the last stored score and the raw comment text, which may be empty.
         */
        void onSubmit(int mRatingCount, String commtContent);
    }
}
