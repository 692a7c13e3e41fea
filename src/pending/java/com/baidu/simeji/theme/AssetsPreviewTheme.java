/*
 * Builds a keyboard preview theme from a theme folder under the app's assets, with values a
 * preview editor can override at run time. The constructor derives each resource subfolder from
 * the given path and loads the bundled font. The setters store overrides in public fields. The
 * model lookups (getModelDrawable, getModelInt, getModelString and the on*Interaction callbacks)
 * check those fields first and fall back to the superclass when a field is unset. The background
 * bitmaps passed in at construction are only wrapped as drawables by prepareBackgroundAsync, so
 * until then the background lookups fall through to the superclass. getKeyboardPatch merges a
 * per-locale sound patch from the music resource path into the base keyboard patch.
 */
package com.baidu.simeji.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.baidu.simeji.inputview.keyboard.TapEffectPreviewChoreographer;
import com.baidu.simeji.util.DrawableUtils;
import com.baidu.simeji.util.JSONArrayUtil;
import com.baidu.simeji.widget.ColorFilterCache;
import com.baidu.simeji.widget.RecyclableBitmapDrawable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Nullable Integer and Drawable fields count as "no override" while null, and their lookups then
 * defer to AbstractAssetsTheme; primitive fields always answer with their current value.
 */
public class AssetsPreviewTheme extends AbstractAssetsTheme implements IPreviewTheme {
    public Drawable mMainBackground;
    public Drawable mKeybackgroud;
    public Drawable mFuntionKeybackgroud;
    public Drawable mCandidateBackground;
    public Drawable mDividerHorizontal;
    public Drawable mDividerVertical;
    public String mMusicResPath;
    public String mTapEffectResPath;
    public String mBGEffectPath;
    /**
     * Default text color is opaque white; the hint default is white with alpha 0xB3, about 70%
     * opacity.
     */
    public int mTextColor = 0xFFFFFFFF;
    public int mHintColor = 0xB3FFFFFF;
    public boolean mIsTextColorSet;
    public boolean mIsHintColorSet;
    public int mTextShadowColor;
    public int mTextShadowRadius;
    public int mCandidateDividerColor;
    /**
     * Opacity 0xFF is fully opaque, and brightness 128 is neutral because lightness is brightness
     * / 128, giving a scale of 1.0.
     */
    public int mButtonOpacity = 0xFF;
    public int mBrightness = 128;
    public Integer mLastLineBackground;
    public Integer mPreviewKeyColor;
    public Integer mGestureTrailColor;
    public boolean mEnableCandidateBackground;
    public boolean mEnableBGEffect;

    /**
     * Kept as raw bitmaps and wrapped into RecyclableBitmapDrawable only in
     * prepareBackgroundAsync.
     */
    public final Bitmap mMainBackgroundBitmap;
    public final Bitmap mCandidateBackgroundBitmap;

    /**
     * True only when the theme path is exactly "button/0_borderless"; it switches the space bar to
     * being tinted with mTextColor.
     */
    public boolean isBorderless;

    /**
     * Every resource folder is rooted at path plus "/res/...", so a theme folder must follow that
     * layout, for example path "x" gives drawables under "x/res/drawable".
     */
    public AssetsPreviewTheme(Context context, String path, Bitmap mainBackgroundBitmap, Bitmap candidateBackgroundBitmap) {
        super(context);
        mPath = path;
        mDrawablePath = mPath + "/res/drawable";
        mLandDrawablePath = mPath + "/res/drawable-land";
        mRawPath = mPath + "/res/raw";
        mXmlPath = mPath + "/res/xml";
        mColorPath = mPath + "/res/color";
        mValuePath = mPath + "/res/values";
        isBorderless = TextUtils.equals("button/0_borderless", path);
        // A missing or bad font.otf is printed and ignored, so mTypeface keeps whatever value it
        // held before.
        try {
            mTypeface = Typeface.createFromAsset(context.getAssets(), mRawPath + "/font.otf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMainBackgroundBitmap = mainBackgroundBitmap;
        mCandidateBackgroundBitmap = candidateBackgroundBitmap;
    }

    @Override
    public void enableCandidateBackground(boolean enable) {
        mEnableCandidateBackground = enable;
    }

    @Override
    public boolean updateKeysForce() {
        return true;
    }

    @Override
    public void initConfigurationFromFile() {
        InputStream is = null;
        try {
            is = mContext.getAssets().open(mXmlPath + "/config.xml");
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(is, "UTF-8");
            parseConfig(parser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public JSONArray getKeyboardPatch(String locale) {
        JSONArray ret = super.getKeyboardPatch(locale);
        JSONArray tempret = new JSONArray();
        JSONArray musicret = null;

        try {
            if (!TextUtils.isEmpty(mMusicResPath)) {
                String path;
                // Asset-hosted sound patches are read through the asset manager, with the
                // "assets/" prefix removed; any other value is treated as a file path on external
                // storage.
                if (mMusicResPath.startsWith("assets")) {
                    path = mMusicResPath.replaceFirst("assets/", "");
                    path += "/res/raw/" + locale + ".json";
                    musicret = JSONArrayUtil.getAssertJsonArray(mContext, path);
                } else {
                    String t = mMusicResPath + "/res/raw/" + locale + ".json";
                    musicret = JSONArrayUtil.getSdcardJsonArray(t);
                }
                // The merge runs only when both patches loaded with at least one row; otherwise
                // tempret stays empty and the fallback below picks a single source.
                if (musicret != null && ret != null && musicret.length() > 0 && ret.length() > 0) {
                    for (int i = 0; i < ret.length(); i++) {
                        JSONArray j2 = ret.getJSONArray(i);
                        if (i < musicret.length()) {
                            JSONArray j1 = musicret.getJSONArray(i);
                            tempret.put(JSONArrayUtil.joinJSONArray(j1, j2, "sound"));
                        } else {
                            tempret.put(j2);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When nothing was merged, the music patch is used if it loaded with entries, otherwise the
        // base patch, which may be null.
        if (tempret.length() == 0) {
            if (musicret != null && musicret.length() > 0) {
                tempret = musicret;
            } else {
                tempret = ret;
            }
        }
        return tempret;
    }

    public String getBGEffectPath() {
        return mBGEffectPath;
    }

    public String getMusicResPath() {
        return mMusicResPath;
    }

    @Override
    public void setTapEffect(TapEffectPreviewChoreographer choreographer) {
        if (TextUtils.isEmpty(mTapEffectResPath)) {
            choreographer.setTapEffect(0, null);
            return;
        }
        //搞个标志位区分: 2 为 assets 内资源, 1 为 sdcard 资源
        if (mTapEffectResPath.startsWith("assets")) {
            String randerPath = mTapEffectResPath.replaceFirst("assets/", "") + "/res/raw/tap_effect.json";
            choreographer.setTapEffect(mTapEffectResPath.replaceFirst("assets/", "") + "/res/drawable", randerPath, 2);
        } else {
            String randerPath = mTapEffectResPath + "/res/raw/tap_effect.json";
            choreographer.setTapEffect(mTapEffectResPath + "/res/drawable", randerPath, 1);
        }
    }

    @Override
    public void prepareBackgroundAsync() {
        Resources resources = mContext.getResources();
        mCandidateBackground = new RecyclableBitmapDrawable(resources, mCandidateBackgroundBitmap);
        mMainBackground = new RecyclableBitmapDrawable(resources, mMainBackgroundBitmap);
        super.prepareBackgroundAsync();
    }

    @Override
    public Drawable getModelDrawable(String model, String item) {
        Drawable ret = super.getModelDrawable(model, item);
        if (ret != null) {
            if ("background".equals(item)) {
                // For the candidate bar, brightness above 128 is damped to a tenth of the excess.
                // For example, 228 gives 100, then 128 + 100 / 10 = 138, so lightness is about
                // 1.08, while the keyboard would use 228 / 128, about 1.78. For any other model
                // the previous mLightnessValue is reused.
                int value = getModelInt("keyboard", "key_background_brightness");
                if ("candidate".equals(model)) {
                    if (value > 128) {
                        value -= 128;
                        value = 128 + value / 10;
                    }
                    mLightnessValue = value / 128.0f;
                } else {
                    if ("keyboard".equals(model)) {
                        mLightnessValue = value / 128.0f;
                    }
                }

                // Scales red, green and blue by the lightness while alpha stays at 1.0, so 0.5
                // halves each color channel and 1.0 leaves it as it is.
                mLightnessMatrix.reset();
                mLightnessMatrix.setScale(mLightnessValue, mLightnessValue, mLightnessValue, 1.0f);
                ret.setColorFilter(new ColorMatrixColorFilter(mLightnessMatrix));
            } else if (item != null && item.contains("key_background")) {
                if ("key_background".equals(item)) {
                    if (mKeybackgroud != null) {
                        ret = mKeybackgroud;
                    }
                } else {
                    if (mFuntionKeybackgroud != null) {
                        ret = mFuntionKeybackgroud;
                    } else {
                        if ("space_bar_key_background".equals(item)) {
                            // 无边框按键时空格键按文字颜色着色
                            if (isBorderless) {
                                ret.setColorFilter(ColorFilterCache.obtainColorFilter(mTextColor));
                            } else if (mKeybackgroud != null) {
                                ret = mKeybackgroud;
                            }
                        }
                    }
                }
                // For a StateListDrawable the opacity goes through DrawableUtils across its
                // states; any other drawable gets setAlpha, which expects 0 to 255.
                mButtonOpacity = getModelInt("keyboard", "key_background_opacity");
                if (ret instanceof StateListDrawable) {
                    DrawableUtils.setDrawableOpacity((StateListDrawable) ret, mButtonOpacity);
                } else {
                    ret.setAlpha(mButtonOpacity);
                }
            }
        }
        return ret;
    }

    @Override
    public int getModelInt(String model, String item) {
        switch (item) {
            case "background_type":
                return 1;
            case "key_background_opacity":
                return mButtonOpacity;
            case "key_background_brightness":
                return mBrightness;
            case "key_shadow_radius":
                return mTextShadowRadius;
            case "enable_bg_effect":
                return mEnableBGEffect ? 1 : 0;
        }
        return super.getModelInt(model, item);
    }

    @Override
    public String getModelString(String model, String item) {
        switch (item) {
            case "bg_effect_path":
                return mBGEffectPath;
        }

        return super.getModelString(model, item);
    }

    @Override
    public ResourceResult<Integer> onColorInteraction(String model, String item) {
        if ("keyboard".equals(model)) {
            switch (item) {
                case "key_shadow_color":
                    return new ResourceResult<>(mTextShadowColor);
                case "key_color":
                case "function_key_color":
                case "pressed_functional_key_color":
                case "pressed_key_color":
                case "pressed_emoji_key_color":
                case "emoji_key_color":
                case "enter_key_color":
                case "pressed_enter_key_color":
                case "delete_key_color":
                case "pressed_delete_key_color":
                case "shift_key_color":
                case "pressed_shift_key_color":
                case "space_key_color":
                case "symbol_key_color":
                    if (!mIsTextColorSet) {
                        ResourceResult<Integer> textColor = getColor(model, item);
                        if (textColor != null) {
                            return textColor;
                        }
                    }
                    return new ResourceResult<>(mTextColor);
                case "hint_key_color":
                    if (!mIsHintColorSet) {
                        ResourceResult<Integer> hintColor = getColor(model, item);
                        if (hintColor != null) {
                            return hintColor;
                        }
                    }
                    return new ResourceResult<>(mHintColor);
                case "preview_key_color":
                    if (mPreviewKeyColor != null) {
                        return new ResourceResult<>(mPreviewKeyColor);
                    }
                    break;
                case "gesture_trail_color":
                    if (mGestureTrailColor != null) {
                        return new ResourceResult<>(mGestureTrailColor);
                    }
                    break;
            }
        } else {
            if ("candidate".equals(model)) {
                if ("divider_color".equals(item)) {
                    return new ResourceResult<>(mCandidateDividerColor);
                }
            }
        }
        return super.onColorInteraction(model, item);
    }

    @Override
    public ResourceResult<ColorStateList> onColorStateListInteraction(String model, String item) {
        if ("keyboard".equals(model)) {
            switch (item) {
                case "space_key_color":
                case "function_key_color":
                    if (!mIsTextColorSet) {
                        ResourceResult<ColorStateList> colorStateList = getColorStateList(model, item);
                        if (colorStateList != null) {
                            return colorStateList;
                        }
                    }
                    return new ResourceResult<>(new ColorStateList(new int[][]{new int[0]}, new int[]{mTextColor}));
            }
        }
        return super.onColorStateListInteraction(model, item);
    }

    @Override
    public ResourceResult<Drawable> onDrawableInteraction(String model, String item) {
        switch (model) {
            case "keyboard":
                switch (item) {
                    case "divider_horizontal_1":
                    case "divider_horizontal_2":
                        if (mDividerHorizontal != null) {
                            return new ResourceResult<>(mDividerHorizontal);
                        }
                        break;
                    case "divider_vertical":
                        if (mDividerVertical != null) {
                            return new ResourceResult<>(mDividerVertical);
                        }
                        break;
                    case "last_line_background":
                        if (mLastLineBackground != null) {
                            // A new ColorDrawable is created on every call from the stored color.
                            return new ResourceResult<>(new ColorDrawable(mLastLineBackground));
                        }
                        break;
                    case "background":
                        if (mMainBackground != null) {
                            return new ResourceResult<>(mMainBackground);
                        }
                        break;
                }
                break;
            case "candidate":
                switch (item) {
                    case "background":
                        if (mCandidateBackground != null) {
                            return new ResourceResult<>(mCandidateBackground);
                        }
                        break;
                }
                break;
        }
        return super.onDrawableInteraction(model, item);
    }

    //   /preview/设置共享资源

    public void setMusicResPath(String p) {
        mMusicResPath = p;
    }

    public void setTapEffectResPath(String p) {
        mTapEffectResPath = p;
    }

    public void setBGEffectPath(String p) {
        mBGEffectPath = p;
    }

    public void setTextShadow(int color, int radius) {
        mTextShadowColor = color;
        mTextShadowRadius = radius;
    }

    /**
     * Passing true makes onColorInteraction and onColorStateListInteraction always use this color;
     * passing false lets a color defined by the theme take precedence.
     */
    public void setTextColor(int color, boolean isTextColorSet) {
        mIsTextColorSet = isTextColorSet;
        mTextColor = color;
    }

    public void setHintColor(int color, boolean isHintColorSet) {
        mIsHintColorSet = isHintColorSet;
        mHintColor = color;
    }

    public void setGestureTrailColor(Integer color) {
        mGestureTrailColor = color;
    }

    public void setTextSizeRatio(float ratio) {
        mTextSizeRatio = ratio;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public void setKeyboardKeyBackground(Drawable drawable) {
        mKeybackgroud = drawable;
    }

    public void setKeyboardFunctionKeyBackground(Drawable drawable) {
        mFuntionKeybackgroud = drawable;
    }

    public void setCandidateDividerColor(int color) {
        mCandidateDividerColor = color;
    }

    public void setDividerHorizontal(Drawable drawable) {
        mDividerHorizontal = drawable;
    }

    public void setDividerVertical(Drawable drawable) {
        mDividerVertical = drawable;
    }

    /**
     * Takes effect on the next key-background lookup in getModelDrawable, through getModelInt.
     */
    public void setButtonOpacity(int value) {
        mButtonOpacity = value;
    }

    /**
     * Updates the lightness straight away, for example 64 gives 0.5; getModelDrawable later
     * recomputes it per model from mBrightness.
     */
    public void setBrightness(int value) {
        mBrightness = value;
        mLightnessValue = value / 128.0f;
    }

    /**
     * Passing null removes the last-line override, so the superclass drawable is used again.
     */
    public void setLastLineBackground(Integer color) {
        mLastLineBackground = color;
    }

    public void setPreviewKeyColor(Integer color) {
        mPreviewKeyColor = color;
    }

    /**
     * Exposed to callers through getModelInt("enable_bg_effect") as 1 or 0.
     */
    public void setEnableLocalBGEffect(boolean enableLocalBGEffect) {
        this.mEnableBGEffect = enableLocalBGEffect;
    }
}
