/*
 * Event with no data; only its type is carried.
 */
package com.zaltenex.edu.component.courseware.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class DownloadCoursewareEvent extends BaseEvent {
}
