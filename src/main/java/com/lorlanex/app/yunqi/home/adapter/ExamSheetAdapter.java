/*
 * Builds an answer sheet with one section per question type, each section being a header above a
 * GridView of question numbers. setData stores a list of lists indexed by type, plus a mode value,
 * and redraws. Each bind labels the section by its position and gives its grid a new SheetAdapter
 * with the same mode. A tap on a grid cell posts an ExamEvent carrying that question's sequence
 * number on the default EventBus.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.event.ExamEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.home.bean.ExamSheetBean;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Description : 答题卡适配器
 */
public class ExamSheetAdapter extends RecyclerView.Adapter<ExamSheetAdapter.ExamSheetHolder> {

    private Context mContext;

    /**
     * The outer index has a fixed meaning: 0 is single choice, 1 multiple choice, 2 true/false, 3
     * short answer and 4 fill-in-the-blank. A null or empty inner list hides its section.
     */
    private List<List<ExamSheetBean>> mList;

    /**
     * Passed unchanged to every SheetAdapter built during binding.
     */
    private int mType;

    public ExamSheetAdapter(Context context){
        mContext = context;
    }

    public void setData(List<List<ExamSheetBean>> list, int type) {
        mList = list;
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public ExamSheetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_exam_sheet, parent, false);
        return new ExamSheetHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExamSheetHolder holder, final int position) {
        if (position == 0) {
            holder.tvType.setText("单项选择题");
        } else if (position == 1) {
            holder.tvType.setText("多项选择题");
        } else if (position == 2) {
            holder.tvType.setText("判断题");
        } else if (position == 3) {
            holder.tvType.setText("简答题");
        } else if (position == 4) {
            holder.tvType.setText("填空题");
        }
        // A section with questions gets a new SheetAdapter on every bind. An empty section hides
        // both its header and its grid, so it takes no space.
        if (mList.get(position) != null && mList.get(position).size() > 0) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.gvSheet.setVisibility(View.VISIBLE);
            holder.gvSheet.setAdapter(new SheetAdapter(mContext, mList.get(position), mType));
        } else {
            holder.tvType.setVisibility(View.GONE);
            holder.gvSheet.setVisibility(View.GONE);
        }
        // Inside the handler, positions is the cell index within the grid and position is the
        // section. For example, section 1 and cell 3 post the seq of the fourth multiple-choice
        // question.
        holder.gvSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new ExamEvent(mList.get(position).get(positions).getSeq()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class ExamSheetHolder extends RecyclerView.ViewHolder {

        TextView tvType;

        GridView gvSheet;

        public ExamSheetHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            gvSheet = itemView.findViewById(R.id.item_gv_sheet);
        }
    }
}
