/*
 * Kinds of classroom app; ChangeMainDisplayEvent and OnAppViewVisibilityChangedEvent carry one,
 * and None avoids null.
 */
package com.zaltenex.edu.app;

public enum AppType {
    None, Course, Teacher, Student, Other, Control
}
