/*
 * Binds stickers to image cells and turns a tap into a StickerClickEvent on the default EventBus.
 * At bind time each cell stores its adapter position as its view tag, and one shared click
 * listener reads that tag back to find the sticker, so tags and list contents must stay in step.
 */
package com.zaltenex.edu.module.textinput.expression.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.textinput.expression.message.StickerClickEvent;
import com.zaltenex.ghost.widget.base.BaseAdapter;

import de.greenrobot.event.EventBus;

/**
 * 类    名：表情Adapter
 */

public class StickerGridViewAdapter extends BaseAdapter<Sticker> {

    /**
     * Inflates one sticker cell; attachToRoot is false because the RecyclerView adds the view
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lc_p_input_item_sticker, parent, false);
        return new StickerItemVh(view);
    }

    /**
     * Shows the thumbnail when the parser resolved one and the full drawable otherwise; for
     * example, thumbnailResId 0 with a non-zero resId shows the full image. The item is fetched
     * again with getItem instead of using the data argument.
     */
    @Override
    public void doBindViewHolder(RecyclerView.ViewHolder holder, int position, Sticker data) {
        if (holder instanceof StickerItemVh) {
            StickerItemVh stickerItemVh = (StickerItemVh) holder;
            Sticker item = getItem(position);
            if (item.getThumbnailResId() == 0) {
                stickerItemVh.imageView.setImageResource(item.getResId());
            } else {
                stickerItemVh.imageView.setImageResource(item.getThumbnailResId());
            }
            stickerItemVh.itemView.setOnClickListener(mAddEmojiListener);
            // The shared click listener casts this tag back to int, so every bound cell must carry
            // it.
            stickerItemVh.itemView.setTag(position);
        }
    }

    private static class StickerItemVh extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public StickerItemVh(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.lc_p_input_sticker);
        }
    }

    /**
     * One listener instance serves every cell; a tap looks up the sticker at the tagged position
     * and posts it to whatever subscriber handles sticker input.
     */
    private View.OnClickListener mAddEmojiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Sticker item = getItem(position);
            StickerClickEvent stickerClickEvent = new StickerClickEvent();
            stickerClickEvent.setSticker(item);
            EventBus.getDefault().post(stickerClickEvent);
        }
    };
}
