/*
 * Which camera to use; only Front switches the media service to its front camera.
 */
package com.zaltenex.edu.component.camera.model;

public enum CameraType {
    Front, Back
}
