/*
 * Answers per-language questions for the input logic, such as whether predictions, batch input or
 * email suggestions apply. It does so by testing whether the current keyboard subtype is exactly
 * one of a fixed set of locale codes while mixed input is off. Each public query reads the current
 * subtype locale and mixed-input state from SubtypeManager once, then passes them to private
 * per-language checks that compute a result on first use and cache it in a nullable Boolean field.
 * The cache lasts across queries until reset() nulls every flag. The Chinese, Cangjie, Japanese
 * and Korean checks also push a combined flag into the shared WordComposer each time one of them
 * is first computed.
 */
package com.android.inputmethod.latin.inputlogic.manager;

import android.text.TextUtils;

import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.inputlogic.interceptor.ChineseInputInterceptor;
import com.android.inputmethod.latin.inputlogic.interceptor.JapaneseInterceptor;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.inputmethod.subtype.SubtypeManager;

import java.util.Locale;

/**
 * Holds one cache per instance; the WordComposer passed to the constructor is the one whose
 * suggestion flag the CJK and Korean checks and reset() update.
 */
public class SpecialLanguageCheckManager {
    /**
     * The nine codes ending in -abc (BN, GU, HI, KN, ML, MR, TA, TE, UR) form the group that
     * isAbcLanguage, isSingleAbcLanguage and most composite queries test together; every
     * comparison against these constants is exact and case-sensitive, so a locale string must
     * match character for character.
     */
    public static final String BN_ABC = "bn-abc";
    //Cangjie input
    public static final String CANGJIE = "zh_HK";
    public static final String GU_ABC = "gu-abc";
    public static final String HI_ABC = "hi-abc";
    public static final String JA_JP = "ja_JP";
    public static final String KN_ABC = "kn-abc";
    /**
     * The same text is written out as a literal in isSingleKoLocaleInternal, so the constant and
     * that literal must be changed together.
     */
    public static final String KO = "ko";
    public static final String ML_ABC = "ml-abc";
    public static final String MR_ABC = "mr-abc";
    public static final String TA_ABC = "ta-abc";
    public static final String TE_ABC = "te-abc";
    public static final String UR_ABC = "ur-abc";
    public static final String VI = "vi";
    public static final String ZH_CN = "zh_CN";
    public static final String ZH_TW = "zh_TW";

    public static final String LOCALE_STRING_SIMPLIFIED_CHINESE;
    public static final String LOCALE_STRING_TRADITIONAL_CHINESE;
    public static final String LOCALE_STRING_KOREAN;
    public static final String LOCALE_STRING_JAPAN;

    /**
     * Cached results of the per-language checks: null means not yet computed since construction or
     * the last reset(), TRUE or FALSE is the stored answer. Each is written by its matching
     * isSingle...Internal method and, within this class, cleared only by reset(); being public,
     * other code can also read or overwrite them.
     */
    public Boolean isSingleBnAbcLocale;
    public Boolean isSingleCangjieChineseLocale;
    public Boolean isSingleGuAbcLocale;
    public Boolean isSingleHiAbcLocale;
    public Boolean isSingleJapanLocale;
    public Boolean isSingleKnAbcLocale;
    public Boolean isSingleKoLocale;
    public Boolean isSingleMlAbcLocale;
    public Boolean isSingleMrAbcLocale;
    public Boolean isSingleSimpleChineseLocale;
    public Boolean isSingleTaAbcLocale;
    public Boolean isSingleTeAbcLocale;
    public Boolean isSingleTraditionalChineseLocale;
    public Boolean isSingleUrAbcLocale;
    public Boolean isSingleViLocale;
    /**
     * Created on the first call to getChineseInterceptor() and reused afterwards; reset() leaves
     * it in place.
     */
    public ChineseInputInterceptor mChineseInterceptor;

    /**
     * Created on the first call to getJapaneseInterceptor() and reused afterwards; reset() leaves
     * it in place.
     */
    public JapaneseInterceptor mJapaneseInterceptor;
    /**
     * Composer whose should-not-contain-typed-word flag this class keeps in step with the five
     * cached CJK and Korean flags.
     */
    public final WordComposer mWordComposer;

    static {
        // Every method pairs an entry call with an exit call carrying the same number on each
        // return path; any new early return needs its own matching exit call.
        AppMethodBeat.i(108746);
        // Computed once at class load from the JDK Locale constants; Locale.toString joins
        // language and country with an underscore, giving forms such as zh_CN, zh_TW, ko and ja_JP
        // that isSpecialLanguageNeedMoreSuggestion compares against.
        LOCALE_STRING_SIMPLIFIED_CHINESE = Locale.SIMPLIFIED_CHINESE.toString();
        LOCALE_STRING_TRADITIONAL_CHINESE = Locale.TRADITIONAL_CHINESE.toString();
        LOCALE_STRING_KOREAN = Locale.KOREAN.toString();
        LOCALE_STRING_JAPAN = Locale.JAPAN.toString();
        AppMethodBeat.o(108746);
    }

    /**
     * All cached flags start null, so the first query after construction reads the live subtype
     * state.
     */
    public SpecialLanguageCheckManager(WordComposer wordComposer) {
        this.mWordComposer = wordComposer;
    }

    /**
     * True only when the resolved locale equals expectedLanguage exactly and mixed input is off;
     * null arguments are first resolved from SubtypeManager. Example: current subtype ta-abc with
     * mixed input off and expected TA_ABC gives true; the same subtype with mixed input on gives
     * false, as does expected HI_ABC. If the resolved locale is null, equals returns false.
     */
    private boolean checkLocaleLanguage(String expectedLanguage, String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108717);
        locale = getLocale(locale);
        isMixedInputMode = isMixedInputMode(isMixedInputMode);
        boolean equals = expectedLanguage.equals(locale) && !isMixedInputMode;
        AppMethodBeat.o(108717);
        return equals;
    }

    /**
     * Passes a non-null locale through unchanged and falls back to the current subtype locale only
     * when given null, so callers that already hold a locale avoid a second lookup.
     */
    private String getLocale(String locale) {
        AppMethodBeat.i(108720);
        if (locale == null) {
            locale = SubtypeManager.getCurrentSubtypeLocale();
        }
        AppMethodBeat.o(108720);
        return locale;
    }

    /**
     * Static and outside the cache. Returns true when locale is one of the nine -abc codes,
     * whatever the mixed-input state. Otherwise, if checkMixedInputLocales is set, it also returns
     * true when any entry of the current mixed-input locale list is such a code. Example: locale
     * en_US with the list {en_US, ta-abc} returns true at the second entry; the same call with
     * checkMixedInputLocales false returns false. A null locale fails every equals and falls
     * through to the list check.
     */
    public static boolean isAbcLanguage(String locale, boolean checkMixedInputLocales) {
        AppMethodBeat.i(108575);
        if (!HI_ABC.equals(locale) && !MR_ABC.equals(locale) && !TA_ABC.equals(locale) && !TE_ABC.equals(locale) && !BN_ABC.equals(locale) && !UR_ABC.equals(locale) && !GU_ABC.equals(locale) && !KN_ABC.equals(locale) && !ML_ABC.equals(locale)) {
            if (checkMixedInputLocales) {
                String[] currentMixedInputLocales = SubtypeManager.getCurrentMixedInputLocales();
                // A null list counts as no match, so the method ends with false.
                if (currentMixedInputLocales != null) {
                    for (String subtypeLocale : currentMixedInputLocales) {
                        if (HI_ABC.equals(subtypeLocale) || MR_ABC.equals(subtypeLocale) || TA_ABC.equals(subtypeLocale) || TE_ABC.equals(subtypeLocale) || BN_ABC.equals(subtypeLocale) || UR_ABC.equals(subtypeLocale) || GU_ABC.equals(subtypeLocale) || KN_ABC.equals(subtypeLocale) || ML_ABC.equals(subtypeLocale)) {
                            AppMethodBeat.o(108575);
                            return true;
                        }
                    }
                }
            }
            AppMethodBeat.o(108575);
            return false;
        }
        AppMethodBeat.o(108575);
        return true;
    }

    /**
     * Resolves null to the live state from SubtypeManager, boxed with Boolean.valueOf, so the
     * result is never null and can be unboxed safely in checkLocaleLanguage.
     */
    private Boolean isMixedInputMode(Boolean isMixedInputMode) {
        AppMethodBeat.i(108723);
        if (isMixedInputMode == null) {
            isMixedInputMode = Boolean.valueOf(SubtypeManager.isInMixedInputMode(null));
        }
        AppMethodBeat.o(108723);
        return isMixedInputMode;
    }

    /**
     * ORs the five cached CJK and Korean flags, reading any flag that is still null as false. The
     * result reflects only the flags computed so far. Example: once simplified Chinese has been
     * stored as true, a later false for Korean still leaves the OR true. If only Korean has been
     * computed, as false, the result is false.
     */
    private boolean isShouldNotContainTypeWordToSuggest() {
        AppMethodBeat.i(108737);
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5;
        if (this.isSingleSimpleChineseLocale != null) {
            z = this.isSingleSimpleChineseLocale.booleanValue();
        } else {
            z = false;
        }
        if (this.isSingleTraditionalChineseLocale != null) {
            z2 = this.isSingleTraditionalChineseLocale.booleanValue();
        } else {
            z2 = false;
        }
        if (this.isSingleKoLocale != null) {
            z3 = this.isSingleKoLocale.booleanValue();
        } else {
            z3 = false;
        }
        if (this.isSingleJapanLocale != null) {
            z4 = this.isSingleJapanLocale.booleanValue();
        } else {
            z4 = false;
        }
        if (this.isSingleCangjieChineseLocale != null) {
            z5 = this.isSingleCangjieChineseLocale.booleanValue();
        } else {
            z5 = false;
        }
        if (z || z2 || z3 || z4 || z5) {
            AppMethodBeat.o(108737);
            return true;
        }
        AppMethodBeat.o(108737);
        return false;
    }

    /**
     * Returns the cached flag when present, ignoring both arguments in that case; otherwise
     * computes it once through checkLocaleLanguage and stores it. The other -abc checks and the
     * Vietnamese check follow the same pattern.
     */
    private boolean isSingleBnAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108622);
        if (this.isSingleBnAbcLocale != null) {
            boolean booleanValue = this.isSingleBnAbcLocale.booleanValue();
            AppMethodBeat.o(108622);
            return booleanValue;
        }
        // Boolean.valueOf never yields null, so after this line the field is set and every later
        // call takes the early return until reset().
        this.isSingleBnAbcLocale = Boolean.valueOf(checkLocaleLanguage(BN_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleBnAbcLocale.booleanValue();
        AppMethodBeat.o(108622);
        return booleanValue2;
    }

    /**
     * Caches like the -abc checks, but after storing a freshly computed flag it recomputes the
     * combined CJK flag and writes it to the WordComposer. That write happens only on the
     * computing call, not on cache hits. The Japanese, Korean, simplified and traditional Chinese
     * checks do the same.
     */
    private boolean isSingleCangjieChineseLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108709);
        if (this.isSingleCangjieChineseLocale != null) {
            boolean booleanValue = this.isSingleCangjieChineseLocale.booleanValue();
            AppMethodBeat.o(108709);
            return booleanValue;
        }
        this.isSingleCangjieChineseLocale = Boolean.valueOf(checkLocaleLanguage(CANGJIE, locale, isMixedInputMode));
        // Must come after the assignment above, since isShouldNotContainTypeWordToSuggest reads
        // the field just stored.
        this.mWordComposer.setShouldNotContainTypeWordToSuggest(isShouldNotContainTypeWordToSuggest());
        boolean booleanValue = this.isSingleCangjieChineseLocale.booleanValue();
        AppMethodBeat.o(108709);
        return booleanValue;
    }

    private boolean isSingleGuAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108646);
        if (this.isSingleGuAbcLocale != null) {
            boolean booleanValue = this.isSingleGuAbcLocale.booleanValue();
            AppMethodBeat.o(108646);
            return booleanValue;
        }
        this.isSingleGuAbcLocale = Boolean.valueOf(checkLocaleLanguage(GU_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleGuAbcLocale.booleanValue();
        AppMethodBeat.o(108646);
        return booleanValue2;
    }

    private boolean isSingleHiAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108614);
        if (this.isSingleHiAbcLocale != null) {
            boolean booleanValue = this.isSingleHiAbcLocale.booleanValue();
            AppMethodBeat.o(108614);
            return booleanValue;
        }
        this.isSingleHiAbcLocale = Boolean.valueOf(checkLocaleLanguage(HI_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleHiAbcLocale.booleanValue();
        AppMethodBeat.o(108614);
        return booleanValue2;
    }

    /**
     * Matches ja_JP exactly, so a subtype of plain ja gives false.
     */
    private boolean isSingleJaJPLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108680);
        if (this.isSingleJapanLocale != null) {
            boolean booleanValue = this.isSingleJapanLocale.booleanValue();
            AppMethodBeat.o(108680);
            return booleanValue;
        }
        this.isSingleJapanLocale = Boolean.valueOf(checkLocaleLanguage(JA_JP, locale, isMixedInputMode));
        this.mWordComposer.setShouldNotContainTypeWordToSuggest(isShouldNotContainTypeWordToSuggest());
        boolean booleanValue2 = this.isSingleJapanLocale.booleanValue();
        AppMethodBeat.o(108680);
        return booleanValue2;
    }

    private boolean isSingleKnAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108651);
        if (this.isSingleKnAbcLocale != null) {
            boolean booleanValue = this.isSingleKnAbcLocale.booleanValue();
            AppMethodBeat.o(108651);
            return booleanValue;
        }
        this.isSingleKnAbcLocale = Boolean.valueOf(checkLocaleLanguage(KN_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleKnAbcLocale.booleanValue();
        AppMethodBeat.o(108651);
        return booleanValue2;
    }

    /**
     * Exact match against ko, so a subtype such as ko_KR gives false.
     */
    private boolean isSingleKoLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108672);
        if (this.isSingleKoLocale != null) {
            boolean booleanValue = this.isSingleKoLocale.booleanValue();
            AppMethodBeat.o(108672);
            return booleanValue;
        }
        this.isSingleKoLocale = Boolean.valueOf(checkLocaleLanguage("ko", locale, isMixedInputMode));
        this.mWordComposer.setShouldNotContainTypeWordToSuggest(isShouldNotContainTypeWordToSuggest());
        boolean booleanValue2 = this.isSingleKoLocale.booleanValue();
        AppMethodBeat.o(108672);
        return booleanValue2;
    }

    private boolean isSingleMlAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108661);
        if (this.isSingleMlAbcLocale != null) {
            boolean booleanValue = this.isSingleMlAbcLocale.booleanValue();
            AppMethodBeat.o(108661);
            return booleanValue;
        }
        this.isSingleMlAbcLocale = Boolean.valueOf(checkLocaleLanguage(ML_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleMlAbcLocale.booleanValue();
        AppMethodBeat.o(108661);
        return booleanValue2;
    }

    private boolean isSingleMrAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108619);
        if (this.isSingleMrAbcLocale != null) {
            boolean booleanValue = this.isSingleMrAbcLocale.booleanValue();
            AppMethodBeat.o(108619);
            return booleanValue;
        }
        this.isSingleMrAbcLocale = Boolean.valueOf(checkLocaleLanguage(MR_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleMrAbcLocale.booleanValue();
        AppMethodBeat.o(108619);
        return booleanValue2;
    }

    /**
     * Matches zh_CN only; zh_HK is handled by the Cangjie check and zh_TW by the traditional one.
     */
    private boolean isSingleSimpleChineseLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108695);
        if (this.isSingleSimpleChineseLocale != null) {
            boolean booleanValue = this.isSingleSimpleChineseLocale.booleanValue();
            AppMethodBeat.o(108695);
            return booleanValue;
        }
        this.isSingleSimpleChineseLocale = Boolean.valueOf(checkLocaleLanguage(ZH_CN, locale, isMixedInputMode));
        this.mWordComposer.setShouldNotContainTypeWordToSuggest(isShouldNotContainTypeWordToSuggest());
        boolean booleanValue2 = this.isSingleSimpleChineseLocale.booleanValue();
        AppMethodBeat.o(108695);
        return booleanValue2;
    }

    private boolean isSingleTaAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108627);
        if (this.isSingleTaAbcLocale != null) {
            boolean booleanValue = this.isSingleTaAbcLocale.booleanValue();
            AppMethodBeat.o(108627);
            return booleanValue;
        }
        this.isSingleTaAbcLocale = Boolean.valueOf(checkLocaleLanguage(TA_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleTaAbcLocale.booleanValue();
        AppMethodBeat.o(108627);
        return booleanValue2;
    }

    private boolean isSingleTeAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108637);
        if (this.isSingleTeAbcLocale != null) {
            boolean booleanValue = this.isSingleTeAbcLocale.booleanValue();
            AppMethodBeat.o(108637);
            return booleanValue;
        }
        this.isSingleTeAbcLocale = Boolean.valueOf(checkLocaleLanguage(TE_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleTeAbcLocale.booleanValue();
        AppMethodBeat.o(108637);
        return booleanValue2;
    }

    private boolean isSingleTraditionalChineseLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108701);
        if (this.isSingleTraditionalChineseLocale != null) {
            boolean booleanValue = this.isSingleTraditionalChineseLocale.booleanValue();
            AppMethodBeat.o(108701);
            return booleanValue;
        }
        this.isSingleTraditionalChineseLocale = Boolean.valueOf(checkLocaleLanguage(ZH_TW, locale, isMixedInputMode));
        this.mWordComposer.setShouldNotContainTypeWordToSuggest(isShouldNotContainTypeWordToSuggest());
        boolean booleanValue2 = this.isSingleTraditionalChineseLocale.booleanValue();
        AppMethodBeat.o(108701);
        return booleanValue2;
    }

    private boolean isSingleUrAbcLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108641);
        if (this.isSingleUrAbcLocale != null) {
            boolean booleanValue = this.isSingleUrAbcLocale.booleanValue();
            AppMethodBeat.o(108641);
            return booleanValue;
        }
        this.isSingleUrAbcLocale = Boolean.valueOf(checkLocaleLanguage(UR_ABC, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleUrAbcLocale.booleanValue();
        AppMethodBeat.o(108641);
        return booleanValue2;
    }

    /**
     * Called only from isSingleViLocale and isSpecialLangShouldNotShowEmailSuggest, and unlike the
     * CJK checks it never touches the WordComposer.
     */
    private boolean isSingleViLocaleInternal(String locale, Boolean isMixedInputMode) {
        AppMethodBeat.i(108689);
        if (this.isSingleViLocale != null) {
            boolean booleanValue = this.isSingleViLocale.booleanValue();
            AppMethodBeat.o(108689);
            return booleanValue;
        }
        this.isSingleViLocale = Boolean.valueOf(checkLocaleLanguage(VI, locale, isMixedInputMode));
        boolean booleanValue2 = this.isSingleViLocale.booleanValue();
        AppMethodBeat.o(108689);
        return booleanValue2;
    }

    /**
     * Static check on a Locale object, outside the cache. Returns true for zh_CN, zh_TW, zh_HK,
     * ko, ja_JP or any -abc code, compared through locale.toString(). Unlike the instance checks,
     * it does not exclude mixed mode. Because isAbcLanguage is called with true, the result is
     * also true when the current mixed-input list contains an -abc code, even for a Locale of
     * en_US. A null Locale returns false before toString is reached.
     */
    public static boolean isSpecialLanguageNeedMoreSuggestion(Locale locale) {
        AppMethodBeat.i(108744);
        if (locale == null) {
            AppMethodBeat.o(108744);
            return false;
        }
        boolean z;
        String localeString = locale.toString();
        if (TextUtils.equals(localeString, LOCALE_STRING_SIMPLIFIED_CHINESE) || TextUtils.equals(localeString, LOCALE_STRING_TRADITIONAL_CHINESE) || TextUtils.equals(localeString, CANGJIE) || TextUtils.equals(localeString, LOCALE_STRING_KOREAN) || TextUtils.equals(localeString, LOCALE_STRING_JAPAN) || isAbcLanguage(localeString, true)) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(108744);
        return z;
    }

    /**
     * Lazily creates one ChineseInputInterceptor per manager and returns that same instance on
     * later calls.
     */
    public ChineseInputInterceptor getChineseInterceptor() {
        AppMethodBeat.i(108601);
        if (this.mChineseInterceptor == null) {
            this.mChineseInterceptor = new ChineseInputInterceptor();
        }
        ChineseInputInterceptor chineseInputInterceptor = this.mChineseInterceptor;
        AppMethodBeat.o(108601);
        return chineseInputInterceptor;
    }

    /**
     * Lazily creates one JapaneseInterceptor per manager and returns that same instance on later
     * calls.
     */
    public JapaneseInterceptor getJapaneseInterceptor() {
        AppMethodBeat.i(108608);
        if (this.mJapaneseInterceptor == null) {
            this.mJapaneseInterceptor = new JapaneseInterceptor();
        }
        JapaneseInterceptor japaneseInterceptor = this.mJapaneseInterceptor;
        AppMethodBeat.o(108608);
        return japaneseInterceptor;
    }

    /**
     * True for any of the three Chinese codes (zh_HK, zh_CN, zh_TW) in non-mixed mode. Because ||
     * stops at the first true, the checks after it are not run, stay uncached and do not update
     * the WordComposer flag on this call.
     */
    public boolean isChineseLanguage() {
        AppMethodBeat.i(108526);
        // Both lookups run on every call, even when all needed flags are already cached; in that
        // case their values go unused.
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleCangjieChineseLocaleInternal(locale, isMixedInputMode) || isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108526);
            return true;
        }
        AppMethodBeat.o(108526);
        return false;
    }

    /**
     * Returns false when the subtype is any of the nine -abc codes, Korean, simplified,
     * traditional or Cangjie Chinese, or Japanese, and true otherwise, including Vietnamese. With
     * mixed input on, every freshly computed check is false, so the result is true. The order of
     * the checks only changes which flags get cached on this call, not the answer.
     */
    public boolean isNeedDeletePredict() {
        AppMethodBeat.i(108470);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleHiAbcLocaleInternal(locale, isMixedInputMode) || isSingleMrAbcLocaleInternal(locale, isMixedInputMode) || isSingleBnAbcLocaleInternal(locale, isMixedInputMode) || isSingleTeAbcLocaleInternal(locale, isMixedInputMode) || isSingleTaAbcLocaleInternal(locale, isMixedInputMode) || isSingleUrAbcLocaleInternal(locale, isMixedInputMode) || isSingleGuAbcLocaleInternal(locale, isMixedInputMode) || isSingleKnAbcLocaleInternal(locale, isMixedInputMode) || isSingleMlAbcLocaleInternal(locale, isMixedInputMode) || isSingleKoLocaleInternal(locale, isMixedInputMode) || isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode) || isSingleCangjieChineseLocaleInternal(locale, isMixedInputMode) || isSingleJaJPLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108470);
            return false;
        }
        AppMethodBeat.o(108470);
        return true;
    }

    /**
     * False only for the three Chinese codes, Cangjie included; Japanese and Korean subtypes
     * return true.
     */
    public boolean isNeedResetStateWhileCursorFrontOrMiddleOfComposingWord() {
        AppMethodBeat.i(108451);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleCangjieChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108451);
            return false;
        }
        AppMethodBeat.o(108451);
        return true;
    }

    /**
     * True for zh_CN or zh_TW only; Cangjie zh_HK is not checked. When simplified Chinese matches,
     * the traditional check is skipped and stays uncached.
     */
    public boolean isNeedStepCommitLocale() {
        AppMethodBeat.i(108429);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108429);
            return true;
        } else if (isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108429);
            return true;
        } else {
            AppMethodBeat.o(108429);
            return false;
        }
    }

    /**
     * Runs the same fourteen checks in the same order as isNeedDeletePredict with the same
     * inverted result, so for the same cache state and subtype the two give the same answer.
     * Vietnamese is again not among them.
     */
    public boolean isNeedWholePredict() {
        AppMethodBeat.i(108496);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleHiAbcLocaleInternal(locale, isMixedInputMode) || isSingleMrAbcLocaleInternal(locale, isMixedInputMode) || isSingleBnAbcLocaleInternal(locale, isMixedInputMode) || isSingleTeAbcLocaleInternal(locale, isMixedInputMode) || isSingleTaAbcLocaleInternal(locale, isMixedInputMode) || isSingleUrAbcLocaleInternal(locale, isMixedInputMode) || isSingleGuAbcLocaleInternal(locale, isMixedInputMode) || isSingleKnAbcLocaleInternal(locale, isMixedInputMode) || isSingleMlAbcLocaleInternal(locale, isMixedInputMode) || isSingleKoLocaleInternal(locale, isMixedInputMode) || isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode) || isSingleCangjieChineseLocaleInternal(locale, isMixedInputMode) || isSingleJaJPLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108496);
            return false;
        }
        AppMethodBeat.o(108496);
        return true;
    }

    /**
     * True for zh_CN, zh_TW or ja_JP. Unlike
     * isNeedResetStateWhileCursorFrontOrMiddleOfComposingWord, it leaves out Cangjie.
     */
    public boolean isShouldNotCursorMovedToFrontOrMiddleLocale() {
        AppMethodBeat.i(108440);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode) || isSingleJaJPLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108440);
            return true;
        }
        AppMethodBeat.o(108440);
        return false;
    }

    /**
     * Cached, non-mixed counterpart of isAbcLanguage. It is true only when the subtype itself is
     * one of the nine -abc codes, and it never consults the mixed-input locale list.
     */
    public boolean isSingleAbcLanguage() {
        AppMethodBeat.i(108566);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleHiAbcLocaleInternal(locale, isMixedInputMode) || isSingleMrAbcLocaleInternal(locale, isMixedInputMode) || isSingleBnAbcLocaleInternal(locale, isMixedInputMode) || isSingleTaAbcLocaleInternal(locale, isMixedInputMode) || isSingleTeAbcLocaleInternal(locale, isMixedInputMode) || isSingleUrAbcLocaleInternal(locale, isMixedInputMode) || isSingleGuAbcLocaleInternal(locale, isMixedInputMode) || isSingleKnAbcLocaleInternal(locale, isMixedInputMode) || isSingleMlAbcLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108566);
            return true;
        }
        AppMethodBeat.o(108566);
        return false;
    }

    /**
     * Passes nulls, so on a cache miss the current subtype locale and mixed state are fetched
     * inside checkLocaleLanguage; on a hit no lookup happens. The wrappers below work the same way
     * for their languages.
     */
    public boolean isSingleBnAbcLocale() {
        AppMethodBeat.i(108387);
        boolean isSingleBnAbcLocaleInternal = isSingleBnAbcLocaleInternal(null, null);
        AppMethodBeat.o(108387);
        return isSingleBnAbcLocaleInternal;
    }

    /**
     * A cache miss here also rewrites the WordComposer flag, as it does in the Japanese, Korean,
     * simplified and traditional Chinese wrappers.
     */
    public boolean isSingleCangjieChineseLocale() {
        AppMethodBeat.i(108421);
        boolean isSingleCangjieChineseLocaleInternal = isSingleCangjieChineseLocaleInternal(null, null);
        AppMethodBeat.o(108421);
        return isSingleCangjieChineseLocaleInternal;
    }

    public boolean isSingleGuAbcLocale() {
        AppMethodBeat.i(108399);
        boolean isSingleGuAbcLocaleInternal = isSingleGuAbcLocaleInternal(null, null);
        AppMethodBeat.o(108399);
        return isSingleGuAbcLocaleInternal;
    }

    public boolean isSingleHiAbcLocale() {
        AppMethodBeat.i(108379);
        boolean isSingleHiAbcLocaleInternal = isSingleHiAbcLocaleInternal(null, null);
        AppMethodBeat.o(108379);
        return isSingleHiAbcLocaleInternal;
    }

    public boolean isSingleJaJPLocale() {
        AppMethodBeat.i(108408);
        boolean isSingleJaJPLocaleInternal = isSingleJaJPLocaleInternal(null, null);
        AppMethodBeat.o(108408);
        return isSingleJaJPLocaleInternal;
    }

    public boolean isSingleKnAbcLocale() {
        AppMethodBeat.i(108401);
        boolean isSingleKnAbcLocaleInternal = isSingleKnAbcLocaleInternal(null, null);
        AppMethodBeat.o(108401);
        return isSingleKnAbcLocaleInternal;
    }

    public boolean isSingleKoLocale() {
        AppMethodBeat.i(108405);
        boolean isSingleKoLocaleInternal = isSingleKoLocaleInternal(null, null);
        AppMethodBeat.o(108405);
        return isSingleKoLocaleInternal;
    }

    public boolean isSingleMlAbcLocale() {
        AppMethodBeat.i(108403);
        boolean isSingleMlAbcLocaleInternal = isSingleMlAbcLocaleInternal(null, null);
        AppMethodBeat.o(108403);
        return isSingleMlAbcLocaleInternal;
    }

    public boolean isSingleMrAbcLocale() {
        AppMethodBeat.i(108383);
        boolean isSingleMrAbcLocaleInternal = isSingleMrAbcLocaleInternal(null, null);
        AppMethodBeat.o(108383);
        return isSingleMrAbcLocaleInternal;
    }

    public boolean isSingleSimpleChineseLocale() {
        AppMethodBeat.i(108415);
        boolean isSingleSimpleChineseLocaleInternal = isSingleSimpleChineseLocaleInternal(null, null);
        AppMethodBeat.o(108415);
        return isSingleSimpleChineseLocaleInternal;
    }

    public boolean isSingleTaAbcLocale() {
        AppMethodBeat.i(108390);
        boolean isSingleTaAbcLocaleInternal = isSingleTaAbcLocaleInternal(null, null);
        AppMethodBeat.o(108390);
        return isSingleTaAbcLocaleInternal;
    }

    public boolean isSingleTeAbcLocale() {
        AppMethodBeat.i(108396);
        boolean isSingleTeAbcLocaleInternal = isSingleTeAbcLocaleInternal(null, null);
        AppMethodBeat.o(108396);
        return isSingleTeAbcLocaleInternal;
    }

    public boolean isSingleTraditionalChineseLocale() {
        AppMethodBeat.i(108417);
        boolean isSingleTraditionalChineseLocaleInternal = isSingleTraditionalChineseLocaleInternal(null, null);
        AppMethodBeat.o(108417);
        return isSingleTraditionalChineseLocaleInternal;
    }

    public boolean isSingleUrAbcLocale() {
        AppMethodBeat.i(108398);
        boolean isSingleUrAbcLocaleInternal = isSingleUrAbcLocaleInternal(null, null);
        AppMethodBeat.o(108398);
        return isSingleUrAbcLocaleInternal;
    }

    public boolean isSingleViLocale() {
        AppMethodBeat.i(108410);
        boolean isSingleViLocaleInternal = isSingleViLocaleInternal(null, null);
        AppMethodBeat.o(108410);
        return isSingleViLocaleInternal;
    }

    /**
     * True for the nine -abc codes, Korean, Vietnamese, and simplified or traditional Chinese.
     * Cangjie and Japanese are not checked, so those subtypes return false.
     */
    public boolean isSpecialLangShouldNotShowEmailSuggest() {
        AppMethodBeat.i(108510);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleHiAbcLocaleInternal(locale, isMixedInputMode) || isSingleMrAbcLocaleInternal(locale, isMixedInputMode) || isSingleBnAbcLocaleInternal(locale, isMixedInputMode) || isSingleTaAbcLocaleInternal(locale, isMixedInputMode) || isSingleTeAbcLocaleInternal(locale, isMixedInputMode) || isSingleUrAbcLocaleInternal(locale, isMixedInputMode) || isSingleGuAbcLocaleInternal(locale, isMixedInputMode) || isSingleKnAbcLocaleInternal(locale, isMixedInputMode) || isSingleMlAbcLocaleInternal(locale, isMixedInputMode) || isSingleKoLocaleInternal(locale, isMixedInputMode) || isSingleViLocaleInternal(locale, isMixedInputMode) || isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108510);
            return true;
        }
        AppMethodBeat.o(108510);
        return false;
    }

    /**
     * True for zh_CN, zh_TW, ja_JP and zh_HK; Korean and the -abc codes are not included.
     */
    public boolean isSpecialLangShouldNotSupportBatchInput() {
        AppMethodBeat.i(108521);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode) || isSingleJaJPLocaleInternal(locale, isMixedInputMode) || isSingleCangjieChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108521);
            return true;
        }
        AppMethodBeat.o(108521);
        return false;
    }

    /**
     * Returns false when any of the nine -abc codes, Korean, or the three Chinese codes match, and
     * true otherwise; Japanese and Vietnamese subtypes fall in the true case.
     */
    public boolean isSpecialLangShouldNotSupportDeleteRevert() {
        AppMethodBeat.i(108539);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleHiAbcLocaleInternal(locale, isMixedInputMode) || isSingleMrAbcLocaleInternal(locale, isMixedInputMode) || isSingleBnAbcLocaleInternal(locale, isMixedInputMode) || isSingleTeAbcLocaleInternal(locale, isMixedInputMode) || isSingleTaAbcLocaleInternal(locale, isMixedInputMode) || isSingleUrAbcLocaleInternal(locale, isMixedInputMode) || isSingleGuAbcLocaleInternal(locale, isMixedInputMode) || isSingleKnAbcLocaleInternal(locale, isMixedInputMode) || isSingleMlAbcLocaleInternal(locale, isMixedInputMode) || isSingleKoLocaleInternal(locale, isMixedInputMode) || isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode) || isSingleCangjieChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108539);
            return false;
        }
        AppMethodBeat.o(108539);
        return true;
    }

    /**
     * Returns every cached flag to null, so the next query re-reads the subtype locale and mixed
     * state. This is needed because, without it, a change of subtype is not seen by any cached
     * check.
     */
    public void reset() {
        AppMethodBeat.i(108589);
        this.isSingleHiAbcLocale = null;
        this.isSingleMrAbcLocale = null;
        this.isSingleBnAbcLocale = null;
        this.isSingleTeAbcLocale = null;
        this.isSingleTaAbcLocale = null;
        this.isSingleKoLocale = null;
        this.isSingleJapanLocale = null;
        this.isSingleUrAbcLocale = null;
        this.isSingleGuAbcLocale = null;
        this.isSingleKnAbcLocale = null;
        this.isSingleMlAbcLocale = null;
        this.isSingleViLocale = null;
        this.isSingleTraditionalChineseLocale = null;
        this.isSingleSimpleChineseLocale = null;
        this.isSingleCangjieChineseLocale = null;
        // Matches the all-null state just set, for which isShouldNotContainTypeWordToSuggest would
        // also report false. The interceptors are kept.
        this.mWordComposer.setShouldNotContainTypeWordToSuggest(false);
        AppMethodBeat.o(108589);
    }

    /**
     * True for the nine -abc codes, Korean, and simplified or traditional Chinese; Cangjie,
     * Japanese and Vietnamese subtypes give false.
     */
    public boolean useComposingWordsFromDictionary() {
        AppMethodBeat.i(108554);
        String locale = getLocale(null);
        Boolean isMixedInputMode = isMixedInputMode(null);
        if (isSingleHiAbcLocaleInternal(locale, isMixedInputMode) || isSingleMrAbcLocaleInternal(locale, isMixedInputMode) || isSingleBnAbcLocaleInternal(locale, isMixedInputMode) || isSingleTeAbcLocaleInternal(locale, isMixedInputMode) || isSingleTaAbcLocaleInternal(locale, isMixedInputMode) || isSingleUrAbcLocaleInternal(locale, isMixedInputMode) || isSingleGuAbcLocaleInternal(locale, isMixedInputMode) || isSingleKnAbcLocaleInternal(locale, isMixedInputMode) || isSingleMlAbcLocaleInternal(locale, isMixedInputMode) || isSingleKoLocaleInternal(locale, isMixedInputMode) || isSingleSimpleChineseLocaleInternal(locale, isMixedInputMode) || isSingleTraditionalChineseLocaleInternal(locale, isMixedInputMode)) {
            AppMethodBeat.o(108554);
            return true;
        }
        AppMethodBeat.o(108554);
        return false;
    }
}
