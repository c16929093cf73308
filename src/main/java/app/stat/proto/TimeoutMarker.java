/*
 * Counts a request timeout for a sequence number in the manager's current ProtoStat, and hands the
 * seq to ProtoStat.handleSeq when map settings are disabled. markTimeout removes the seq from
 * seqTimes and seqTimeouts. A late RecvMarker for the same seq then finds nothing, so the request
 * is not also counted as a response.
 */
package app.stat.proto;

import android.util.Pair;

import java.util.Objects;

import sg.bigo.opensdk.utils.Log;

import app.net.config.ProtoSettings;

public class TimeoutMarker implements Runnable {

    public final ProtoStatManager owner;
    public final int              seq;

    public TimeoutMarker(ProtoStatManager owner, int seq) {this.owner = owner;
        this.seq = seq;
    }

    @Override
    public void run() {
        ProtoStat stat = owner.currentStat;
        if (stat == null) {
            return;
        }

        ProtoSettings protoConfig = (ProtoSettings) owner.linkConfig;
        if (!protoConfig.mapSettings.enabled) {
            stat.handleSeq(seq);

        } else {
            markTimeout(stat, seq);
        }
    }

    private void markTimeout(ProtoStat stat, int seq) {
        Objects.requireNonNull(stat);
        Log.e("LinkProtoMapLinkProtoMap", "markTimeout  seq = [" + seq + "] ");
        Pair<Integer, Integer> protoTime = stat.seqTimes.get(seq);
        // Removed before the null check, so the timeout entry is dropped even for a seq with no
        // recorded send time.
        stat.seqTimeouts.delete(seq);
        if (protoTime != null) {
            stat.seqTimes.remove(seq);

            ProtoStat.ProtoBucket bucket = stat.buckets.get(protoTime.first);
            // Creates the uri's bucket on first use, as RecvMarker does.
            if (null == bucket) {
                bucket = new ProtoStat.ProtoBucket();
                stat.buckets.put(protoTime.first, bucket);
            }

            // Uses the same 255 cap as RecvMarker.
            if (bucket.timeoutCount < 255) bucket.timeoutCount += 1;

            Log.w("LinkProtoMapLinkProtoMap", "#timeout:(uri: " + protoTime.first + "),seq:" + (seq & 0xFFFFFFFFL));
        }
    }
}
