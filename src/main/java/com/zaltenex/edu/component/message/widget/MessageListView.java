/*
 * Wraps a RecyclerView for the message list. setup must run before any other method, because it
 * creates the layout manager and the adapter that every other call forwards to. After new messages
 * are appended, the view scrolls to the bottom unless the caller has set isScrollMore and the user
 * is not already at the bottom. Scroll requests are coalesced into one pending frame callback, and
 * detaching the view cancels that pending scroll.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Choreographer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.im.message.Message;

import java.util.List;

public class MessageListView extends RecyclerView {

    private LinearLayoutManager mLayout;
    private MessageListAdapterExt mAdapter;

    /**
     * True while a scroll callback is pending; further requests are dropped until it runs.
     */
    private boolean mScrollNextFrame = false;
    /**
     * Set on detach so a pending callback does not scroll a detached view; each new request clears
     * it.
     */
    private boolean mScrollCanceled = false;

    /**
     * Set by callers; when true, new messages scroll the list only if it already shows the bottom.
     */
    public boolean isScrollMore = false;
    private Handler mScrollHandler;

    public MessageListView(Context context) {
        super(context);
        mScrollHandler = new Handler(Looper.getMainLooper());
    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollHandler = new Handler(Looper.getMainLooper());
    }

    public MessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScrollHandler = new Handler(Looper.getMainLooper());
    }

    public void setup(boolean timeNoteEnable, boolean historyNoteEnable) {
        mLayout = new LinearLayoutManager(getContext());
        setLayoutManager(mLayout);
        mAdapter = new MessageListAdapterExt(timeNoteEnable, historyNoteEnable);
        setAdapter(mAdapter);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return mAdapter;
    }

    public LinearLayoutManager getLayout() {
        return mLayout;
    }

    public void setMyUid(long myUid) {
        mAdapter.setMyUid(myUid);
    }

    public void removeAllMessages() {
        mAdapter.removeAllMessages();
    }

    public void addOldMessages(List<Message> messages) {
        mAdapter.addOldMessages(messages);
    }

    public void addNewMessages(List<Message> messages) {
        mAdapter.addNewMessages(messages);
        // Equivalent to !isScrollMore || isSlideToBottom().
        if (!isScrollMore || (isScrollMore && isSlideToBottom())) {
            scrollToBottom();
        }
    }

    public void updateStatus(Message message) {
        mAdapter.updateMessageStatus(message);
    }

    public void updateRecall(Message message) {
        mAdapter.updateMessageRecall(message);
    }

    public void updateProgress(Message message, long progressCurrent, long progressTotal) {
        mAdapter.updateContentProgress(message, progressCurrent, progressTotal);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mScrollCanceled = true;
    }

    /**
     * The scroll is deferred to a frame callback, so it runs after the adapter insert made just
     * before it.
     */
    public void scrollToBottom() {
        if (mScrollNextFrame) {
            return;
        }
        mScrollNextFrame = true;
        mScrollCanceled = false;

        // Choreographer frame callbacks need API 16; older versions fall back to a 16 ms delay,
        // roughly one frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    mScrollNextFrame = false;
                    doScrollToBottom();
                }
            });
        } else {
            mScrollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollNextFrame = false;
                    doScrollToBottom();
                }
            }, 16);
        }
    }

    private void doScrollToBottom() {
        if (!mScrollCanceled) {
            // Targets the last adapter position, which includes any time note rows.
            scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public boolean isSlideToBottom() {
        // Vertical scrolling is impossible in the positive direction when nothing remains below
        // the visible rows.
        return !canScrollVertically(1);
    }
}
