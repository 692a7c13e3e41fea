package com.baidu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * TypedArray值获取辅助类
 */
public class TypedArrayHelper {

	/**
     * 从TypedArray中获取布尔值
     * @param attrs TypedArray
     * @param primaryIndex 主索引
     * @param fallbackIndex 备用索引
     * @param defaultValue 默认值
     * @return 布尔值
     */
    public static boolean getBooleanWithFallback(TypedArray attrs, int primaryIndex, int fallbackIndex, boolean defaultValue) {
		// The fallback is read first and serves as the default, so a primary value always wins.
		return attrs.getBoolean(primaryIndex, attrs.getBoolean(fallbackIndex, defaultValue));
	}
	
	/**
     * 从TypedArray 中获取资源 ID
     * @param attrs TypedArray
     * @param primaryIndex 主索引
     * @param fallbackIndex 备用索引
     * @param defaultValue 默认值
     * @return int 值
     */
    public static int getResourceIdWithFallback(TypedArray attrs, int primaryIndex, int fallbackIndex, int defaultValue) {
        // A resource id at the primary index wins even if the fallback also has one.
        return attrs.getResourceId(primaryIndex, attrs.getResourceId(fallbackIndex, defaultValue));
    }
	
	/**
     * 从TypedArray 中获取CharSequence文本
     * @param attrs TypedArray
     * @param primaryIndex 主索引
     * @param fallbackIndex 备用索引
     * @return 返回结果
     */
    public static CharSequence getTextWithFallback(TypedArray attrs, int primaryIndex, int fallbackIndex) {
        // Only a missing value (null) triggers the fallback; empty text is kept.
        CharSequence text = attrs.getText(primaryIndex);
        if (text == null) {
            text = attrs.getText(fallbackIndex);
        }
        return text;
    }
	
	/**
     * 从TypedArray中获取CharSequenceArray文本
     * @param attrs
     * @param primaryIndex 主索引
     * @param fallbackIndex 备用索引
     * @return 返回结果
     */
    public static CharSequence[] getTextArrayWithFallback(TypedArray attrs, int primaryIndex, int fallbackIndex) {
        CharSequence[] text = attrs.getTextArray(primaryIndex);
        if (text == null) {
            text = attrs.getTextArray(fallbackIndex);
        }
        return text;
    }
	
	/**
     * 从TypedArray 中获取 Drawable
     * @param attrs
     * @param primaryIndex 主索引
     * @param fallbackIndex 备用索引
     * @return 返回结果
     */
    public static Drawable getDrawableWithFallback(TypedArray attrs, int primaryIndex, int fallbackIndex) {
        Drawable drawable = attrs.getDrawable(primaryIndex);
        if (drawable == null) {
            drawable = attrs.getDrawable(fallbackIndex);
        }

        return drawable;
    }
	
	/**
     * 从TypedArray 中获取 String 字符串
     * @param attrs TypedArray
     * @param primaryIndex 主索引
     * @param fallbackIndex 备用索引
     * @return 返回结果
     */
    public static String getStringWithFallback(TypedArray attrs, int primaryIndex, int fallbackIndex) {
        String result = attrs.getString(primaryIndex);
        if (result == null) {
            result = attrs.getString(fallbackIndex);
        }

        return result;
    }
	
	/**
     * 从TypedArray中获取整数值
     * @param attrs TypedArray
     * @param primaryIndex 主索引
     * @param fallbackIndex 备用索引
     * @param defaultValue 默认值
     * @return 返回结果
     */
    public static int getIntWithFallback(TypedArray attrs, int primaryIndex, int fallbackIndex, int defaultValue) {
        // Same precedence as the boolean variant: primary, then fallback, then defaultValue.
        return attrs.getInt(primaryIndex, attrs.getInt(fallbackIndex, defaultValue));
    }
	
	/**
     * 解析主题属性，如果在当前主题中找到则返回主索引，否则返回备用索引
     * @param context
     * @param primaryAttrIndex 主索引
     * @param fallbackAttrIndex 备用索引
     */
    public static int resolveThemeAttr(Context context, int primaryAttrIndex, int fallbackAttrIndex) {
        // Returns an attribute id, not the resolved value. resourceId stays 0 when the attribute
        // is absent from the theme or resolves to a literal with no resource behind it.
        int value = primaryAttrIndex;
        TypedValue result = new TypedValue();
        context.getTheme().resolveAttribute(primaryAttrIndex, result, true);
        if (result.resourceId == 0) {
            value = fallbackAttrIndex;
        }
        return value;
    }
}
