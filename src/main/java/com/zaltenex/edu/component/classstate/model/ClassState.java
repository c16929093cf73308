/*
 * Phases of a class; CameraComponent drops camera use on any value but On.
 */
package com.zaltenex.edu.component.classstate.model;

public enum ClassState {
    Before, On, After
}
