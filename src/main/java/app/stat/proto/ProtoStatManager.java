/*
 * Keeps one ProtoStat that RecvMarker and TimeoutMarker fill, plus a pending list of finished
 * stats. Connection events and the periodic reportTask move the current stat into pendingStats
 * through rotateStat. reportTask then turns each pending stat into a ProtoStatReport with
 * response-time bands per uri, sends it through the reporter and clears the list. Work goes
 * through postTask, which runs a task inline on the handler thread when no delay is asked for and
 * otherwise posts it.
 */
package app.stat.proto;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.base.ProtoIds;
import app.config.Reporting.ReportSender;
import app.net.config.ProtoSettings;
import app.net.link.StatListener;
import app.net.link.StatReporter;

/**
 * Collects per-uri response time statistics and reports them every three minutes.
 */
public class ProtoStatManager implements StatListener {

    public Context            context;
    public StatConfig         linkConfig;
    public StatReporter       reporter;
    public Handler            handler;
    public Looper             looper;
    /**
     * Stat being filled. It is null while stats are off or between a rotation and the next start,
     * and markers drop their events then.
     */
    public ProtoStat          currentStat;
    /**
     * Copy-on-write, so the report loop iterates a snapshot of the list.
     */
    public CopyOnWriteArrayList<ProtoStat> pendingStats = new CopyOnWriteArrayList<>();

    public SparseBooleanArray recvSeqSet    = new SparseBooleanArray();
    /**
     * Passed into every new ProtoStat, so successive stats share one set instead of each starting
     * empty.
     */
    public SparseBooleanArray timeoutSeqSet = new SparseBooleanArray();

    public ProtoStatManager(Context context, StatConfig linkConfig, StatReporter reporter, Handler handler) {
        this.context = context;
        this.linkConfig = linkConfig;
        this.reporter = reporter;
        this.handler = handler;
        // Captured once so postTask can compare it with the calling thread's looper.
        looper = handler.getLooper();

        ProtoSettings protoConfig = (ProtoSettings) linkConfig;
        // The first report runs three minutes after construction, and reportTask reposts itself
        // after each run.
        postTask(reportTask, TimeUnit.MINUTES.toMillis(3));
    }

    public final void postTask(Runnable task, long delay) {
        // A task runs inline only when the caller is already on the handler's looper and no delay
        // is asked for. Otherwise it is queued, which moves work from other threads onto the
        // handler thread.
        boolean isHandlerThread = looper == Looper.myLooper();
        if (isHandlerThread && delay <= 0) {
            task.run();
        } else {
            handler.postDelayed(task, delay);
        }
    }

    public Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // Rotating first moves the stat gathered in the last interval into pendingStats before
            // sending. A fresh stat is started only when both reporting and map settings are
            // enabled.
            rotateStat();

            ProtoSettings protoConfig = (ProtoSettings) linkConfig;
            if (protoConfig.isReportEnabled() && protoConfig.mapSettings.enabled) {
                byte id = (byte) ProtoIds.getId(context);
                currentStat = new ProtoStat(id, 0, timeoutSeqSet);
            }
            Log.e("ProtoStatistic2", "run: mSendingTask");
            if (!pendingStats.isEmpty()) {
                for (ProtoStat protoStat : pendingStats) {
                    Objects.requireNonNull(protoStat);
                    sg.bigo.opensdk.utils.Log.i("LinkProtoMapLinkProtoMap", "export   ");
                    ProtoStatReport report = new ProtoStatReport();
                    report.id = protoStat.id;
                    report.subId = protoStat.subId;


                    int reqAll = 0;
                    int resAll = 0;
                    int fast = 0;
                    int normal = 0;
                    int slow = 0;
                    int toolslow = 0;
                    int fastCount = 0;
                    int normalCount = 0;
                    int slowCount = 0;
                    int toolslowCount = 0;

                    // Each uri bucket becomes one record. reqAll and resAll sum timeouts and
                    // recorded times across buckets and are only logged.
                    for (int i = 0; i < protoStat.buckets.size(); i++) {
                        ProtoStat.ProtoBucket protoTime = protoStat.buckets.valueAt(i);
                        if (protoTime != null) {
                            reqAll += protoTime.timeoutCount;
                            resAll += protoTime.times.size();

                            int key = protoStat.buckets.keyAt(i);
                            ProtoStatReport.ProtoRecord reportTimeRecord = new ProtoStatReport.ProtoRecord(key);
                            reportTimeRecord.timeoutCount = protoTime.timeoutCount;
                            // The bands are (0,200], (200,500], (500,2000] and above 2000 ms, and
                            // times of 0 or less fall in no band. For example, times 100, 150 and
                            // 300 give a fast average of 125 over 2 and a normal average of 300
                            // over 1.
                            for (int time : protoTime.times) {
                                if (time > 0 && time <= 200) {
                                    fast += time;
                                    fastCount++;
                                } else if (time > 200 && time <= 500) {
                                    normal += time;
                                    normalCount++;
                                } else if (time > 500 && time <= 2000) {
                                    slow += time;
                                    slowCount++;
                                } else if (time > 2000) {
                                    toolslow += time;
                                    toolslowCount++;
                                }
                            }


                            if (fast > 0 && fastCount > 0) {
                                // Each average is an integer division narrowed to short. A band
                                // with no times leaves its average and count fields unset on the
                                // record.
                                reportTimeRecord.fastAvg = (short) (fast / fastCount);
                                reportTimeRecord.fastCount = fastCount;
                            }

                            if (normal > 0 && normalCount > 0) {
                                reportTimeRecord.normalAvg = (short) (normal / normalCount);
                                reportTimeRecord.normalCount = normalCount;
                            }
                            if (slow > 0 && slowCount > 0) {
                                reportTimeRecord.slowAvg = (short) (slow / slowCount);
                                reportTimeRecord.slowCount = slowCount;
                            }
                            if (toolslow > 0 && toolslowCount > 0) {
                                reportTimeRecord.tooSlowAvg = (short) (toolslow / toolslowCount);
                                reportTimeRecord.tooSlowCount = toolslowCount;
                            }

                            report.records.add(reportTimeRecord);

                            // The sums and counts are reset per bucket, so each record holds only
                            // its own uri's times.
                            fast = 0;
                            normal = 0;
                            slow = 0;
                            toolslow = 0;
                            fastCount = 0;
                            normalCount = 0;
                            slowCount = 0;
                            toolslowCount = 0;
                        }
                    }

                    sg.bigo.opensdk.utils.Log.i("LinkProtoMapLinkProtoMap", "export proto stat, reqCount=" + reqAll
                            + ", resCount=" + resAll);

                    ProtoSettings protoConfig2 = (ProtoSettings) linkConfig;
                    long nowUid = 0;


                    // uid is always 0, and appId is fixed at 1821 in every report.
                    report.uid = nowUid;
                    int appId = 1821;
                    report.appId = appId;
                    sg.bigo.opensdk.utils.Log.d("ProtoStatistic2", "PProtoStatReport --> " + report.toMap().toString());

                    // The reporter must be a ReportSender or the cast throws. Each pending stat is
                    // sent as its own map under "2".
                    StatReporter reporter2 = reporter;
                    HashMap<String, String> console = report.toMap();
                    ((ReportSender) reporter2).report("2", console);
                }

                sg.bigo.opensdk.utils.Log.i("ProtoStatistic2", "sending report, size:" + pendingStats.size());
                // The list is cleared only after the loop over pending stats has finished.
                pendingStats.clear();
            } else {
                sg.bigo.opensdk.utils.Log.i("ProtoStatistic2", "run mSendingTask empty, size:" + pendingStats.size());
            }

            // Reposting at the end keeps the three-minute cycle, with each interval measured from
            // the end of this run.
            postTask(reportTask, TimeUnit.MINUTES.toMillis(3));
        }
    };

    /**
     * Empty stats are dropped rather than queued. currentStat is null afterwards either way, until
     * a state 0 event or reportTask starts a new one.
     */
    public final void rotateStat() {
        if (null != currentStat && currentStat.buckets.size() != 0) {
            pendingStats.add(currentStat);
        }
        currentStat = null;
    }

    @Override
    public void onConnStat(int stat) {
        sg.bigo.opensdk.utils.Log.i("ProtoStatistic2", "#proto stat, onLinkdConnStat:" + stat);
        // Events are ignored without a config. A delay of 0 makes the task run inline when called
        // on the handler thread.
        if (linkConfig == null) {
            return;
        }

        postTask(new LinkConnStatTask(this, stat), 0);
    }

}
