package com.lorlanex.app.yunqi.home.bean;

/**
 * A major or a mock exam of the mock-exam lists.
 */
public class MockExamBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
