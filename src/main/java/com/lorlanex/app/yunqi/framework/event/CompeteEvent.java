package com.lorlanex.app.yunqi.framework.event;

/**
 * An exam or competition was finished; the competition and exam lists reload.
 */
public class CompeteEvent {
}
