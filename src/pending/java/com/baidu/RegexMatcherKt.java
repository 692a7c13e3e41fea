/*
 * Runs a Matcher from a start index and wraps a hit in a Kotlin match result, or returns null on a
 * miss; also turns a group's start and end into a range. find and getRange only delegate to findAt
 * and computeRange.
 */
package com.baidu;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.text.MatcherMatchResult;

public final class RegexMatcherKt {
    public static final Markable findAt(Matcher matcher, int startIndex, CharSequence input) {
        if (!matcher.find(startIndex)) {
            return null;
        }
        return new MatcherMatchResult(matcher, input);
    }

    public static final Markable find(Matcher matcher, int startIndex, CharSequence input) {
        return findAt(matcher, startIndex, input);
    }

    public static final IntRange2 computeRange(MatchResult matchResult, int i) {
        return MathUtil.until(matchResult.start(i), matchResult.end(i));
    }

    public static final IntRange2 getRange(MatchResult matchResult, int i) {
        return computeRange(matchResult, i);
    }
}
