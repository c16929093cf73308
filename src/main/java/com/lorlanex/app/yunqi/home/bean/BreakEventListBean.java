/*
 * Groups break-rule events under a named category. The category can be filled through its setters
 * as well as parsed, while events are read-only.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A break-rule category with its events.
 */
public class BreakEventListBean {
    private long id;
    private String name;
    private List<EventList> eventList;

    /**
     * id can be set but has no getter.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EventList> getEventList() {
        return eventList;
    }

    public void setEventList(List<EventList> eventList) {
        this.eventList = eventList;
    }

    public static class EventList {
        private long id;
        private String content;
        private String level;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getLevel() {
            return level;
        }
    }
}
