/*
 * Radio button that either shows a system radio drawable or builds its own animated state-list
 * button from vector drawables, recolored with a current background color and a current frame
 * color. Construction reads style attributes, picks one of the two paths in shouldUseSystemRadio,
 * loads the four static state drawables, colors them and installs the selector. The
 * checked/unchecked transition animations are loaded lazily, on the first enabled and focused
 * setChecked or on getDrawable. Default colors come from attributes or theme lookups; the color
 * callbacks this view implements move the current colors and rebuild the drawables only when a
 * value really changes. For sizes that are not exact it re-measures, and for vertically centered
 * text it draws the button and a cached StaticLayout itself instead of calling the base class.
 */
package com.torviria.widget.selection;

import com.baidu.ColorResolver;
import com.baidu.ViewIdUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioButton;

import com.baidu.CheckBoxDelegate;
import com.baidu.CheckBoxHelper;
import com.baidu.ColorResolver2;
import com.baidu.DeviceUtils;
import com.baidu.FontSizeLimitUtils;
import com.baidu.TorviRiaComponent;
import com.baidu.TorviRiaDebug;
import com.baidu.TorviRiaLog;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.baidu.StyleIds3;
import com.baidu.CompoundButtonStyleable;
import com.baidu.SvgColorUtil;
import com.baidu.VRomVersion;
import com.baidu.ViewUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class VRadioButton extends RadioButton implements VThemeIconUtils.ISystemColorRom14, TorviRiaComponent {
    /**
     * Gates all verbose logging in this class (logState, setChecked, resetDefaultColor,
     * loadAnimatedResources); being static final, it is read once when the class is initialized.
     */
    public static final boolean DEBUG = TorviRiaLog.debugEnabled;
    /**
     * Compat type used when neither the constructor nor the radio_compat_type attribute sets one;
     * with it, shouldUseSystemRadio falls through to the merged ROM version check.
     */
    public static int DEFAULT_COMPAT_TYPE = -1;
    /**
     * Requests the custom drawable path, but only after the brand and color-override checks in
     * shouldUseSystemRadio have not already decided.
     */
    public static int COMPAT_LATEST = 10;
    /**
     * Requests the system drawable only while VRomVersion.getRomVersion() is below 13; on 13 or
     * higher the custom path is used.
     */
    public static int COMPAT_TO_ROM11 = 20;
    /**
     * Context after ResMapManager.byRomVer; every resource and theme lookup here uses it rather
     * than getContext(), except scaleDimension. It is still null while the super constructor runs,
     * and setChecked relies on that.
     */
    public Context context;
    /**
     * default* colors are the configured values; current* colors are what the drawables are
     * actually painted with. The callbacks copy or replace current* and repaint only on change.
     * lastMeasuredWidth holds the measured width from the last onMeasure that took the unsized
     * branch, which buildTextLayout compares to decide whether its cached layout is still valid.
     */
    public int defaultBackgroundColor, currentBackgroundColor, defaultFrameColor, currentFrameColor, lastMeasuredWidth;
    /**
     * Initialized only after the super constructor returns; the radio_follow_sys_color attribute
     * can override it, and it is passed to VThemeIconUtils.a on every color update.
     */
    public boolean followSystemColor = VThemeIconUtils.d();
    /**
     * Set by onMeasure when neither layout dimension is a positive exact size and no custom button
     * drawable is set; onDraw scales the button only while this is true, so measuring and drawing
     * agree on its size.
     */
    public boolean isWrapContent = false;
    //未选中未禁用
    public Drawable uncheckedDrawable = null;
    //未选中禁用
    public Drawable uncheckedDisabledDrawable = null;
    //选中未禁用
    public Drawable checkedDrawable = null;
    //选中禁用
    public Drawable checkedDisabledDrawable = null;
    //未选中到选中的动画
    public Drawable uncheckedAnimator = null;
    //选中到未选中的动画
    public Drawable checkedAnimator = null;
    /**
     * Drawable installed last by updateButtonDrawable or by the system path; onMeasure sizes from
     * it and getDrawable returns it. On the system path it is null when no system drawable was
     * found.
     */
    public Drawable currentButtonDrawable;
    /**
     * Built in loadStyleHolder from compatType and left null on the system path, so every use sits
     * behind !useSystemRadio. It supplies the resource-id arrays and the boolean flag arrays that
     * decide which color keys each drawable receives.
     */
    public CheckBoxDelegate styleHolder;
    /**
     * Nonzero only when the frame attribute resolved to a color different from the helper default;
     * resetDefaultColor then re-resolves this resource so the color follows configuration changes.
     */
    public int defaultFrameResId;
    /**
     * Same rule as defaultFrameResId, for the background attribute.
     */
    public int defaultBackgroundResId;
    /**
     * Stays 0 through the super constructor; once initFromAttributes sets it, setChecked may load
     * animations, and it is passed to every SvgColorUtil loader.
     */
    public int defaultStyleRes = 0;
    /**
     * Decided once in initFromAttributes; when true, every color setter and callback that checks
     * it does nothing.
     */
    public boolean useSystemRadio = false;
    /**
     * When true, scaleDimension returns sizes unchanged.
     */
    public boolean fixedFontEnabled;
    /**
     * When true, updateButtonDrawable leaves the view background alone instead of clearing it.
     */
    public boolean hasCustomBackgroundDrawable;
    /**
     * When true, onMeasure keeps the base size and the visibility and configuration handlers skip
     * color refreshes.
     */
    public boolean hasCustomButtonDrawable;

    /**
     * One of DEFAULT_COMPAT_TYPE, COMPAT_LATEST or COMPAT_TO_ROM11 as read by
     * shouldUseSystemRadio; any other value takes the same branch as the default.
     */
    public int compatType = DEFAULT_COMPAT_TYPE;
    /**
     * When true, onInitializeAccessibilityNodeInfo keeps the base class's node unchanged even for
     * a checked button.
     */
    public boolean accessibilityNodeInfoDisabled = false;
    /**
     * Also makes hasWindowFocus report true, which lets setChecked load animations while the
     * window is unfocused.
     */
    public boolean loadAnimWithoutFocus = false;
    /**
     * Cached text layout used by onMeasure and onDraw; dropped in onTextChanged and rebuilt when
     * the available width differs from lastMeasuredWidth.
     */
    public StaticLayout textLayout;
    /**
     * Taken from CheckBoxHelper.isCompatMode; lets initFromAttributes swap an unchanged theme
     * frame color for the helper's fallback frame color.
     */
    public boolean useFrameFallbackColor = false;
    /**
     * When false, onConfigurationChanged skips resetDefaultColor and keeps the defaults from
     * before the change.
     */
    public boolean shouldRefreshDefaultRes = true;
    /**
     * Passed as the limit argument to FontSizeLimitUtils.getLimitedTextSize in scaleDimension.
     */
    public int fontLimit = 7;

    public VRadioButton(Context context) {
        this(context, null);
    }

    public VRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Falls back to the library's default radio style when no style resource is given.
        this(context, attrs, defStyleAttr, StyleIds3.VRadioButton_Default);
    }

    public VRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The super constructor runs before any field of this class is initialized, and
        // CompoundButton calls setChecked from it; context is null then, so setChecked skips
        // animation loading.
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(30678);
        this.context = ResMapManager.byRomVer(context);
        // Attributes are resolved against the mapped context; initFromAttributes owns and recycles
        // the array.
        TypedArray a = ResMapManager.obtainTypedArray(this.context, attrs, CompoundButtonStyleable.VRadioButton_Style, defStyleAttr, defStyleRes);
        initFromAttributes(this.context, a);
        AppMethodBeat.o(30678);
    }

    /**
     * @param compatType 兼容模式，如 COMPAT_LATEST、COMPAT_TO_ROM11
     * */

    public VRadioButton(Context context,int compatType) {
        super(context,null,0, StyleIds3.VRadioButton_Default);
        AppMethodBeat.i(30707);
        this.context = ResMapManager.byRomVer(context);
        // Stored before initFromAttributes because shouldUseSystemRadio reads it there; a
        // radio_compat_type value from the default style would still override it.
        this.compatType = compatType;
        TypedArray a = ResMapManager.obtainTypedArray(this.context, null, CompoundButtonStyleable.VRadioButton_Style, 0, StyleIds3.VRadioButton_Default);
        initFromAttributes(this.context, a);
        AppMethodBeat.o(30707);
    }

    /**
     * Builds the button selector. stateDrawableList must hold, in order, checked, unchecked,
     * checked-disabled and unchecked-disabled drawables; a non-empty list shorter than four throws
     * IndexOutOfBoundsException. Entries in animateAbleList must be AnimatedVectorDrawables or the
     * cast throws. Ids 1 (enabled checked) and 2 (enabled unchecked) are the keyframes that both
     * these transitions and loadAnimatedResources refer to, so they must stay in step.
     */
    @SuppressLint("RestrictedApi")
    public static AnimatedStateListDrawable CreateAnimatedSelector(ArrayList<Drawable> stateDrawableList, ArrayList<Drawable> animateAbleList) {
        AppMethodBeat.i(31121);
        AnimatedStateListDrawable animatedStateListDrawable = new AnimatedStateListDrawable();
        if (stateDrawableList != null && !stateDrawableList.isEmpty()) {
            // The selector takes the first matching entry, so enabled states come first; the focus
            // variants of the disabled states map to the same two drawables as the plain disabled
            // entries at the end.
            animatedStateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, stateDrawableList.get(0), 1);
            animatedStateListDrawable.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, stateDrawableList.get(1), 2);
            animatedStateListDrawable.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked, -android.R.attr.state_window_focused}, stateDrawableList.get(2));
            animatedStateListDrawable.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked, -android.R.attr.state_window_focused}, stateDrawableList.get(3));
            animatedStateListDrawable.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked, android.R.attr.state_focused}, stateDrawableList.get(2));
            animatedStateListDrawable.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked, android.R.attr.state_focused}, stateDrawableList.get(3));
            animatedStateListDrawable.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}, stateDrawableList.get(3));
            animatedStateListDrawable.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, stateDrawableList.get(2));
        }
        if (animateAbleList != null && !animateAbleList.isEmpty()) {
            // Element 0 runs when leaving checked (1 to 2) and element 1 when entering checked (2
            // to 1); updateButtonDrawable passes checkedAnimator then uncheckedAnimator in that
            // order.
            animatedStateListDrawable.addTransition(1, 2, (AnimatedVectorDrawable) animateAbleList.get(0), false);
            animatedStateListDrawable.addTransition(2, 1, (AnimatedVectorDrawable) animateAbleList.get(1), false);
        }
        AppMethodBeat.o(31121);
        return animatedStateListDrawable;
    }

    @Deprecated
    public void showDrawableSize() {
    }

    /**
     * Only read inside scaleDimension during measure and draw; this setter requests no new layout
     * itself.
     */
    public void fixedFont(boolean z) {
        this.fixedFontEnabled = z;
    }

    /**
     * Looks up a radio drawable by name in the named external package, trying the first name and
     * then the second; getIdentifier returns 0 when a name is missing, so the result is null if
     * neither exists.
     */
    private Drawable getSysRadioDrawable() {
        AppMethodBeat.i(31248);
        int resIdRadio = 0;
        resIdRadio = context.getResources().getIdentifier("vigour_btn_radio_light", "drawable", "vivo");
        if (resIdRadio == 0) {
            resIdRadio = context.getResources().getIdentifier("btn_radio", "drawable", "vivo");
        }
        Drawable sysDrawable = null;
        if (resIdRadio > 0) {
            sysDrawable = context.getDrawable(resIdRadio);
        }
        AppMethodBeat.o(31248);
        return sysDrawable;
    }

    /**
     * Resolves compat type and path, then on the custom path sets default and current colors,
     * builds the style holder, loads and colors the static drawables and installs the selector.
     * The order matters: compatType must be final before shouldUseSystemRadio, styleHolder must
     * exist before loadStateDrawables, and colors must be set before updateDrawableColors.
     */
    public final void initFromAttributes(Context context1, TypedArray typedArray) {
        AppMethodBeat.i(30763);
        defaultStyleRes = StyleIds3.VRadioButton_Default;
        this.useFrameFallbackColor = CheckBoxHelper.isCompatMode(this.context);
        // Read before shouldUseSystemRadio, since the compat type chooses between the system and
        // the custom path.
        if (typedArray.hasValue(CompoundButtonStyleable.VRadioButton_Style_radio_compat_type)) {
            compatType = typedArray.getInt(CompoundButtonStyleable.VRadioButton_Style_radio_compat_type, DEFAULT_COMPAT_TYPE);
        }
        useSystemRadio = shouldUseSystemRadio();
        if (!useSystemRadio) {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "show VRadioButton_vcheckbox_6.0.2.2");
            loadStyleHolder();
            if (typedArray.hasValue(CompoundButtonStyleable.VRadioButton_Style_radio_follow_sys_color)) {
                this.followSystemColor = typedArray.getBoolean(CompoundButtonStyleable.VRadioButton_Style_radio_follow_sys_color, this.followSystemColor);
            }
            int defaultColor = ViewIdUtil.getColor2(this.context, CheckBoxHelper.getRadioBackgroundColor(this.context));
            if (typedArray.hasValue(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Background)) {
                this.defaultBackgroundColor = typedArray.getColor(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Background, defaultColor);
            }
            // A background equal to the helper default is replaced by the VThemeIconUtils.b lookup
            // for the background key; any other color keeps the attribute's resource id so
            // resetDefaultColor can re-resolve it later.
            if (this.defaultBackgroundColor == defaultColor) {
                this.defaultBackgroundColor = VThemeIconUtils.b(this.context, "torviria.radiobutton.background_color", VThemeIconUtils.a(this.context));
            } else {
                this.defaultBackgroundResId = typedArray.getResourceId(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Background, 0);
            }
            this.currentBackgroundColor = this.defaultBackgroundColor;
            int frameColor = ViewIdUtil.getColor2(this.context, CheckBoxHelper.getRadioFrameColor(this.context));
            if (typedArray.hasValue(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Frame)) {
                defaultFrameColor = typedArray.getColor(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Frame, frameColor);
            }
            // Same rule as for the background, except that a theme lookup which still returns the
            // helper default is replaced by CheckBoxHelper's fallback frame color when
            // useFrameFallbackColor is set.
            if (defaultFrameColor == frameColor) {
                this.defaultFrameColor = VThemeIconUtils.b(this.context, "torviria.radiobutton.frame_color", frameColor);
                if (this.defaultFrameColor == frameColor && useFrameFallbackColor) {
                    this.defaultFrameColor = CheckBoxHelper.getFallbackFrameColor(this.context);
                }
            } else {
                this.defaultFrameResId = typedArray.getResourceId(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Frame, 0);
            }
            // The helper text padding is applied only when the layout did not set paddingStart
            // itself, so an explicit value is never overwritten.
            if (!typedArray.hasValue(CompoundButtonStyleable.VRadioButton_Style_android_paddingStart)) {
                adjustPaddingForText();
            }
            currentFrameColor = defaultFrameColor;
            // Recycled here on both paths, so nothing may read typedArray after this point.
            typedArray.recycle();
            // Entry 0 of the style holder's id arrays feeds both this and the later animation
            // loading.
            loadStateDrawables(styleHolder.getResIds()[0]);
            updateDrawableColors();
            VThemeIconUtils.a(this.context, followSystemColor, this);
            logState("initOrFillRadioBtnDrawable");
        } else {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "show SysRadioButton_vcheckbox_6.0.2.2");
            // System path: the base RadioButton keeps its own button if no system drawable exists,
            // but tint and background are cleared either way.
            typedArray.recycle();
            Drawable sysDrawable = getSysRadioDrawable();
            if(sysDrawable != null) {
                setButtonDrawable(sysDrawable);
            }
            setButtonTintList(null);
            setBackground(null);
            currentButtonDrawable = sysDrawable;
        }
        ReflectionUtils.setViewNightMode(this, 0);
        TorviRiaDebug.attachBadge(this, "6.0.2.2");
        AppMethodBeat.o(30763);
    }

    /**
     * Marks the drawable as custom exactly when it is non-null, which stops onMeasure resizing and
     * stops the visibility and configuration handlers recoloring.
     */
    public void setVButtonDrawable(Drawable d) {
        AppMethodBeat.i(31290);
        super.setButtonDrawable(d);
        this.hasCustomButtonDrawable = d != null;
        AppMethodBeat.o(31290);
    }

    /**
     * Lets the caller decide the custom flag independently of whether the drawable is null.
     */
    public void setVButtonDrawable(Drawable d, boolean isCustom) {
        AppMethodBeat.i(31297);
        super.setButtonDrawable(d);
        this.hasCustomButtonDrawable = isCustom;
        AppMethodBeat.o(31297);
    }

    /**
     * A non-null background marks it custom so updateButtonDrawable no longer clears it.
     */
    public void setVBackgroundDrawable(Drawable d) {
        AppMethodBeat.i(31306);
        super.setBackgroundDrawable(d);
        this.hasCustomBackgroundDrawable = d != null;
        AppMethodBeat.o(31306);
    }

    public void setVBackgroundDrawable(Drawable d, boolean isCustom) {
        AppMethodBeat.i(31310);
        super.setBackgroundDrawable(d);
        this.hasCustomBackgroundDrawable = isCustom;
        AppMethodBeat.o(31310);
    }

    @Deprecated
    public void changeRadioButtonColor(Context context2, int resId) {
        AppMethodBeat.i(31027);
        if (!useSystemRadio) {
            TypedArray typedArray = ResMapManager.obtainTypedArray(this.context, null, CompoundButtonStyleable.VRadioButton_Style, 0, resId);
            if (typedArray.hasValue(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Background)) {
                this.defaultBackgroundColor = typedArray.getColor(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Background, this.defaultBackgroundColor);
            }
            if (typedArray.hasValue(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Frame)) {
                this.defaultFrameColor = typedArray.getColor(CompoundButtonStyleable.VRadioButton_Style_VRadioButton_Frame, this.defaultFrameColor);
            }
            typedArray.recycle();
            VThemeIconUtils.a(this.context, this.followSystemColor, this);
        }
        AppMethodBeat.o(31027);
    }

    @SuppressLint("RestrictedApi")
    public final void updateButtonDrawable() {
        AppMethodBeat.i(31063);
        Drawable btnDrawable = null;
        ArrayList<Drawable> stateDrawableList = new ArrayList();
        ArrayList<Drawable> animateAbleList = new ArrayList();

        Drawable checkedAnimatorDrawable = this.checkedAnimator;
        Drawable uncheckedAnimatorDrawable = this.uncheckedAnimator;
        // Both animators are needed; with either missing the selector is built without
        // transitions.
        if (checkedAnimatorDrawable != null && uncheckedAnimatorDrawable != null) {
            animateAbleList.add(checkedAnimatorDrawable);
            animateAbleList.add(uncheckedAnimatorDrawable);
        }
        if (this.checkedDrawable != null && this.uncheckedDrawable != null && this.checkedDisabledDrawable != null && this.uncheckedDisabledDrawable != null) {
            stateDrawableList.add(this.checkedDrawable);
            stateDrawableList.add(this.uncheckedDrawable);
            stateDrawableList.add(this.checkedDisabledDrawable);
            stateDrawableList.add(this.uncheckedDisabledDrawable);
            if (animateAbleList.isEmpty()) {
                btnDrawable = CreateAnimatedSelector(stateDrawableList, (ArrayList) null);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                btnDrawable = CreateAnimatedSelector(stateDrawableList, (ArrayList) null);
            } else {
                btnDrawable = CreateAnimatedSelector(stateDrawableList, animateAbleList);
            }
        }
        if (btnDrawable != null) {
            setButtonDrawable(btnDrawable);
            // The tint is cleared so the colors filled into the vectors are drawn as they are.
            setButtonTintList(null);
            if (!this.hasCustomBackgroundDrawable) {
                setBackground((Drawable) null);
            }
            this.currentButtonDrawable = btnDrawable;
        }
        stateDrawableList.clear();
        animateAbleList.clear();
        AppMethodBeat.o(31063);
    }

    /**
     * Passing true keeps checked buttons clickable and checkable for accessibility services.
     */
    public void disableAccessibilityNodeInfo(boolean disabled) {
        this.accessibilityNodeInfoDisabled = disabled;
    }

    /**
     * Decides the path in fixed order: a domestic-brand device always uses the custom drawable; a
     * color override set by the user always uses the system one; COMPAT_LATEST gives custom;
     * COMPAT_TO_ROM11 gives system below ROM 13; any other type gives system below merged ROM 13.
     * For example, COMPAT_TO_ROM11 on ROM 12.0 returns true, and the same type on 14.0 returns
     * false. Each early return closes the AppMethodBeat trace first.
     */
    public final boolean shouldUseSystemRadio() {
        AppMethodBeat.i(31269);
        if (DeviceUtils.isDomesticBrand()) {
            AppMethodBeat.o(31269);
            return false;
        }
        if (ColorResolver.isColorOverridden(this.context)) {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "user has set GlobalTheme flag");
            AppMethodBeat.o(31269);
            return true;
        }
        if (this.compatType == COMPAT_TO_ROM11 || this.compatType == COMPAT_LATEST) {
            if (this.compatType == COMPAT_LATEST) {
                TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "user set COMPAT_LATEST");
                AppMethodBeat.o(31269);
                return false;
            }
            // This branch uses getRomVersion, while the default branch below uses the merged
            // version from the context.
            if (VRomVersion.getRomVersion() < 13.0f) {
                TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "user set COMPAT_TO_ROM11");
                AppMethodBeat.o(31269);
                return true;
            }
        } else if (VRomVersion.getMergedRomVersion(this.context) < 13.0f) {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "user set torviria.version.limit");
            AppMethodBeat.o(31269);
            return true;
        }
        AppMethodBeat.o(31269);
        return false;
    }

    public void setShouldRefreshDefaultResOnConfigChanged(boolean refresh) {
        this.shouldRefreshDefaultRes = refresh;
    }

    /**
     * Recolors the static drawables, then the animators if they are loaded, and finally rebuilds
     * and reinstalls the selector, so every color change replaces the button drawable.
     */
    public final void updateDrawableColors() {
        AppMethodBeat.i(31016);
        if (!useSystemRadio) {
            applyStateColors(styleHolder.getCheckedStates()[0], styleHolder.getUncheckedStates()[0]);
            applyTransitionColors(styleHolder.getUncheckedAnimIntStates()[0], styleHolder.getUncheckedAnimRefreshStates()[0], styleHolder.getCheckedAnimIntStates()[0], styleHolder.getCheckedAnimRefreshStates()[0]);
            updateButtonDrawable();
        }
        AppMethodBeat.o(31016);
    }

    /**
     * Applies the follow flag, loads the animators once if they are missing and returns the
     * installed button; on the system path it only returns the stored drawable, which may be null.
     */
    public Drawable getDrawable(boolean followSystem) {
        AppMethodBeat.i(31129);
        if (!useSystemRadio) {
            setFollowSystemColor(followSystem);
            if (this.uncheckedAnimator == null) {
                loadAnimatedResources();
            }
        }
        Drawable drawable = this.currentButtonDrawable;
        AppMethodBeat.o(31129);
        return drawable;
    }

    @Override
    public boolean hasWindowFocus() {
        AppMethodBeat.i(31480);
        boolean hasFocus = super.hasWindowFocus() || this.loadAnimWithoutFocus;
        AppMethodBeat.o(31480);
        return hasFocus;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setChecked(boolean checked) {
        AppMethodBeat.i(31473);
        // Animations are attached before super.setChecked changes the state, so the selector
        // already holds the transition when it switches. The context and style checks skip this
        // while the super constructor calls setChecked.
        if (this.context != null && this.defaultStyleRes != 0 && isEnabled() && hasWindowFocus()) {
            loadAnimatedResources();
        }
        if (DEBUG) {
            TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "setChecked:" + checked + " text:" + getText() + " hasWindowFocus():" + hasWindowFocus() + " hash: " + hashCode() + " windowVisible:" + getWindowVisibility() + " visbile:" + getVisibility() + " mAllowLoadAnimWithoutFocus:" + this.loadAnimWithoutFocus);
        }
        super.setChecked(checked);
        AppMethodBeat.o(31473);
    }

    public void allowLoadAnimWithoutFocus(boolean allow) {
        this.loadAnimWithoutFocus = allow;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AppMethodBeat.i(30998);
        super.onVisibilityChanged(changedView, visibility);
        logState("onVisibilityChanged");
        if (!this.useSystemRadio && visibility == View.VISIBLE && this.followSystemColor && !this.hasCustomButtonDrawable) {
            VThemeIconUtils.a(this.context, true, this);
        }
        AppMethodBeat.o(30998);
    }

    /**
     * True when the system radio drawable path was chosen at construction.
     */
    public boolean isShowSysRadioBtn() {
        return this.useSystemRadio;
    }

    /**
     * Takes effect on the next measure or draw that calls scaleDimension.
     */
    public void setFontLimit(int fontLimit) {
        this.fontLimit = fontLimit;
    }

    /**
     * Sets only the defaults; current colors take them over when setViewDefaultColor runs. Ignored
     * on the system path.
     */
    public void setRadioBackgroundAndFrameColor(int backgroundColor, int frameColor) {
        AppMethodBeat.i(31240);
        logState("setRadioBackgroundAndFrameColor");
        if (!this.useSystemRadio) {
            this.defaultBackgroundColor = backgroundColor;
            this.defaultFrameColor = frameColor;
            VThemeIconUtils.a(this.context, this.followSystemColor, this);
        }
        AppMethodBeat.o(31240);
    }

    /**
     * Background only; the frame default is kept. Ignored on the system path.
     */
    public void setRadioBackgroundColor(int backgroundColor) {
        AppMethodBeat.i(31222);
        logState("setRadioBackgroundColor");
        if (!this.useSystemRadio) {
            this.defaultBackgroundColor = backgroundColor;
            VThemeIconUtils.a(this.context, this.followSystemColor, this);
        }
        AppMethodBeat.o(31222);
    }

    /**
     * Frame only; the background default is kept. Ignored on the system path.
     */
    public void setRadioFrameColor(int frameColor) {
        AppMethodBeat.i(31230);
        if (!this.useSystemRadio) {
            this.defaultFrameColor = frameColor;
            VThemeIconUtils.a(this.context, this.followSystemColor, this);
        }
        AppMethodBeat.o(31230);
    }

    /**
     * Ignored on the system path, where the flag keeps the value it had.
     */
    public void setFollowSystemColor(boolean follow) {
        AppMethodBeat.i(31034);
        if (!this.useSystemRadio) {
            this.followSystemColor = follow;
            VThemeIconUtils.a(this.context, this.followSystemColor, this);
        }
        AppMethodBeat.o(31034);
    }

    @Override
    public void setSystemColorByDayModeRom14(int[] color) {
        AppMethodBeat.i(31163);
        int currentDayModeRadioBackgroundColor = color[2];
        logState("setSystemColorByDayModeRom14");
        if (this.currentBackgroundColor != currentDayModeRadioBackgroundColor) {
            this.currentBackgroundColor = currentDayModeRadioBackgroundColor;
            updateDrawableColors();
        }
        AppMethodBeat.o(31163);
    }

    @Override
    public void setSystemColorNightModeRom14(int[] color) {
        AppMethodBeat.i(31175);
        int currentNightModeRadioBackgroundColor = color[1];
        if (this.currentBackgroundColor != currentNightModeRadioBackgroundColor) {
            this.currentBackgroundColor = currentNightModeRadioBackgroundColor;
            updateDrawableColors();
        }
        AppMethodBeat.o(31175);
    }

    @Override
    public void setSystemColorRom13AndLess(float romVer) {
        AppMethodBeat.i(31153);
        int systemColor = VThemeIconUtils.j();
        logState("setSystemColorRom13AndLess");
        if (this.currentBackgroundColor != systemColor || this.currentFrameColor != this.defaultFrameColor) {
            this.currentBackgroundColor = systemColor;
            this.currentFrameColor = this.defaultFrameColor;
            updateDrawableColors();
        }
        AppMethodBeat.o(31153);
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(30849);
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Mode 0 is UNSPECIFIED; an unbounded or zero size becomes Integer.MAX_VALUE so the
        // Math.min caps below leave the value unchanged.
        if (maxWidth <= 0 || widthMode == 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        if (maxHeight <= 0 || heightMode == 0) {
            maxHeight = Integer.MAX_VALUE;
        }
        // Base measure first, so getMeasuredWidth and getMeasuredHeight hold the base result that
        // the corrections compare against.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // WRAP_CONTENT, MATCH_PARENT and 0 are all not positive, so only a positive exact width or
        // height, a null params or a custom button keeps the base size.
        if (params == null || params.width > 0 || params.height > 0 || this.hasCustomButtonDrawable) {
            this.isWrapContent = false;
        }
        else {
            if (this.currentButtonDrawable != null) {
                int realMeasuredHeight;
                int realMeasuredWidth;
                boolean realMeasureMode = false;
                int minMeasuredHeight = this.currentButtonDrawable.getIntrinsicHeight();
                if (VRomVersion.isAboveVersion16(this.context)) {
                    realMeasuredWidth = scaleDimension(this.currentButtonDrawable.getIntrinsicWidth());
                    realMeasuredHeight = scaleDimension(this.currentButtonDrawable.getIntrinsicHeight());
                    realMeasureMode = true;
                } else {
                    realMeasuredWidth = this.currentButtonDrawable.getIntrinsicWidth();
                    realMeasuredHeight = this.currentButtonDrawable.getIntrinsicHeight();
                }
                // No text and no background: shrinks to the drawable only when the base height is
                // taller than the intrinsic one, e.g. a 48 px base height with a 24 px drawable
                // becomes the drawable's width and height.
                if (TextUtils.isEmpty(getText()) && getBackground() == null) {
                    if (getMeasuredHeight() > minMeasuredHeight) {
                        setMeasuredDimension(realMeasuredWidth, realMeasuredHeight);
                    }
                } else if (!TextUtils.isEmpty(getText()) && realMeasureMode) {
                    if (getMeasuredHeight() < minMeasuredHeight) {
                        setMeasuredDimension(getMeasuredWidth(), minMeasuredHeight);
                    } else {
                        // Width grows by the scaling difference, e.g. intrinsic 24 and scaled 30
                        // adds 6 px to the base width, capped at maxWidth.
                        int finalWidth = Math.min(getMeasuredWidth() + Math.abs(realMeasuredWidth - this.currentButtonDrawable.getIntrinsicWidth()), maxWidth);
                        // Only CENTER_VERTICAL (16 under the 112 vertical mask) builds the text
                        // layout here; otherwise a null textLayout leaves the height based on the
                        // drawable alone.
                        if ((getGravity() & 112) == 16) {
                            buildTextLayout(finalWidth, realMeasuredWidth);
                        }
                        StaticLayout staticLayout = this.textLayout;
                        // Taller of drawable and text plus vertical padding, capped; e.g. drawable
                        // 30, text 60, paddings 8 and 8 give 76.
                        int finalHeight = staticLayout == null ? Math.min(realMeasuredHeight + getPaddingTop() + getPaddingBottom(), maxHeight) : Math.min(Math.max(realMeasuredHeight, staticLayout.getHeight()) + getPaddingTop() + getPaddingBottom(), maxHeight);
                        setMeasuredDimension(finalWidth, finalHeight);
                    }
                }
            }
            // Set even when there is no button drawable, so onDraw still applies scaling later.
            this.isWrapContent = true;
            this.lastMeasuredWidth = getMeasuredWidth();
        }
        AppMethodBeat.o(30849);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(30940);
        ReflectionUtils.setCanvasNightMode(canvas, 0);
        Drawable btnDrawable = null;
        // getButtonDrawable exists only from API 23; before that the CompoundButton field is read
        // by reflection, and any failure leaves the drawable null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btnDrawable = getButtonDrawable();
        } else {
            try {
                Field mButtonDrawableField = Class.forName("android.widget.CompoundButton").getDeclaredField("mButtonDrawable");
                mButtonDrawableField.setAccessible(true);
                btnDrawable = (Drawable) mButtonDrawableField.get(this);
            } catch (Exception e) {
            }
        }
        if (btnDrawable != null) {
            int mHeight = btnDrawable.getIntrinsicHeight();
            int mWidth = btnDrawable.getIntrinsicWidth();
            // Scales only when onMeasure took the unsized branch, so the drawn button matches the
            // measured one.
            if (this.isWrapContent && VRomVersion.isAboveVersion16(this.context)) {
                mHeight = scaleDimension(btnDrawable.getIntrinsicHeight());
                mWidth = scaleDimension(btnDrawable.getIntrinsicWidth());
            }
            float top = 0.0f;
            // 112 is the vertical gravity mask, 16 CENTER_VERTICAL and 80 BOTTOM; top gravity
            // keeps top at 0.
            switch (getGravity() & 112) {
                case 16:
                    if (!TextUtils.isEmpty(getText())) {
                        TextPaint textPaint = getPaint();
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        // Distance from the font top to the visual middle of the text; e.g. ascent
                        // -20, descent 5, top -24 gives -7.5 + 24 = 16.5.
                        float textCenter = ((fontMetrics.descent + fontMetrics.ascent) / 2.0f) - fontMetrics.top;
                        if (this.textLayout == null) {
                            this.textLayout = buildTextLayout(getMeasuredWidth(), mWidth);
                        }
                        float textTop;
                        // Single line: the drawable is centered in the view and the text is
                        // shifted so its middle meets the drawable's; e.g. height 48 and drawable
                        // 24 give top 12, and with textCenter 16.5 the text top is 7.5, rounded to
                        // 8.
                        if (this.textLayout != null && this.textLayout.getLineCount() <= 1) {
                            top = (((float) getHeight()) - ((float) mHeight)) / 2.0f;
                            textTop = (((float) mHeight) / 2.0f) + top - textCenter;
                        } else {
                            float paddingTop = (float) getPaddingTop();
                            float halfHeight = ((float) mHeight) / 2.0f;
                            if (textCenter >= paddingTop + halfHeight) {
                                top = (textCenter - halfHeight) - ((float) getPaddingTop());
                                textTop = 0.0f;
                            } else {
                                top = (float) getPaddingTop();
                                textTop = halfHeight + top - textCenter;
                            }
                        }
                        int drawableTop = Math.round(top);
                        String language = this.context.getResources().getConfiguration().locale.getLanguage();
                        // On a domestic-brand device with Chinese locale the text is raised by
                        // textSize / 14, e.g. 28 px text moves up 2 px.
                        int drawTextTop = DeviceUtils.isDomesticBrand() && TextUtils.equals(language, "zh") ? Math.round(textTop - getTextSize() / 14.0f) : Math.round(textTop);
                        drawButton(canvas, btnDrawable, mHeight, mWidth, drawableTop);
                        if (this.textLayout != null) {
                            float layoutHeight = ((float) drawTextTop) + ((float) this.textLayout.getHeight());
                            // A text bottom past the measured height is pulled up so the layout
                            // ends at the view's bottom.
                            if (getMeasuredHeight() < layoutHeight) {
                                drawTextTop = getMeasuredHeight() - this.textLayout.getHeight();
                            }
                            textPaint.setColor(getCurrentTextColor());
                            textPaint.setTextSize(getTextSize());
                            // Layout direction 1 is RTL: the text starts at paddingEnd; in LTR it
                            // starts after paddingStart plus the drawable width.
                            int left = getLayoutDirection() == 1 ? getPaddingEnd() : getPaddingStart() + mWidth;
                            canvas.save();
                            canvas.translate((float) left, (float) drawTextTop);
                            this.textLayout.draw(canvas);
                            canvas.restore();
                        }
                        // Skipping super.onDraw here keeps the base class from drawing the button
                        // and text a second time.
                        AppMethodBeat.o(30940);
                        return;
                    }
                    // No text: the drawable is centered vertically and drawn by the branch below.
                    top = (((float) getHeight()) - ((float) mHeight)) / 2.0f;
                    break;
                case 80:
                    top = ((float) getHeight()) - ((float) mHeight);
                    break;
            }
            // With text and any other gravity the base class draws both button and text, and the
            // computed top is not used.
            if (!TextUtils.isEmpty(getText())) {
                super.onDraw(canvas);
            } else {
                drawButton(canvas, btnDrawable, mHeight, mWidth, Math.round(top));
            }
        }
        AppMethodBeat.o(30940);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(31006);
        super.onConfigurationChanged(newConfig);
        if (!this.useSystemRadio && this.followSystemColor) {
            if (!this.hasCustomButtonDrawable) {
                if (this.shouldRefreshDefaultRes) {
                    resetDefaultColor(this.context, true, true, true);
                }
                VThemeIconUtils.a(this.context, true, this);
            }
        }
        AppMethodBeat.o(31006);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Dropping the cached layout forces the next measure or draw to rebuild it with the new
        // text.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.textLayout = null;
    }

    /**
     * Scales only when the font is not fixed and ViewUtils.getFontVersion() is above 1; the
     * limited size is truncated to int.
     */
    public final int scaleDimension(int value) {
        AppMethodBeat.i(30773);
        if (!this.fixedFontEnabled && ViewUtils.getFontVersion() > 1) {
            value = (int) FontSizeLimitUtils.getLimitedTextSize(getContext(), (float) value, this.fontLimit);
        }
        AppMethodBeat.o(30773);
        return value;
    }

    /**
     * Returns the cached layout unless it is null or availableWidth differs from
     * lastMeasuredWidth. Text width is availableWidth minus horizontal padding and drawable width,
     * floored at 0; e.g. 300 - 40 - 16 - 24 gives 220.
     */
    public final StaticLayout buildTextLayout(int availableWidth, int drawableWidth) {
        AppMethodBeat.i(30966);
        if (this.textLayout == null || this.lastMeasuredWidth != availableWidth) {
            TextPaint textPaint = getPaint();
            int textAvailableWidth = availableWidth - getPaddingStart() - getPaddingEnd();
            int textAvailableWidth2 = textAvailableWidth - drawableWidth;
            // Below Android P the older constructor is used, so break strategy, hyphenation,
            // justification, max lines and fallback line spacing are not carried over there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                this.textLayout = new StaticLayout(getText(), textPaint, Math.max(textAvailableWidth2, 0), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            } else {
                this.textLayout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), textPaint, Math.max(textAvailableWidth2, 0)).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).setIncludePad(getIncludeFontPadding()).setUseLineSpacingFromFallbacks(isFallbackLineSpacing()).setBreakStrategy(getBreakStrategy()).setHyphenationFrequency(getHyphenationFrequency()).setJustificationMode(getJustificationMode()).setMaxLines(getMaxLines()).build();
            }
        }
        StaticLayout staticLayout = this.textLayout;
        AppMethodBeat.o(30966);
        return staticLayout;
    }

    /**
     * Places the button with a top clamped at 0 and its intrinsic height. Gravity not exactly
     * CENTER (17) pins it to the start edge, e.g. [width - 24, width] in RTL; exactly CENTER
     * centers button and single-line text together, e.g. width 200, button 24 and text 76 give
     * left 50, right 74.
     */
    public final void drawButton(Canvas canvas, Drawable btnDrawable, int mHeight, int mWidth, int drawableTop) {
        AppMethodBeat.i(30988);
        int drawableTop2 = Math.max(drawableTop, 0);
        int drawableBottom = mHeight + drawableTop2;
        int drawableLeft = 0;
        int drawableRight = 0;
        if (getGravity() != 17) {
            if (getLayoutDirection() == 1) {
                drawableLeft = getWidth() - mWidth;
            }
            if (getLayoutDirection() == 1) {
                drawableRight = getWidth();
            } else {
                drawableRight = mWidth;
            }
        } else {
            float textMeasureWidth = getPaint().measureText(getText().toString());
            drawableLeft = (int) (getWidth() - mWidth - textMeasureWidth) / 2;
            drawableRight = mWidth + drawableLeft;
        }
        btnDrawable.setBounds(drawableLeft, drawableTop2, drawableRight, drawableBottom);
        btnDrawable.draw(canvas);
        AppMethodBeat.o(30988);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        AppMethodBeat.i(31280);
        super.onInitializeAccessibilityNodeInfo(info);
        if (!this.accessibilityNodeInfoDisabled && info.isEnabled()) {
            if (info.isChecked()) {
                info.setClickable(false);
                info.setCheckable(false);
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SELECT);
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
            }
        }
        AppMethodBeat.o(31280);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setMyDynamicColor() {
        AppMethodBeat.i(31194);
        int bgColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.C);
        int alpha = VThemeIconUtils.a(this.context, VThemeIconUtils.y, VThemeIconUtils.F);
        int frameColor = ViewUtils.applyAlpha(alpha, 0.4f);
        if (this.currentBackgroundColor != bgColor || this.currentFrameColor != frameColor) {
            this.currentBackgroundColor = bgColor;
            this.currentFrameColor = frameColor;
            updateDrawableColors();
        }
        logState("setMyDynamicColor");
        AppMethodBeat.o(31194);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setMyDynamicColorNightMode() {
        AppMethodBeat.i(31209);
        int bgColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.G);
        int alpha = VThemeIconUtils.a(this.context, VThemeIconUtils.y, VThemeIconUtils.E);
        int frameColor = ViewUtils.applyAlpha(alpha, 0.4f);
        if (this.currentBackgroundColor != bgColor || this.currentFrameColor != frameColor) {
            this.currentBackgroundColor = bgColor;
            this.currentFrameColor = frameColor;
            updateDrawableColors();
        }
        logState("setMyDynamicColorNightMode");
        AppMethodBeat.o(31209);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setViewDefaultColor() {
        AppMethodBeat.i(31141);
        logState("setViewDefaultColor");
        if (this.currentBackgroundColor != this.defaultBackgroundColor || this.currentFrameColor != this.defaultFrameColor) {
            this.currentBackgroundColor = this.defaultBackgroundColor;
            this.currentFrameColor = this.defaultFrameColor;
            updateDrawableColors();
        }
        AppMethodBeat.o(31141);
    }

    @SuppressLint({"RestrictedApi"})
    public void resetDefaultColor(Context context2, boolean changeBackground, boolean changeFrame, boolean changeText) {
        AppMethodBeat.i(31337);
        if (DEBUG) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "resetDefaultColor uiMode:" + context2.getResources().getConfiguration().uiMode + " night: " + context2.getResources().getConfiguration().isNightModeActive());
            }
        }
        if (changeBackground) {
            if (this.defaultBackgroundResId != 0) {
                this.defaultBackgroundColor = ViewIdUtil.getColor2(this.context, this.defaultBackgroundResId);
            } else {
                this.defaultBackgroundColor = VThemeIconUtils.b(this.context, "torviria.radiobutton.background_color", VThemeIconUtils.a(this.context));
            }
        }
        if (changeFrame) {
            if (this.defaultFrameResId != 0) {
                this.defaultFrameColor = ViewIdUtil.getColor2(this.context, this.defaultFrameResId);
            } else {
                int defaultColor = ViewIdUtil.getColor2(this.context, CheckBoxHelper.getRadioFrameColor(this.context));
                this.defaultFrameColor = VThemeIconUtils.b(this.context, "torviria.radiobutton.frame_color", defaultColor);
            }
        }
        if (changeText) {
            setTextColor(ViewIdUtil.getColor2(this.context, CheckBoxHelper.getTextColor(this.context)));
        }
        VThemeIconUtils.a(this.context, this.followSystemColor, this);
        AppMethodBeat.o(31337);
    }

    /**
     * Fills the animator's named paths: flag 0 sets the background key and flag 1 the frame key to
     * the current colors; a null array changes nothing.
     */
    public final void applyIntColors(Drawable drawable, boolean[] states) {
        AppMethodBeat.i(31374);
        if (states == null) {
            AppMethodBeat.o(31374);
            return;
        }
        HashMap<String, Integer> colorMap = new HashMap<>();
        if (states[0]) {
            colorMap.put("RADIO_BOX_BACKGROUND", this.currentBackgroundColor);
        }
        if (states[1]) {
            colorMap.put("RADIO_BOX_FRAME", this.currentFrameColor);
        }
        SvgColorUtil.fillAnimatedColor(drawable, colorMap);
        colorMap.clear();
        AppMethodBeat.o(31374);
    }

    /**
     * Like applyIntColors for static vectors, with no null check, so callers must pass a non-null
     * array. Flag 2 adds the background stroke key only when CheckBoxHelper.shouldUseDelegate is
     * true; otherwise it is never read, so a two-element array is enough.
     */
    public final void applyColors(Drawable drawable, boolean[] states) {
        AppMethodBeat.i(31359);
        HashMap<String, Integer> colorMap = new HashMap<>();
        if (states[0]) {
            colorMap.put("RADIO_BOX_BACKGROUND", this.currentBackgroundColor);
        }
        if (states[1]) {
            colorMap.put("RADIO_BOX_FRAME", this.currentFrameColor);
        }
        if (CheckBoxHelper.shouldUseDelegate(this.context, this.styleHolder) && states[2]) {
            colorMap.put("RADIO_BOX_BACKGROUND_STROKE", this.currentBackgroundColor);
        }
        SvgColorUtil.fillVectorColor(drawable, colorMap);
        colorMap.clear();
        AppMethodBeat.o(31359);
    }

    /**
     * Assigns color pairs: background keys get (background, frame) and frame keys get (frame,
     * background). Flags 2 to 4 are read only when shouldUseDelegate is true, so the array needs
     * five entries only then.
     */
    public final void applyColorPairs(Drawable drawable, boolean[] states) {
        AppMethodBeat.i(31407);
        HashMap<String, Pair<Integer, Integer>> colorPairMap = new HashMap<>();
        if (states[0]) {
            colorPairMap.put("RADIO_BOX_BACKGROUND", new Pair<>(Integer.valueOf(this.currentBackgroundColor), Integer.valueOf(this.currentFrameColor)));
        }
        if (CheckBoxHelper.shouldUseDelegate(this.context, this.styleHolder) && states[2]) {
            colorPairMap.put("RADIO_BOX_BACKGROUND_STROKE", new Pair<>(Integer.valueOf(this.currentBackgroundColor), Integer.valueOf(this.currentFrameColor)));
        }
        if (states[1]) {
            colorPairMap.put("RADIO_BOX_FRAME", new Pair<>(Integer.valueOf(this.currentFrameColor), Integer.valueOf(this.currentBackgroundColor)));
        }
        if (CheckBoxHelper.shouldUseDelegate(this.context, this.styleHolder) && states[3]) {
            colorPairMap.put("RADIO_BOX_FRAME_STROKE", new Pair<>(Integer.valueOf(this.currentFrameColor), Integer.valueOf(this.currentBackgroundColor)));
        }
        if (CheckBoxHelper.shouldUseDelegate(this.context, this.styleHolder) && states[4]) {
            colorPairMap.put("RADIO_BOX_FRAME_1", new Pair<>(Integer.valueOf(this.currentFrameColor), Integer.valueOf(this.currentBackgroundColor)));
        }
        SvgColorUtil.updateAnimatorColors(drawable, colorPairMap);
        colorPairMap.clear();
        AppMethodBeat.o(31407);
    }

    /**
     * Entries 0 and 1 give the checked and unchecked vectors; each disabled drawable is
     * SvgColorUtil.withAlpha of its enabled one with 77.
     */
    public final void loadStateDrawables(int[] fillColorArray) {
        AppMethodBeat.i(31435);
        this.checkedDrawable = SvgColorUtil.loadVector(this.context, this.defaultStyleRes, fillColorArray[0]);
        this.checkedDisabledDrawable = SvgColorUtil.withAlpha(this.checkedDrawable, 77);
        this.uncheckedDrawable = SvgColorUtil.loadVector(this.context, this.defaultStyleRes, fillColorArray[1]);
        this.uncheckedDisabledDrawable = SvgColorUtil.withAlpha(this.uncheckedDrawable, 77);
        AppMethodBeat.o(31435);
    }

    /**
     * Attaches transitions only once, while uncheckedAnimator is null and the installed button is
     * an AnimatedStateListDrawable, so a custom button or a system drawable is left as it is. The
     * ids 2 and 1 must match those in CreateAnimatedSelector; later rebuilds take the loaded
     * animators through updateButtonDrawable.
     */
    public final void loadAnimatedResources() {
        AppMethodBeat.i(31459);
        if (!this.useSystemRadio && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getButtonDrawable() instanceof AnimatedStateListDrawable) {
                AnimatedStateListDrawable animatedStateListDrawable = (AnimatedStateListDrawable) getButtonDrawable();
                if (this.uncheckedAnimator == null) {
                    loadAnimatedVectors(styleHolder.getResIds()[0]);
                    applyTransitionColors(styleHolder.getUncheckedAnimIntStates()[0], styleHolder.getUncheckedAnimRefreshStates()[0], styleHolder.getCheckedAnimIntStates()[0], styleHolder.getCheckedAnimRefreshStates()[0]);
                    animatedStateListDrawable.addTransition(2, 1, (AnimatedVectorDrawable) this.uncheckedAnimator, false);
                    animatedStateListDrawable.addTransition(1, 2, (AnimatedVectorDrawable) this.checkedAnimator, false);
                }
            }
            if (DEBUG) {
                TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "loadAnimRes radio end");
            }
        }
        AppMethodBeat.o(31459);
    }

    /**
     * Entries 2 and 3 of the same id array give the unchecked and checked animators.
     */
    public final void loadAnimatedVectors(int[] fillColorArray) {
        AppMethodBeat.i(31415);
        this.uncheckedAnimator = SvgColorUtil.loadAnimatedVector(this.context, this.defaultStyleRes, fillColorArray[2]);
        this.checkedAnimator = SvgColorUtil.loadAnimatedVector(this.context, this.defaultStyleRes, fillColorArray[3]);
        AppMethodBeat.o(31415);
    }

    /**
     * Each flag array is applied only when both it and its animator exist, so calling this before
     * the animators are loaded changes nothing.
     */
    public final void applyTransitionColors(boolean[] uncheckedIntStates, boolean[] uncheckedRefreshStates, boolean[] checkedIntStates, boolean[] checkedRefreshStates) {
        AppMethodBeat.i(31428);
        if (uncheckedIntStates != null) {
            Drawable drawable = this.uncheckedAnimator;
            if (drawable != null) {
                applyIntColors(drawable, uncheckedIntStates);
            }
        }
        if (uncheckedRefreshStates != null) {
            Drawable drawable2 = this.uncheckedAnimator;
            if (drawable2 != null) {
                applyColorPairs(drawable2, uncheckedRefreshStates);
            }
        }
        if (checkedIntStates != null) {
            Drawable drawable3 = this.checkedAnimator;
            if (drawable3 != null) {
                applyIntColors(drawable3, checkedIntStates);
            }
        }
        if (checkedRefreshStates != null) {
            Drawable drawable4 = this.checkedAnimator;
            if (drawable4 != null) {
                applyColorPairs(drawable4, checkedRefreshStates);
            }
        }
        AppMethodBeat.o(31428);
    }

    /**
     * Disabled variants get the same flags as their enabled drawables; loadStateDrawables sets
     * each pair together, so a non-null enabled drawable implies its disabled one.
     */
    public final void applyStateColors(boolean[] checkedStates, boolean[] uncheckedStates) {
        AppMethodBeat.i(31443);
        if (checkedStates != null) {
            Drawable drawable = this.checkedDrawable;
            if (drawable != null) {
                applyColors(drawable, checkedStates);
                applyColors(this.checkedDisabledDrawable, checkedStates);
            }
        }
        if (uncheckedStates != null) {
            Drawable drawable2 = this.uncheckedDrawable;
            if (drawable2 != null) {
                applyColors(drawable2, uncheckedStates);
                applyColors(this.uncheckedDisabledDrawable, uncheckedStates);
            }
        }
        AppMethodBeat.o(31443);
    }

    /**
     * Only a non-empty text gets the helper's start padding; the other three paddings are kept.
     */
    public final void adjustPaddingForText() {
        AppMethodBeat.i(31513);
        if (!TextUtils.isEmpty(getText())) {
            setPaddingRelative(CheckBoxHelper.getCheckBoxTextPaddingStart(this.context), getPaddingTop(), getPaddingEnd(), getPaddingBottom());
        }
        AppMethodBeat.o(31513);
    }

    /**
     * Must run after compatType is final, since the delegate is created from it.
     */
    public final void loadStyleHolder() {
        AppMethodBeat.i(31487);
        styleHolder = CheckBoxHelper.createRadioDelegate(this.context, this.compatType);
        AppMethodBeat.o(31487);
    }

    /**
     * Logs both color pairs in hex with the follow flag, the text and the hash code, under the
     * given tag, only when DEBUG is set.
     */
    public final void logState(String tag) {
        AppMethodBeat.i(31508);
        if (DEBUG) {
            TorviRiaLog.logInfo("vcheckbox_6.0.2.2", tag + " mCurrentRadioBackgroundColor:" + Integer.toHexString(this.currentBackgroundColor) + " mDefaultRadioBackgroundColor:" + Integer.toHexString(this.defaultBackgroundColor) + " mCurrentRadioFrameColor:" + Integer.toHexString(this.currentFrameColor) + " mDefaultRadioFrameColor:" + Integer.toHexString(this.defaultFrameColor) + " mFollowSystemColor:" + this.followSystemColor + " text:" + getText() + " hash:" + hashCode());
        }
        AppMethodBeat.o(31508);
    }
}
