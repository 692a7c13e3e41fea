package com.baidu;

import com.baidu.input.common.whitelist.rule.WLRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The rules of a named whitelist as one matcher: an entry passes when one of the rules accepts it,
 * and it converts to the first rule that does.
 */
public class RuleSet implements PredicateMapper<Map<String, ?>, WLRule> {
    private final List<WLRule> rules;

    public RuleSet(List<WLRule> rules) {
        this.rules = rules == null ? Collections.<WLRule>emptyList() : new ArrayList<>(rules);
    }

    @Override
    public boolean test(Map<String, ?> entry) {
        return convert(entry) != null;
    }

    /** The first rule that accepts the entry, or null. */
    @Override
    public WLRule convert(Map<String, ?> entry) {
        for (WLRule rule : rules) {
            if (rule.matches(entry)) {
                return rule;
            }
        }
        return null;
    }

    public List<WLRule> getRules() {
        return Collections.unmodifiableList(rules);
    }
}
