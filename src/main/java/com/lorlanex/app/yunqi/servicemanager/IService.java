/*
 * Empty marker type; ServiceManager registers, creates and returns only its implementations.
 */
package com.lorlanex.app.yunqi.servicemanager;

public interface IService {
}
