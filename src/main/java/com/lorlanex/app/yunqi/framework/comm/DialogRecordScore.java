/*
 * Shows a centered dialog with a student's name and a score field, and passes the entered score
 * back to a StudentListAdapter listener. The name and user id are fixed in the constructor, and
 * onCreate binds the views through initView. Confirm validates the text before it closes the
 * dialog and calls the listener with the score and the stored id. Close and cancel only dismiss,
 * without calling the listener.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.adapter.StudentListAdapter;

/**
 * 提交成绩
 */
public class DialogRecordScore extends BaseDialog {


    /**
     * The name fills the header, and the id goes back unchanged with the score.
     */
    private final String mUserName;
    private final long mUserId;
    private StudentListAdapter.OnDialogBtClickListener mOnInputScoreListener;


    public DialogRecordScore(Context context,String userName,long userId,StudentListAdapter.OnDialogBtClickListener onInputScoreListener) {
        super(context);
        mUserName = userName;
        this.mUserId = userId;
        mOnInputScoreListener = onInputScoreListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_record_score);
        setCenterDialog();
        initView();
    }


    /**
     * Must run after setContentView in onCreate, or the findViewById lookups would find no views.
     */
    private void initView() {
        TextView tvStudentName = (TextView) findViewById(R.id.tv_student_name);
        tvStudentName.setText(mUserName);
        EditText etScore = (EditText) findViewById(R.id.et_record_score);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Checks run in order: blank trimmed text, then text that does not parse, then a score
        // above 100. Each failure shows a toast and keeps the dialog open. For example " 85 "
        // trims and parses to 85 and is delivered, while "12.5" or "abc" throws
        // NumberFormatException and gets the same toast as blank input.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(etScore.getText().toString().trim())){
                    ToastUtil.showShortToast("请录入学员得分");
                    return;
                }

                int score;
                try {
                    score = Integer.parseInt(etScore.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToast("请录入学员得分");
                    return;
                }
                // Only an upper bound is checked here: 100 passes and 101 is rejected.
                if(score > 100){
                    ToastUtil.showShortToast("得分不能超过题目总分");
                    return;
                }
                // The dialog is dismissed before the callback runs. With a null listener the score
                // is dropped silently.
                dismiss();
                if(mOnInputScoreListener != null){
                    mOnInputScoreListener.onInputScore(score,mUserId);
                }
            }
        });
    }
}
