/*
 * Manages one face-to-face course. init reads the course id and class status from the intent,
 * builds the session and student lists, and requests the course details. The observer then fills
 * the name, the time range and both lists. Student adapter callbacks build a JSON body with the
 * course id and a single user id, and ask the ViewModel to save a score or a mark. A button opens
 * the interactive classroom dialog.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.CenterLayoutManager;
import com.lorlanex.app.yunqi.databinding.ModuleActivityTeachManageBinding;
import com.lorlanex.app.yunqi.framework.comm.DialogToInteractClassRoom;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.adapter.StudentListAdapter;
import com.lorlanex.app.yunqi.home.adapter.TeachManageSessionAdapter;
import com.lorlanex.app.yunqi.home.bean.TeachMangerDetailBean;
import com.lorlanex.app.yunqi.home.viewmodel.TeachMangerViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TeachMangeActivity extends NewBaseActivity<ModuleActivityTeachManageBinding,TeachMangerViewModel> {
    /**
     * Intent keys; init reads both with a default of 0 when an extra is missing.
     */
    private static final String EXTRA_FACE_COURSE_ID = "faceCourseId";
    private static final String EXTRA_CLASS_STATUS = "classStatus";
    private StudentListAdapter mStudentAdapter;
    private TeachManageSessionAdapter mCourseTabAdapter;
    private int mFaceCourseId;
    private int mClassStatus;

    public static void startActivity(Context context, int faceCourseId,int classStatus) {
        Intent intent = new Intent(context, TeachMangeActivity.class);
        intent.putExtra(EXTRA_FACE_COURSE_ID, faceCourseId);
        intent.putExtra(EXTRA_CLASS_STATUS, classStatus);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityTeachManageBinding getViewBinding() {
        return ModuleActivityTeachManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<TeachMangerViewModel> getViewModelClass() {
        return TeachMangerViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBar.lightStatusBar(this,false);
        setTitle(getString(R.string.module_teach_manage));
        mFaceCourseId = getIntent().getIntExtra(EXTRA_FACE_COURSE_ID,0);
        mClassStatus = getIntent().getIntExtra(EXTRA_CLASS_STATUS,0);

        // Both adapters must exist before the detail observer runs, since it calls setData on
        // them.
        initCourseView();
        initStudentView();

        // Each detail response refreshes the header and both lists. The student label is shown
        // only once data has arrived.
        mViewModel.getTeachMangerDetailLiveData().observe(this, new Observer<TeachMangerDetailBean>() {
            @Override
            public void onChanged(TeachMangerDetailBean teachMangerDetailBean) {
                mBinding.tvCourseName.setText(teachMangerDetailBean.getFaceCourseName());
                // The start and end timestamps are each formatted as "yyyy-MM-dd HH:mm" and placed
                // into the time-range resource string.
                mBinding.tvCourseDate.setText(getResources().getString(R.string.module_face_time_range,
                        DateUtil.timestampToTimeForService(teachMangerDetailBean.getStartTime(),"yyyy-MM-dd HH:mm"),
                        DateUtil.timestampToTimeForService(teachMangerDetailBean.getEndTime(),"yyyy-MM-dd HH:mm")));
                mBinding.tvStudentManageLabel.setVisibility(View.VISIBLE);
                mStudentAdapter.setData(teachMangerDetailBean.getFaceCourseMemberDtos());
                mCourseTabAdapter.setData(teachMangerDetailBean.getFaceCourseSessionDtos());
            }
        });
        mViewModel.getFaceDetailsData(TeachMangeActivity.this,mFaceCourseId,true,bindToLifecycle());

        mBinding.tvOpenInteractClassRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogToInteractClassRoom dialog = new DialogToInteractClassRoom(TeachMangeActivity.this);
                dialog.show();
            }
        });
    }

    /**
     * The session list scrolls horizontally with CenterLayoutManager. PagerSnapHelper makes each
     * fling settle on a single session.
     */
    private void initCourseView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(TeachMangeActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mBinding.rvCourseList.setLayoutManager(centerLayoutManager);
        mCourseTabAdapter = new TeachManageSessionAdapter();
        mBinding.rvCourseList.setAdapter(mCourseTabAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mBinding.rvCourseList);
    }

    private void initStudentView() {
        mBinding.rvStudentList.setLayoutManager(new LinearLayoutManager(this));
        // The class status from the intent is handed to the student adapter.
        mStudentAdapter = new StudentListAdapter(this,mClassStatus);
        mBinding.rvStudentList.setAdapter(mStudentAdapter);
        mStudentAdapter.setOnInputScoreListener(new StudentListAdapter.OnDialogBtClickListener() {
            @Override
            public void onInputScore(int score, long userId) {
                // For course 12, score 90 and user 345, the body is a JSON object with
                // faceCourseId 12, score 90 and userIdList [345].
                Map<String,Object> params = new HashMap<>();
                params.put("faceCourseId",mFaceCourseId);
                params.put("score",score);
                // The one user id is wrapped in a list because the body field is a list of ids.
                params.put("userIdList", Arrays.asList(userId));
                String jsonStr = JsonUtil.getJsonStr(params);

                mViewModel.onSaveScore(TeachMangeActivity.this,jsonStr,true,bindToLifecycle());
            }

            @Override
            public void onMark(long userId) {
                // Same body as a score save, without the score field.
                Map<String,Object> params = new HashMap<>();
                params.put("faceCourseId",mFaceCourseId);
                params.put("userIdList", Arrays.asList(userId));
                String jsonStr = JsonUtil.getJsonStr(params);

                mViewModel.onMark(TeachMangeActivity.this,jsonStr,true,bindToLifecycle());
            }
        });
    }
}
