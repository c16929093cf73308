/*
 * Component contract: a type, init with a service getter, uninit, and service lookup by
 * ServiceType.
 */
package com.zaltenex.edu.base.component;

import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.base.service.ServiceType;

public interface IComponent {
    ComponentType getType();

    void init(IServiceGetter service);

    void uninit();

    Object getService(ServiceType type);
}
