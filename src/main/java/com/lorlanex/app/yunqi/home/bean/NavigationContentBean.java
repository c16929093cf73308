/*
 * Models the parsed home menu as a list of entries. Each entry has a display name, an icon and a
 * list of key/label pairs stored in the field named url. Only the icon can be replaced after
 * creation; the other fields stay as parsed.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * The home menu, parsed from NavigationBean.getContent().
 */
public class NavigationContentBean {
    private List<NavigationContent> navContent;

    public List<NavigationContent> getNavContent() {
        return navContent;
    }

    public static class NavigationContent {
        private String name;
        private String defaultIcon;
        /**
         * Despite its name, this holds key/label pairs, not a single address, and one entry may
         * carry several.
         */
        private List<KeyBean> url;

        public String getName() {
            return name;
        }

        public String getDefaultIcon() {
            return defaultIcon;
        }

        /**
         * The only setter here, letting a caller substitute the icon without rebuilding the entry.
         */
        public void setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
        }

        public List<KeyBean> getUrl() {
            return url;
        }

        public static class KeyBean {
            private String key;
            private String label;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
