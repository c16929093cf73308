/*
 * Callback through which the caller loads an image into the player's thumbnail.
 */
package com.fenlato.ijkplay.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
