/*
 * Event that carries no data and signals a click on the expression delete key.
 */
package com.zaltenex.edu.module.textinput.expression.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ExpressionDeleteClickEvent extends BaseEvent {
}
