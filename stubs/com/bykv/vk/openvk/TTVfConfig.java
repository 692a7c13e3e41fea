/*
 * Stand-in for com.bykv.vk.openvk.TTVfConfig of the bykv "openvk" ad SDK, which cannot be had
 * here: the SDK's start configuration (app id and name, personalisation data and options), which
 * the stand-in only takes.
 */
package com.bykv.vk.openvk;

public final class TTVfConfig {
    private TTVfConfig() {
    }

    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder data(String data) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTVfConfig build() {
            return new TTVfConfig();
        }
    }
}
