package com.lorlanex.app.yunqi.framework.event;

/**
 * A collection was added or cancelled; the collect lists reload.
 */
public class CollectEvent {
}
