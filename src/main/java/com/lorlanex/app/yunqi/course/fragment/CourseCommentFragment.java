/*
 * Shows the comments of the course open in CourseDetailActivity: the full comment list, plus
 * either the user's own comment or a prompt to rate. The course id is read from the host's
 * mCourseId each time, so the fragment must be hosted by CourseDetailActivity. init wires the
 * views and loads both the list and the user's own comment. Tapping the empty-star area opens
 * DialogCourseComment; a submitted comment is sent, and on success both are loaded again.
 */
package com.lorlanex.app.yunqi.course.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.course.adapter.CourseCommentAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseCommentBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseCommentModelPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCourseCommentBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.comm.DialogCourseComment;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;

import java.util.List;

public class CourseCommentFragment extends BaseFragment<CourseContract.ICourseCommentlView, CourseContract.AbstractCourseCommentPresenter, ModuleFragmentCourseCommentBinding> implements View.OnClickListener, CourseContract.ICourseCommentlView {
    private int mPage = 1;
    /**
     * mPage never changes in this class, and with this page size the whole comment list comes back
     * in one request.
     */
    private int mPageSize = 999999;


    private CourseCommentAdapter mCourseCommentAdapter;

    @Override
    protected ModuleFragmentCourseCommentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentCourseCommentBinding.inflate(inflater, container, false);
    }

    @Override
    public CourseContract.ICourseCommentlView createView() {
        return this;
    }

    @Override
    public CourseContract.AbstractCourseCommentPresenter createPresenter() {
        return new CourseCommentModelPresenter(mContext);
    }

    @Override
    public void init() {
        ((CourseDetailActivity) getActivity()).mViewPager.setObjectForPosition(mBinding.getRoot(), 1);
        // Only rlEmptyStar is registered with onClick, which is why onClick does not check the
        // view it is given.
        mBinding.rlEmptyStar.setOnClickListener(this);
        mBinding.rvComment.setNestedScrollingEnabled(false);
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseCommentAdapter = new CourseCommentAdapter(mContext);
        mBinding.rvComment.setAdapter(mCourseCommentAdapter);
        // The star bar in the own-comment section only shows a rating; it does not take input.
        mBinding.rbComment.setClickable(false);
        getData();
    }

    private void getData() {
        // The list request and the own-comment request are sent one after the other, and each
        // result arrives through its own callback.
        getPresenter().onGetCommentList(((CourseDetailActivity) getActivity()).mCourseId, mPage, mPageSize, false);
        getPresenter().onGetMyCourseComment(((CourseDetailActivity) getActivity()).mCourseId, false);
    }

    @Override
    public void onClick(View v) {
        // A new dialog is created on each tap.
        DialogCourseComment dialogCourseComment = new DialogCourseComment(mContext);
        dialogCourseComment.setOnCommentSubmitListener(new DialogCourseComment.OnCommentSubmitListener() {
            @Override
            public void onSubmit(int ratingCount, String content) {
                // The integer rating becomes text through string concatenation, for example 4
                // becomes "4"; the uid is read from the application, and true asks for a loading
                // indicator.
                getPresenter().onSendCourseComment(((CourseDetailActivity) getActivity()).mCourseId, YqApplication.getContext().getUid(), ratingCount + "", content, true);
            }
        });
        dialogCourseComment.show();
    }

    @Override
    public void onGetCommentListSuccess(List<CourseCommentBean> list) {
        mCourseCommentAdapter.setData(list);
    }

    @Override
    public void onGetMyCourseCommentSuccess(CourseCommentBean bean) {

        // A null or "0" userid counts as not yet reviewed, so the rating prompt is shown and the
        // own-comment block is hidden.
        if (bean.getUserid() == null || bean.getUserid().equals("0")) {
            mBinding.rlEmptyStar.setVisibility(View.VISIBLE);
            mBinding.rlMyComment.setVisibility(View.GONE);
            mBinding.tvCommentTitle.setText("评价该课程");
        } else {
            mBinding.tvCommentTitle.setText("我的评价");
            mBinding.rlEmptyStar.setVisibility(View.GONE);
            mBinding.rlMyComment.setVisibility(View.VISIBLE);
            GlideUtils.setImageCircle(bean.getSmallAvatar(), mBinding.ivCommentPhoto);
            mBinding.tvCommentContent.setText(bean.getContent());
            mBinding.tvCommentName.setText(bean.getNickName());
            // createdtime comes from the server and is formatted as a full date and time through
            // DateUtil.
            mBinding.tvCommentTime.setText(DateUtil.timestampToTimeForService(bean.getCreatedtime(), "yyyy-MM-dd HH:mm:ss"));
            mBinding.rbComment.setStar(bean.getRating());
        }
    }

    @Override
    public void onSendCourseCommentSuccess() {
        // Loading both again makes the new comment appear in the list and replaces the prompt with
        // the user's own comment.
        getData();
    }


}
