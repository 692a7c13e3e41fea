/*
 * Builds a keyboard theme preview from an unpacked theme directory whose resources sit under
 * res/raw, res/xml, res/color and res/values, and overlays values that a caller sets at runtime.
 * The setters store colors, drawables, opacity, brightness, effect paths and a sound path in
 * public fields. The getModel* and on*Interaction overrides answer from those fields first and
 * defer to the superclass when a field is unset or the name is not one they handle. The background
 * bitmaps given to the constructor become drawables only in prepareBackgroundAsync, so before that
 * call background lookups fall through to the superclass.
 */
package com.baidu.simeji.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;

import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.inputview.keyboard.TapEffectPreviewChoreographer;
import com.baidu.simeji.util.DrawableUtils;
import com.baidu.simeji.util.JSONArrayUtil;
import com.baidu.simeji.widget.RecyclableBitmapDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ZipPreviewTheme extends AbstractZipTheme implements IPreviewTheme {
    /**
     * Held as given and wrapped into drawables only by prepareBackgroundAsync.
     */
    public final Bitmap mCandidateBackgroundBitmap;
    public final Bitmap mMainBackgroundBitmap;
    /**
     * When true, onColorInteraction answers hint_key_color with mHintColor and skips the theme's
     * own color resource; set together with mHintColor by setHintColor.
     */
    public boolean mIsHintColorSet;
    public boolean mIsTextColorSet;

    public Drawable mCandidateBackground;
    public int mCandidateDividerColor;
    public Drawable mDividerVertical;
    public Drawable mDividerHorizontal;
    public Drawable mMainBackground;
    public boolean mEnableCandidateBackground;

    public int mTextColor = Color.WHITE;
    /**
     * Stays -1 until setTextShadow runs; getModelInt returns it for key_shadow_radius in any
     * model.
     */
    public int mTextShadowRadius = -1;
    public int mTextShadowColor;
    /**
     * ARGB white with alpha 0xB3 out of 0xFF; it is only a fallback unless setHintColor marks it
     * valid.
     */
    public int mHintColor = 0xb3ffffff;

    /**
     * Boxed so that null means "not set", which makes the interaction lookups defer to the
     * superclass instead of returning a color.
     */
    public Integer mPreviewKeyColor;
    public Integer mGestureTrailColor;
    public Integer mLastLineBackground;

    public boolean mEnableBGEffect;
    public String mBGEffectPath;

    /**
     * 0xFF is fully opaque. getDrawable skips the alpha step when this is 0 or less, so a value of
     * 0 leaves drawables at their own alpha rather than hiding them.
     */
    public int mButtonOpacity = 0xFF;// 默认模型Drawable的透明度
    /**
     * 128 is neutral, because lightness is brightness / 128; 128 gives a scale of 1.0, 64 gives
     * 0.5 and 256 gives 2.0.
     */
    public int mBrightness = 128;
    public String mTapEffectResPath;
    public String mMusicResPath;


    public ZipPreviewTheme(Context context, String path, Bitmap mainBackgroundBitmap, Bitmap candidateBackgroundBitmap) {
        super(context, path);
        mRawPath = mPath + "/res/raw";
        mXmlPath = mPath + "/res/xml";
        mColorPath = mPath + "/res/color";
        mValuePath = mPath + "/res/values";

        // font.otf is chosen without checking that it exists; a missing or unreadable font makes
        // createFromFile throw, and the exception is only printed below.
        String fontPath = mRawPath + "/font.ttf";
        if (!FileUtils.checkFileExist(fontPath)) {
            fontPath = mRawPath + "/font.otf";
        }

        try {
            mTypeface = Typeface.createFromFile(fontPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMainBackgroundBitmap = mainBackgroundBitmap;
        mCandidateBackgroundBitmap = candidateBackgroundBitmap;
    }

    @Override
    public void enableCandidateBackground(boolean enabled) {
        mEnableCandidateBackground = enabled;
    }

    @Override
    public Drawable getDrawable(String name) {
        Drawable drawable = super.getDrawable(name);
        if (drawable != null && mButtonOpacity > 0) {
            if (drawable instanceof StateListDrawable) {
                if (drawable.getCurrent() != null) {
                    drawable.getCurrent().setAlpha(mButtonOpacity);
                } else {
                    drawable.setAlpha(mButtonOpacity);
                }
            } else {
                drawable.setAlpha(mButtonOpacity);
            }
        }
        return drawable;
    }

    @Override
    public void initConfigurationFromFile() {
        // A child name with a leading slash is still resolved under mXmlPath by java.io.File.
        File configFile = new File(mXmlPath, "/config.xml");
        if (!configFile.exists() || !configFile.isFile()) {
            return;
        }

        InputStream input = null;
        try {
            input = new FileInputStream(configFile);
            XmlPullParser xmlParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlParser.setInput(input, "UTF-8");
            parseConfig(xmlParser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Drawable getModelDrawable(String model, String name) {
        Drawable drawable = super.getModelDrawable(model, name);
        if (drawable != null) {
            if ("background".equals(name)) {
                // Within this class this reads mBrightness, because getModelInt answers this name
                // from the field.
                int brightness = getModelInt("keyboard", "key_background_brightness");
                if ("candidate".equals(model)) {
                    // Brightening is reduced to a tenth above neutral for the candidate bar. For
                    // example, 228 becomes (228 - 128) / 10 + 128 = 138, a scale of about 1.08,
                    // while the keyboard gets 228 / 128, about 1.78. Values of 128 or less are
                    // used unchanged.
                    if (brightness > 128) {
                        brightness -= 128;
                        brightness /= 10;
                        brightness += 128;
                    }
                    mLightnessValue = (float) brightness / 128;
                } else if ("keyboard".equals(model)) {
                    mLightnessValue = (float) brightness / 128;
                }
                // For a "background" of any other model, mLightnessValue keeps its last value and
                // the same matrix is applied again. Alpha is scaled by 1, so transparency is kept.
                mLightnessMatrix.reset();
                mLightnessMatrix.setScale(mLightnessValue, mLightnessValue, mLightnessValue, 1);
                drawable.setColorFilter(new ColorMatrixColorFilter(mLightnessMatrix));
            } else if (name != null && name.contains("key_background")) {
                // Within this class this is the value from setButtonOpacity, since getModelInt
                // returns mButtonOpacity for this name.
                mButtonOpacity = getModelInt("keyboard", "key_background_opacity");
                if (drawable instanceof StateListDrawable) {
                    DrawableUtils.setDrawableOpacity((StateListDrawable) drawable, mButtonOpacity);
                } else {
                    drawable.setAlpha(mButtonOpacity);
                }
            }
        }
        return drawable;
    }

    @Override
    public int getModelInt(String model, String name) {
        switch (name) {
            case "key_background_brightness":
                return mBrightness;
            case "key_background_opacity":
                return mButtonOpacity;
            case "key_shadow_radius":
                return mTextShadowRadius;
            case "background_type":
                return 1;
            case "enable_bg_effect":
                return mEnableBGEffect ? 1 : 0;
            default:
                break;
        }

        return super.getModelInt(model, name);
    }

    @Override
    public String getModelString(String model, String name) {
        switch (name) {
            case "bg_effect_path":
                return mBGEffectPath;
            default:
                break;
        }
        return super.getModelString(model, name);
    }

    @Override
    public AbstractTheme.ResourceResult<Integer> onColorInteraction(final String model, final String name) {
        if ("keyboard".equals(model)) {
            switch (name) {
                case "key_color":
                case "function_key_color":
                case "pressed_functional_key_color":
                case "pressed_key_color":
                case "emoji_key_color":
                case "enter_key_color":
                case "pressed_emoji_key_color":
                case "pressed_enter_key_color":
                case "delete_key_color":
                case "pressed_delete_key_color":
                case "shift_key_color":
                case "pressed_shift_key_color":
                case "space_key_color":
                case "symbol_key_color":
                    if (!mIsTextColorSet) {
                        ResourceResult<Integer> r1 = getColor(model, name);
                        if (r1 != null) {
                            return r1;
                        }
                    }
                    return new ResourceResult<>(mTextColor);

                // Returned even if setTextShadow never ran, in which case the int field is 0.
                case "key_shadow_color":
                    return new ResourceResult<>(mTextShadowColor);
                case "hint_key_color":
                    if (!mIsHintColorSet) {
                        ResourceResult<Integer> r1 = getColor(model, name);
                        if (r1 != null) {
                            return r1;
                        }
                    }
                    return new ResourceResult<>(mHintColor);
                case "preview_key_color":
                    // A null field breaks out of the switch so that the superclass answers.
                    if (mPreviewKeyColor != null)
                        return new ResourceResult<>(mPreviewKeyColor);
                    break;
                case "gesture_trail_color":
                    if (mGestureTrailColor != null) {
                        return new ResourceResult<>(mGestureTrailColor);
                    }
                    break;
                default:
                    break;
            }
        } else if ("candidate".equals(model)) {
            switch (name) {
                case "divider_color":
                    // Always answered here, with 0 before setCandidateDividerColor is called.
                    return new ResourceResult<>(mCandidateDividerColor);
                default:
                    break;
            }
        }

        return super.onColorInteraction(model, name);
    }

    @Override
    public AbstractTheme.ResourceResult<ColorStateList> onColorStateListInteraction(final String model, final String name) {
        if ("keyboard".equals(model)) {
            switch (name) {
                case "space_key_color":
                case "function_key_color":
                    if (!mIsTextColorSet) {
                        ResourceResult<ColorStateList> r1 = getColorStateList(model, name);
                        if (r1 != null) {
                            return r1;
                        }
                    }
                    // A single WILD_CARD entry matches every state, so pressed and normal keys
                    // show the same mTextColor.
                    ColorStateList csl = new ColorStateList(new int[][]{StateSet.WILD_CARD}, new int[]{mTextColor});
                    return new ResourceResult<>(csl);
                default:
                    break;
            }
        }

        return super.onColorStateListInteraction(model, name);
    }

    @Override
    public AbstractTheme.ResourceResult<Drawable> onDrawableInteraction(final String model, final String name) {
        switch (model) {
            case "keyboard":
                switch (name) {
                    case "background":
                        if (mMainBackground != null) {
                            return new ResourceResult<>(mMainBackground);
                        }
                        break;
                    case "divider_horizontal_1":
                    case "divider_horizontal_2":
                        if (mDividerHorizontal != null)
                            return new ResourceResult<>(mDividerHorizontal);
                        break;
                    case "divider_vertical":
                        if (mDividerVertical != null)
                            return new ResourceResult<>(mDividerVertical);
                        break;
                    case "last_line_background":
                        if (mLastLineBackground != null)
                            return new ResourceResult<>(new ColorDrawable(mLastLineBackground));
                        break;
                }
                break;
            case "candidate":
                switch (name) {
                    case "background":
                        if (mCandidateBackground != null) {
                            return new ResourceResult<>(mCandidateBackground);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return super.onDrawableInteraction(model, name);
    }

    @Override
    public void prepareBackgroundAsync() {
        final Resources r = mContext.getResources();
        mCandidateBackground = new RecyclableBitmapDrawable(r, mCandidateBackgroundBitmap);
        mMainBackground = new RecyclableBitmapDrawable(r, mMainBackgroundBitmap);

        super.prepareBackgroundAsync();
    }

    @Override
    public JSONArray getKeyboardPatch(String theme) {
        JSONArray origin = super.getKeyboardPatch(theme);
        JSONArray patchJson = new JSONArray();
        JSONArray soundJSONArray = null;
        try {
            if (!TextUtils.isEmpty(mMusicResPath)) {
                if (mMusicResPath.startsWith("assets")) {
                    // For example, "assets/music1" with theme "qwerty" yields the asset name
                    // "music1/res/raw/qwerty.json".
                    String assetName = mMusicResPath.replaceFirst("assets/", "") + "/res/raw/" + theme + ".json";
                    soundJSONArray = JSONArrayUtil.getAssertJsonArray(mContext, assetName);
                } else {
                    String path = mMusicResPath + "/res/raw/" + theme + ".json";
                    soundJSONArray = JSONArrayUtil.getSdcardJsonArray(path);
                }

                // Entries are merged by index; origin entries beyond the sound array's length are
                // kept as they are.
                if (soundJSONArray != null && origin != null && soundJSONArray.length() > 0 && origin.length() > 0) {
                    // Iterates over origin, so sound entries past origin's length are dropped. A
                    // JSONException here ends the merge, and the entries already added are what
                    // gets returned.
                    for (int i = 0; i < origin.length(); i++) {
                        if (i < soundJSONArray.length()) {
                            JSONArray joinJSONArray = JSONArrayUtil.joinJSONArray(soundJSONArray.getJSONArray(i), origin.getJSONArray(i), "sound");
                            patchJson.put(joinJSONArray);
                        } else {
                            patchJson.put(origin.get(i));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The merged patch comes first, then the sound array whenever a non-empty one was loaded,
        // and origin otherwise.
        if (patchJson.length() == 0) {
            if (soundJSONArray != null && soundJSONArray.length() > 0) {
                return soundJSONArray;
            } else {
                return origin;
            }
        } else {
            return patchJson;
        }
    }

    @Override
    public void setCandidateDividerColor(int color) {
        mCandidateDividerColor = color;
    }

    @Override
    public void setDividerVertical(Drawable drawable) {
        mDividerVertical = drawable;
    }

    @Override
    public void setDividerHorizontal(Drawable drawable) {
        mDividerHorizontal = drawable;
    }

    @Override
    public void setPreviewKeyColor(Integer color) {
        mPreviewKeyColor = color;
    }

    @Override
    public void setGestureTrailColor(Integer color) {
        mGestureTrailColor = color;
    }

    @Override
    public void setLastLineBackground(Integer color) {
        mLastLineBackground = color;
    }

    @Override
    public void setTextColor(int color, boolean isValid) {
        mTextColor = color;
        mIsTextColorSet = isValid;
    }

    @Override
    public void setTextShadow(int color, int radius) {
        mTextShadowColor = color;
        mTextShadowRadius = radius;
    }

    @Override
    public void setHintColor(int color, boolean isValid) {
        mHintColor = color;
        mIsHintColorSet = isValid;
    }

    @Override
    public void setBGEffectPath(String path) {
        mBGEffectPath = path;
    }

    @Override
    public void setEnableLocalBGEffect(boolean b) {
        mEnableBGEffect = b;
    }

    @Override
    public void setButtonOpacity(int opacity) {
        mButtonOpacity = opacity;
    }

    @Override
    public void setTextSizeRatio(float ratio) {
        mTextSizeRatio = ratio;
    }

    @Override
    public void setBrightness(int brightness) {
        mLightnessValue = (float) brightness / 128;
        mBrightness = brightness;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void setTapEffect(TapEffectPreviewChoreographer choreographer) {
        if (TextUtils.isEmpty(mTapEffectResPath)) {
            choreographer.setTapEffect(0, null);
            return;
        }

        // last argument: 2 for assets, 1 for files on storage
        if (mTapEffectResPath.startsWith("assets")) {
            String assetName = mTapEffectResPath.replaceFirst("assets/", "") + "/res/raw/" + "tap_effect.json";
            choreographer.setTapEffect(mTapEffectResPath.replaceFirst("assets/", "") + "/res/drawable", assetName, 2);
        } else {
            String path = mTapEffectResPath + "/res/raw/" + "tap_effect.json";
            choreographer.setTapEffect(mTapEffectResPath + "/res/drawable", path, 1);
        }
    }

    @Override
    public void setTapEffectResPath(String path) {
        mTapEffectResPath = path;
    }

    public String getMusicResPath() {
        return mMusicResPath;
    }

    @Override
    public void setMusicResPath(String path) {
        mMusicResPath = path;
    }

    @Override
    public boolean updateKeysForce() {
        return true;
    }

    @Override
    public void setKeyboardKeyBackground(Drawable drawable) {

    }

    @Override
    public void setKeyboardFunctionKeyBackground(Drawable drawable) {

    }

}
