package com.baidu.input.common.whitelist.rule;

import com.baidu.RuleFilter;

import java.util.Map;

/**
 * A rule of a named whitelist. A whitelist's matcher (a {@code PredicateMapper}) tests entries and
 * converts a matching entry into a {@link Rule}.
 */
public class WLRule {

    /** What a matching whitelist entry converts to. */
    public interface Rule {
    }

    /** A matching entry: the values that its rule gives (a voice config under "result", say). */
    public static class MatchResult implements Rule {
        private final java.util.Map<String, Object> data;

        public MatchResult(java.util.Map<String, Object> data) {
            this.data = data;
        }

        public java.util.Map<String, Object> getData() {
            return data;
        }
    }

    /** The test of this rule; null lets no entry pass. */
    private final RuleFilter filter;

    public WLRule(RuleFilter filter) {
        this.filter = filter;
    }

    /** Whether the whitelist entry (its fields by name) passes this rule. */
    public boolean matches(Map<String, ?> entry) {
        return filter != null && filter.matches(entry);
    }
}
