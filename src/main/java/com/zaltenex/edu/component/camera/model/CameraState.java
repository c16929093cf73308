/*
 * Disable while not permitted; Open or Close only while permitted.
 */
package com.zaltenex.edu.component.camera.model;

public enum CameraState {
    Open, Close, Disable
}
