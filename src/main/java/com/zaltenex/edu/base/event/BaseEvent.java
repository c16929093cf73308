/*
 * Empty base type shared by the event classes sent through EventBus.
 */
package com.zaltenex.edu.base.event;

public class BaseEvent {
}
