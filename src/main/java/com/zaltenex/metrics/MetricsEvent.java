/*
 * Collects string key/value pairs for one metrics record through chained calls. It then hands the
 * module name, an event category and the whole map to the MetricsService singleton, which passes
 * them to native code.
 */
package com.zaltenex.metrics;

import com.zaltenex.metrics.event.MediaEvent;

import java.util.HashMap;
import java.util.Map;

public class MetricsEvent {
    private String module = MediaEvent.MODULE_TYPE;
    /**
     * Every value is stored as text, and adding an existing key replaces its earlier value. The
     * same map is sent on every post call, so posting twice sends all keys gathered so far.
     */
    private Map<String, String> data;

    public MetricsEvent() {
        data = new HashMap<>();
    }

    public static MetricsEvent create() {
        return new MetricsEvent();
    }

    // 设置模块名称，默认为Media
    public MetricsEvent setModule(String _module) {
        module = _module;
        return this;
    }

    public MetricsEvent addData(String key, String value) {
        data.put(key, value);
        return this;
    }

    public MetricsEvent addData(String key, int value) {
        // Numbers and booleans become text by concatenation with an empty string, so 42 gives "42"
        // and 2.5f gives "2.5".
        data.put(key, "" + value);
        return this;
    }

    public MetricsEvent addData(String key, long value) {
        data.put(key, "" + value);
        return this;
    }

    public MetricsEvent addData(String key, float value) {
        data.put(key, "" + value);
        return this;
    }

    public MetricsEvent addData(String key, boolean value) {
        data.put(key, "" + value);
        return this;
    }

    // 提交状态类指标
    public void postStatus() {
        MetricsService.getInstance().postEvent(module, MetricsService.EventType.Status, data);
    }

    // 提交统计类指标
    public void postStatistics() {
        MetricsService.getInstance().postEvent(module, MetricsService.EventType.Statistics, data);
    }

    /**
     * The extra labels go with this one post only; they are not stored in the event.
     */
    public void postStatistics(Map<String, String> appendLabel) {
        MetricsService.getInstance().postEventLable(module, MetricsService.EventType.Statistics, data, appendLabel);
    }

    // 提交追踪类指标
    public void postTrace() {
        MetricsService.getInstance().postEvent(module, MetricsService.EventType.Trace, data);
    }

    // 提交RPC指标
    public void postRpc() {
        MetricsService.getInstance().postEvent(module, MetricsService.EventType.Rpc, data);
    }
}
