/*
 * Serves positioned reads from a local file through the player's media data-source interface. The
 * file is opened read-only and its length is cached when the object is constructed.
 */
package com.zaltenex.edu.common.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaDataSource implements IMediaDataSource {

    private RandomAccessFile mFile;
    private long mFileSize;

    public FileMediaDataSource(File file) throws IOException {
        mFile = new RandomAccessFile(file, "r");
        mFileSize = mFile.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Each read moves the file pointer forward, so sequential reads skip the seek and only
        // jumps pay for it.
        if (mFile.getFilePointer() != position) {
            mFile.seek(position);
        }
        // A zero size returns 0 without reading; otherwise read returns -1 at end of file.
        if (size == 0) return 0;
        return mFile.read(buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        return mFileSize;
    }

    @Override
    public void close() throws IOException {
        mFileSize = 0;
        mFile.close();
        // After close, readAt throws NullPointerException and getSize returns 0.
        mFile = null;
    }
}
