package com.lorlanex.app.yunqi.framework.event;

/**
 * The live classroom came back to the foreground.
 */
public class LiveEnent {
}
