/*
 * Shows a full-screen answer-sheet popup that groups exam questions by question type and lists the
 * groups through ExamSheetAdapter. There are two inputs. setData takes ExamQuestionBean items and
 * copies a status value. setAnalysusData takes AnswerAnalysisBean items and copies a status string
 * instead. Both build the same five groups in a fixed order: single_choice, choice, determine,
 * essay, fill. The type given to the constructor chooses which legend labels are made visible and
 * is passed to the adapter with every data set. Closing the popup notifies OnPopDismissListener.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.adapter.ExamSheetAdapter;
import com.lorlanex.app.yunqi.home.bean.AnswerAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.ExamQuestionBean;
import com.lorlanex.app.yunqi.home.bean.ExamSheetBean;
import com.lorlanex.app.yunqi.home.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopSheet implements PopupWindow.OnDismissListener {

    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * popupWindow
     */
    private CustomPopupWindow mPop;
    /**
     * 监听器
     */
    private OnPopDismissListener mListener;

    /**
     * 答题卡数据
     */
    private ExamSheetAdapter mExamSheetAdapter;
    /**
     * One instance is kept for the life of the popup. Each data call clears it and then refills it
     * with exactly five groups, and the same instance is handed to the adapter every time.
     */
    private List<List<ExamSheetBean>> mSheetBeans = new ArrayList<>();
    /**
     * 答题卡类型
     */
    private int mType;


    /**
     * 构造器
     *
     * @param context
     * @param listener
     * @param type 答题卡类型
     */
    public PopSheet(Activity context, OnPopDismissListener listener,int type) {
        mContext = context;
        mListener = listener;
        mType = type;
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_pop_sheet, null);
        RecyclerView rvSheet = contentView.findViewById(R.id.pop_rv_sheet);
        TextView tvComplete = contentView.findViewById(R.id.pop_tv_complete);
        TextView tvTrue = contentView.findViewById(R.id.pop_tv_true);
        TextView tvFalse = contentView.findViewById(R.id.pop_tv_false);
        TextView tvUnfinished = contentView.findViewById(R.id.pop_tv_unfinished);
        // Type 1 shows the complete and unfinished labels. Type 2 shows the true, false and
        // unfinished labels. Any other value leaves the labels as the layout defines them.
        if(mType==1){
            tvComplete.setVisibility(View.VISIBLE);
            tvUnfinished.setVisibility(View.VISIBLE);
        }else if(mType==2){
            tvTrue.setVisibility(View.VISIBLE);
            tvFalse.setVisibility(View.VISIBLE);
            tvUnfinished.setVisibility(View.VISIBLE);
        }
        mPop = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.module_pop_bg_color)));
        mPop.setOnDismissListener(this);

        //答题卡列表
        rvSheet.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off for the sheet list.
        rvSheet.setNestedScrollingEnabled(false);
        mExamSheetAdapter = new ExamSheetAdapter(mContext);
        rvSheet.setAdapter(mExamSheetAdapter);
    }

    /**
     * Builds the sheet from analysis results, copying each question's answer status string and its
     * seq.
     */
    public void setAnalysusData(List<AnswerAnalysisBean> data) {
        mSheetBeans.clear();

        List<ExamSheetBean> singleChoice = new ArrayList<>();
        List<ExamSheetBean> choice = new ArrayList<>();
        List<ExamSheetBean> determine = new ArrayList<>();
        List<ExamSheetBean> essay = new ArrayList<>();
        List<ExamSheetBean> fill = new ArrayList<>();

        //初始化
        for (int i = 0; i < data.size(); i++) {
            //判断题型
            String type = data.get(i).getType();
            if (type.equals("single_choice")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatusStr(data.get(i).getUserAnswerStatus());
                bean.setSeq(data.get(i).getSeq());
                singleChoice.add(bean);
            } else if (type.equals("choice")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatusStr(data.get(i).getUserAnswerStatus());
                bean.setSeq(data.get(i).getSeq());
                choice.add(bean);
            } else if (type.equals("determine")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatusStr(data.get(i).getUserAnswerStatus());
                bean.setSeq(data.get(i).getSeq());
                determine.add(bean);
            } else if (type.equals("essay")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatusStr(data.get(i).getUserAnswerStatus());
                bean.setSeq(data.get(i).getSeq());
                essay.add(bean);
            } else if (type.equals("fill")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatusStr(data.get(i).getUserAnswerStatus());
                bean.setSeq(data.get(i).getSeq());
                fill.add(bean);
            }
        }


        // Empty groups are still added, so positions 0 to 4 always mean the same question type.
        // For example, items of type single_choice, fill, single_choice give group sizes 2, 0, 0,
        // 0, 1.
        mSheetBeans.add(singleChoice);
        mSheetBeans.add(choice);
        mSheetBeans.add(determine);
        mSheetBeans.add(essay);
        mSheetBeans.add(fill);

        // Passes the sheet type along so the adapter can decide how to show each status.
        mExamSheetAdapter.setData(mSheetBeans, mType);
    }

    /**
     * 设置数据集合
     *
     * @param data
     */
    public void setData(List<ExamQuestionBean> data) {

        // Replaces the whole sheet; nothing from a previous call survives.
        mSheetBeans.clear();

        List<ExamSheetBean> singleChoice = new ArrayList<>();
        List<ExamSheetBean> choice = new ArrayList<>();
        List<ExamSheetBean> determine = new ArrayList<>();
        List<ExamSheetBean> essay = new ArrayList<>();
        List<ExamSheetBean> fill = new ArrayList<>();

        //初始化
        for (int i = 0; i < data.size(); i++) {
            //判断题型
            String type = data.get(i).getType();
            // Copies the question's status value and its seq. Because seq is kept, each entry
            // keeps the question's own number even after grouping.
            if (type.equals("single_choice")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatus(data.get(i).getStatus());
                bean.setSeq(data.get(i).getSeq());
                singleChoice.add(bean);
            } else if (type.equals("choice")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatus(data.get(i).getStatus());
                bean.setSeq(data.get(i).getSeq());
                choice.add(bean);
            } else if (type.equals("determine")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatus(data.get(i).getStatus());
                bean.setSeq(data.get(i).getSeq());
                determine.add(bean);
            } else if (type.equals("essay")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatus(data.get(i).getStatus());
                bean.setSeq(data.get(i).getSeq());
                essay.add(bean);
            } else if (type.equals("fill")) {
                ExamSheetBean bean = new ExamSheetBean();
                bean.setStatus(data.get(i).getStatus());
                bean.setSeq(data.get(i).getSeq());
                fill.add(bean);
            }
        }


        // The groups use the same fixed five-slot order as setAnalysusData, so the adapter sees
        // one layout from either input.
        mSheetBeans.add(singleChoice);
        mSheetBeans.add(choice);
        mSheetBeans.add(determine);
        mSheetBeans.add(essay);
        mSheetBeans.add(fill);

        mExamSheetAdapter.setData(mSheetBeans, mType);
    }

    /**
     * 隐藏pop
     */
    public void hidePopup() {
        // popDismiss is sent each time this runs, including when it is reached from onDismiss.
        if (mPop != null) {
            mPop.dismiss();
            mListener.popDismiss();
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
     * Any close, including an outside tap, comes through here and reaches hidePopup, so the
     * listener hears about every dismissal.
     */
    @Override
    public void onDismiss() {
        hidePopup();
    }

    /**
     * popDismiss监听器
     */
    public interface OnPopDismissListener {
        /**
         * 隐藏监听
         */
        void popDismiss();
    }
}
