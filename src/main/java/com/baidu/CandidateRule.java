/*
 * Holds one rule's filters and decides, through isValid, whether the rule applies to the state
 * exposed by the shared static TextSource context. Rules come from the Builder or the ten-argument
 * constructor. The checks then read context (name, source, text and indexOfText), the clock in
 * seconds, and AdShowCounter results keyed by the rule name. isChannelAllowed, the first check in
 * isValid, always reads context, so setContext must be called before isValid or it throws
 * NullPointerException.
 */
package com.baidu;

import android.text.SpannableString;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.List;

public class CandidateRule {
    /**
     * A single value shared by every rule, so setContext changes what all instances check against
     * at once. The checks that read it do so without a null test.
     */
    public static TextSource context;
    public String[] channelKeys;
    public int[] deviceTypes;
    public String[] excludes;
    public int exactVersion;
    public String[] includes;
    public int maxVersion;
    public int minVersion;
    public String name;
    public List<TimeRange> timeRanges;
    public int valueType;

    /**
     * Mutable staging copy of the rule's fields whose setters return this for chaining. Anything
     * left unset reaches the rule as a null array or list, or as a zero int. The checks treat null
     * deviceTypes, includes, channelKeys and timeRanges as no restriction, and treat valueType 0
     * as accepting any text.
     */
    public static class Builder {
        public String[] channelKeys;
        public int[] deviceTypes;
        public String[] excludes;
        public int exactVersion;
        public String[] includes;
        public int maxVersion;
        public int minVersion;
        public String name;
        public List<TimeRange> timeRanges;
        public int valueType;

        public Builder setDeviceTypes(int[] iArr) {
            this.deviceTypes = iArr;
            return this;
        }

        public Builder setIncludes(String[] strArr) {
            this.includes = strArr;
            return this;
        }

        public Builder setMaxVersion(int i) {
            this.maxVersion = i;
            return this;
        }

        public Builder setExactVersion(int i) {
            this.exactVersion = i;
            return this;
        }

        public Builder setChannelKeys(String[] strArr) {
            this.channelKeys = strArr;
            return this;
        }

        public Builder setMinVersion(int i) {
            this.minVersion = i;
            return this;
        }

        public Builder setName(String str) {
            this.name = str;
            return this;
        }

        public Builder setValueType(int i) {
            this.valueType = i;
            return this;
        }

        public Builder setTimeRanges(List<TimeRange> list) {
            this.timeRanges = list;
            return this;
        }

        /**
         * Copies the current fields into a new rule by position. The arrays and the list are
         * handed over by reference, so later changes to their elements also show in the built
         * rule.
         */
        public CandidateRule build() {
            AppMethodBeat.i(8651);
            CandidateRule candidateRule = new CandidateRule(this.name, this.includes, this.excludes, this.channelKeys, this.minVersion, this.deviceTypes, this.maxVersion, this.exactVersion, this.valueType, this.timeRanges);
            AppMethodBeat.o(8651);
            return candidateRule;
        }
    }

    public static TextSource getContext() {
        return context;
    }

    public static void setContext(TextSource textSource) {
        context = textSource;
    }

    /**
     * Arguments come in this order: name, includes, excludes, channelKeys, minVersion,
     * deviceTypes, maxVersion, exactVersion, valueType, timeRanges. The three int thresholds are
     * not next to each other, so positional calls must be matched carefully.
     */
    public CandidateRule(String str, String[] strArr, String[] strArr2, String[] strArr3, int i, int[] iArr, int i2, int i3, int i4, List<TimeRange> list) {
        this.name = str;
        this.includes = strArr;
        this.excludes = strArr2;
        this.channelKeys = strArr3;
        this.minVersion = i;
        this.deviceTypes = iArr;
        this.maxVersion = i2;
        this.exactVersion = i3;
        this.valueType = i4;
        this.timeRanges = list;
    }

    /**
     * A null or empty deviceTypes array admits every device. Otherwise only an indexOfText result
     * above zero passes, so a result of 0 fails just as a negative one does.
     */
    public final boolean isDeviceTypeAllowed() {
        AppMethodBeat.i(7744);
        int[] iArr = this.deviceTypes;
        if (iArr == null || iArr.length == 0) {
            AppMethodBeat.o(7744);
            return true;
        }
        boolean z = context.indexOfText(iArr) > 0;
        AppMethodBeat.o(7744);
        return z;
    }

    /**
     * The context name is checked against channelKeys. An empty name fails even when no channel
     * keys are configured.
     */
    public final boolean isChannelAllowed() {
        AppMethodBeat.i(7749);
        boolean isInList = isInList(this.channelKeys, context.getName());
        AppMethodBeat.o(7749);
        return isInList;
    }

    /**
     * The empty-name test runs before the empty-list test, so (null, "x") gives true but (null,
     * "") gives false. Any other case needs an exact, case-sensitive match via List.contains.
     */
    public final boolean isInList(String[] strArr, String str) {
        AppMethodBeat.i(7756);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(7756);
            return false;
        } else if (strArr == null || strArr.length == 0) {
            AppMethodBeat.o(7756);
            return true;
        } else {
            boolean contains = Arrays.asList(strArr).contains(str);
            AppMethodBeat.o(7756);
            return contains;
        }
    }

    public final boolean isIncluded() {
        AppMethodBeat.i(7730);
        boolean matchesPattern = matchesPattern(this.includes, context.getSource());
        AppMethodBeat.o(7730);
        return matchesPattern;
    }

    public final boolean isExcluded() {
        AppMethodBeat.i(7736);
        boolean matchesPattern = matchesPattern(this.excludes, context.getSource());
        AppMethodBeat.o(7736);
        return matchesPattern;
    }

    /**
     * Includes and excludes are alternatives, not combined. When includes has entries, only an
     * include match passes and excludes are never consulted. Example: includes {"a*"}, excludes
     * {"ab"}, source "ab" passes. An empty source fails before either list is read.
     */
    public final boolean isKeyAllowed() {
        AppMethodBeat.i(7706);
        boolean z2 = false;
        if (TextUtils.isEmpty(context.getSource())) {
            AppMethodBeat.o(7706);
            return false;
        }
        if (!isEmptyArray(this.includes)) {
            if (isIncluded()) {
                z2 = true;
            }
            AppMethodBeat.o(7706);
            return z2;
        }
        if (!isExcluded()) {
            z2 = true;
        }
        AppMethodBeat.o(7706);
        return z2;
    }

    /**
     * A null or empty list matches nothing. An entry containing "*" is compared as a prefix using
     * only the text before its first "*". So "com.x*y" matches "com.xz", and a bare "*" matches
     * any source. Entries without "*" need full equality.
     */
    public final boolean matchesPattern(String[] strArr, String str) {
        AppMethodBeat.i(7764);
        if (strArr == null || strArr.length == 0) {
            AppMethodBeat.o(7764);
            return false;
        }
        for (String str2 : strArr) {
            if (hasWildcard(str2)) {
                // Wildcard entries match by the prefix before the "*"
                if (str.startsWith(str2.substring(0, str2.indexOf("*")))) {
                    AppMethodBeat.o(7764);
                    return true;
                }
            } else if (str2.equals(str)) {
                AppMethodBeat.o(7764);
                return true;
            }
        }
        AppMethodBeat.o(7764);
        return false;
    }

    public final boolean hasWildcard(String str) {
        AppMethodBeat.i(7769);
        boolean contains = str.contains("*");
        AppMethodBeat.o(7769);
        return contains;
    }

    public final boolean isEmptyArray(String[] strArr) {
        return strArr == null || strArr.length == 0;
    }

    /**
     * Delegates to AdShowCounter.isLimitReached with this rule's name and minVersion. isValid
     * rejects the rule when this returns true.
     */
    public final boolean isBelowMinVersion() {
        AppMethodBeat.i(7714);
        boolean isLimitReached = AdShowCounter.getInstance().isLimitReached(this.name, this.minVersion);
        AppMethodBeat.o(7714);
        return isLimitReached;
    }

    /**
     * Delegates to AdShowCounter.isShownTodayAtLeast with the name and maxVersion. isValid rejects
     * the rule when this returns true.
     */
    public final boolean isAboveMaxVersion() {
        AppMethodBeat.i(7724);
        boolean isShownTodayAtLeast = AdShowCounter.getInstance().isShownTodayAtLeast(this.name, this.maxVersion);
        AppMethodBeat.o(7724);
        return isShownTodayAtLeast;
    }

    /**
     * Delegates to AdShowCounter.isIntervalElapsed with the name and exactVersion. Unlike the two
     * checks above, isValid requires this one to be true.
     */
    public final boolean isBlockedVersion() {
        AppMethodBeat.i(7718);
        boolean isIntervalElapsed = AdShowCounter.getInstance().isIntervalElapsed(this.name, this.exactVersion);
        AppMethodBeat.o(7718);
        return isIntervalElapsed;
    }

    // True only when time ranges are set and the current time lies in none of them
    public final boolean isOutsideTimeRanges() {
        AppMethodBeat.i(7699);
        List<TimeRange> list = this.timeRanges;
        if (list == null || list.size() <= 0) {
            AppMethodBeat.o(7699);
            return false;
        }
        // The clock is truncated to whole seconds before comparing, e.g. 5999 ms becomes 5. Null
        // entries are skipped, so a list holding only nulls counts as outside.
        Long valueOf = Long.valueOf(System.currentTimeMillis() / 1000);
        for (TimeRange timeRange : this.timeRanges) {
            if (timeRange != null && timeRange.isInRange(valueOf)) {
                AppMethodBeat.o(7699);
                return false;
            }
        }
        AppMethodBeat.o(7699);
        return true;
    }

    /**
     * valueType 0 accepts any text. 1 requires context.getText() to be a String and 2 requires a
     * SpannableString, so neither accepts the other's type. Any other value fails.
     */
    public final boolean isValueTypeValid() {
        AppMethodBeat.i(7775);
        int i = this.valueType;
        boolean z = true;
        if (i != 0) {
            if (i == 1) {
                if (!(context.getText() instanceof String)) {
                    z = false;
                }
                AppMethodBeat.o(7775);
                return z;
            } else if (i != 2) {
                AppMethodBeat.o(7775);
                return false;
            } else {
                if (!(context.getText() instanceof SpannableString)) {
                    z = false;
                }
                AppMethodBeat.o(7775);
                return z;
            }
        } else {
            AppMethodBeat.o(7775);
            return true;
        }
    }

    /**
     * The eight checks run left to right with short-circuiting, so once one fails the later ones,
     * including the AdShowCounter lookups, are skipped. The version-named checks must all be false
     * except isBlockedVersion, which must be true.
     */
    public boolean isValid() {
        boolean z;
        AppMethodBeat.i(7687);
        if (isChannelAllowed() && isKeyAllowed() && !isOutsideTimeRanges() && isDeviceTypeAllowed() && !isBelowMinVersion() && isBlockedVersion() && !isAboveMaxVersion() && isValueTypeValid()) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(7687);
        return z;
    }
}
