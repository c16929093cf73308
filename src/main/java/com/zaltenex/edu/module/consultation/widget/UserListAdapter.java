package com.zaltenex.edu.module.consultation.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.im.user.User;
import com.zaltenex.im.user.UserState;

/**
 * Binds User rows into whichever item layout is set by setItemLayout, and marks the row at
 * selectIndex as selected. DISCUSS_TYPE and CONSULTATION_TYPE are the values passed to
 * setItemType.
 */
public class UserListAdapter extends BaseAdapter<User> {
    public final static int DISCUSS_TYPE      = 0;    //在线答疑的聊天列表
    public final static int CONSULTATION_TYPE = 1;    //文件咨询的聊天列表

    /**
     * Must be set before the first view holder is created, because it is the layout resource
     * inflated for every row.
     */
    private int mItemLayout;
    /**
     * Positions that don't match are not deselected here. The selected state is cleared in
     * Holder.bindData instead.
     */
    private int selectIndex;

    /**
     * Only CONSULTATION_TYPE changes the status label. Any other value leaves the status view
     * untouched.
     */
    private int itemType;

    public UserListAdapter() {
    }

    public void setItemLayout(int id) {
        mItemLayout = id;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setItemType(int type) {
        itemType = type;
    }

    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(mItemLayout, parent, false);

        return new UserListAdapter.Holder(convertView);
    }

    @Override
    public void doBindViewHolder(RecyclerView.ViewHolder holder, int position, User user) {
        // Selection is applied after bindData because bindData always starts by clearing it.
        // Reversing the two calls would leave no row selected.
        if (holder instanceof UserListAdapter.Holder) {
            Holder uHolder = (Holder) holder;
            uHolder.bindData(position, user, itemType);

            if (position == selectIndex) {
                uHolder.setSelect(true);
            }
        }
    }

    /**
     * Optional views (icon, divider, red dot) are null-checked because findViewById returns null
     * when the item layout lacks them.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private RelativeLayout rootView;
        private ImageView icon;
        private TextView    name;
        private TextView    status;
        private View        divider;
        private ImageView reddotView;

        /**
         * Chooses the unselected name color in setSelect: lc_text_color3 when false,
         * lc_text_color1 when true.
         */
        private boolean isOnline = true;

        public Holder(View convertView) {
            super(convertView);

            rootView = (RelativeLayout) convertView.findViewById(R.id.rootView);
            icon = (ImageView) convertView.findViewById(R.id.lc_listitem_im_user_icon);
            name = (TextView) convertView.findViewById(R.id.lc_listitem_im_user_name);
            status = (TextView) convertView.findViewById(R.id.lc_listitem_im_user_status);
            divider = convertView.findViewById(R.id.lc_listitem_im__user_divider);
            reddotView = (ImageView) convertView.findViewById(R.id.lc_p_consultation_red_dot);
        }

        /**
         * Selected rows use lc_text_color2 and show the icon. Unselected rows hide the icon with
         * GONE, so it takes no space.
         */
        public void setSelect(boolean select) {
            rootView.setSelected(select);
            if (select) {
                name.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color2));
            } else {
                if (!isOnline) {
                    name.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color3));
                } else {
                    name.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color1));
                }
            }

            if (icon != null) {
                icon.setVisibility(select ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * 绑定数据到视图层
         */
        public void bindData(int position, User user, int itemType) {
            // Recycled holders may still carry selection from another row, so it is cleared first.
            // The color set below then overrides whatever color setSelect chose.
            setSelect(false);

            name.setText(user.getName());
            name.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color1));

            // An unread user takes precedence. Online or offline state only decides the label when
            // there is nothing unread.
            if (itemType == CONSULTATION_TYPE) {
                // The red dot is hidden first so a recycled row never keeps a dot from a previous
                // unread user.
                if (reddotView != null) {
                    reddotView.setVisibility(View.GONE);
                }

                String statusText;
                @ColorInt int statusTextColor;
                @DrawableRes int statusBg;

                if (user.isUnread()) {
                    statusText = "未读";
                    statusTextColor = 0xFFC02D2D;
                    statusBg = R.drawable.lc_im_unread_bg_1;

                    if (reddotView != null) {
                        reddotView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (user.getStatus()  == UserState.ONLINE) {
                        statusText = "咨询";
                        statusTextColor = 0xFF33B169;
                        statusBg = R.drawable.lc_im_unread_bg_2;
                    } else {
                        // Offline users get the suffix and the dimmer color on the name itself, as
                        // well as the "留言" status label.
                        isOnline = false;
                        name.setText(user.getName() + "（离线，请留言）");
                        name.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color3));
                        statusText = "留言";
                        statusTextColor = 0xFFEF7438;
                        statusBg = R.drawable.lc_im_unread_bg_3;
                    }
                }


                status.setText(statusText);
                status.setTextColor(statusTextColor);
                status.setBackgroundResource(statusBg);
            }

            if (divider != null) {
                // The first row has no divider above it, and every later row shows one.
                divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
        }

    }



}
