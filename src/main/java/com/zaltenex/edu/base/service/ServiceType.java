package com.zaltenex.edu.base.service;

/**
 * Keys for looking up services through IServiceGetter and IComponent.getService.
 */
public enum ServiceType {
    ClassRoom, Media, IM, Suite, Interactive, Course, Whiteboard, Launcher
}
