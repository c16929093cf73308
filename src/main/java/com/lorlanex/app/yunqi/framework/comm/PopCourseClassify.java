/*
 * Shows a full-screen dropdown popup with two lists of course categories. The left list is built
 * once from the constructor's list. The right list stays empty until the caller passes data to
 * setData. A click on either list is only reported to OnCourseClassifySelectListener as a
 * position. The popup never changes its own lists on a click, so the right side changes only
 * through setData. Every close of the popup is reported through onDismissListener. show works as a
 * toggle.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.adapter.CourseClassifyLeftAdapter;
import com.lorlanex.app.yunqi.course.adapter.CourseClassifyRightAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.home.widget.CustomPopupWindow;

import java.util.List;

public class PopCourseClassify implements
        PopupWindow.OnDismissListener,
        CourseClassifyLeftAdapter.OnLeftItemClickListener,
        CourseClassifyRightAdapter.OnRightItemClickListener {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * popupWindow
     */
    private CustomPopupWindow mPop;
    /**
     * 监听器
     */
    private OnCourseClassifySelectListener mOnCourseClassifySelectListener;
    /**
     * 课程分类左侧adapter
     */
    private CourseClassifyLeftAdapter mCourseClassifyLeftAdapter;
    /**
     * 课程分类右侧adapter
     */
    private CourseClassifyRightAdapter mCourseClassifyRightAdapter;
    /**
     * 课程数据
     */
    private List<CourseClassifyBean.CourseClassifyOne> mList;
    /**
     * 右侧的课程数据
     */
    private List<CourseClassifyBean.CourseClassifyOne> mRightList;
    /**
     * 右侧Rv
     */
    private RecyclerView mRvRight;


    /**
     * 左侧item点击事件
     *
     * @param position
     */
    @Override
    public void leftItemClick(int position) {
        // Only forwards the position; the right list stays as it is until setData is called.
        mOnCourseClassifySelectListener.onLeftSelectListener(position);
    }

    /**
     * 右侧item点击事件
     *
     * @param position
     */
    @Override
    public void rightItemClick(int position) {
        mOnCourseClassifySelectListener.onSelectListener(position);
    }

    /**
     * 设置右侧子课程数据
     *
     * @param list
     */
    public void setData(List<CourseClassifyBean.CourseClassifyOne> list) {
        // The previous right list is emptied before its reference is replaced. Because that list
        // came from the caller, the caller sees it cleared too.
        if (mRightList != null) {
            mRightList.clear();
        }
        mRightList = list;
        // The new list goes to the right adapter. The list then scrolls back to the top, so a
        // newly loaded category starts at its first item.
        mCourseClassifyRightAdapter.setData(list, 0);
        mRvRight.smoothScrollToPosition(0);
    }

    /**
     * 构造器
     *
     * @param context
     * @param list
     * @param onCourseClassifySelectListener
     */
    public PopCourseClassify(Context context, List<CourseClassifyBean.CourseClassifyOne> list, OnCourseClassifySelectListener onCourseClassifySelectListener) {
        mContext = context;
        mList = list;
        mOnCourseClassifySelectListener = onCourseClassifySelectListener;
        // The layout is inflated with no parent. The popup then sizes it as MATCH_PARENT in both
        // directions.
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_pop_course_classify, null);
        RecyclerView rvLeft = contentView.findViewById(R.id.rv_left);
        RecyclerView rvRight = contentView.findViewById(R.id.rv_right);
        mRvRight = rvRight;
        mPop = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Outside touches together with a background drawable let a tap outside the content close
        // the popup.
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.module_pop_bg_color)));
        // Routes every close, whether from hidePopup, an outside tap or back, into onDismiss.
        mPop.setOnDismissListener(this);

        //左
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // The left adapter shows the constructor's list and reports its clicks back to this
        // object.
        mCourseClassifyLeftAdapter = new CourseClassifyLeftAdapter(mContext, list, this);
        rvLeft.setAdapter(mCourseClassifyLeftAdapter);
        //右
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseClassifyRightAdapter = new CourseClassifyRightAdapter(mContext, this);
        rvRight.setAdapter(mCourseClassifyRightAdapter);

    }

    /**
     * 隐藏pop
     */
    public void hidePopup() {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    /**
     * 显示的方法
     */
    public void show(View parent) {
        // Calling show while the popup is open closes it instead.
        if (mPop.isShowing()) {
            hidePopup();
        } else {
            mPop.showAsDropDown(parent, 0, 0);
        }
    }

    /**
     * 判断是否显示
     *
     * @return
     */
    public boolean isShow() {
        return mPop.isShowing();
    }

    /**
     * 隐藏监听器
     */
    @Override
    public void onDismiss() {
        // Runs after any dismissal, so the caller's onDismissListener fires once for each close,
        // whatever the cause.
        hidePopup();
        mOnCourseClassifySelectListener.onDismissListener();
    }


    /**
     * 课程分类选择监听器
     */
    public interface OnCourseClassifySelectListener {
        /**
         * 左侧选择
         *
         * @param index
         */
        void onLeftSelectListener(int index);

        /**
         * 右侧选择
         *
         * @param index
         */
        void onSelectListener(int index);

        /**
         * 弹窗关闭监听器
         */
        void onDismissListener();

    }
}
