// Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer is not served and its native decoder cannot load on the JVM):
// it reads the source's HLS playlist (a URL or a local file) for the duration, keeps the play position on the
// uptime clock (at the set speed), and reports prepared, rendering start, completion and errors on the main thread.
// No picture or sound is produced.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class IjkMediaPlayer implements IMediaPlayer {
    /** Time the first segment takes to arrive before the first frame shows. */
    private static final long START_DELAY_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnInfoListener mOnInfoListener;
    private OnErrorListener mOnErrorListener;
    private String mDataSource;
    private volatile boolean mReleased;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mRendered;
    private long mDuration;
    private long mBasePosition;
    private long mStartedAt;
    private float mSpeed = 1f;

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("No data source");
        }
        mDataSource = path;
    }

    /**
     * The holder is ignored, while ijkplayer draws decoded frames onto the given surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        final String source = mDataSource;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long duration;
                try {
                    duration = readDuration(source);
                } catch (IOException e) {
                    duration = -1;
                }
                final long result = duration;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mReleased) {
                            return;
                        }
                        if (result <= 0) {
                            if (mOnErrorListener != null) {
                                mOnErrorListener.onError(IjkMediaPlayer.this, 1, -1004);
                            }
                            return;
                        }
                        mDuration = result;
                        mPrepared = true;
                        if (mOnPreparedListener != null) {
                            mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                        }
                    }
                });
            }
        }, "ijk-prepare").start();
    }

    public void start() {
        if (!mPrepared || mPlaying || mReleased) {
            return;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        if (!mRendered) {
            mRendered = true;
            // This is sent once per player, on a timer after the first start, and not when a frame
            // is actually decoded as ijkplayer does.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mReleased && mOnInfoListener != null) {
                        mOnInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            }, START_DELAY_MS);
        }
        scheduleCompletion();
    }

    public void pause() {
        if (mPlaying) {
            mBasePosition = getCurrentPosition();
            mPlaying = false;
            mHandler.removeCallbacks(mCompletion);
        }
    }

    /**
     * The seek takes effect at once and no seek-complete event follows, while ijkplayer seeks
     * asynchronously and tells its OnSeekCompleteListener when it is done.
     */
    public void seekTo(long msec) {
        mBasePosition = Math.max(0, Math.min(msec, mDuration));
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void setSpeed(float speed) {
        mBasePosition = getCurrentPosition();
        mStartedAt = SystemClock.uptimeMillis();
        mSpeed = speed;
        scheduleCompletion();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        if (!mPlaying) {
            return mBasePosition;
        }
        long position = mBasePosition + (long) ((SystemClock.uptimeMillis() - mStartedAt) * mSpeed);
        return Math.min(position, mDuration);
    }

    public long getDuration() {
        return mDuration;
    }

    /** Options tune the native decoder, which this stand-in does not have: they are accepted and have no effect. */
    public void setOption(int category, String name, String value) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void release() {
        mReleased = true;
        mPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mBasePosition = mDuration;
            mPlaying = false;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        if (mPlaying) {
            mHandler.postDelayed(mCompletion, (long) Math.ceil((mDuration - getCurrentPosition()) / mSpeed));
        }
    }

    /** The sum of the playlist's #EXTINF segment lengths, in milliseconds. */
    private static long readDuration(String source) throws IOException {
        String playlist;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try (InputStream in = new URL(source).openStream()) {
                playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else {
            playlist = new String(Files.readAllBytes(new File(source.replace("file://", "")).toPath()), StandardCharsets.UTF_8);
        }
        double seconds = 0;
        for (String line : playlist.split("\n")) {
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
            }
        }
        return Math.round(seconds * 1000);
    }
}
