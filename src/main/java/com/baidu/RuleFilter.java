package com.baidu;

import java.util.Map;

/**
 * Tells whether an entry of a named whitelist (its fields by name, such as "wl_name") passes a
 * rule: the test that a {@link com.baidu.input.common.whitelist.rule.WLRule} applies.
 */
public interface RuleFilter {
    /** Whether the entry passes. */
    boolean matches(Map<String, ?> entry);
}
