/*
 * Hand-up states; Disable sits beside the None, Up and Down values.
 */
package com.zaltenex.edu.component.handup.model;

public enum HandUpState {
    None, Up, Down, Disable
}
