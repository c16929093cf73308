/*
 * Event that carries no data and signals adding a teacher appraisal.
 */
package com.zaltenex.edu.module.teacherappraise.event;

import com.zaltenex.edu.base.event.BaseEvent;

public class AddTeacherAppraiseEvent extends BaseEvent {
}
