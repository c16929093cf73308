/*
 * Shows each EmojiIcon in an EmojiTextView and posts an EmojiClickEvent on the default EventBus
 * when an item is tapped. Binding stores the item's position as the view's tag. One shared click
 * listener reads the tag back to find the icon, so no listener is created per item. The text is
 * passed through EmojiIconHandler.getProcess so EmojiCompat can render it.
 */
package com.zaltenex.edu.module.textinput.expression.emoji;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.textinput.expression.message.EmojiClickEvent;
import com.zaltenex.ghost.widget.base.BaseAdapter;

import de.greenrobot.event.EventBus;

public class EmotionGridViewAdapter extends BaseAdapter<EmojiIcon> {
    /**
     * Size in sp; 0 or less leaves the size from the item layout.
     */
    private int mEmojiTextSize;

    public int getEmojiTextSize() {
        return mEmojiTextSize;
    }

    public void setEmojiTextSize(int emojiTextSize) {
        this.mEmojiTextSize = emojiTextSize;
    }

    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lc_p_input_item_emotion, parent, false);
        return new EmotionItemVh(view);
    }

    @Override
    public void doBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, EmojiIcon data) {
        if (viewHolder instanceof EmotionItemVh) {
            EmotionItemVh itemVh = (EmotionItemVh) viewHolder;
            // Applied on every bind, because recycled holders may come from an earlier bind.
            if (mEmojiTextSize > 0) {
                itemVh.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mEmojiTextSize);
            }
            EmojiIcon emojiIcon = getItem(position);
            itemVh.textView.setText(EmojiIconHandler.getProcess(emojiIcon.getEmojiString()));
            itemVh.textView.setOnClickListener(mAddEmojiListener);
            // The tag must be reset on each bind because holders are recycled. It holds the
            // position at bind time, so the click handler looks up whatever item is at that index
            // when tapped.
            itemVh.textView.setTag(position);
        }
    }

    private View.OnClickListener mAddEmojiListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is an Integer boxed by setTag, so this cast unboxes it.
            int position = (int) view.getTag();
            EmojiIcon emojiIcon = getItem(position);
            EmojiClickEvent emojiClickEvent = new EmojiClickEvent();
            emojiClickEvent.setEmojiIcon(emojiIcon);

            EventBus.getDefault().post(emojiClickEvent);
        }
    };

    private static class EmotionItemVh extends RecyclerView.ViewHolder {
        private EmojiTextView textView;

        public EmotionItemVh(View itemView) {
            super(itemView);
            // The item layout's view with this id must be an EmojiTextView, or the cast throws
            // ClassCastException.
            this.textView = (EmojiTextView) itemView.findViewById(R.id.lc_p_input_emoji_icon);
        }
    }
}
