package com.baidu.input.common.whitelist.rule;

/**
 * A rule of a named whitelist. A whitelist's matcher (a {@code PredicateMapper}) tests entries and
 * converts a matching entry into a {@link Rule}.
 */
public class WLRule {

    /** What a matching whitelist entry converts to. */
    public interface Rule {
    }
}
