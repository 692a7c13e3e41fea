/*
 * Reads typed values from a TypedArray only when the raw XML element carries the attribute in the
 * android namespace; otherwise it returns a caller default or null. Color helpers either use a
 * direct color value or load a color resource with a theme. Two further helpers obtain styled
 * attributes and check theme attribute resolution. Presence is judged from the parser, so a value
 * that only a style supplies is reported as absent.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class XmlAttributes {
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        // Presence, not value, is tested: an attribute written with any value passes, and an
        // attribute from another namespace does not.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        // Example: with the attribute missing from the XML, the default is returned even if the
        // TypedArray holds a styled value at index.
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getInt(index, defaultValue);
    }

    public static int getResourceIdAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getResourceId(index, defaultValue);
    }

    public static float getFloatAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, float defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getFloat(index, defaultValue);
    }

    public static TypedValue peekAttributeValue(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index) {
        // Null means the XML element lacks the attribute.
        if (!hasAttribute(xmlPullParser, attrName)) {
            return null;
        }
        return typedArray.peekValue(index);
    }

    public static boolean getBooleanAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, boolean defaultValue) {
        if (!hasAttribute(xmlPullParser, attrName)) {
            return defaultValue;
        }
        return typedArray.getBoolean(index, defaultValue);
    }

    public static int getColorAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        if (!hasAttribute(xmlPullParser, attrName)) {
            return defaultValue;
        }
        return typedArray.getColor(index, defaultValue);
    }

    // Color types (28..31) are used directly; anything else is loaded as a resource.
    public static ComplexColor getComplexAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index, int defaultValue) {
        if (hasAttribute(xmlPullParser, attrName)) {
            // For color types, data holds the packed color int, so no resource lookup is needed.
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            if (typedValue.type >= 28 && typedValue.type <= 31) {
                return ComplexColor.fromColor(typedValue.data);
            }
            // Resource id 0 is passed when none is set, and a null result from fromResource falls
            // through to the default color.
            ComplexColor complexColor = ComplexColor.fromResource(typedArray.getResources(), typedArray.getResourceId(index, 0), theme);
            if (complexColor != null) {
                return complexColor;
            }
        }
        // Absent attributes and failed resource loads both end here with the default color.
        return ComplexColor.fromColor(defaultValue);
    }

    public static ColorStateList getColorStateListAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index) {
        if (hasAttribute(xmlPullParser, attrName)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme reference that is still unresolved and
            // cannot be turned into a color here.
            if (typedValue.type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index " + index + ": " + typedValue);
            } else if (typedValue.type < 28 || typedValue.type > 31) {
                return ColorStateListLoader.load(typedArray.getResources(), typedArray.getResourceId(index, 0), theme);
            } else {
                return colorStateListOf(typedValue);
            }
        } else {
            return null;
        }
    }

    public static ColorStateList colorStateListOf(TypedValue typedValue) {
        return ColorStateList.valueOf(typedValue.data);
    }

    public static String getStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index) {
        return !hasAttribute(xmlPullParser, attrName) ? null : typedArray.getString(index);
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // Without a theme, Resources.obtainAttributes is used, which does not resolve theme
        // attribute references.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * Returns attr itself, not the resolved id, when the theme resolves it to a nonzero resource
     * id, else fallbackAttr. resolveAttribute with resolveRefs true follows references first.
     */
    public static int resolveAttributeResourceId(Context context, int attr, int fallbackAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? attr : fallbackAttr;
    }
}
