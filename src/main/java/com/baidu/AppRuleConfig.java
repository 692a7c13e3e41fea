/*
 * Gson-mapped holder for a rule config: an interval value and a list of rules, each pairing
 * integer ids with lists of package names and tokens. The @SerializedName values give the JSON
 * keys; fields absent from the input keep their defaults, null or 0 for intervalTime.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppRuleConfig {
    @SerializedName("interval_time")
    public long intervalTime;
    @SerializedName("app_package_name_ctrid")
    public List<AppRule> appRules;

    public static class AppRule {
        @SerializedName("ctrid")
        public int[] ctrids;
        @SerializedName("app_package_name")
        public List<String> packageNames;
        @SerializedName("token")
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
