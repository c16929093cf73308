/*
 * Lists the quizzes attached to a course video, one row each with a number, the quiz name, its
 * question count and an answered or unanswered label. setData replaces the list and redraws all
 * rows; a null list yields no rows. Tapping a row opens PracticeActivity for that quiz.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCourseVideoAnswerBinding;
import com.lorlanex.app.yunqi.home.activity.PracticeActivity;
import com.fenlato.ijkplay.bean.CourseAnswer;

import java.util.List;

public class CourseVideoAnswerAdapter extends RecyclerView.Adapter<CourseVideoAnswerAdapter.CourseVideoAnswerHolder> {

    private Context mContext;
    private List<CourseAnswer> mList;
    private int mPosition = 0;

    public CourseVideoAnswerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CourseAnswer> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setIndex(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseVideoAnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemCourseVideoAnswerBinding inflate = ModuleRecyclerItemCourseVideoAnswerBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseVideoAnswerHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseVideoAnswerHolder holder, final int position) {

        // userStatus 1 shows the answered label in comm_blue_color; any other value shows the
        // unanswered label in comm_hint_color. Both branches set text and color, so a recycled row
        // carries nothing over.
        if (mList.get(position).getUserStatus() == 1) {
            holder.mBinding.tvCourseVideoAnswerState.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.mBinding.tvCourseVideoAnswerState.setText("已作答");
        } else {
            holder.mBinding.tvCourseVideoAnswerState.setTextColor(mContext.getResources().getColor(R.color.comm_hint_color));
            holder.mBinding.tvCourseVideoAnswerState.setText("未作答");
        }

        // The row number is position + 1 turned into text by concatenation, so the third row shows
        // "3"; setText with a bare int would instead look up a string resource.
        holder.mBinding.tvCourseVideoAnswerNum.setText(""+(position+1));
        holder.mBinding.tvCourseVideoAnswerTitle.setText(mList.get(position).getName());
        // Question count wrapped in a Chinese "total … questions" label.
        holder.mBinding.tvCourseVideoAnswerCount.setText("共" + mList.get(position).getQuestionSum() + "道题");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PracticeActivity.class);
                // The same quiz id is passed under both "id" and "bulletQuestionId".
                intent.putExtra("id",mList.get(position).getId());
                intent.putExtra("bulletQuestionId",mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class CourseVideoAnswerHolder extends RecyclerView.ViewHolder {
        /**
         * Data binding of the row, holding the views that onBindViewHolder fills.
         */
        ModuleRecyclerItemCourseVideoAnswerBinding mBinding;

        public CourseVideoAnswerHolder(@NonNull ModuleRecyclerItemCourseVideoAnswerBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
