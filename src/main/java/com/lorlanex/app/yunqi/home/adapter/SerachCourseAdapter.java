/*
 * Shows course search results with an HTML-rendered title, a lesson count, a student count and a
 * cover image. setData replaces the list and search name together and refreshes. A tap on a row
 * reports that row's position to the listener installed through setOnItemClickListener.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemSerachCourseBinding;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;

import java.util.List;

public class SerachCourseAdapter extends RecyclerView.Adapter<SerachCourseAdapter.CourseSerachHolder> {

    private Context mContext;
    private List<CourseBean.CourseList> mList;
    private String mSerachName;//搜索名称
    private OnItemClickListener mOnItemClickListener;

    /**
     * Must be called before any row can be tapped, because the click handler calls the listener
     * without checking for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SerachCourseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<CourseBean.CourseList> list, String serachName) {
        mList = list;
        mSerachName = serachName;
        notifyDataSetChanged();
    }

    @Override
    public CourseSerachHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemSerachCourseBinding binding = ModuleRecyclerItemSerachCourseBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CourseSerachHolder(binding);
    }

    @Override
    public void onBindViewHolder(CourseSerachHolder holder, int position) {
        TextUtil.setTextMedium(holder.mBinding.tvName);
        // getValid() == 1 gives a grey title and any other value gives the darker color. Both
        // branches set the color because holders are recycled.
        if (mList.get(position).getValid() == 1) {
            holder.mBinding.tvName.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
        } else {
            holder.mBinding.tvName.setTextColor(mContext.getResources().getColor(R.color.comm_color_333));
        }
        // The title is parsed as HTML so markup in it renders styled. An empty or null title clears
        // the text.
        if (!TextUtils.isEmpty(mList.get(position).getTitle())) {
            holder.mBinding.tvName.setText(Html.fromHtml(mList.get(position).getTitle(), null, null));
        } else {
            holder.mBinding.tvName.setText("");
        }
        // The lesson count is shown as "共N节" and the student count as "N学习".
        holder.mBinding.tvClassNum.setText("共" + mList.get(position).getLessonnum() + "节");
        holder.mBinding.tvPeopleNum.setText(mList.get(position).getStudentnum() + "学习");
        GlideUtils.setImageFillet(3, mList.get(position).getLargepicture(), holder.mBinding.ivCover, R.drawable.icon_zwt);

        // Reports the position captured at bind time. The receiver maps it back into the list it
        // passed to setData.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    public class CourseSerachHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemSerachCourseBinding mBinding;

        public CourseSerachHolder(ModuleRecyclerItemSerachCourseBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
