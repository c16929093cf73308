/*
 * Bottom dialog showing a course title and a scrollable description, both passed in at
 * construction, with one close action. The strings are kept in final fields and bound to the views
 * once in initView, after the layout is set and the dialog is placed with a 15dp padding.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

/**
 * 课程详情弹窗
 *
 */
public class DialogCourseDetails extends BaseDialog {

    private final String mCourseTitle;
    private final String mCourseDetails;

    public DialogCourseDetails(Context context, String courseTitle, String courseDetails) {
        super(context, R.style.DialogTheme);
        this.mCourseTitle = courseTitle;
        this.mCourseDetails = courseDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_course_details);
        int paddingCustom = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        setBottomDialog(paddingCustom);
        initView();
    }

    private void initView() {
        TextView tvCourseTitle = findViewById(R.id.tv_course_title);
        TextView tvCourseDetails = findViewById(R.id.tv_course_details);
        TextView tvClose = findViewById(R.id.tv_close);

        tvCourseTitle.setText(mCourseTitle);
        tvCourseDetails.setText(mCourseDetails);
        // This movement method lets a long description scroll within its own TextView, so the
        // dialog does not grow to fit the text.
        tvCourseDetails.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
