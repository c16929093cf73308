/*
 * Shows a full-width popup holding a RecyclerView of users, inflated from the caller's layouts,
 * and tracks which row is selected. The popup registers itself as the adapter's item click
 * handler. A tap therefore flows from the adapter into onItemClick, which moves the highlight and
 * then forwards the user and position to the registered OnUserClickListener. The selected index is
 * kept both here and in the adapter, and setUserList pushes it into the adapter before the data.
 */
package com.zaltenex.edu.module.consultation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.PopupWindowExt;
import com.zaltenex.ghost.widget.WrapLinearLayoutManager;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.im.user.User;

import java.util.List;

/**
 * 当前聊天对象弹框视图
 */
public class UserListPopup extends PopupWindowExt implements BaseAdapter.OnItemClickListener {
    private static final String TAG = "LC:UserListPopup";

    private RecyclerView    mRecycleView;
    private UserListAdapter mAdapter;

    private int                  selectIndex        = 0;
    private OnUserClickListener  mOnUserClickListener;

    public UserListPopup(Context context, int mainLayout, int userLayout) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The main layout must contain a RecyclerView with id lc_popup_im_user_list; otherwise the
        // setup that follows throws.
        View rootView = LayoutInflater.from(context).inflate(mainLayout, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootView);

        mRecycleView = (RecyclerView) rootView.findViewById(R.id.lc_popup_im_user_list);
        mRecycleView.setLayoutManager(new WrapLinearLayoutManager(context));

        mAdapter = new UserListAdapter();
        mAdapter.setItemLayout(userLayout);
        // Rows are made clickable and their taps are routed back to this popup's onItemClick.
        mAdapter.setItemClickable(true);
        mAdapter.setOnItemClickListener(this);
        mRecycleView.setAdapter(mAdapter);
    }

    public void setItemTypeView(int type) {
        if (mAdapter != null) {
            mAdapter.setItemType(type);
        }
    }

    /**
     * 设置用户列表选择监听
     */
    public void setOnUserClickListener(OnUserClickListener listener) {
        mOnUserClickListener = listener;
    }

    /**
     * userList must not be null. An index past the end falls back to the first row, e.g.
     * selectIndex 5 with three users becomes 0; an empty list also resets it to 0.
     */
    public void setUserList(List<User> userList) {
        if (selectIndex >= userList.size()) {
            selectIndex = 0;
        }

        mAdapter.setSelectIndex(selectIndex);
        mAdapter.setData(userList);
    }

    /**
     * Only stores the index; the adapter receives it on the next setUserList call.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * 用户列表弹窗列表点击事件
     */
    @Override
    public void onItemClick(int position, View view) {
        // Without a listener the tap is ignored entirely and the highlight does not move.
        if (mOnUserClickListener != null) {
            //unselect item
            UserListAdapter.Holder holder = (UserListAdapter.Holder) mRecycleView.findViewHolderForAdapterPosition(selectIndex);
            if (holder != null) {
                holder.setSelect(false);
            }
            selectIndex = position;
            mAdapter.setSelectIndex(position);


            UserListAdapter.Holder mholder = (UserListAdapter.Holder) mRecycleView.findViewHolderForAdapterPosition(position);
            if (mholder != null) {
                mholder.setSelect(true);
            }

            User user = mAdapter.getItem(position);
            mOnUserClickListener.onUserClick(user, position);
        }
    }

    /**
     * 文件咨询页面用户列表选择
     */
    public interface OnUserClickListener {
        void onUserClick(User user, int position);
    }

}
