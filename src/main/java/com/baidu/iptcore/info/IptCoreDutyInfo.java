/*
 * Holds the result of one input-engine step as handed over from native code. setData(int[]) and
 * setData(String[]) unpack positional arrays into fields, setData(byte[]) attaches the pop-up menu
 * bytes, and the UI then reads the fields through accessors. mFlashFlag is a bit set of REFL_
 * refresh flags, mTipStates is a bit set of TIP_ values, and mActionType holds one ACTTYPE_ code.
 * Both array setData calls clear the delay request in mUiParam, so setDelayUiUpdate must come
 * after them for needDelayUiUpdate to see it. The action key-code buffer is static, so all
 * instances share it and copy() does not carry it.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

import com.baidu.InputCodeNames;

import java.util.Arrays;

/**
 * JNI - IptCoreDuty 的代理对像，作为 Java 和 Duty 交互的桥梁。
 */

@Keep
public class IptCoreDutyInfo {

    /**
     * 刷新标志位
     */
    public static final long REFL_INLINE_SHOW = 1 << 27;
    /**
     * Each REFL_ flag is a single distinct bit; bit 0 and bits 24 and 25 are not assigned here, so
     * any of the flags can be OR-ed together and tested with & against mFlashFlag.
     */
    public static final long REFL_CLOUD_BUBBILE = 1 << 26;
    public static final long REFL_MORECAND_TAB = 1 << 23;
    public static final long REFL_IPTCORE_TRACE = 1 << 22;
    public static final long REFL_PRE_EXTRACT_SELECTION = 1 << 21;
    public static final long REFL_SUG_CARD_SELECTION = 1 << 20;
    public static final long REFL_SUG_SELECTION = 1 << 19;
    public static final long REFL_AI_CORRECT_INLINE = 1 << 17;
    public static final long REFL_TOP_PROMOTION = 1 << 16;
    public static final long REFL_EGG = 1 << 14;
    public static final long REFL_AI_CAND = 1L << 15;
    public static final long REFL_SRV_CLD_WHITE_VER = 1 << 13;
    public static final long REFL_CANDINFO = 1 << 11;
    public static final long REFL_CONTACT = 1 << 12;
    public static final long REFL_TIP = 1 << 10;
    public static final long REFL_LAYOUT = 1 << 9;
    public static final long REFL_AI_ICON = 1 << 8;
    public static final long REFL_SUG_CARD = 1 << 7;
    public static final long REFL_SUG = 1 << 6;
    public static final long REFL_TRACK = 1 << 5;
    public static final long REFL_KEY = 1 << 4;
    public static final long REFL_LIST = 1 << 3;
    public static final long REFL_CAND = 1 << 2;
    public static final long REFL_SHOW = 1 << 1;

    public static final long REFL_AI_PAD = 1L << 18;
    public static final long REFL_AI_PAD_LOADING = 1L << 28;

    public static final long REFL_HW_GESTURE = 1L << 29;
    public static final long REFL_RARE_CAND = 1L << 30;

    /**
     * Written as 1L << 31 so the value is the positive long 2147483648; an int shift by 31 gives a
     * negative int, which widens to a long with all upper bits set.
     */
    public static final long REFL_COMMON_TRIGGER_WORD = 1L << 31;

    // 中文中/英shift
    public static final int TIP_CN_SHIFT = 1 << 7;
    // 中文连打
    public static final int TIP_CN_LIAN = 1 << 6;
    // 符号锁
    public static final int TIP_SYM_LOCK = 1 << 5;
    // 更多候选
    public static final int TIP_MORE_SINGLE = 1 << 4;
    // 有输入串
    public static final int TIP_HAS_INPUT = 1 << 3;
    // 英文ABC
    public static final int TIP_EN_ABC = 1 << 2;
    // 首字母大写
    public static final int TIP_CAPITAL_FIRST = 1 << 0;
    // 全部大写
    public static final int TIP_CAPITAL_ALL = 1 << 1;

    // 仓颉简体模式，tips条展示提示
    public static final int TIP_CANGJIE_SC = 1 << 9;

    // 输入框没有输入的提示
    public static final int TIP_CHAT_NOINPUT = 1 << 8;

    //光标后关联
    public static final int TIP_CURSOR_ASSOCIATE = 1 << 10;
    public static final int TIP_CURSOR_ASSOCIATE_CALC = 1 << 11;

    /**
     * The tip values use bits 0 to 14, one bit each, which is fifteen bits in all, the value of
     * TIP_NUM below.
     */
    public static final int TIP_PC_VF_MODE = 1 << 12;
    //超长输入
    public static final int TIP_EN_INPUT_FULL = 1 << 13;
    //英文次候选
    public static final int TIP_EN_SECOND_IS_BEST = 1 << 14;

    // 掩码
    public static final int TIP_NUM = 15;


    /**
     * Action Type Code。必须与 Duty 中的 ACTTYPE_XXX 一一对应！
     */
    public static final byte ACTTYPE_NONE = 0;
    /**
     * The codes are byte constants but are compared with the int mActionType, as in the
     * actionType() == ACTTYPE_NONE test in needDelayUiUpdate.
     */
    public static final byte ACTTYPE_INSERT = 1;
    public static final byte ACTTYPE_BACK = 2;
    public static final byte ACTTYPE_URL = 3;
    public static final byte ACTTYPE_SUG_INSERT = 5;
    public static final byte ACTTYPE_SUG_CUR_APP_LINK = 6;
    public static final byte ACTTYPE_SUG_CUR_APP_SEARCH = 7;
    public static final byte ACTTYPE_SUG_THIRDPARTY_APP_LINK = 8;
    public static final byte ACTTYPE_SUG_THIRDPARTY_APP_SEARCH = 9;
    public static final byte ACTTYPE_DOWNLOAD = 10;
    public static final byte ACTTYPE_SUG_CUSTOM = 11;
    public static final byte ACTTYPE_EARTH = 12;
    public static final byte ACTTYPE_UP = 13;
    public static final byte ACTTYPE_DOWN = 14;
    public static final byte ACTTYPE_INSERT_CURSOR_BACKWARD = 15;
    public static final byte ACTTYPE_LIST_DEFINE = 16;
    public static final byte ACTTYPE_VOICE = 17;
    /**
     * 光标左移
     */
    public static final byte ACTTYPE_MOVE_LEFT = 18;
    /**
     * 光标右移
     */
    public static final byte ACTTYPE_MOVE_RIGHT = 19;
    public static final byte ACTTYPE_BACK_INSERT_DOT = 20;
    /**
     * 根据字符串范围替换掉上屏区的缓冲串
     */
    public static final byte ACTTYPE_REPLACE = 21;
    /**
     * Submit picture.
     */
    public static final byte ACTTYPE_SUBMIT_PICTURE = 22;

    public static final byte ACTTYPE_INSERT_AND_ENTER = 23;

    /**
     * 二种情况
     * 1. 替换手写串
     * 2. 选中提词
     */
    public static final byte ACTTYPE_REPLACE_HANDWRITE = 24;
    public static final byte ACTTYPE_INSERT_LINE_FEED = 25;

    /**
     * Equal to ACTTYPE_INSERT_LINE_FEED, the highest of the byte codes above; the codes from 26 on
     * are declared as int.
     */
    public static final byte ACTTYPE_CORE_END = 25;
    /**
     * Show composing
     */
    public static final int ACTTYPE_COMPOSING = 26;

    /**
     * 需要将外露生命周期结束，同时IPTCORE展示输入串
     */
    public static final int ACTTYPE_FINISH_COMPOSING = 27;

    /**
     * 需要将内部输入串上屏。同时需要进行结束IPTCORE输入
     */
    public static final int ACTTYPE_FINISH_AND_COMPOSING = 29;

    /**
     * Static, so one buffer of 20 key codes is shared by every instance; addCoreActionKeyId fills
     * it in order and stops once 20 are stored.
     */
    public static final int[] CORE_ACTION_KEY_IDS = new int[20];
    /**
     * Count of stored key codes and also the next write position in CORE_ACTION_KEY_IDS; it stays
     * within 0 to 20.
     */
    public static int actionKeyIndex = 0;

    /**
     * One ACTTYPE_ code, taken from data[0] of setData(int[]) or set by setActionType.
     */
    public int mActionType;
    /**
     * Bit set of REFL_ flags; needDelayUiUpdate checks it against an allowed subset.
     */
    public long mFlashFlag;
    /**
     * Bit set of TIP_ values, returned as a whole by tips().
     */
    public int mTipStates;
    public int mInsertType;

    public int mReplaceBefore;
    public int mReplaceAfter;

    public int mPreExtractRangeBefore;
    public int mPreExtractRangeAfter;
    public boolean mPreExtractShow;

    public int mTraceType;
    public int mListFilterType;

    public String mInsertBuff = null;
    public String mUrlBuff = null;
    public boolean mIsReplaceKeepCursor;

    public String mSugCmdBuff = null;
    public String mSugCmdAppBuff = null;
    public String mDownloadBuff = null;

    /**
     * Set by setData(byte[]) to the array passed in, and copy() hands the same array to the new
     * object.
     */
    public byte[] mPopMenu;

    public String mSugCardTitle;

    public boolean mIsOpenSchema;
    public int mHwGesture;

    public boolean mIsExternalLayoutSwitch;
    public boolean mIsRefreshIntentionData;

    public boolean mIsTriggerMap;
    public boolean mIsRefreshMapData;

    public String mSchemaInfo;
    public String mSchemaType;
    public int mSchemaSource;
    public String mSugData;
    public String wmSugAppPackage;

    public boolean isWmSugApp;
    public boolean isWmSugAllowZhitou;
    public boolean isWmSugAllowChannel;
    public boolean isWmSugAllowAct;
    public boolean refreshSugAd;
    public boolean sugFromWm;
    public boolean sugFromCsj;
    public boolean isWmSugShowDialogWhenLeave;

    public String recommendationQuery;

    /**
     * Final and reused across updates; copy() transfers its flag with copyFrom instead of sharing
     * this object.
     */
    public final UiParam mUiParam = new UiParam();

    /**
     * 触发域 1：候选栏；2：敲键盘
     */
    public int triggerBelongType = 0;
    public boolean refreshAppIntentionAd;

    /**
     * 是否需要延迟重绘
     */
    public static class UiParam {
        /**
         * 延迟刷屏请求
         */
        public boolean delayUiUpdate = false;

        /**
         * Copies only the flag value, so the two UiParam objects stay independent afterwards.
         */
        public void copyFrom(UiParam param) {
            delayUiUpdate = param.delayUiUpdate;
        }

        /**
         * Returns the value just set, so a caller can set the flag and test it in one expression.
         */
        public static boolean setDelayUi(UiParam uiParam, boolean needed) {
            uiParam.delayUiUpdate = needed;
            return needed;
        }

        public static boolean isDelayUi(UiParam uiParam) {
            return uiParam.delayUiUpdate;
        }

        public void reset() {
            delayUiUpdate = false;
        }

    }

    public IptCoreDutyInfo() {
    }

    /**
     * 供C++代码使用
     */
    @SuppressWarnings("unused")
    @Keep
    public void setData(int[] data) {
        // Positional decode that needs at least 29 entries, index 0 to 28, written by native code
        // in exactly this order. Boolean fields use > 0, so zero and negative values both read as
        // false.
        mActionType = data[0];
        mFlashFlag = data[1];
        mTipStates = data[2];
        mInsertType = data[3];

        mReplaceBefore = data[4];
        mReplaceAfter = data[5];

        mPreExtractRangeBefore = data[6];
        mPreExtractRangeAfter = data[7];
        mPreExtractShow = data[8] > 0;

        mIsReplaceKeepCursor = data[9] > 0;
        mIsExternalLayoutSwitch = data[10] > 0;
        mTraceType = data[11];
        mListFilterType = data[12];
        mIsOpenSchema = data[13] > 0;
        mHwGesture = data[14];
        mIsTriggerMap = data[15] > 0;
        mIsRefreshMapData = data[16] > 0;
        mSchemaSource = data[17];
        isWmSugApp = data[18] > 0;
        isWmSugAllowZhitou = data[19] > 0;
        isWmSugAllowChannel = data[20] > 0;
        isWmSugAllowAct = data[21] > 0;
        isWmSugShowDialogWhenLeave = data[22] > 0;
        refreshSugAd = data[23] > 0;
        sugFromWm = data[24] > 0;
        sugFromCsj = data[25] > 0;
        mIsRefreshIntentionData = data[26] > 0;
        triggerBelongType = data[27];
        refreshAppIntentionAd = data[28] > 0;

        // Clears any delay request, so setDelayUiUpdate has to be called after this for
        // needDelayUiUpdate to return true.
        mUiParam.reset();
    }

    @SuppressWarnings("unused")
    @Keep
    public void setData(String[] data) {
        // Needs at least 11 entries, index 0 to 10; each string is stored as given.
        mInsertBuff = data[0];

        mUrlBuff = data[1];
        mSugCmdBuff = data[2];
        mSugCmdAppBuff = data[3];

        mDownloadBuff = data[4];
        mSugCardTitle = data[5];
        mSugData = data[6];
        mSchemaType = data[7];
        mSchemaInfo = data[8];

        wmSugAppPackage = data[9];
        recommendationQuery = data[10];

        // Also clears the delay request, like the int[] overload.
        mUiParam.reset();
    }


    @Keep
    public void setData(byte[] data) {
        // Unlike the two array overloads, this one leaves mUiParam untouched.
        mPopMenu = data;
    }

    /**
     * 设置 Action Type
     *
     * @param code Action Type Code
     */
    @SuppressWarnings("unused")
    public void setActionType(int code) {
        mActionType = code;
    }

    /**
     * 设置刷新标志
     *
     * @param n 数字标识
     */
    @SuppressWarnings("unused")
    public void setFlashFlag(long n) {
        mFlashFlag = n;
    }

    /**
     * 返回当前 Action Type
     *
     * @return Action Type Code
     */
    public int actionType() {
        return mActionType;
    }

    /**
     * 返回当前 Flag
     *
     * @return 由标志位组成的整体
     */
    public long flashFlag() {
        return mFlashFlag;
    }

    /**
     * 插入类型
     */
    public int insertType() {
        return mInsertType;
    }

    /**
     * 需要插入的 Buff
     *
     * @return 插入 Buff
     */
    public String insertText() {
        return mInsertBuff;
    }

    public void setInsertText(String content) {
        mInsertBuff = content;
    }

    /**
     * 替换时是否保持光标
     *
     * @return 是否保持光标
     */
    public boolean isReplaceKeepCursor() {
        return mIsReplaceKeepCursor;
    }


    /**
     * 延迟Update
     */
    public void setDelayUiUpdate() {
        // Only records the request; needDelayUiUpdate still checks the action type and refresh
        // flags before honouring it.
        UiParam.setDelayUi(mUiParam, true);
    }

    /**
     * 延迟Update
     */
    public boolean needDelayUiUpdate() {
        // A delay applies only when one was requested and the step carries no action
        // (ACTTYPE_NONE).
        boolean delayUi = UiParam.isDelayUi(mUiParam) && actionType() == ACTTYPE_NONE;
        // Any refresh bit outside the allowed set vetoes the delay. Example: mFlashFlag =
        // REFL_CAND | REFL_LIST = 12 masks to 0, so the result is true; adding REFL_LAYOUT (512)
        // leaves 512 after masking, so the result is false. A flag of 0 also passes.
        return delayUi && (flashFlag() & (~(REFL_SHOW | REFL_CAND | REFL_LIST | REFL_KEY | REFL_SUG | REFL_SUG_CARD
                | REFL_AI_ICON | REFL_TIP | REFL_AI_CAND | REFL_RARE_CAND))) == 0;
    }

    /**
     * 返回 URL Buff
     *
     * @return URL Buff
     */
    public String urlBuff() {
        return mUrlBuff;
    }

    /**
     * 返回 Sug 命令 Buff
     *
     * @return Sug 命令 Buff
     */
    public String sugCmdBuff() {
        return mSugCmdBuff;
    }

    public String sugCmdAppBuff() {
        return mSugCmdAppBuff;
    }

    public String downloadBuff() {
        return mDownloadBuff;
    }

    public String sugCardTitle() {
        return mSugCardTitle;
    }

    public String sugData() {
        return mSugData;
    }

    public String getWmSugAppPackage() {
        return wmSugAppPackage;
    }

    /**
     * 设置Tips状态
     *
     * @param n Tips状态
     */
    public void setTipState(int n) {
        mTipStates = n;
    }

    /**
     * 返回所有Tips信息
     *
     * @return 类型定义见TIP_
     */
    public int tips() {
        return mTipStates;
    }

    /**
     * 返回可以直接上屏区替换的位置
     *
     * @return before 光标前
     */
    public int replaceBefore() {
        return mReplaceBefore;
    }

    /**
     * 返回可以直接上屏区替换的位置
     *
     * @return after 光标后
     */
    public int replaceAfter() {
        return mReplaceAfter;
    }

    public boolean isPreExtractShow() {
        return mPreExtractShow;
    }

    public int preExtractRangeBefore() {
        return mPreExtractRangeBefore;
    }

    public int preExtractRangeAfter() {
        return mPreExtractRangeAfter;
    }

    public void addCoreActionKeyId(int keyCode) {
        // Once 20 codes are stored, later codes are dropped without error.
        if (actionKeyIndex >= CORE_ACTION_KEY_IDS.length) {
            return;
        }
        CORE_ACTION_KEY_IDS[actionKeyIndex++] = keyCode;
    }

    /**
     * Empties the shared buffer for every instance at once, because both fields are static.
     */
    public void clearCoreActionKeyIds() {
        actionKeyIndex = 0;
        Arrays.fill(CORE_ACTION_KEY_IDS, 0);
    }

    public int getCoreActionKeyIdsLength() {
        return actionKeyIndex;
    }

    public void getCoreActionKeyIds(int[] array, int offset) {
        // With nothing stored, the target array is left unchanged.
        if (actionKeyIndex > 0) {
            int length = actionKeyIndex;
            // Copies as many codes as fit between offset and the end of array. Example: with 5
            // codes, array length 8 and offset 6, length becomes 2, so only the first two codes
            // are written. An offset beyond array.length makes length negative, and
            // System.arraycopy then throws IndexOutOfBoundsException.
            if ((offset + length) > array.length) {
                length = array.length - offset;
            }
            System.arraycopy(CORE_ACTION_KEY_IDS, 0, array, offset, length);
        }
    }

    /**
     * Give a copy of self to caller.
     *
     * @return Copy of self.
     */
    @SuppressWarnings("unused")
    public IptCoreDutyInfo copy() {
        // Builds a shallow field-by-field copy: the strings and the mPopMenu array are shared with
        // this object, mUiParam gets its own copied flag, and the static key-code buffer is not
        // part of the copy.
        IptCoreDutyInfo out = new IptCoreDutyInfo();
        out.mActionType = mActionType;
        out.mFlashFlag = mFlashFlag;
        out.mTipStates = mTipStates;
        out.mInsertType = mInsertType;
        out.mInsertBuff = mInsertBuff;
        out.mUrlBuff = mUrlBuff;
        out.mSugCmdBuff = mSugCmdBuff;
        out.mSugCmdAppBuff = mSugCmdAppBuff;
        out.mDownloadBuff = mDownloadBuff;

        out.mReplaceBefore = mReplaceBefore;
        out.mReplaceAfter = mReplaceAfter;

        out.mPreExtractRangeBefore = mPreExtractRangeBefore;
        out.mPreExtractRangeAfter = mPreExtractRangeAfter;
        out.mPreExtractShow = mPreExtractShow;
        out.mSugCardTitle = mSugCardTitle;

        out.mSugData = mSugData;
        out.mIsOpenSchema = mIsOpenSchema;
        out.mIsRefreshIntentionData = mIsRefreshIntentionData;

        out.mSchemaInfo = mSchemaInfo;
        out.mSchemaType = mSchemaType;
        out.mIsTriggerMap = mIsTriggerMap;
        out.mIsRefreshMapData = mIsRefreshMapData;
        out.mSchemaSource = mSchemaSource;
        out.mPopMenu = mPopMenu;
        out.mIsExternalLayoutSwitch = mIsExternalLayoutSwitch;
        out.mHwGesture = mHwGesture;
        out.mTraceType = mTraceType;
        out.mListFilterType = mListFilterType;
        out.mIsReplaceKeepCursor = mIsReplaceKeepCursor;

        out.isWmSugApp = isWmSugApp;
        out.isWmSugAllowZhitou = isWmSugAllowZhitou;
        out.isWmSugAllowChannel = isWmSugAllowChannel;
        out.isWmSugAllowAct = isWmSugAllowAct;
        out.isWmSugShowDialogWhenLeave = isWmSugShowDialogWhenLeave;
        out.wmSugAppPackage = wmSugAppPackage;
        out.refreshSugAd = refreshSugAd;
        out.refreshAppIntentionAd = refreshAppIntentionAd;
        out.sugFromWm = sugFromWm;
        out.sugFromCsj = sugFromCsj;

        out.triggerBelongType = triggerBelongType;

        out.recommendationQuery = recommendationQuery;

        out.mUiParam.copyFrom(mUiParam);
        return out;
    }

    /**
     * 返回打印输出内容
     *
     * @return 对象内容
     */
    @Override
    public String toString() {
        // Prints only the action code and the refresh flags, both turned into text by
        // InputCodeNames, plus the insert text; all other fields are left out.
        return "IptCoreDutyInfo{"
                + "mActionType=" + InputCodeNames.actionName(mActionType)
                + ", mFlashFlag=" + InputCodeNames.flagsToString(mFlashFlag)
                + ", mInsertBuff='" + mInsertBuff
                + '\'' + '}';
    }

    public int traceType() {
        return mTraceType;
    }

    public boolean isOpenSchema() {
        return mIsOpenSchema;
    }

    public String schemaInfo() {
        return mSchemaInfo;
    }

    public String schemaType() {
        return mSchemaType;
    }

    public boolean isTriggerMap() {
        return mIsTriggerMap;
    }

    public boolean isRefreshIntentionData() {
        return mIsRefreshIntentionData;
    }

    public int hwGesture() {
        return mHwGesture;
    }

    public byte[] popMenuInfo() {
        return mPopMenu;
    }

    public boolean isRefreshMapData() {
        return mIsRefreshMapData;
    }

    public int getSchemaSource() {
        return mSchemaSource;
    }

    public int listFilterType() {
        return mListFilterType;
    }

    public boolean isWmSugApp() {
        return isWmSugApp;
    }

    public boolean isWmSugAllowZhitou() {
        return isWmSugAllowZhitou;
    }

    public boolean isWmSugAllowChannel() {
        return isWmSugAllowChannel;
    }

    public boolean isWmSugAllowAct() {
        return isWmSugAllowAct;
    }

    public boolean isRefreshSugAd() {
        return refreshSugAd;
    }

    public boolean isSugFromWm() {
        return sugFromWm;
    }

    public boolean isSugFromCsj() {
        return sugFromCsj;
    }

    public int getTriggerBelongType() {
        return triggerBelongType;
    }

    public boolean isRefreshAppIntentionAd() {
        return refreshAppIntentionAd;
    }

    public boolean isExternalLayoutSwitch() {
        return mIsExternalLayoutSwitch;
    }

    public boolean isWmSugShowDialogWhenLeave() {
        return isWmSugShowDialogWhenLeave;
    }

    public String getRecommendationQuery() {
        return recommendationQuery;
    }
}
