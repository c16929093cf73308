/*
 * Grid adapter that shows image paths as fixed-size thumbnails and toggles a selection on each
 * tap, capped at mMaxSelectedNumber. setPhotos wraps each path in a PhotoInfo and clears the
 * selection. doBindViewHolder stores the position on the image, sets the check mark and loads the
 * thumbnail through ImageLoader with a placeholder and center crop. onClick reads that position
 * back, flips the item's flag, keeps mSelectedPhotos in tap order, notifies the Callback and
 * redraws just that cell.
 */
package com.zaltenex.ghost.image.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter<PhotoInfo> implements View.OnClickListener {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private ImageView mSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.lc_photo_item_image);
            mSelect = (ImageView) itemView.findViewById(R.id.lc_photo_item_select_button);
        }
    }

    /**
     * Every cell gets these exact pixel sizes in doCreateViewHolder, whatever the parent's width.
     */
    private int mItemWidth;
    private int mItemHeight;
    private int mMaxSelectedNumber;

    /**
     * Paths in the order they were selected; getSelectedPhotos and the Callback both receive this
     * same list object, not a copy.
     */
    private List<String> mSelectedPhotos = new ArrayList<>();
    private Callback mCallback;

    public PhotoGridAdapter(int width, int height, int maxSelectedNumber) {
        mItemWidth = width;
        mItemHeight = height;
        mMaxSelectedNumber = maxSelectedNumber;
    }

    public void setPhotos(List<String> photos) {
        // Cleared before new items are set so that paths picked from an earlier list are not
        // reported as selected.
        mSelectedPhotos.clear();
        setData(convertPathList2InfoList(photos));
    }

    public List<String> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lc_photo_item_photo, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = mItemHeight;
        view.setLayoutParams(layoutParams);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImage.setClickable(true);
        // The adapter itself is the one listener for every cell; the position tag set at bind time
        // tells the cells apart.
        viewHolder.mImage.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void doBindViewHolder(RecyclerView.ViewHolder rawHolder, int position, PhotoInfo item) {
        ViewHolder holder = (ViewHolder) rawHolder;
        holder.mSelect.setSelected(item.isSelected());

        // Position is stored on the image so the click handler can find its item
        holder.mImage.setTag(R.id.lc_photo_item_image, position);

        ImageLoader.ImageLoaderOption imageLoaderOption = new ImageLoader.ImageLoaderOption();
        imageLoaderOption.holderResId = R.drawable.lc_thumbnail_place_holder;
        imageLoaderOption.dontAnimate = true;
        imageLoaderOption.bitmapOptions = ImageLoader.BitmapOptions.centerCrop;
        ImageLoader.getInstance().load(rawHolder.itemView.getContext(), item.getPath(), holder.mImage, imageLoaderOption);
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the last bind; notifyItemChanged after each toggle
        // rebinds the cell so the tag stays current.
        int position = (int) v.getTag(R.id.lc_photo_item_image);
        PhotoInfo item = getItem(position);
        boolean select = !item.isSelected();
        // Deselecting is always allowed, but selecting is refused with a toast once the list is
        // full: with a max of 9, the tenth tap shows the message and changes nothing, and with a
        // max of 0 every selection is refused.
        if (select && mSelectedPhotos.size() >= mMaxSelectedNumber) {
            String msg = String.format("你最多只能选择%d个图片", mMaxSelectedNumber);
            Toast.makeText(v.getContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        item.setSelected(select);
        if (select) {
            mSelectedPhotos.add(item.getPath());
        } else {
            mSelectedPhotos.remove(item.getPath());
        }
        if (mCallback != null) {
            mCallback.onSelectedPhotosChanged(mSelectedPhotos);
        }
        notifyItemChanged(position);
    }

    private List<PhotoInfo> convertPathList2InfoList(List<String> pathList) {
        List<PhotoInfo> photoInfos = new ArrayList<>(pathList.size());
        for (String path : pathList) {
            photoInfos.add(new PhotoInfo(path));
        }
        return photoInfos;
    }

    public interface Callback {
        void onSelectedPhotosChanged(List<String> selectedPhotos);
    }
}
