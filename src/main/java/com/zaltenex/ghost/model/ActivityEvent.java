/*
 * Lifecycle stages an activity can report: resume, pause, stop, destroy.
 */
package com.zaltenex.ghost.model;

public enum ActivityEvent {
    RESUME, PAUSE, STOP, DESTROY
}
