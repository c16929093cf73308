/*
 * Type with no fields or methods, so it carries no data.
 */
package com.lorlanex.app.yunqi.course.bean;

public class CourseLabelBean {
}
