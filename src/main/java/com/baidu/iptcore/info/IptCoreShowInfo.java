/*
 * Holds the display state of the current input as filled in by native code. setData(int[]) writes
 * the eight numeric fields and setData(String[]) writes the text, so a complete update needs both
 * calls. Two 512-byte buffers for cursor and autofix data are allocated once per object and
 * reused: no setData overload touches them, reset zero-fills them, and copy overwrites them from
 * another instance. reset also returns every numeric field to its initial value, with mCursorIdx
 * back at -1.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

import java.util.Arrays;

/**
 * 该类被 JNI IptCore 使用。
 */

@Keep
public class IptCoreShowInfo {

    /**
     * 当前查询
     */
    public String mUni;
    /**
     * 当前词在候选集中的起始索引
     */
    public int mHzLen;
    /**
     * 列表长度
     */
    public int mListLen;
    /**
     * 输入去掉重码的长度,供计算非重码数
     */
    public int mInputLen;
    /**
     * 高频上云开始索引
     */
    public int mPopBegan;
    /**
     * 高频上云结束索引
     */
    public int mPopEnd;
    /**
     * 光标回退时的输入串信息
     */
    public byte[] mCursorInfo = new byte[512];
    /**
     * 光标情报长度；
     */
    public int mCursorInfoLen;
    /**
     * 光标在候选词中的位置；光标在候选词外面则置为-1;
     */
    public int mCursorIdx = -1;

    /**
     * Returned by autofixInfo(); autofixInfoLen() gives a length computed from listLen and
     * inputLen, not one stored alongside this buffer.
     */
    public byte[] mInputAutofixInfo = new byte[512];

    /**
     * 根据索引枚举
     */
    public int mShowInfoType;

    public IptCoreShowInfo() {
    }

    /**
     * 供 C++ 代码使用
     *
     * @param hzLen          当前词在候选集中的起始索引
     * @param listLen        列表长度
     * @param inputLen       输入长度（不包括额外编码）
     * @param cursorInfoLen  光标情报长度
     * @param cursorIdx      光标在候选词中的位置
     * @param popBeginIdx    弹上云的开始索引
     * @param popEndIdx      弹上云的结束索引
     * @param showInfoType   展示信息类型
     */
    @Deprecated
    @SuppressWarnings("unused")
    @Keep
    public void setData(String uni, int hzLen, int listLen, int inputLen, int popBeginIdx, int popEndIdx,
                        int cursorInfoLen, int cursorIdx, int showInfoType) {
        // The parameters arrive with the pop range before cursorInfoLen and cursorIdx, which is a
        // different order from the parameter docs above.
        mUni = uni;
        mHzLen = hzLen;
        mListLen = listLen;
        mInputLen = inputLen;
        mPopBegan = popBeginIdx;
        mPopEnd = popEndIdx;
        mCursorInfoLen = cursorInfoLen;
        mCursorIdx = cursorIdx;
        mShowInfoType = showInfoType;
    }

    @SuppressWarnings("unused")
    @Keep
    public void setData(int[] info) {
        // Needs at least 8 entries, index 0 to 7, in this order; mUni keeps its old value here and
        // comes from setData(String[]).
        mHzLen = info[0];
        mListLen = info[1];
        mInputLen = info[2];
        mPopBegan = info[3];
        mPopEnd = info[4];
        mCursorInfoLen = info[5];
        mCursorIdx = info[6];
        mShowInfoType = info[7];
    }

    @SuppressWarnings("unused")
    @Keep
    public void setData(String[] info) {
        // Only the first entry is read.
        mUni = info[0];
    }

    /**
     * 返回当前词在候选集中的起始索引
     *
     * @return 第一个词的索引位置
     */
    public int hzLen() {
        return mHzLen;
    }

    /**
     * 返回列表长度
     *
     * @return 列表长度
     */
    public int listLen() {
        return mListLen;
    }

    /**
     * 返回输入长度（不包括额外编码）
     *
     * @return 输入长度
     */
    public int inputLen() {
        return mInputLen;
    }

    /**
     * 返回高频上云开始索引
     *
     * @return 开始索引
     */
    public int popBegan() {
        return mPopBegan;
    }

    /**
     * 返回高频上云结束索引
     *
     * @return 结束索引
     */
    public int popEnd() {
        return mPopEnd;
    }

    /**
     * 返回光标输入情报串
     *
     * @return 数组
     */
    public byte[] cursorInfo() {
        return mCursorInfo;
    }

    public byte[] autofixInfo() {
        return mInputAutofixInfo;
    }

    public int autofixInfoLen() {
        // Derived rather than stored: with listLen 3 and inputLen 5 it returns 8.
        return listLen() + inputLen();
    }

    /**
     * 返回光标输入情报串长度
     *
     * @return 串的长度
     */
    public int cursorInfoLen() {
        return mCursorInfoLen;
    }

    /**
     * 光标在候选词中的位置
     *
     * @return 位置的偏移量
     */
    public int cursorIdx() {
        return mCursorIdx;
    }

    public String uni() {
        return mUni;
    }

    public void reset() {
        mUni = null;
        mHzLen = 0;
        mListLen = 0;
        mInputLen = 0;
        mPopBegan = 0;
        mPopEnd = 0;

        // Zero-fills the buffers in place, so references returned earlier by cursorInfo() or
        // autofixInfo() also see the cleared contents.
        Arrays.fill(mCursorInfo, (byte) 0);
        mCursorInfoLen = 0;
        // Back to -1, the value used when the cursor is outside the candidate.
        mCursorIdx = -1;
        Arrays.fill(mInputAutofixInfo, (byte) 0);
        mShowInfoType = 0;
    }

    /**
     * Copies contents into this object's own buffers instead of sharing src's arrays. Each
     * arraycopy uses src's buffer length, so both buffers must be the same size, 512 when built by
     * the constructor, or arraycopy throws.
     */
    public void copy(IptCoreShowInfo src) {
        mUni = src.mUni;
        mHzLen = src.mHzLen;
        mListLen = src.mListLen;
        mInputLen = src.mInputLen;
        mPopBegan = src.mPopBegan;
        mPopEnd = src.mPopEnd;

        System.arraycopy(src.mCursorInfo, 0, mCursorInfo, 0, src.mCursorInfo.length);
        mCursorInfoLen = src.mCursorInfoLen;
        mCursorIdx = src.mCursorIdx;
        System.arraycopy(src.mInputAutofixInfo, 0, mInputAutofixInfo, 0, src.mInputAutofixInfo.length);
        mShowInfoType = src.mShowInfoType;

    }

    @Override
    public String toString() {
        // The byte buffers and mShowInfoType are not printed.
        return "IptCoreShowInfo{" +
                "mUni='" + mUni + '\'' +
                ", mHzLen=" + mHzLen +
                ", mListLen=" + mListLen +
                ", mInputLen=" + mInputLen +
                ", mPopBegan=" + mPopBegan +
                ", mPopEnd=" + mPopEnd +
                ", mCursorInfoLen=" + mCursorInfoLen +
                ", mCursorIdx=" + mCursorIdx +
                '}';
    }
}
