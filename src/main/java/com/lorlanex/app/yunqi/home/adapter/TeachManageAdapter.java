/*
 * Lists face-to-face course entries grouped by class. Each row shows the class name, the course
 * name and a session count, and clicking the card opens TeachMangeActivity for that course with
 * the class status. The rows of a group are drawn as one card: setGroupStyle sets the top padding,
 * corner shape, bottom margin and dashed divider from the item's GroupStyle. doBindViewHolder
 * makes the divider visible before calling setGroupStyle, which hides it only for TAIL and WHOLE
 * rows, so recycled rows start from a known state.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemTeachManageSubBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.GroupStyle;
import com.lorlanex.app.yunqi.home.activity.TeachMangeActivity;
import com.lorlanex.app.yunqi.home.bean.TeachMangerListBean;
import com.lorlanex.app.yunqi.home.bean.uiitem.FeedItem;
import com.lorlanex.app.yunqi.home.bean.uiitem.TeachManageItem;

public class TeachManageAdapter extends BaseAdapter<TeachManageItem, ModuleRecyclerItemTeachManageSubBinding> {

    private Context mContext;

    public TeachManageAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ModuleRecyclerItemTeachManageSubBinding> viewHolder, int position, TeachManageItem item) {
        TeachMangerListBean.AppFaceCourseListDtos faceItem = item.getFaceItem();

        viewHolder.mBinding.tvClassName.setText(item.getClassName());
        viewHolder.mBinding.tvFaceName.setText(faceItem.getFaceCourseName());
        // The session count fills the placeholder in the module_face_times string resource.
        viewHolder.mBinding.tvFaceTimes.setText(viewHolder.itemView.getResources().getString(R.string.module_face_times, faceItem.getSessionNum()));

        viewHolder.mBinding.clCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // faceItem and item are captured on each bind, so a reused view opens the course
                // it is currently showing.
                TeachMangeActivity.startActivity(mContext, faceItem.getFaceCourseId(), item.getClassStatus());
            }
        });

        viewHolder.mBinding.ivTeachStatus.setImageResource(R.drawable.icon_teach_not_start);

        viewHolder.mBinding.dashLine.setVisibility(View.VISIBLE);
        setGroupStyle(viewHolder, item);
    }

    protected void setGroupStyle(BaseViewHolder<ModuleRecyclerItemTeachManageSubBinding> viewHolder, FeedItem item) {
        GroupStyle style = item.getGroupStyle();

        // The params object is edited in place. bottomMargin is reset to 0 first, so a view last
        // used for a TAIL or WHOLE row loses its 10dp gap.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        // Example: a group of three rows styled HEAD, BODY and TAIL gets 20dp top padding with a
        // rounded top, then no top padding with square corners, then a rounded bottom with a 10dp
        // gap below and no divider. A WHOLE row gets both the top padding and the bottom gap.
        // Start, end and bottom padding are always kept.
        switch (style) {
            case HEAD:
                viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingStart(),
                        viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.dimen_20dp),
                        viewHolder.itemView.getPaddingEnd(),
                        viewHolder.itemView.getPaddingBottom());
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_top_8dp_shape);
                break;
            case BODY:
                viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingStart(),
                        0,
                        viewHolder.itemView.getPaddingEnd(),
                        viewHolder.itemView.getPaddingBottom());
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_no_corner_shape);
                break;
            case TAIL:
                viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingStart(),
                        0,
                        viewHolder.itemView.getPaddingEnd(),
                        viewHolder.itemView.getPaddingBottom());
                layoutParams.bottomMargin = viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
                viewHolder.mBinding.dashLine.setVisibility(View.GONE);
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_bottom_8dp_shape);
                break;
            case WHOLE:
                viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingStart(),
                        viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.dimen_20dp),
                        viewHolder.itemView.getPaddingEnd(),
                        viewHolder.itemView.getPaddingBottom());
                layoutParams.bottomMargin = viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
                viewHolder.mBinding.dashLine.setVisibility(View.GONE);
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_8dp_shape);
                break;
        }
    }

    @Override
    protected ModuleRecyclerItemTeachManageSubBinding getViewBinding(ViewGroup parent, int viewType) {
        return ModuleRecyclerItemTeachManageSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
