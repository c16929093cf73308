/*
 * Quality state with a single value, changed.
 */
package com.zaltenex.edu.component.videoquality.model;

public enum QualityState {
    changed
}
