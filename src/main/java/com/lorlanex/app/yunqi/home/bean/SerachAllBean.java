/*
 * An empty outer type whose nested SerachNewsBean wraps a page of news items, reusing
 * NewsBean.NewsList.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

public class SerachAllBean {

    public static class SerachNewsBean {
        private List<NewsBean.NewsList> records;

        public List<NewsBean.NewsList> getRecords() {
            return records;
        }
    }
}
