// Stand-in for Alibaba real-person verification RPConfig (not served on Maven Central): the options of one verification; the stand-in shows no pages, so they change nothing.
package com.alibaba.security.realidentity;

public class RPConfig {

    public static class Builder {

        public Builder setShouldAlertOnExit(boolean shouldAlertOnExit) {
            return this;
        }

        public Builder setNeedFailResultPage(boolean needFailResultPage) {
            return this;
        }

        public RPConfig build() {
            return new RPConfig();
        }
    }
}
