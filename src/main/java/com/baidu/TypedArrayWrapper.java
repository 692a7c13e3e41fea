/*
 * Wraps one TypedArray together with the Context it was resolved in. The static obtain methods
 * create a wrapper; callers then read values through the getters and call recycle once when they
 * are done. Drawables and color state lists are first loaded by resource id through AppCompat and
 * fall back to the TypedArray's own decoding, while getCompatDrawable has no fallback. getFont
 * lazily creates the reused tempValue, and the remaining getters pass straight through.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;

/**
 * 简单包装TypedArray，
 *
 * <ul>
 *    <li>getDrawable、getColorStateList优先按resource id加载。
 *    <li>getCompatDrawable按resource id兼容加载。
 * </ul>
 */
public class TypedArrayWrapper {

    /**
     * The context is used for every AppCompat and ResourcesCompat load. The typedArray is never
     * recycled by the wrapper itself, and no getter may be used after recycle().
     */
    public final Context context;
    public final TypedArray typedArray;

    /**
     * Temp typed value for decoding resources.
     */
    public TypedValue tempValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * Resolves attrsId against attrs with no default style. The attrId and index passed to every
     * getter is a position within attrsId, not an attribute id.
     */
    public static TypedArrayWrapper obtain(Context context, AttributeSet attrs, int[] attrsId) {
        final TypedArray a = context.obtainStyledAttributes(attrs, attrsId);
        return new TypedArrayWrapper(context, a);
    }

    public Drawable getDrawable(int attrId) {
        // 先判断当前的attributeId是否有效，再获取它对应attribute value的相关信息
        if (this.typedArray.hasValue(attrId)) {
            // 获取当前attribute value对应的resource id
            final int rid = this.typedArray.getResourceId(attrId, 0);
            // getResourceId returns 0 when the attribute holds a literal value instead of a
            // reference, so that case is decoded by the TypedArray below.
            if (rid != 0) {
                return AppCompatResources.getDrawable(this.context, rid);
            }
        }

        // This is reached for unset attributes, literal values and references, with no resource
        // id. For an unset attribute the TypedArray returns null.
        return this.typedArray.getDrawable(attrId);
    }

    /**
     * 获取兼容加载的Drawable，没有则返回null。
     */
    public Drawable getCompatDrawable(int attrId) {
        // 先判断当前的attributeId是否有效，再获取它对应attribute value的相关信息
        if (this.typedArray.hasValue(attrId)) {
            // 获取当前attribute value对应的resource id
            final int rid = this.typedArray.getResourceId(attrId, 0);
            if (rid != 0) {
                // This method never falls back to TypedArray. An unset attribute, a non-resource
                // value or a null load all give null. AppCompat's drawable manager loads the
                // resource with its tints and vector support.
                final Drawable d = AppCompatDrawableManager.get().getDrawable(this.context, rid);
                if (d != null) {
                    return d;
                }
            }
        }

        return null;
    }

    public boolean getBoolean(int attrId, boolean defValue) {
        return this.typedArray.getBoolean(attrId, defValue);
    }

    public ColorStateList getColorStateList(int attrId) {
        // 先判断当前的attributeId是否有效，再获取它对应attribute value的相关信息
        if (this.typedArray.hasValue(attrId)) {
            // 获取当前attribute value对应的resource id
            final int rid = this.typedArray.getResourceId(attrId, 0);
            if (rid != 0) {
                final ColorStateList list = AppCompatResources.getColorStateList(this.context, rid);
                // If AppCompat yields null for the id, the lookup falls through to the TypedArray
                // instead of returning null.
                if (list != null) {
                    return list;
                }
            }
        }

        // A literal color such as #FF0000 arrives here and comes back as a single-color state
        // list.
        return this.typedArray.getColorStateList(attrId);
    }

    /**
     * This and the getters below delegate directly to the TypedArray, with the same index, default
     * and null rules.
     */
    public int getColor(int attrId, int defValue) {
        return this.typedArray.getColor(attrId, defValue);
    }

    public float getDimension(int attrId, float defValue) {
        return this.typedArray.getDimension(attrId, defValue);
    }

    /**
     * The result is rounded to whole pixels, and a nonzero dimension never becomes 0.
     * getDimensionPixelOffset truncates instead: 0.4px gives 1 here but 0 there.
     */
    public int getDimensionPixelSize(int attrId, int defValue) {
        return this.typedArray.getDimensionPixelSize(attrId, defValue);
    }

    public int getDimensionPixelOffset(int attrId, int defValue) {
        return typedArray.getDimensionPixelOffset(attrId, defValue);
    }

    public int getInt(int attrId, int defValue) {
        return this.typedArray.getInt(attrId, defValue);
    }

    public int getInteger(int attrId, int defValue) {
        return this.typedArray.getInteger(attrId, defValue);
    }

    public float getFloat(int attrId, float defValue) {
        return this.typedArray.getFloat(attrId, defValue);
    }

    public String getString(int attrId) {
        return this.typedArray.getString(attrId);
    }

    public CharSequence getText(int attrId) {
        return this.typedArray.getText(attrId);
    }

    public CharSequence[] getTextArray(int attrId) {
        return this.typedArray.getTextArray(attrId);
    }

    /**
     * Retrieve the resource identifier for the attribute at <var>attrId</var>.
     *
     * @param attrId   Index of attribute to retrieve.
     * @param defValue Value to return if the attribute is not defined or not a resource.
     * @return Attribute resource identifier, or defValue if not defined.
     */
    public int getResourceId(int attrId, int defValue) {
        return this.typedArray.getResourceId(attrId, defValue);
    }

    public Typeface getFont(int attrId, int textStyle, ResourcesCompat.FontCallback fontCallback) {
        // There is no hasValue check; an unset attribute and a non-reference value both give 0 and
        // return null without calling fontCallback.
        final int rid = this.typedArray.getResourceId(attrId, 0);
        if (rid == 0) {
            return null;
        }

        // tempValue is created on the first font lookup and then reused by every later getFont
        // call on this wrapper.
        if (tempValue == null) {
            tempValue = new TypedValue();
        }

        return ResourcesCompat.getFont(this.context, rid, tempValue, textStyle, fontCallback);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    /**
     * This returns the wrapped array itself, so recycling it directly has the same effect as
     * recycle().
     */
    public TypedArray getTypedArray() {
        return this.typedArray;
    }

    public void recycle() {
        this.typedArray.recycle();
    }

    /**
     * Reads the attributes from a style resource id instead of an AttributeSet.
     */
    public static TypedArrayWrapper obtainFromResource(Context context, int resid, int[] attrsId) {
        final TypedArray a = context.obtainStyledAttributes(resid, attrsId);
        return new TypedArrayWrapper(context, a);
    }

    /**
     * Values resolve from attrs first, then from the theme style named by defStyleAttr, and from
     * defStyleRes only when defStyleAttr is 0 or not found in the theme.
     */
    public static TypedArrayWrapper obtainWithStyle(Context context, AttributeSet attrs, int[] attrsId, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, attrsId, defStyleAttr, defStyleRes);
        return new TypedArrayWrapper(context, a);
    }

    /**
     * Unlike the dimension getters, this can also return the MATCH_PARENT and WRAP_CONTENT
     * constants.
     */
    public int getLayoutDimension(int index, int defaultValue) {
        return typedArray.getLayoutDimension(index, defaultValue);
    }
}
