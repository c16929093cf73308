/*
 * Maps integer role codes from sender JSON to constants and sorts them into student, teacher and
 * manager families. The codes are not grouped by range: 80 and 81 are manager roles, 102 is a
 * teacher role, 103 a manager role and 0 a student role, so callers must use the is helpers
 * instead of comparing numbers. from returns null for unlisted codes such as 2.
 */
package com.zaltenex.im.user;

import java.util.HashMap;
import java.util.Map;

public enum RoleType {
    STUDENT(1),

    STUDENT1(20),
    STUDENT2(25),
    STUDENT3(50),
    STUDENT4(0),

    TEACHER1(102),
    TEACHER3(105),
    TEACHER(150),
    TEACHER4(175),

    MANAGER(200),
    MANAGER1(300),
    MANAGER2(80),
    MANAGER3(81),
    MANAGER4(103),
    MANAGER5(104),
    MANAGER6(255),

    ;

    private static final Map<Integer, RoleType> map = new HashMap<>();
    static {
        for (RoleType t : RoleType.values()) {
            map.put(t.value, t);
        }
    }

    public final int value;
    RoleType(int value) {
        this.value = value;
    }
    public int value() { return value; }
    public static RoleType from(int i) {
        return map.get(i);
    }

    /**
     * 判断是否属于 student 类角色
     */
    public static boolean isStudent(RoleType roleType) {
        // Identity checks against the five student constants; a null role, as from an unknown
        // code, gives false.
        return roleType == STUDENT
                || roleType == STUDENT1
                || roleType == STUDENT2
                || roleType == STUDENT3
                || roleType == STUDENT4;
    }

    /**
     * 判断是否属于 teacher 类角色
     */
    public static boolean isTeacher(RoleType roleType) {
        // Compares against the four teacher constants; null gives false.
        return roleType == TEACHER
                || roleType == TEACHER1
                || roleType == TEACHER3
                || roleType == TEACHER4
                || roleType == TEACHER;
    }

    public static boolean isManager(RoleType roleType) {
        // Seven manager constants; with the other two helpers, each of the sixteen constants falls
        // in exactly one family, and null falls in none.
        return roleType == MANAGER
                || roleType == MANAGER1
                || roleType == MANAGER2
                || roleType == MANAGER3
                || roleType == MANAGER4
                || roleType == MANAGER5
                || roleType == MANAGER6;
    }
}
