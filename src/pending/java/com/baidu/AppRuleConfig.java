package com.baidu;

import java.util.List;

public class AppRuleConfig {
    @JsonField("interval_time")
    public long intervalTime;
    @JsonField("app_package_name_ctrid")
    public List<AppRule> appRules;

    public static class AppRule {
        @JsonField("ctrid")
        public int[] ctrids;
        @JsonField("app_package_name")
        public List<String> packageNames;
        @JsonField("token")
        public List<String> tokens;

        public int[] getCtrids() {
            return this.ctrids;
        }

        public List<String> getPackageNames() {
            return this.packageNames;
        }

        public List<String> getTokens() {
            return this.tokens;
        }
    }

    public long getIntervalTime() {
        return this.intervalTime;
    }

    public List<AppRule> getAppRules() {
        return this.appRules;
    }
}
