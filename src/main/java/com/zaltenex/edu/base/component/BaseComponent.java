/*
 * Base for components that are handed a service getter through init, pass getService lookups on to
 * it, and give subclasses onInit and onUninit hooks. Because init and uninit are final, the getter
 * is always stored before onInit runs and cleared before onUninit runs.
 */
package com.zaltenex.edu.base.component;

import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.service.course.CourseService;

public abstract class BaseComponent implements IComponent {
    private IServiceGetter mServiceGetter;

    @Override
    public final void init(IServiceGetter service) {
        mServiceGetter = service;
        onInit();
    }

    @Override
    public final void uninit() {
        mServiceGetter = null;
        onUninit();
    }

    @Override
    public final Object getService(ServiceType type) {
        // Throws NullPointerException before init or after uninit, including inside onUninit,
        // because the getter is null then.
        return mServiceGetter.getService(type);
    }

    protected void onInit() {
    }

    protected void onUninit() {
    }

    protected long getMyYYUid() {
        // Relies on the Course service being a CourseService; any other object makes the cast
        // throw.
        CourseService courseService = (CourseService) getService(ServiceType.Course);
        return courseService.getMyUid();
    }
}
