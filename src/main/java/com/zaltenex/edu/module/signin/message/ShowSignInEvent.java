/*
 * Event that carries no data and signals showing sign-in.
 */
package com.zaltenex.edu.module.signin.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowSignInEvent extends BaseEvent {
}
