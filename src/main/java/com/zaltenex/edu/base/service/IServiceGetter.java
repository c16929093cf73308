/*
 * Looks up a service by ServiceType and returns it as a plain Object.
 */
package com.zaltenex.edu.base.service;

public interface IServiceGetter {
    Object getService(ServiceType type);
}
