/*
 * Binds notices into RecyclerView rows, each showing a numbered text clipped to four lines and a
 * time label. Every bind resets the row to its collapsed state, then a one-shot pre-draw listener
 * checks whether the text was cut off and shows the expand toggle only then. Tapping the text
 * posts ConfirmOpenUrlEvent with the notice link, and tapping the toggle switches between four
 * lines and full length.
 */
package com.zaltenex.edu.module.notice.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.liveclass.Notice;

import de.greenrobot.event.EventBus;

public class NoticeListAdapter extends BaseAdapter<Notice> {

    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lc_notice_item_text_msg, parent, false);
        return new NoticeItemHolder(view);
    }

    @Override
    public void doBindViewHolder(RecyclerView.ViewHolder holder, int position, Notice data) {
        NoticeItemHolder itemHolder = (NoticeItemHolder) holder;
        // Position is passed so the row can show a 1-based index.
        itemHolder.setData(data, position);
    }

    /**
     * mContentView is the notice text view. Tapping it opens the notice link; the "more" view
     * toggles between 4 lines and full length.
     */
    protected class NoticeItemHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnPreDrawListener {
        private TextView mContentView;
        private TextView mTime;
        private TextView mMoreView;
        /**
         * Notice currently bound to this row; holders are recycled, so the click handler reads it
         * at tap time rather than capturing it.
         */
        private Notice mNotice;

        public NoticeItemHolder(View itemView) {
            super(itemView);
            mContentView = itemView.findViewById(R.id.lc_context_view);
            mTime = itemView.findViewById(R.id.lc_time_view);
            mMoreView = itemView.findViewById(R.id.lc_more_view);

            mContentView.setClickable(true);
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击发送打开网页Event
                    if (mNotice != null && !TextUtils.isEmpty(mNotice.link)) {
                        EventBus.getDefault().post(new ConfirmOpenUrlEvent(mNotice.link));
                    }
                }
            });


            mMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current max-lines value is the only record of the expanded state:
                    // exactly 4 means collapsed.
                    if (mContentView.getMaxLines() == 4) {
                        mContentView.setMaxLines(Integer.MAX_VALUE);
                        mContentView.setEllipsize(null);
                        mMoreView.setText("收起");
                    } else {
                        mContentView.setMaxLines(4);
                        mContentView.setEllipsize(TextUtils.TruncateAt.END);
                        mMoreView.setText("展开");
                    }
                }
            });
        }

        /**
         * Restores the collapsed state and the collapse label, because a recycled holder may still
         * be expanded from an earlier notice.
         */
        public void setData(Notice notice, int position) {
            mNotice = notice;
            mContentView.setTextColor(0xff3d4044);
            mContentView.setMaxLines(4);
            mContentView.setEllipsize(TextUtils.TruncateAt.END);
            mMoreView.setText("展开");
            // Position 0 renders as "1." followed by the notice text.
            mContentView.setText((position + 1) + "." + notice.text);
            mTime.setText(DateUtils.getStringDate(notice.id));

            // Added on every bind and removed on first use, so the ellipsis check runs once per
            // bind after the new text has been laid out.
            mContentView.getViewTreeObserver().addOnPreDrawListener(this);
        }

        @Override
        public boolean onPreDraw() {
            mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Only the last laid-out line can carry the end ellipsis, so a non-zero ellipsis count
            // there means the text was truncated and needs the toggle.
            if (mContentView.getLayout().getEllipsisCount(mContentView.getLineCount() -1) > 0) {
                mMoreView.setVisibility(View.VISIBLE);
            } else {
                mMoreView.setVisibility(View.GONE);
            }
            Log.v("onPreDraw", mContentView.getHeight() + "===");
            // Returning true lets the current draw go ahead.
            return true;
        }
    }
}
