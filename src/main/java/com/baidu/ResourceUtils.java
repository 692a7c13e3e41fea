package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.ResourceManagerInternal;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Locale;

/**
 * Description: 资源工具类
 */

public class ResourceUtils {

    /**
     * AppCompat ResourceManagerInternal 是否可用: -1 未检测, 0 不可用, 1 可用.
     */
    public static int resourceManagerState = -1;

    /**
     * 获取字符串.
     *
     * @param ctx   Context
     * @param resId 字符串资源ID
     * @return 字符串
     */
    public static String getString(Context ctx, int resId) {
        // Every AppMethodBeat.i is paired with an o carrying the same number on each exit path,
        // including catch blocks. Any new return needs its own o call first.
        AppMethodBeat.i(10083);
        // A null ctx returns null, but an invalid id or a lookup failure returns "". Callers may
        // see either one.
        if (ctx == null) {
            AppMethodBeat.o(10083);
            return null;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10083);
                return "";
            }
            String string = ctx.getString(resId);
            AppMethodBeat.o(10083);
            return string;
        } catch (Exception e) {
            AppMethodBeat.o(10083);
            return "";
        }
    }

    /**
     * 获取字符串.
     *
     * @param ctx        Context
     * @param resId      字符串资源ID
     * @param formatArgs 变参
     * @return 字符串
     */
    public static String getString(Context ctx, int resId, Object... formatArgs) {
        AppMethodBeat.i(10092);
        if (ctx == null) {
            AppMethodBeat.o(10092);
            return null;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10092);
                return "";
            }
            String string = ctx.getString(resId, formatArgs);
            AppMethodBeat.o(10092);
            return string;
        } catch (Exception e) {
            AppMethodBeat.o(10092);
            return "";
        }
    }

    /**
     * 获取Drawable.
     *
     * @param ctx   Context
     * @param resId Drawable资源ID
     * @return Drawable
     */
    public static Drawable getDrawable(Context ctx, int resId) {
        AppMethodBeat.i(10105);
        // Passing false always uses the platform loader, whatever the API level.
        Drawable drawable = getDrawableCompat(ctx, resId, false);
        AppMethodBeat.o(10105);
        return drawable;
    }

    /**
     * 获取Drawable.
     *
     * @param ctx                        Context
     * @param resId                      Drawable资源ID
     * @param needBackportToApi23Earlier 是否在API 23及以下先用AppCompat加载
     * @return Drawable
     */
    public static Drawable getDrawableCompat(Context ctx, int resId, boolean needBackportToApi23Earlier) {
        AppMethodBeat.i(10112);
        if (ctx == null) {
            AppMethodBeat.o(10112);
            return null;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10112);
                return null;
            }
            Drawable drawable = null;
            // AppCompat is tried only when asked for and only on API 23 or lower. A null result
            // from it, including when AppCompat is unavailable, falls back to the platform loader.
            if (needBackportToApi23Earlier && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                drawable = getAppCompatDrawable(ctx, resId);
            }
            if (drawable == null) {
                drawable = ctx.getDrawable(resId);
            }
            AppMethodBeat.o(10112);
            return drawable;
        } catch (Exception e) {
            AppMethodBeat.o(10112);
            return null;
        }
    }

    /**
     * AppCompat获取Drawable.
     *
     * @param ctx   Context
     * @param resId Drawable资源ID
     * @return Drawable
     */
    public static Drawable getAppCompatDrawable(Context ctx, int resId) {
        AppMethodBeat.i(10116);
        // The class lookup runs only while the state is -1, and later calls reuse the cached 0 or
        // 1. This method does not check ctx or resId itself, so getDrawableCompat does that before
        // calling it.
        if (resourceManagerState == -1) {
            resourceManagerState = ReflectionUtils.findClass("androidx.appcompat.widget.ResourceManagerInternal") == null ? 0 : 1;
        }
        if (resourceManagerState == 0) {
            AppMethodBeat.o(10116);
            return null;
        }
        Drawable drawable = ResourceManagerInternal.get().getDrawable(ctx, resId);
        AppMethodBeat.o(10116);
        return drawable;
    }

    /**
     * 获取尺寸.
     *
     * @param ctx                   Context.
     * @param resId                 尺寸资源ID
     * @param needCalculateRealSize 是否再经DisplayUtils换算
     * @return 尺寸
     */
    public static int getDimensionPixelSize(Context ctx, int resId, boolean needCalculateRealSize) {
        AppMethodBeat.i(10127);
        if (ctx == null) {
            AppMethodBeat.o(10127);
            return 0;
        }
        int size = 0;
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10127);
                return 0;
            }
            // A failed lookup leaves size at 0, and that 0 still goes through scaling below. An
            // invalid id returns before the scaling step.
            size = ctx.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
        }
        if (needCalculateRealSize) {
            size = DisplayUtils2.scaleByFactor(ctx, size);
        }
        AppMethodBeat.o(10127);
        return size;
    }

    /**
     * 获取尺寸.
     *
     * @param ctx   Context
     * @param resId 尺寸资源ID
     * @return 尺寸
     */
    public static int getDimensionPixelSize(Context ctx, int resId) {
        AppMethodBeat.i(10123);
        if (ctx == null) {
            AppMethodBeat.o(10123);
            return 0;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10123);
                return 0;
            }
            int size = ctx.getResources().getDimensionPixelSize(resId);
            AppMethodBeat.o(10123);
            return size;
        } catch (Exception e) {
            AppMethodBeat.o(10123);
            return 0;
        }
    }

    /**
     * 获取偏移量.
     *
     * @param ctx   Context
     * @param resId 偏移量资源ID
     * @return 偏移量
     */
    public static int getDimensionPixelOffset(Context ctx, int resId) {
        AppMethodBeat.i(10133);
        if (ctx == null) {
            AppMethodBeat.o(10133);
            return 0;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10133);
                return 0;
            }
            int offset = ctx.getResources().getDimensionPixelOffset(resId);
            AppMethodBeat.o(10133);
            return offset;
        } catch (Exception e) {
            AppMethodBeat.o(10133);
            return 0;
        }
    }

    /**
     * 获取Float.
     *
     * @param ctx   Context
     * @param resId Float资源ID <item name="name" format="float" type="dimen">37.5</item>
     * @return Float
     */
    public static float getFloat(Context ctx, int resId) {
        AppMethodBeat.i(10138);
        // Both guards return 0 before the lookup. A type that is neither float nor dimension also
        // ends as 0.
        if (ctx == null || !isValidResourceId(resId)) {
            AppMethodBeat.o(10138);
            return 0;
        }
        try {
            float result = getFloatFromTypedValue(getTypedValue(ctx, resId));
            AppMethodBeat.o(10138);
            return result;
        } catch (Exception e) {
            AppMethodBeat.o(10138);
            return 0;
        }
    }

    /**
     * Get TypeValue.
     *
     * @param ctx   Context
     * @param resId Resource Id
     * @return TypeValue
     * @deprecated use {@link #getResourceValue(android.content.Context, int)} instead
     */
    @Deprecated
    public static TypedValue getTypedValue(Context ctx, int resId) {
        AppMethodBeat.i(10159);
        TypedValue value = getResourceValue(ctx, resId);
        AppMethodBeat.o(10159);
        return value;
    }

    /**
     * Returns the unit of data in the TypeValue.
     *
     * @param value the TypeValue
     * @return The unit of data in the TypeValue
     */
    public static int getComplexUnit(TypedValue value) {
        AppMethodBeat.i(10156);
        // A null value returns 0, the same number as TypedValue.COMPLEX_UNIT_PX, so callers cannot
        // tell a missing value from a pixel unit.
        if (value == null) {
            AppMethodBeat.o(10156);
            return 0;
        }

        int res = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            res = value.getComplexUnit();
        } else {
            // Before API 22 the unit is read by hand from the low four bits of data, which is
            // where getComplexUnit takes it from.
            res = value.data >> 0 & 0xf;
        }
        AppMethodBeat.o(10156);
        return res;
    }


    /**
     * Get the float value of TypeValue.
     *
     * @param value TypeValue
     * @return The float value of TypeValue.
     */
    public static float getFloatFromTypedValue(TypedValue value) {
        AppMethodBeat.i(10147);
        if (value == null) {
            AppMethodBeat.o(10147);
            return 0;
        }

        float mData = 0;
        // Types other than float and dimension fall through and return 0. A dimension yields its
        // bare number with no unit conversion, so 37.5dp gives 37.5, not pixels.
        switch (value.type) {
            case TypedValue.TYPE_FLOAT:
                // A float resource stores its raw IEEE 754 bits in data.
                mData = Float.intBitsToFloat(value.data);
                break;
            case TypedValue.TYPE_DIMENSION:
                mData = TypedValue.complexToFloat(value.data);
                break;
        }
        AppMethodBeat.o(10147);
        return mData;
    }

    /**
     * 获取整型.
     *
     * @param ctx   Context
     * @param resId 整型资源文件ID
     * @return 整型
     */
    public static int getInteger(Context ctx, int resId) {
        AppMethodBeat.i(10234);
        if (ctx == null) {
            AppMethodBeat.o(10234);
            return 0;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10234);
                return 0;
            }
            int integer = ctx.getResources().getInteger(resId);
            AppMethodBeat.o(10234);
            return integer;
        } catch (Exception e) {
            AppMethodBeat.o(10234);
            return 0;
        }
    }

    /**
     * 获取颜色值.
     *
     * @param mContext Context
     * @param resId    颜色资源ID
     * @return 颜色值
     */
    public static int getColor(Context mContext, int resId) {
        AppMethodBeat.i(10100);
        if (mContext == null) {
            AppMethodBeat.o(10100);
            return 0;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10100);
                return 0;
            }
            int color = mContext.getResources().getColor(resId);
            AppMethodBeat.o(10100);
            return color;
        } catch (Exception e) {
            AppMethodBeat.o(10100);
            return 0;
        }
    }

    /**
     * 获取Boolean.
     *
     * @param ctx   Context
     * @param resId 布尔值资源文件ID
     * @return Boolean
     */
    public static boolean getBoolean(Context ctx, int resId) {
        AppMethodBeat.i(10229);
        if (ctx == null) {
            AppMethodBeat.o(10229);
            return false;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10229);
                return false;
            }
            boolean result = ctx.getResources().getBoolean(resId);
            AppMethodBeat.o(10229);
            return result;
        } catch (Exception e) {
            AppMethodBeat.o(10229);
            return false;
        }
    }

    /**
     * Get resource TypeValue.
     *
     * @param ctx   Context
     * @param resId Resource Id
     * @return TypeValue
     */
    public static TypedValue getResourceValue(Context ctx, int resId) {
        AppMethodBeat.i(10167);
        if (ctx == null) {
            AppMethodBeat.o(10167);
            return null;
        }
        try {
            if (!isValidResourceId(resId)) {
                AppMethodBeat.o(10167);
                return null;
            }
            TypedValue value = new TypedValue();
            // resolveRefs is true, so a value that points to another resource is followed through
            // to its final value.
            ctx.getResources().getValue(resId, value, true);
            AppMethodBeat.o(10167);
            return value;
        } catch (Exception e) {
            AppMethodBeat.o(10167);
            return null;
        }
    }

    /**
     * Get ID of the specified resource by name and type.
     *
     * @param ctx     Context
     * @param name    The name of the desired resource.
     * @param defType Optional default resource type to find, if "type/" is not included in the name.
     *                Can be null to require an explicit type.
     * @param defPack Optional default package to find, if "package:" is not included in the name.
     *                Can be null to require an explicit package.
     * @return the associated resource identifier. Returns 0 if no such resource was found. (0 is not a valid resource ID.)
     */
    public static int getResourceId(Context ctx, String name, String defType, String defPack) {
        AppMethodBeat.i(10173);
        // getIdentifier returns 0 when the name is not found, while any exception, including a
        // null ctx, gives -1. Callers should treat both 0 and -1 as "not found".
        int resId = -1;
        try {
            resId = ctx.getResources().getIdentifier(name, defType, defPack);
        } catch (Exception e) {
            resId = -1;
        }
        AppMethodBeat.o(10173);
        return resId;
    }

    /**
     * 获取View的资源id名称.
     */
    public static String getViewResourceName(View mView) {
        AppMethodBeat.i(10192);
        if (mView == null) {
            AppMethodBeat.o(10192);
            return null;
        }
        String resourceName = getResourceName(mView.getContext(), mView.getId());
        AppMethodBeat.o(10192);
        return resourceName;
    }

    /**
     * 获取资源id名称, 包类名加资源名.
     */
    public static String getResourceName(Context ctx, int resId) {
        AppMethodBeat.i(10202);
        // The fallback is "0X" plus lowercase hex. For example, 0x7f0a0012 becomes "0X7f0a0012",
        // and View.NO_ID becomes "0Xffffffff". A null ctx also lands in the catch and returns this
        // fallback.
        String resourceName = String.format("0X%s", Integer.toHexString(resId));
        try {
            resourceName = ctx.getResources().getResourceName(resId);
        } catch (Exception e) {
        }
        AppMethodBeat.o(10202);
        return resourceName;
    }

    /**
     * 获取View的资源id名称, 不包类名.
     */
    public static String getViewResourceEntryName(View mView) {
        AppMethodBeat.i(10211);
        if (mView == null) {
            AppMethodBeat.o(10211);
            return null;
        }
        String resourceName = getResourceEntryName(mView.getContext(), mView.getId());
        AppMethodBeat.o(10211);
        return resourceName;
    }

    /**
     * 获取资源id名称.
     */
    public static String getResourceEntryName(Context ctx, int resId) {
        AppMethodBeat.i(10226);
        // The fallback is the decimal id. For example, 0x7f0a0012 becomes "2131361810".
        String resourceName = String.format("%s", resId);
        try {
            resourceName = ctx.getResources().getResourceEntryName(resId);
        } catch (Exception e) {
        }
        AppMethodBeat.o(10226);
        return resourceName;
    }

    /**
     * 尺寸换算, 交由DensityUtils处理.
     */
    public static int scaleInt(int size) {
        AppMethodBeat.i(10254);
        int scaleSize = DensityUtils3.dpToPx(size);
        AppMethodBeat.o(10254);
        return scaleSize;
    }

    /**
     * 尺寸换算, 交由DensityUtils处理.
     */
    public static int scaleFloat(Context ctx, float size) {
        AppMethodBeat.i(10257);
        int scaleSize = DensityUtils.dp2px(ctx, size);
        AppMethodBeat.o(10257);
        return scaleSize;
    }

    /**
     * px转dp
     */
    public static int pxToDp(int size) {
        AppMethodBeat.i(10261);
        // This uses the system display density, not the density of any Context. For example, 300px
        // at density 3.0 gives 100.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        int scaleSize = Math.round(size / scale);
        AppMethodBeat.o(10261);
        return scaleSize;
    }

    /**
     * px转sp
     *
     * @return px转sp
     */
    public static int pxToSp(Context ctx, int pxValue) {
        AppMethodBeat.i(10278);
        // scaledDensity includes the user's font scale. For example, 42px at 3.0 × 1.15 = 3.45
        // gives 12.17, which rounds to 12. There is no null guard, so a null ctx throws.
        float fontScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        int scaleSize = Math.round(pxValue / fontScale);
        AppMethodBeat.o(10278);
        return scaleSize;
    }


    /**
     * Get a ColorStateList associated with a particular resource ID.
     *
     * @param id The desired resource identifier, as generated by the aapt tool.
     *           This integer encodes the package, type, and resource entry.
     *           The value 0 is an invalid identifier.
     * @return ColorStateList from a particular resource ID.
     */
    public static ColorStateList getColorStateList(Context ctx, int id) {
        AppMethodBeat.i(10285);
        if (ctx == null) {
            AppMethodBeat.o(10285);
            return null;
        }
        try {
            // An id of 0 or View.NO_ID returns null before the resources are asked.
            if (!isValidResourceId(id)) {
                AppMethodBeat.o(10285);
                return null;
            }
            ColorStateList states = ctx.getResources().getColorStateList(id);
            AppMethodBeat.o(10285);
            return states;
        } catch (Exception e) {
            AppMethodBeat.o(10285);
            return null;
        }
    }

    /**
     * Create a color int with the given alpha and color
     *
     * @param color color ，such as Color.RED
     * @param alpha  alpha, between 0 and 255
     * @return color with the given alpha ，such as 0x88FF0000, half-alpha-red
     */
    public static int withAlpha(int color, int alpha) {
        AppMethodBeat.i(10292);
        // The range is checked before masking because alpha << 24 would let bits above 255 spill
        // out of the int.
        if (alpha < 0 || alpha > 255) {
            IllegalArgumentException e = new IllegalArgumentException("alpha must be between 0 and 255.");
            AppMethodBeat.o(10292);
            throw e;
        }
        // This keeps the RGB bits and replaces the alpha byte. For example, 0xFFFF0000 with alpha
        // 0x88 gives 0x88FF0000. An alpha of 128 or more sets the sign bit, so the result is a
        // negative int, which is normal for ARGB colors.
        color = color & 0xFFFFFF;
        color |= alpha << 24;
        AppMethodBeat.o(10292);
        return color;
    }

    /**
     * 获取系统语言环境是否为中文.
     */
    public static boolean isChineseLocale(Context ctx) {
        AppMethodBeat.i(10303);
        Locale locale;
        // From API 24 the first entry of the locale list is the primary locale; older versions
        // only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ctx.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ctx.getResources().getConfiguration().locale;
        }
        // A locale with no country gives "zh-", so plain Chinese matches, and zh-CN also matches.
        // Other regions such as zh-TW do not. There is no null check on ctx here, unlike
        // isMyanmarLocale.
        String langCountry = locale.getLanguage() + "-" + locale.getCountry();
        boolean result =  langCountry.endsWith("zh-") || langCountry.endsWith("zh-CN") || langCountry.endsWith("zh-rCN");
        AppMethodBeat.o(10303);
        return result;
    }

    /**
     * 判断当前是否为阿拉伯语
     */
    public static boolean isArabicLocale(Context ctx){
        AppMethodBeat.i(10310);
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ctx.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ctx.getResources().getConfiguration().locale;
        }
        // Only the language is compared, so every Arabic region counts.
        boolean result = "ar".equals(locale.getLanguage());
        AppMethodBeat.o(10310);
        return result;
    }

    /**
     * 判断当前是否为缅甸语
     */
    public static boolean isMyanmarLocale(Context ctx){
        AppMethodBeat.i(10321);
        if(ctx == null){
            AppMethodBeat.o(10321);
            return false;
        }
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ctx.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ctx.getResources().getConfiguration().locale;
        }
        boolean result =  TextUtils.equals(locale.getLanguage(),"my");
        AppMethodBeat.o(10321);
        return result;
    }

    /**
     * 判断是否是一个有效的资源id.
     *
     * @param resId 资源id.
     */
    public static boolean isValidResourceId(int resId) {
        // An id is rejected when it is View.NO_ID, when its top byte (package) is zero, or when
        // its second byte (type) is zero. For example, 0x7f010001 passes, while 0x00010001 and
        // 0x7f000001 fail. -1 needs its own test because both of its bytes are nonzero.
        if (resId == View.NO_ID || (resId & ~0xffffff) == 0 || (resId & 0x00ff0000) == 0) {
            return false;
        }
        return true;
    }
}
