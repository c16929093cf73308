/*
 * Records a response for a sequence number in the manager's current ProtoStat, and does nothing
 * when there is no current stat. With map settings disabled the seq goes to ProtoStat.handleSeq.
 * Otherwise markRecv matches the seq to its send time, adds the elapsed time to the uri's bucket
 * or counts a timeout, and removes the seq entries so it cannot be counted again.
 */
package app.stat.proto;

import android.os.SystemClock;
import android.util.Pair;

import java.util.Objects;

import sg.bigo.opensdk.utils.Log;

import app.net.ProtoDefaults;
import app.net.config.ProtoSettings;

public class RecvMarker implements Runnable {

    public final ProtoStatManager owner;
    public final int              seq;

    public RecvMarker(ProtoStatManager owner, int seq) {this.owner = owner;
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
            markRecv(stat, seq);
        }

    }

    private void markRecv(ProtoStat stat, int seq) {
        Objects.requireNonNull(stat);
        Log.i("LinkProtoMapLinkProtoMap", "markRecv  seq = [" + seq + "] ");
        // seqTimes maps a seq to (uri, send time in uptime ms). An unknown seq, such as one
        // already removed by TimeoutMarker, is ignored.
        Pair<Integer, Integer> protoTime = stat.seqTimes.get(seq);
        if (protoTime != null) {
            int uri = protoTime.first;
            stat.seqTimes.remove(seq);

            // The cast applies to uptimeMillis before the subtraction, so the difference is
            // computed in int against the int send time.
            int timeTaken = (int) SystemClock.uptimeMillis() - protoTime.second;
            ProtoStat.ProtoBucket bucket = stat.buckets.get(protoTime.first);
            // A uri's bucket is created on first use.
            if (null == bucket) {
                bucket = new ProtoStat.ProtoBucket();
                stat.buckets.put(protoTime.first, bucket);
            }

            // Uris in blackList skip the timeout check and always record the elapsed time.
            boolean inblackList = stat.blackList.get(protoTime.first, false);
            if (!inblackList) {
                // Uses the per-seq timeout, falling back to ProtoDefaults.defaultTimeout(), and
                // removes the entry either way. For example, with a 3000 ms limit a reply after
                // 3500 ms counts as a timeout, not as a time.
                int timeout = stat.seqTimeouts.get(seq, ProtoDefaults.defaultTimeout());
                stat.seqTimeouts.delete(seq);

                if (timeTaken > timeout) {
                    // The timeout count stops at 255.
                    if (bucket.timeoutCount < 255) bucket.timeoutCount += 1;
                } else {
                    bucket.addTime(timeTaken);
                }

            } else {
                bucket.addTime(timeTaken);
            }

            // The mask prints seq as unsigned, so -1 shows as 4294967295.
            Log.i("LinkProtoMapLinkProtoMap", "#recv:(uri: " + protoTime.first + "),seq:"
                    + (seq & 0xFFFFFFFFL) + ",resp time:" + timeTaken + "ms");
        }
    }
}
