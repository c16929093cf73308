/*
 * Shows one face-to-face course of a class to the learner and lets them review it. The course id,
 * class id and optional scan data come in through the launching intent. The screen asks the view
 * model for the course details, and every details emission redraws the header, the grade, the
 * review state, the live-session bar and one view per session. After the first emission, onResume
 * reloads quietly, and a successful comment submission triggers a reload with a dialog. Scan data,
 * when given, opens the sign-in dialog once, after the first render.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityFaceTeachBinding;
import com.lorlanex.app.yunqi.framework.comm.DialogCourseCommentNew;
import com.lorlanex.app.yunqi.framework.comm.DialogCourseDetails;
import com.lorlanex.app.yunqi.framework.comm.DialogSign;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.bean.FaceCourseBean;
import com.lorlanex.app.yunqi.home.bean.ScanBean;
import com.lorlanex.app.yunqi.home.viewmodel.FaceTeachViewModel;
import com.lorlanex.app.yunqi.home.widget.OneFaceCourseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的面授课
 */
public class FaceTeachActivity extends NewBaseActivity<ModuleActivityFaceTeachBinding, FaceTeachViewModel> implements View.OnClickListener {
    /**
     * Intent extra keys, written by startActivity and read back in init.
     */
    private static final String EXTRA_FACE_ID = "face_id";
    private static final String EXTRA_CLASS_ID = "class_id";
    private static final String EXTRA_SCAN_BEAN = "scan_bean";

    private String mFaceCourseId;
    private String mClassId;
    private String mTitle = "";
    private String mDescription = "";
    /**
     * Stays false until the first details arrive, so the onResume that directly follows init does
     * not send a second request alongside init's own load.
     */
    private boolean mIsFirst;

    /**
     * Pending sign-in data from a scan. It is consumed and cleared by clockIn, so the sign-in
     * dialog shows at most once per launch.
     */
    private ScanBean mScanBean;
    /**
     * Latest details. The enter-button listener reads it when clicked rather than when it was set.
     */
    private FaceCourseBean mFaceCourseBean;

    /**
     * scanBean may be null; clockIn then does nothing.
     */
    public static void startActivity(Context context, String FaceId, String classId, ScanBean scanBean) {
        Intent intent = new Intent(context, FaceTeachActivity.class);
        intent.putExtra(EXTRA_FACE_ID, FaceId);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_SCAN_BEAN, scanBean);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityFaceTeachBinding getViewBinding() {
        return ModuleActivityFaceTeachBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<FaceTeachViewModel> getViewModelClass() {
        return FaceTeachViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBar.lightStatusBar(this, false);
        setTitle("我的面授");
        Intent intent = getIntent();
        mFaceCourseId = intent.getStringExtra(EXTRA_FACE_ID);
        mClassId = intent.getStringExtra(EXTRA_CLASS_ID);
        // Yields null when the caller passed no scan data.
        mScanBean = (ScanBean) intent.getParcelableExtra(EXTRA_SCAN_BEAN);

        mBinding.tvToDetails.setOnClickListener(this);
        mBinding.btEvaluate.setOnClickListener(this);

        // A true result means the comment was accepted, so the details are reloaded to replace the
        // evaluate button with the submitted rating and text.
        mViewModel.getCommentLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    loadData(true);
                }
            }
        });
        mViewModel.getFaceDetailsLiveData().observe(this, new Observer<FaceCourseBean>() {
            @Override
            public void onChanged(FaceCourseBean faceCourseBean) {
                // Set on every emission, which from then on enables the quiet reload in onResume.
                mIsFirst = true;
                mFaceCourseBean = faceCourseBean;
                mTitle = faceCourseBean.getName();
                mDescription = faceCourseBean.getDescription();
                mBinding.tvTeacherName.setText(faceCourseBean.getTeacherName());
                mBinding.tvCourseName.setText(mTitle);
                mBinding.tvCourseDetails.setText(mDescription);
                GlideUtils.setImages(faceCourseBean.getSmallavatar(), mBinding.ivAvatar, R.drawable.icon_jf_portrait);

                updateGradeStatus(faceCourseBean.getQualified(), faceCourseBean.getScore());
                updateEvaluate(faceCourseBean.getMyReview(), faceCourseBean.getEvaluate());
                // Must run after mFaceCourseBean is assigned, because showBottomTeachingView reads
                // its avatar, teacher name and sign durations.
                showBottomTeachingView(faceCourseBean.getCurrentPlanFaceCourseDetailDto());

                //面授详情内容
                mBinding.flCourseContent.removeAllViews();
                if (faceCourseBean.getTrainPlanFaceCourseDetailDtos() != null) {
                    List<FaceCourseBean.TrainPlanFaceCourseDetailDto> faceLibraryDtos = faceCourseBean.getTrainPlanFaceCourseDetailDtos();
                    for (int i = 0; i < faceLibraryDtos.size(); i++) {
                        OneFaceCourseView faceCourseView = new OneFaceCourseView(FaceTeachActivity.this);
                        // Each session view gets the course-wide sign-in start and sign-out end
                        // durations plus this course id, along with its own session data.
                        faceCourseView.setData(faceCourseBean.getSignInStartDuration(), faceCourseBean.getSignOutEndDuration(), mFaceCourseId, faceLibraryDtos.get(i));
                        mBinding.flCourseContent.addView(faceCourseView);
                    }
                }
                // Runs after the content is built so the sign-in dialog appears over a filled
                // screen; later emissions find mScanBean null and skip it.
                clockIn();
            }
        });
        loadData(true);
    }

    /**
     * isDialog is passed through unchanged: init and the post-comment reload pass true, and
     * onResume passes false.
     */
    private void loadData(boolean isDialog) {
        mViewModel.getFaceDetailsData(this, mClassId, mFaceCourseId, isDialog, bindToLifecycle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFirst)
            loadData(false);
    }

    /**
     * 面授签到
     */
    private void clockIn() {
        if (mScanBean != null) {
            DialogSign.showDialog(this, mScanBean.getFaceCourseId(), mScanBean.getSessionId(), true);
            mScanBean = null;
        }
    }

    /**
     * 更新成绩状态
     *
     * @param qualified
     * @param score
     */
    private void updateGradeStatus(int qualified, float score) {
        // qualified 0 means fail, 1 means pass, and any other value means not yet graded. For
        // example, qualified 1 with score 85 gives "合格 85.0分", since a float concatenates with one
        // decimal.
        if (qualified == 0) {
            mBinding.tvFaceGrade.setText("不合格 " + score + "分");
            mBinding.tvFaceGrade.setTextColor(getResources().getColor(R.color.color_fd3b3b));
        } else if (qualified == 1) {
            mBinding.tvFaceGrade.setText("合格 " + score + "分");
            mBinding.tvFaceGrade.setTextColor(getResources().getColor(R.color.color_3b6afd));
        } else {
            mBinding.tvFaceGrade.setText("— 未评分 —");
            mBinding.tvFaceGrade.setTextColor(getResources().getColor(R.color.comm_color_333));
        }
    }

    /**
     * 更新评价状态
     *
     * @param myReview
     * @param evaluate
     */
    private void updateEvaluate(FaceCourseBean.TrainPlanMyReview myReview, int evaluate) {
        // No own review yet: evaluate 0 hides the label and button, 1 shows an enabled button, and
        // any other value shows it disabled. With a review present, its stars and text replace the
        // button.
        if (myReview == null) {
            mBinding.rbCommentBar.setVisibility(View.GONE);
            mBinding.tvCommentContent.setVisibility(View.GONE);
            if (evaluate == 0) {
                mBinding.tvFaceEvaluateLabel.setVisibility(View.GONE);
                mBinding.btEvaluate.setVisibility(View.GONE);
            } else if (evaluate == 1) {
                mBinding.tvFaceEvaluateLabel.setVisibility(View.VISIBLE);
                mBinding.btEvaluate.setVisibility(View.VISIBLE);
                mBinding.btEvaluate.setEnabled(true);
            } else {
                mBinding.tvFaceEvaluateLabel.setVisibility(View.VISIBLE);
                mBinding.btEvaluate.setVisibility(View.VISIBLE);
                mBinding.btEvaluate.setEnabled(false);
            }
        } else {
            mBinding.btEvaluate.setVisibility(View.GONE);
            mBinding.tvFaceEvaluateLabel.setVisibility(View.VISIBLE);
            mBinding.rbCommentBar.setVisibility(View.VISIBLE);
            mBinding.tvCommentContent.setVisibility(View.VISIBLE);
            mBinding.rbCommentBar.setStar(myReview.getRating());
            mBinding.tvCommentContent.setText(myReview.getContent());
        }
    }

    /**
     * 判断是否显示底部直播按钮
     *
     * @param currentFace
     */
    private void showBottomTeachingView(final FaceCourseBean.TrainPlanFaceCourseDetailDto currentFace) {
        // A session counts as live only with a webinar id above zero; otherwise the bottom bar is
        // hidden and no enter listener is set.
        if (currentFace == null || currentFace.getWebinarId() <= 0) {
            mBinding.slBottomTeaching.setVisibility(View.GONE);
            return;
        }
        mBinding.slBottomTeaching.setVisibility(View.VISIBLE);
        mBinding.tvOneCourseName.setText(currentFace.getSessionName());
        GlideUtils.setImages(mFaceCourseBean.getSmallavatar(), mBinding.ivAvatarSmall, R.drawable.icon_jf_portrait);
        // The listener is replaced on each reload and captures this render's currentFace, so it
        // always launches the session from the latest details.
        mBinding.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceClassRoomChatActivity.startActivity(FaceTeachActivity.this, mFaceCourseBean.getSmallavatar(), currentFace.getSessionName(),
                        mFaceCourseBean.getTeacherName(), mFaceCourseId, currentFace.getSessionId(), currentFace.getWebinarId(),
                        currentFace.getStartTime(), currentFace.getEndTime(), mFaceCourseBean.getSignInStartDuration(), mFaceCourseBean.getSignOutEndDuration());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The details dialog shows mTitle and mDescription, which stay empty strings until the
        // first details arrive.
        switch (v.getId()) {
            case R.id.tv_to_details:
                DialogCourseDetails dialog = new DialogCourseDetails(this, mTitle, mDescription);
                dialog.show();
                break;
            case R.id.bt_evaluate:
                DialogCourseCommentNew dialogCourseCommentNew = new DialogCourseCommentNew(this);
                dialogCourseCommentNew.setOnCommentSubmitListener(new DialogCourseCommentNew.OnCommentSubmitListener() {
                    @Override
                    public void onSubmit(int ratingCount, String content) {
                        // Request body for the review. type is always 3 here, and the class and
                        // course ids come from the intent.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", 3);
                        map.put("classId", mClassId);
                        map.put("courseId", mFaceCourseId);
                        map.put("rating", ratingCount);
                        map.put("content", content);

                        String body = JsonUtil.getJsonStr(map);
                        // The outcome is not returned here; it arrives through the comment
                        // LiveData observed in init.
                        mViewModel.sendCourseComment(FaceTeachActivity.this, body, true, bindToLifecycle());
                    }
                });
                dialogCourseCommentNew.show();
                break;
            default:
                break;
        }
    }
}
