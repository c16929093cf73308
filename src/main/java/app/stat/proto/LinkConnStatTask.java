/*
 * Applies a connection-state event to a ProtoStatManager, which posts it through postTask from
 * onConnStat. State 0 starts a new ProtoStat when map settings are enabled, state 1 moves the
 * current stat to the pending list, and any other value does nothing.
 */
package app.stat.proto;

import java.util.Objects;

import app.base.ProtoIds;
import app.net.config.ProtoSettings;

public class LinkConnStatTask implements Runnable {

    public final ProtoStatManager owner;
    public final int              stat;

    public LinkConnStatTask(ProtoStatManager owner, int stat) {
        this.owner = owner;
        this.stat = stat;
    }

    @Override
    public void run() {
        Objects.requireNonNull(owner);
        if (stat == 0) {
            // linkConfig must be a ProtoSettings or the cast throws. The new stat replaces any
            // current one and shares the manager's timeoutSeqSet.
            ProtoSettings protoConfig = (ProtoSettings) owner.linkConfig;
            if (protoConfig.mapSettings.enabled) {
                byte id = (byte) ProtoIds.getId(owner.context);
                Objects.requireNonNull((ProtoSettings) owner.linkConfig);
                owner.currentStat = new ProtoStat(id, 0, owner.timeoutSeqSet);
            }

        } else if (stat == 1) {
            owner.rotateStat();
        }
    }
}
