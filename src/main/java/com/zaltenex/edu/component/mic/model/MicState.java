/*
 * Mic states, with the same three values as CameraState.
 */
package com.zaltenex.edu.component.mic.model;

public enum MicState {
    Open, Close, Disable
}
