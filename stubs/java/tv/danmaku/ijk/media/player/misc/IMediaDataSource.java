// Stand-in for ijkplayer's IMediaDataSource (ijkplayer is not served on Maven Central): the source a player reads media bytes from.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
