package com.baidu.input.pub;

import com.baidu.SelectionInfo;

/**
 * One candidate string that the input engine hands out: its text, its slot index in the candidate
 * list and what kind of candidate it is. A plain data holder: the candidate handler fills it from
 * the engine's {@code IptCoreCandInfo} (value, index, candType, candFlag, pinyin, correction
 * pieces, trigger data) and the views only read it. The display flags ({@link #FLAG_LIAN} and the
 * others) are set by the handlers that build or rewrite a candidate; the {@code is...} kinds are
 * read from {@link #candType}.
 */
public class CoreString {
    /** Flag: an associate (lian) candidate, drawn with the associate tag. */
    public static final short FLAG_LIAN = 1;
    /** Flag: the candidate carries a pinyin ({@link #getPinyinStr()}) drawn after it. */
    public static final short FLAG_PINYIN = 2;
    /** Flag: the value was rewritten to an emoji from the emoji table ({@link #getEmojiIndex()}). */
    public static final short FLAG_EMOJI = 4;
    /** Flag: an emoji candidate drawn from its value and index. */
    public static final short FLAG_EMOJI_ICON = 8;
    /** Flag: an icon slot (a yan candidate shown as an icon); held back from the word list. */
    public static final short FLAG_ICON = 128;
    /** Flag: a yan candidate shown as an advanced image; held back from the word list. */
    public static final short FLAG_IMAGE = 256;
    /** Flag: a symbol slot. */
    public static final short FLAG_SYMBOL = 512;

    /** Kind: a plain candidate. */
    public static final int TYPE_NORMAL = 0;
    /** Kind: an associate (lian) candidate. */
    public static final int TYPE_LIAN = 1;
    /** Kind: a cloud result; it carries a cloud output service. */
    public static final int TYPE_CLOUD = 3;
    /** Kind: a contact name. */
    public static final int TYPE_CONTACT = 4;
    /** Kind: a yan (emoticon) candidate. */
    public static final int TYPE_YAN = 5;
    /** Kind: a yan candidate offered as an associate. */
    public static final int TYPE_YAN_LX = 6;
    /** Kind: an emoji candidate. */
    public static final int TYPE_CS_EMOJI = 7;
    /** Kind: an emoji candidate offered as an associate. */
    public static final int TYPE_CS_EMOJI_LX = 8;
    /** Kind: a fast-input phrase. */
    public static final int TYPE_CS_FAST_INPUT = 9;
    /** Kind: a contract (shortened) associate. */
    public static final int TYPE_CONTRACT_ASSOCIATE = 10;
    /** Kind: the top candidate from keyboard correction. */
    public static final int TYPE_TOP_KP = 11;
    /** Kind: the top candidate with Chinese correction pieces ({@link #chcor}). */
    public static final int TYPE_TOP_CH_CHOR = 12;
    /** Kind: the top prediction. */
    public static final int TYPE_TOP_PRED = 13;
    /** Kind: a grammar whole-sentence candidate. */
    public static final int TYPE_GRAM_CJ = 14;
    /** Kind: a cloud result taken from the local cloud cache. */
    public static final int TYPE_CLOUD_CACHE = 15;
    /** Kind: a cloud result from the cache that is marked with the cloud tag. */
    public static final int TYPE_CLOUD_CACHE_MARK = 16;
    /** Kind: a cloud result fetched ahead of time, marked with the cloud tag. */
    public static final int TYPE_CLOUD_PREFETCH = 17;
    /** Kind: the slot that waits for a cloud result. */
    public static final int TYPE_CLOUD_PLACEHOLDER = 18;
    /** Kind: a cloud associate. */
    public static final int TYPE_CLOUD_LIAN = 19;
    /** Kind: a special associate. */
    public static final int TYPE_SPECIAL_LIAN = 20;
    /** Kind: a trigger word (it opens a panel when chosen). */
    public static final int TYPE_TRIGGER_WORD = 21;
    /** Kind: a trigger word sent by the cloud. */
    public static final int TYPE_CLOUD_TRIGGER_WORD = 22;
    /** Kind: a map trigger word. */
    public static final int TYPE_MAP_TRIGGER_WORD = 23;
    /** Kind: a common trigger word with its own style. */
    public static final int TYPE_COMMON_TRIGGER_WORD = 24;
    /** Kind: the AI writing-assistant trigger word. */
    public static final int TYPE_AI_LOVE_MASTER_TRIGGER_WORD = 25;
    /** Kind: a cloud associate service. */
    public static final int TYPE_CLOUD_SERVICE_LIAN = 35;

    /** The text shown and committed; null while the slot is free. */
    public String value;
    /** The slot index in the engine's list; negative values name special slots. */
    public int index;
    /** The correction pieces of the text (text and the source typed for it), or null. */
    public SelectionInfo[] chcor;
    /** The weight that orders candidates, higher first. */
    public int mWeight;
    /** The candidate kind, as the engine reports it ({@code TYPE_...}). */
    public int candType;
    /** The engine's candidate flags. */
    public int candFlag;
    /** The picture of the candidate, or null. */
    public String imgUrl;
    /** Whether the link icon beside the candidate takes the text colour. */
    public boolean isNeedIconColor;
    /** Whether the engine marked the candidate as an associate. */
    public boolean isCandLX;
    /** The trigger item of a trigger word. */
    public int triggerItemId;
    /** The panel tab that a cloud trigger word opens. */
    public int cloudTriggerTabId;
    /** How a cloud trigger word is shown. */
    public int cloudTriggerShowType;
    /** The word that a cloud trigger word reacts to, or null. */
    public String cloudTriggerWord;
    /** The engine's style of a common trigger word, or null. */
    public com.baidu.iptcore.info.IptCoreCandInfo.CommonTriggerWordStyle triggerWordStyle;
    /** The intent of a cloud trigger word, or null. */
    public String cloudTriggerIntentId;

    private short flag;
    private String pinyinStr;
    private int emojiIndex = -1;
    private boolean symCust;

    /** Sets the given display flag bits. */
    public void setFlag(short bits) {
        flag |= bits;
    }

    /** Clears the given display flag bits. */
    public void removeFlag(short bits) {
        flag &= (short) ~bits;
    }

    /** Whether any of the given display flag bits is set. */
    public boolean hasFlag(short bits) {
        return (flag & bits) != 0;
    }

    /** The slot holds a candidate (possibly one with empty text). */
    public boolean isOccupted() {
        return value != null;
    }

    /** The candidate has text to show and commit. */
    public boolean isAvailable() {
        return value != null && value.length() > 0;
    }

    /** The candidate shows something: text, an icon, a symbol or the cloud placeholder. */
    public boolean isVisible() {
        return isAvailable() || hasFlag((short) (FLAG_ICON | FLAG_IMAGE | FLAG_SYMBOL))
                || isCloudPlaceholder();
    }

    /** The pinyin drawn after the candidate; never null. */
    public String getPinyinStr() {
        return pinyinStr == null ? "" : pinyinStr;
    }

    /** Sets the pinyin and marks the candidate with {@link #FLAG_PINYIN}. */
    public void setPinyinStr(String pinyin) {
        pinyinStr = pinyin;
        if (pinyin != null && pinyin.length() > 0) {
            setFlag(FLAG_PINYIN);
        } else {
            removeFlag(FLAG_PINYIN);
        }
    }

    /**
     * The emoji table index: the one set by {@link #setEmojiIndex(int)}, else {@link #index}
     * (emoji strings built from the table carry it there).
     */
    public int getEmojiIndex() {
        return emojiIndex >= 0 ? emojiIndex : index;
    }

    public void setEmojiIndex(int emojiIndex) {
        this.emojiIndex = emojiIndex;
    }

    /** Marks the candidate as a user's own symbol. */
    public void setIsSymCust() {
        symCust = true;
    }

    public boolean isSymCust() {
        return symCust;
    }

    /** A word whose value was rewritten to an emoji of the table. */
    public boolean isEmoji() {
        return hasFlag(FLAG_EMOJI);
    }

    /** An associate: marked so by the engine, by its kind or by {@link #FLAG_LIAN}. */
    public boolean isLX() {
        return isCandLX || candType == TYPE_LIAN || hasFlag(FLAG_LIAN);
    }

    public boolean isContact() {
        return candType == TYPE_CONTACT;
    }

    public boolean isYan() {
        return candType == TYPE_YAN;
    }

    public boolean isYanLX() {
        return candType == TYPE_YAN_LX;
    }

    public boolean isCsEmoji() {
        return candType == TYPE_CS_EMOJI;
    }

    public boolean isCsEmojiLX() {
        return candType == TYPE_CS_EMOJI_LX;
    }

    public boolean isCsFastInput() {
        return candType == TYPE_CS_FAST_INPUT;
    }

    public boolean isContractAssociate() {
        return candType == TYPE_CONTRACT_ASSOCIATE;
    }

    public boolean isTopKp() {
        return candType == TYPE_TOP_KP;
    }

    public boolean isTopChChor() {
        return candType == TYPE_TOP_CH_CHOR;
    }

    public boolean isTopPred() {
        return candType == TYPE_TOP_PRED;
    }

    public boolean isGramCJ() {
        return candType == TYPE_GRAM_CJ;
    }

    /** A cloud result: it carries a cloud output service. */
    public boolean isCloudType() {
        return candType == TYPE_CLOUD || candType == TYPE_CLOUD_SERVICE_LIAN;
    }

    /** A cloud result taken from the local cache, marked or not. */
    public boolean isCloudCache() {
        return candType == TYPE_CLOUD_CACHE || candType == TYPE_CLOUD_CACHE_MARK;
    }

    /** A cached cloud result that is drawn with the cloud tag. */
    public boolean need2MarkCloudCache() {
        return candType == TYPE_CLOUD_CACHE_MARK;
    }

    /** A prefetched cloud result, drawn with the cloud tag. */
    public boolean isCloudPreFetchTag() {
        return candType == TYPE_CLOUD_PREFETCH;
    }

    public boolean isCloudPlaceholder() {
        return candType == TYPE_CLOUD_PLACEHOLDER;
    }

    public boolean isCloudLian() {
        return candType == TYPE_CLOUD_LIAN;
    }

    public boolean isSpecialLian() {
        return candType == TYPE_SPECIAL_LIAN;
    }

    public boolean isTriggerWord() {
        return candType == TYPE_TRIGGER_WORD;
    }

    public boolean isCloudTriggerWord() {
        return candType == TYPE_CLOUD_TRIGGER_WORD;
    }

    public boolean isMapTriggerWord() {
        return candType == TYPE_MAP_TRIGGER_WORD;
    }

    public boolean isCommonTriggerWord() {
        return candType == TYPE_COMMON_TRIGGER_WORD;
    }

    public boolean isAiLoveMasterTriggerWord() {
        return candType == TYPE_AI_LOVE_MASTER_TRIGGER_WORD;
    }

    /** The text is Latin only (letters, digits, ASCII punctuation). */
    public boolean isEn() {
        if (!isAvailable()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) >= 0x80) {
                return false;
            }
        }
        return true;
    }

    /** The text starts with a Chinese character. */
    public boolean isCh() {
        if (!isAvailable()) {
            return false;
        }
        Character.UnicodeScript script = Character.UnicodeScript.of(value.codePointAt(0));
        return script == Character.UnicodeScript.HAN;
    }

    /**
     * Whether the text may be cut to fit its slot: plain words may, emoji, yan, icons, symbols and
     * cloud services may not.
     */
    public boolean canLimit() {
        return isAvailable() && !isEmoji() && !hasFlag((short) (FLAG_EMOJI_ICON | FLAG_ICON
                | FLAG_IMAGE | FLAG_SYMBOL)) && !isYan() && !isYanLX() && !isCsEmoji()
                && !isCsEmojiLX() && !isCloudType();
    }

    /** A short description of the word for the trace statistics: kind, index and text. */
    public String getWordInfo() {
        return candType + "," + index + "," + (value == null ? "" : value);
    }

    /** Makes this a copy of {@code other}; a null other clears this. */
    public void copy(CoreString other) {
        if (other == null) {
            reset();
            return;
        }
        value = other.value;
        index = other.index;
        chcor = other.chcor;
        mWeight = other.mWeight;
        candType = other.candType;
        candFlag = other.candFlag;
        imgUrl = other.imgUrl;
        isNeedIconColor = other.isNeedIconColor;
        isCandLX = other.isCandLX;
        triggerItemId = other.triggerItemId;
        cloudTriggerTabId = other.cloudTriggerTabId;
        cloudTriggerShowType = other.cloudTriggerShowType;
        cloudTriggerWord = other.cloudTriggerWord;
        triggerWordStyle = other.triggerWordStyle;
        cloudTriggerIntentId = other.cloudTriggerIntentId;
        flag = other.flag;
        pinyinStr = other.pinyinStr;
        emojiIndex = other.emojiIndex;
        symCust = other.symCust;
        cloudOutputService = other.cloudOutputService;
    }

    /** Frees the slot: every field back to its start value. */
    public void reset() {
        value = null;
        index = 0;
        chcor = null;
        mWeight = 0;
        candType = TYPE_NORMAL;
        candFlag = 0;
        imgUrl = null;
        isNeedIconColor = false;
        isCandLX = false;
        triggerItemId = 0;
        cloudTriggerTabId = 0;
        cloudTriggerShowType = 0;
        cloudTriggerWord = null;
        triggerWordStyle = null;
        cloudTriggerIntentId = null;
        flag = 0;
        pinyinStr = null;
        emojiIndex = -1;
        symCust = false;
        cloudOutputService = null;
    }

    @Override
    public String toString() {
        return "CoreString{" + value + ", index=" + index + ", type=" + candType + ", flag=" + flag
                + '}';
    }

    /** The cloud service that a cloud candidate opens, or null for other candidates. */
    public com.baidu.input.ime.cloudinput.CloudOutputService cloudOutputService;
}
