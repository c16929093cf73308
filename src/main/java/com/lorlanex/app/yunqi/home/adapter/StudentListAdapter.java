/*
 * Binds one course member per row, showing avatar and name plus two buttons: one opens a
 * score-entry dialog and the other a mark-complete dialog for that student. Both dialogs receive
 * the adapter's OnDialogBtClickListener and the student's user id, and the adapter itself never
 * calls the listener.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemStudentBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.comm.DialogMarkComplete;
import com.lorlanex.app.yunqi.framework.comm.DialogRecordScore;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.TeachMangerDetailBean;

public class StudentListAdapter extends BaseAdapter<TeachMangerDetailBean.FaceCourseMemberDtos, ModuleRecyclerItemStudentBinding> {

    private OnDialogBtClickListener mOnDialogBtClickListener;
    private final Context mContext;
    /**
     * Set at construction. A value of 1 disables both action buttons on every row, and any other
     * value enables them.
     */
    private final int mClassStatus;

    /**
     * The field is read when a button is tapped, not when the row is bound, so a listener set
     * after the list is shown still reaches dialogs opened later.
     */
    public void setOnInputScoreListener(OnDialogBtClickListener listener) {
        this.mOnDialogBtClickListener = listener;
    }

    public StudentListAdapter(Context context, int classStatus) {
        mContext = context;
        mClassStatus = classStatus;
    }

    @Override
    protected void doBindViewHolder(BaseAdapter.BaseViewHolder<ModuleRecyclerItemStudentBinding> viewHolder, int position, TeachMangerDetailBean.FaceCourseMemberDtos data) {
        GlideUtils.setImageSmallCircle(data.getSmallAvator(), viewHolder.mBinding.tvStudentPhoto);
        // The enabled state is set on every bind, so recycled rows always match the class status.
        viewHolder.mBinding.tvRecordScore.setEnabled(mClassStatus != 1);
        viewHolder.mBinding.tvMarkComplete.setEnabled(mClassStatus != 1);
        viewHolder.mBinding.tvStudentName.setText(data.getUserName());

        viewHolder.mBinding.tvRecordScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DialogRecordScore(mContext, data.getUserName(), data.getUserId(), mOnDialogBtClickListener).show();
            }
        });

        viewHolder.mBinding.tvMarkComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogMarkComplete markCompleteDialog = new DialogMarkComplete(mContext, data.getUserId(), mOnDialogBtClickListener);
                markCompleteDialog.show();
            }
        });
    }

    @Override
    protected ModuleRecyclerItemStudentBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemStudentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * Carries results out of the dialogs: a score together with the user id, or only the user id
     * when marking complete.
     */
    public interface OnDialogBtClickListener{
        void onInputScore(int score, long userId);

        void onMark(long userId);
    }
}
