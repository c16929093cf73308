/*
 * Nests banners and their links, read-only: a list of banners, each with one image source and a
 * list of key/label links.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * The home banners, parsed from BannerBean.getContent().
 */
public class BannerContentBean {
    private List<BannerList> bannerList;

    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public static class BannerList {
        private String imagesSrc;
        /**
         * One image can carry several links, each a key paired with a display label.
         */
        private List<ImageLinkBean> imagesLink;

        public String getImagesSrc() {
            return imagesSrc;
        }

        public List<ImageLinkBean> getImagesLink() {
            return imagesLink;
        }

        public static class ImageLinkBean {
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
