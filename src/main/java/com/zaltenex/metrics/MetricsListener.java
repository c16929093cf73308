/*
 * Lets the metrics side pull a system status string and be told of a warning.
 */
package com.zaltenex.metrics;

public interface MetricsListener {
    String getSystemStatus();

    void onWarnning();
}
