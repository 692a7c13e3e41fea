package com.torviria.widget.about;

import com.baidu.ViewIdUtil;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.baidu.AboutDimens;
import com.baidu.DrawableRes6;
import com.baidu.LayoutResourceIds;
import com.baidu.AboutStrings;
import com.baidu.AboutStyles;
import com.baidu.AboutViewStyleable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.baidu.AgreementTextBuilder;
import com.baidu.BlurUtils;
import com.baidu.TorviRiaDebug;
import com.baidu.DeviceUtils;
import com.baidu.DisplayUtils2;
import com.baidu.FastScroller;
import com.baidu.IndentController;
import com.baidu.NavigationBarUtils;
import com.baidu.NestScrollViewBlur;
import com.vivo.springkit.nestedScroll.NestedListener;
import com.baidu.TorviRiaLog;
import com.baidu.TorviriaAboutColors;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.baidu.ResponsiveCalculator;
import com.baidu.ResponsiveListener;
import com.baidu.ResponsiveManager;
import com.baidu.ResponsiveState;
import com.baidu.ScrollCalculationCallback;
import com.baidu.StringUtils8;
import com.baidu.TextWeightUtils;
import com.baidu.ThemeResUtils;
import com.baidu.TitleCallBack;
import com.baidu.VRomVersion;
import androidx.core.view.AccessibilityDelegateCompat;
import com.baidu.ViewIds9;
import com.baidu.ViewUtils;
import androidx.core.view.ViewCompat;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;
import com.torviria.widget.scrollbar.VFastNestedScrollView;
import com.torviria.widget.toolbar.VToolbar;
import com.vivo.springkit.nestedScroll.NestedScrollLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own ResponsiveListener, so responsive state arrives through onBindResponsive and
 * onResponsiveLayout. Acts as its own ScrollCalculationCallback, so scroll alpha arrives through
 * onScrollTopCalculated. Most view references are public fields assigned in initView and are null
 * until the constructor has run it.
 */
public class VAboutView extends RelativeLayout implements ResponsiveListener, ScrollCalculationCallback {
    /**
     * Read in the constructor from the constructor's context argument, not from the wrapped one.
     * wrapWithTheme uses it to choose the style, and values of 15.0 or more select the Rom15
     * variant.
     */
    public float romVersion;
    /**
     * The result of ResMapManager.byRomVer on the constructor's context. Resources, settings, the
     * package manager and startActivity all go through it, while inflation uses initContext
     * wrapped with a theme.
     */
    public final Context context;
    public VToolbar toolbar;
    public RelativeLayout appInfoContainer;
    public ImageView appIcon;
    public TextView appNameView, appVersionView;
    public TextView copyRightView;
    public TextView icpView;
    public ClickableSpanTextView agreementPolicyView, openSourceStatementView;
    /**
     * Cached once in initView from the inflated children. updateMargins changes bottomMargin and
     * topMargin on these same objects and never calls setLayoutParams, so the new values apply on
     * the next layout pass.
     */
    public LinearLayout.LayoutParams agreementPolicyLayoutParams, copyRightLayoutParams, icpLayoutParams;
    public RelativeLayout.LayoutParams preferenceLayoutParams;
    /**
     * Set by showPreferenceList. updateAppInfoPadding reads it only in the tablet modal-dialog
     * case, where it chooses between two padding dimensions.
     */
    public boolean showPreference = false;
    public FrameLayout preferenceContainer;
    public LinearLayout appNameAndVersion, agreementLayout;
    public NestedScrollLayout nestedScrollLayout;
    public NestedScrollView scrollView;
    public android.content.Context initContext;
    /**
     * All four are recomputed by updateDimensions, which updateMargins runs. Until then they are
     * 0, which includes the first scroll-blur update made in initView.
     */
    public int appInfoPaddingTop, appIconSize, appInfoMarginStartEnd, preferenceMarginTop;
    public boolean inModalDialog = false;
    /**
     * The last value passed to onScrollTopCalculated. onConfigurationChanged applies it to the
     * toolbar again when blur is enabled, so the toolbar keeps its scroll state across a
     * configuration change.
     */
    public float scrollTopAlpha = 0f;
    public View rootView;
    /**
     * When false, this class leaves its own background and the toolbar's solid background alone in
     * onAttachedToWindow, onConfigurationChanged and the overseas default-colour callback.
     */
    public boolean useCustomBackground = true;
    public boolean overseas;
    public boolean compatible = false;
    /**
     * Java runs field initialisers after the super constructor, so getContext() is already set
     * here. The value is false whenever ReflectionUtils.isOverSeas() is true. Only
     * onAttachedToWindow and onConfigurationChanged read it.
     */
    public boolean blurEnabled = BlurUtils.isBlurEnabledSafely(getContext())
            && !ReflectionUtils.isOverSeas();
    /**
     * Set once in the constructor from ThemeResUtils.isDarkMode. No method in this class assigns
     * it again.
     */
    public boolean darkMode = false;
    public boolean taskbarVisible = false;

    public TextView getIcpTextView() {
        return icpView;
    }

    public TextView getCopyRightView() {
        return copyRightView;
    }

    /**
     * 输入需要显示的app图标
     *
     * @param drawable
     */
    public void setAppIcon(Drawable drawable) {
        AppMethodBeat.i(533);
        // initView leaves the icon INVISIBLE, so it keeps its space in the layout. This setter is
        // what shows it.
        appIcon.setVisibility(View.VISIBLE);
        appIcon.setImageDrawable(drawable);
        AppMethodBeat.o(533);
    }

    /**
     * 输入需要显示的app名字
     *
     * @param appName
     */
    public void setAppName(String appName) {
        AppMethodBeat.i(540);
        appNameView.setVisibility(View.VISIBLE);
        appNameView.setText(appName);
        // Installing the delegate again after each text change is harmless, because the delegate
        // reads text and visibility only when node info is built.
        updateAccessibilityDescription();
        AppMethodBeat.o(540);
    }

    /**
     * 输入需要显示的应用信息，比如版本号等
     *
     * @param appInfo
     */
    public void setAppVersion(String appInfo) {
        AppMethodBeat.i(546);
        appVersionView.setVisibility(View.VISIBLE);
        appVersionView.setText(appInfo);
        updateAccessibilityDescription();
        AppMethodBeat.o(546);
    }

    /**
     * Replaces any earlier delegate on appNameAndVersion so the pair is read as one description.
     * The text is built each time node info is initialised. Example: name "Notes" and version
     * "1.2", both visible, give "Notes,1.2". Only the name visible gives "Notes,". When neither is
     * visible the builder stays empty and the description set by the superclass is kept.
     */
    public final void updateAccessibilityDescription() {
        AppMethodBeat.i(704);
        ViewCompat.setAccessibilityDelegate(appNameAndVersion, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                AppMethodBeat.i(332);
                super.onInitializeAccessibilityNodeInfo(host, info);
                StringBuilder stringBuilder = new StringBuilder();
                if (appNameView.getVisibility() == View.VISIBLE) {
                    stringBuilder.append(appNameView.getText()).append(",");
                }
                if (appVersionView.getVisibility() == View.VISIBLE) {
                    stringBuilder.append(appVersionView.getText());
                }
                if (stringBuilder.length() > 0) {
                    info.setContentDescription(stringBuilder.toString());
                }
                AppMethodBeat.o(332);
            }
        });
        AppMethodBeat.o(704);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        AppMethodBeat.i(523);
        toolbar.setNavigationOnClickListener(listener);
        AppMethodBeat.o(523);
    }

    public void setNavigationContentDescription(String description) {
        AppMethodBeat.i(527);
        toolbar.setNavigationContentDescription(description);
        AppMethodBeat.o(527);
    }

    /**
     * 输入标题名字
     *
     * @param title
     */
    public void setTitleBarText(String title) {
        AppMethodBeat.i(519);
        toolbar.setTitle(title);
        AppMethodBeat.o(519);
    }

    public VToolbar getTitleBar() {
        return toolbar;
    }

    /*
     * 输入需要显示的公司版权
     * */
    public void setCopyRight(String copyRight) {
        AppMethodBeat.i(571);
        copyRightView.setVisibility(View.VISIBLE);
        copyRightView.setText(copyRight);
        AppMethodBeat.o(571);
    }

    /**
     * 输入需要显示的开源声明文本
     *
     * @param openSourceStatement
     */
    public void setOpenSourceStatement(CharSequence openSourceStatement) {
        AppMethodBeat.i(565);
        openSourceStatementView.setVisibility(View.VISIBLE);
        openSourceStatementView.setText(openSourceStatement);
        AppMethodBeat.o(565);
    }

    /*
     * 输入备案号
     * */
    public void setIcp(String icp) {
        AppMethodBeat.i(590);
        // Uses the built-in default URL with a null listener, which the four-argument overload
        // replaces with a listener that opens that URL.
        setIcp(icp, "https://beian.miit.gov.cn/", null);
        AppMethodBeat.o(590);
    }

    public void setIcp(String icp, View.OnClickListener listener) {
        AppMethodBeat.i(581);
        setIcp(icp, "https://beian.miit.gov.cn/", listener);
        AppMethodBeat.o(581);
    }

    /**
     * 输入需要显示的icp内容（即ICP备案号），点击icp后会跳转到构造参数中输入的 icpUrl
     *
     * @param icp    cpi
     * @param icpUrl 跳转到icp对应的备案信息
     */
    public void setIcp(String icp, String icpUrl) {
        AppMethodBeat.i(598);
        setIcp(icp, icpUrl, null);
        AppMethodBeat.o(598);
    }

    /**
     * 输入需要显示的icp内容（即ICP备案号），点击icp后会跳转到构造参数中输入的 icpUrl
     *
     * @param icp      cpi
     * @param icpUrl   跳转到icp对应的备案信息
     * @param listener setIcp自己的监听事件
     */
    public void setIcp(String icp, String icpUrl, OnClickListener listener) {
        AppMethodBeat.i(610);
        icpView.setVisibility(View.VISIBLE);
        ViewUtils.enableTouchFeedback(icpView);
        // The default listener opens icpUrl with a VIEW intent. The lambda captures icpUrl when
        // setIcp runs, so a later setIcp call installs a new listener rather than changing this
        // one.
        if (listener == null) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(30);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(icpUrl));
                    intent.setFlags(268435456);
                    // A specific browser package is preferred when checkPackageInstalled finds it.
                    // If starting that fails, the package restriction is cleared and any handler
                    // is tried. If none exists, the failure is only logged.
                    if (checkPackageInstalled("com.vivo.browser")) {
                        intent.setPackage("com.vivo.browser");
                    }
                    try {
                        context.startActivity(intent);
                        AppMethodBeat.o(30);
                    } catch (ActivityNotFoundException e) {
                        intent.setPackage(null);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            TorviRiaLog.logDebug("VAboutView", "该系统未安装浏览器");
                        }
                        AppMethodBeat.o(30);
                    }
                }
            };
        }
        // Overseas builds use the vos7 arrow. In dark mode a themed arrow looked up by name
        // replaces it only when the id is positive and the drawable loads. onConfigurationChanged
        // repeats this choice, so the two must be kept in step.
        Drawable drawable = ResourceUtils.getDrawable(context, overseas ? DrawableRes6.torviria_about_view_right_arrow_vos7_0 : DrawableRes6.torviria_about_view_right_arrow);
        if (darkMode){
            int darkModeId = ThemeResUtils.getIdentifier(context,
                    "vigour_ic_btn_arrow_light", "drawable", "vivo");

            if (darkModeId > 0) {
                Drawable drawable1 = ResourceUtils.getDrawable(context, darkModeId);
                if (drawable1 != null) {
                    drawable = drawable1;
                }
            }
        }
        icpView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        icpView.setOnClickListener(listener);
        icpView.setText(icp);
        // The text and its content description are set together, so any change to the text format
        // should also be checked against setIcpContentDescription.
        setIcpContentDescription(icp);
        AppMethodBeat.o(610);
    }

    /**
     * Returns true when getPackageInfo succeeds and false only on NameNotFoundException. Any other
     * exception is not caught and reaches the caller.
     */
    public final boolean checkPackageInstalled(String pkgName) {
        AppMethodBeat.i(513);
        PackageManager manager = context.getPackageManager();
        try {
            manager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            AppMethodBeat.o(513);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AppMethodBeat.o(513);
            return false;
        }
    }

    /**
     * Spaces out digit runs so a screen reader reads them digit by digit. The matcher keeps
     * scanning the original string while icp is rebuilt, and String.replace changes every
     * occurrence. Example: "ABC2345-6" matches "2345" and then "6", giving "ABC2 3 4 5 -6 ".
     * Splitting at the first "-" then gives "ABC2 3 4 5 - 6 ".
     */
    private void setIcpContentDescription(String icp) {
        AppMethodBeat.i(933);
        // The optional group keeps a decimal together as one match, so "1.5" becomes "1 . 5 ".
        Pattern pattern = Pattern.compile("\\d+(\\.\\d+)?");
        Matcher matcher = pattern.matcher(icp);

        while (matcher.find()) {
            String number = matcher.group();
            String modifiedNumber = spaceOutChars(number);
            icp = icp.replace(number, modifiedNumber);
        }
        // Only the first hyphen gets a trailing space. With no hyphen the spaced string is used
        // unchanged.
        int index = icp.indexOf("-");
        String result = icp;
        if (index >= 0) {
            String prefix = icp.substring(0, index);
            String suffix = icp.substring(index + 1);

            result = prefix + "- " + suffix;
        }
        icpView.setContentDescription(result);
        AppMethodBeat.o(933);
    }


    /**
     * Puts a space after every character, the last one included: "12" becomes "1 2 ". An empty
     * string gives "", and a null argument throws a NullPointerException at str.length().
     */
    public final String spaceOutChars(String str) {
        AppMethodBeat.i(926);
        StringBuilder spacedOut = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            spacedOut.append(str.charAt(i)).append(" ");
        }
        String string = spacedOut.toString();
        AppMethodBeat.o(926);
        return string;
    }

    public void setAgreementPolicy(CharSequence agreementPolicy) {
        AppMethodBeat.i(558);
        agreementPolicyView.setVisibility(View.VISIBLE);
        agreementPolicyView.setText(agreementPolicy);
        // When AgreementTextBuilder reports the tag as visible, the update-notice string is added
        // to the spoken text but not to the shown text. Otherwise "" is added, so the description
        // equals the text.
        agreementPolicyView.setContentDescription(agreementPolicy + (AgreementTextBuilder.isTagVisible(context) ? getResources().getString(AboutStrings.about_privacy_update_notice) : ""));
        // setSpanTextColor follows setText here, and the refresh posted in onConfigurationChanged
        // uses the same order.
        agreementPolicyView.setSpanTextColor();
        AppMethodBeat.o(558);
    }

    /**
     * 设置是否显示偏好设置项列表
     *
     * @param visible
     */
    public void showPreferenceList(boolean visible) {
        AppMethodBeat.i(620);
        // The visibility changes right away. Padding that depends on showPreference follows from
        // the layoutHelper.attach call below, the same step isInModalDialog takes after changing
        // its flag.
        showPreference = visible;
        preferenceContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        layoutHelper.attach(this);
        AppMethodBeat.o(620);
    }

    public LinearLayout getAppNameAndVersionLayout() {
        return appNameAndVersion;
    }

    public LinearLayout getAgreementLayout() {
        return agreementLayout;
    }

    public ImageView getAppIcon() {
        return appIcon;
    }

    public TextView getAppVersionView() {
        return appVersionView;
    }

    public TextView getAgreementPolicyView() {
        return agreementPolicyView;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public ClickableSpanTextView getOpenSourceStatement() {
        return openSourceStatementView;
    }

    public void restoreDefaultColor() {
        AppMethodBeat.i(900);
        // The field's type already makes this true whenever it is set, so the instanceof check
        // only guards against null. The same applies in setPrivacyDefaultTextColor,
        // setFollowSystemColor and updateWindowPictureMode.
        if (agreementPolicyView instanceof ClickableSpanTextView) {
            agreementPolicyView.restoreDefaultColor();
        }
        AppMethodBeat.o(900);
    }

    public void setPrivacyDefaultTextColor(int defaultColor) {
        AppMethodBeat.i(893);
        if (agreementPolicyView instanceof ClickableSpanTextView) {
            agreementPolicyView.setDefaultColor(defaultColor);
        }
        AppMethodBeat.o(893);
    }

    public void setFollowSystemColor(boolean system) {
        AppMethodBeat.i(813);
        if (agreementPolicyView != null && agreementPolicyView instanceof ClickableSpanTextView) {
            agreementPolicyView.setFollowSystemColor(system);
        }
        AppMethodBeat.o(813);
    }

    /**
     * Read only in onAttachedToWindow. With a merged ROM version below 15.0, true forces the
     * solid, non-blur toolbar, so call this before the view is attached.
     */
    public void setCompatible(boolean compatible) {
        this.compatible = compatible;
    }

    /**
     * Read in onAttachedToWindow, to choose the toolbar background, and in onConfigurationChanged,
     * to apply scrollTopAlpha again. A change after attachment affects only the second.
     */
    public void setBlurEnabled(boolean blurEnabled) {
        this.blurEnabled = blurEnabled;
    }


    /**
     * Passed on to VThemeIconUtils each time setColorBySystem runs, in the constructor and on
     * every configuration change.
     */
    public boolean useSystemColor = true;

    /**
     * Hands VThemeIconUtils three callbacks. The dynamic-colour one paints the toolbar, the root
     * background and all texts. The night one paints the texts only. The default one acts only
     * overseas, with the custom background and outside dark mode.
     */
    public void setColorBySystem() {
        AppMethodBeat.i(1038);
        VThemeIconUtils.a(context, useSystemColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setMyDynamicColor() {
                AppMethodBeat.i(226);
                // The toolbar's OS background is turned off before the custom drawable is set, so
                // the custom colour is what shows.
                toolbar.setUseVToolbarOSBackground(false);
                toolbar.setCustomVToolBarBackground(new ColorDrawable(VThemeIconUtils
                        .a(context, VThemeIconUtils.x, VThemeIconUtils.I)));
                rootView.setBackgroundColor(VThemeIconUtils
                        .a(context, VThemeIconUtils.x, VThemeIconUtils.I));
                appNameView.setTextColor(VThemeIconUtils
                        .a(context, VThemeIconUtils.x, VThemeIconUtils.z));
                int color = VThemeIconUtils
                        .a(context, VThemeIconUtils.x, VThemeIconUtils.F);
                appVersionView.setTextColor(color);
                icpView.setTextColor(color);
                copyRightView.setTextColor(color);
                AppMethodBeat.o(226);
            }

            @Override
            public void setMyDynamicColorNightMode() {
                AppMethodBeat.i(236);
                appNameView.setTextColor(VThemeIconUtils
                        .a(context, VThemeIconUtils.x, VThemeIconUtils.J));
                int color = VThemeIconUtils
                        .a(context, VThemeIconUtils.x, VThemeIconUtils.D);
                appVersionView.setTextColor(color);
                icpView.setTextColor(color);
                copyRightView.setTextColor(color);
                AppMethodBeat.o(236);
            }

            @Override
            public void setViewDefaultColor() {
                AppMethodBeat.i(215);
                // Both the overseas check and the flag check are made each time the callback runs,
                // so a later needSetBackground(false) stops this repaint.
                if (ReflectionUtils.isOverSeas()) {
                    if (useCustomBackground && !darkMode) {
                        rootView.setBackgroundColor(context.getResources()
                                .getColor(TorviriaAboutColors.torviria_vabout_background_color_rom13_5));
                        toolbar.setUseVToolbarOSBackground(false);
                        toolbar.setCustomVToolBarBackground(new ColorDrawable(context.getResources()
                                .getColor(TorviriaAboutColors.torviria_vabout_background_color_rom13_5)));
                    }
                }
                AppMethodBeat.o(215);
            }
        });
        AppMethodBeat.o(1038);
    }

    /**
     * 当传入true时，About View使用自带背景
     * 当传入false时，About View的背景由页面去实现
     *
     * @param need
     */
    public void needSetBackground(boolean need) {
        // Read in onAttachedToWindow, onConfigurationChanged and setColorBySystem's default
        // callback, so it must be set before attachment to affect the first paint.
        useCustomBackground = need;
    }

    /**
     * The uiMode captured in the constructor. onDetachedFromWindow writes it back so an override
     * from setUiMode does not outlive the view.
     */
    public int originalUiMode;
    /**
     * -1 means follow the system, and any other value is a Configuration night-mode constant that
     * onConfigurationChanged forces onto the resources.
     */
    public int uiModeOverride = -1;

    /**
     * 设置about页面的uiMode
     *
     * @param type 1-夜间模式 2-日间模式 其他-跟随系统
     */
    public void setUiMode(int type) {
        // Example: type 2 stores UI_MODE_NIGHT_NO, type 1 stores UI_MODE_NIGHT_YES, and 0 or 3
        // store -1. The value is written into the resources' Configuration object at once. It is
        // pushed through updateConfiguration only in onConfigurationChanged and
        // onDetachedFromWindow.
        AppMethodBeat.i(997);
        if (type == 2) {
            uiModeOverride = Configuration.UI_MODE_NIGHT_NO;
        } else if (type == 1) {
            uiModeOverride = Configuration.UI_MODE_NIGHT_YES;
        } else { // 其他类型那么跟随系统
            uiModeOverride = -1;
        }
        if (uiModeOverride != -1) {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.uiMode = uiModeOverride;
        }
        AppMethodBeat.o(997);
    }

    public VAboutView(android.content.Context context) {
        this(context, null);
    }

    public VAboutView(android.content.Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VAboutView(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(422);
        //监听任务栏显示与隐藏状态
        taskbarObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                AppMethodBeat.i(1288);
                super.onChange(selfChange);
                try {
                    taskbarVisible = getLauncherTaskBarVisible(VAboutView.this.context);
                    if (responsiveInfo != null) {
                        updateMargins(responsiveInfo);
                    }
                } catch (Exception e) {
                    TorviRiaLog.logDebugWithException("VAboutView", "taskbar show SettingNotFoundException", e);
                }
                AppMethodBeat.o(1288);
            }
        };
        // The raw context is kept for inflation through wrapWithTheme, while the mapped one below
        // serves resources and system calls.
        initContext = context;
        this.context = ResMapManager.byRomVer(context);

        this.originalUiMode = this.context.getResources().getConfiguration().uiMode;
        TorviRiaDebug.attachBadge(this, "6.0.2.2");
        // Styled attributes come from the constructor's context with the given defStyleAttr and
        // are recycled straight after the single boolean is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AboutViewStyleable.VAboutView, defStyleAttr, 0);
        inModalDialog = typedArray.getBoolean(AboutViewStyleable.VAboutView_isInModalDialog, false);
        typedArray.recycle();
        overseas = ReflectionUtils.isOverSeas();
        romVersion = VRomVersion.getMergedRomVersion(context);
        VRomVersion.isCompatibleRom(this.context);
        // responsiveInfo is still null here, so this always stores false. The observer,
        // onWindowFocusChanged and later calls set the real value.
        taskbarVisible = getLauncherTaskBarVisible(this.context);
        // These margin dimensions are read once into final fields. Overseas builds use the vos7
        // variants where one exists.
        preferenceMarginTopSplit = context.getResources().getDimensionPixelSize(AboutDimens.torviria_about_preference_margin_top_split_13_5);
        agreementMarginBottom = context.getResources().getDimensionPixelSize(overseas ? AboutDimens.torviria_about_agreement_policy_margin_bottom_vos7_0 : AboutDimens.torviria_about_agreement_policy_margin_bottom_rom13_5);
        agreementMarginBottomSplit = context.getResources().getDimensionPixelSize(AboutDimens.torviria_about_agreement_policy_margin_bottom_split_rom13_5);
        copyRightMarginBottom = context.getResources().getDimensionPixelSize(overseas ? AboutDimens.torviria_about_copy_right_margin_bottom_vos7_0
                : AboutDimens.torviria_about_copy_right_margin_bottom_rom16_0);
        copyRightMarginBottomSplit = context.getResources().getDimensionPixelSize(AboutDimens.torviria_about_copy_right_margin_bottom_split_rom13_5);
        copyRightMarginBottomTask = context.getResources().getDimensionPixelSize(overseas ? AboutDimens.torviria_about_copy_right_margin_bottom_task_topoffset_vos7_0
                : AboutDimens.torviria_about_copy_right_margin_bottom_task_topoffset_os6_0);
        darkMode = ThemeResUtils.isDarkMode(context);
        // The order matters: initView must create the views before the ResponsiveManager attaches
        // and margins are applied, and before updateTextColors and setColorBySystem colour them.
        initView();
        layoutHelper = new ResponsiveManager();
        layoutHelper.attach(this);
        updateTextColors();
        setColorBySystem();
        TorviRiaLog.logDebug("VAboutView", "vabout_6.0.2.2");
        AppMethodBeat.o(422);
    }

    public final void updateTextColors() {
        AppMethodBeat.i(430);
        //设置app名字、应用版本号、版权文字、ICP备案号颜色
        int textColorResId = ThemeResUtils.getSystemResId(context, TorviriaAboutColors.torviria_vabout_app_name_text_color_rom13_5, darkMode, "text_menu_color", "color", "vivo");
        appNameView.setTextColor(context.getResources().getColor(textColorResId));

        textColorResId = ThemeResUtils.getSystemResId(context, TorviriaAboutColors.torviria_vabout_app_info_text_color_rom13_5, darkMode, "vigour_title_horizontal_line_color_light", "color", "vivo");
        appVersionView.setTextColor(context.getResources().getColor(textColorResId));

        textColorResId = ThemeResUtils.getSystemResId(context, TorviriaAboutColors.torviria_vabout_copy_right_text_color_rom13_5, darkMode, "vigour_title_horizontal_line_color_light", "color", "vivo");
        icpView.setTextColor(context.getResources().getColor(textColorResId));
        copyRightView.setTextColor(context.getResources().getColor(textColorResId));
        AppMethodBeat.o(430);
    }

    /**
     * The null check on rootView makes repeated calls do nothing. Because inflate attaches to this
     * view, rootView is this view itself, so rootView.setBackgroundColor elsewhere colours the
     * whole about view.
     */
    public final void initView() {
        AppMethodBeat.i(494);
        TorviRiaLog.logDebug("VAboutView", "initView_vabout_6.0.2.2");
        if (rootView == null) {
            rootView = LayoutInflater.from(wrapWithTheme(initContext)).inflate(LayoutResourceIds.torviria_about_view_layout_rom13_5, this, true);
            toolbar = (VToolbar) rootView.findViewById(ViewIds9.vigour_title_bar_group);
            toolbar.setNavigationIcon(3909);
            toolbar.setTitleDividerVisibility(true);
            // Moves the toolbar to the end of the child list so it draws over the scroll area that
            // runs beneath it.
            toolbar.bringToFront();
            appInfoContainer = (RelativeLayout) rootView.findViewById(ViewIds9.vigour_app_info_container);
            appIcon = (ImageView) rootView.findViewById(ViewIds9.vigour_app_icon);
            // Content views start INVISIBLE, not GONE, so the layout keeps their space until the
            // public setters fill and show them.
            appIcon.setVisibility(View.INVISIBLE);
            appNameView = (TextView) rootView.findViewById(ViewIds9.vigour_app_name);
            appNameView.setVisibility(View.INVISIBLE);
            appVersionView = (TextView) rootView.findViewById(ViewIds9.vigour_app_version);
            appVersionView.setVisibility(View.INVISIBLE);
            agreementPolicyView = (ClickableSpanTextView) rootView.findViewById(ViewIds9.vigour_agreement_policy);
            agreementPolicyView.setVisibility(View.INVISIBLE);
            openSourceStatementView = (ClickableSpanTextView) rootView.findViewById(ViewIds9.open_source_statement);
            openSourceStatementView.setVisibility(View.INVISIBLE);
            // LinkMovementMethod makes the agreement's clickable spans respond to taps, and the
            // transparent highlight stops a coloured box from appearing on press.
            agreementPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
            agreementPolicyView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
            agreementPolicyLayoutParams = (LinearLayout.LayoutParams) agreementPolicyView.getLayoutParams();
            copyRightView = (TextView) rootView.findViewById(ViewIds9.vigour_copy_right);
            copyRightView.setVisibility(View.INVISIBLE);
            copyRightLayoutParams = (LinearLayout.LayoutParams) copyRightView.getLayoutParams();
            icpView = (TextView) rootView.findViewById(ViewIds9.icp_view);
            // Overseas builds set numeric weights, 500 for the name and 400 for the rest. Other
            // builds use the title and body weights from TextWeightUtils.
            if (ReflectionUtils.isOverSeas()) {
                TextWeightUtils.setFontWeight(appNameView, 500);
                TextWeightUtils.setFontWeight(appVersionView, 400);
                TextWeightUtils.setFontWeight(icpView, 400);
                TextWeightUtils.setFontWeight(copyRightView, 400);
                TextWeightUtils.setFontWeight(openSourceStatementView, 400);
                TextWeightUtils.setFontWeight(agreementPolicyView, 400);
            } else {
                TextWeightUtils.applyTitleWeight(appNameView);
                TextWeightUtils.applyBodyWeight(appVersionView);
                TextWeightUtils.applyBodyWeight(icpView);
                TextWeightUtils.applyBodyWeight(copyRightView);
                TextWeightUtils.applyBodyWeight(openSourceStatementView);
                TextWeightUtils.applyBodyWeight(agreementPolicyView);
            }
            icpLayoutParams = (LinearLayout.LayoutParams) icpView.getLayoutParams();
            preferenceContainer = (FrameLayout) rootView.findViewById(ViewIds9.vigour_preference_container);
            // Hidden until showPreferenceList(true). updateMargins changes only visible views, so
            // the container's top margin is not set until it is visible.
            preferenceContainer.setVisibility(View.GONE);
            preferenceLayoutParams = (RelativeLayout.LayoutParams) preferenceContainer.getLayoutParams();
            appNameAndVersion = (LinearLayout) rootView.findViewById(ViewIds9.vigour_app_name_and_version);
            agreementLayout = (LinearLayout) rootView.findViewById(ViewIds9.agreement_layout);
            // One NestScrollViewBlur instance is shared by the first update below and by both
            // scroll callbacks in the listener.
            NestScrollViewBlur scrollBlur = new NestScrollViewBlur();
            scrollView = (NestedScrollView) rootView.findViewById(ViewIds9.nested_scroll_view);
            // Must run after scrollView is found, because the title callback changes its padding
            // and scroll position.
            initTitleCallback();
            nestedScrollLayout = (NestedScrollLayout) rootView.findViewById(ViewIds9.nested_scroll_layout);
            // Traversal ordering needs API 22. Below it only the importantForAccessibility flag is
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                toolbar.setAccessibilityTraversalBefore(nestedScrollLayout.getId());
                nestedScrollLayout.setAccessibilityTraversalAfter(toolbar.getId());
            }
            nestedScrollLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // Runs once before any scroll so the toolbar alpha matches the starting position.
            // appInfoPaddingTop is still 0 here because updateDimensions has not yet run.
            scrollBlur.updateScrollPercent(scrollView, appInfoPaddingTop, 0, toolbar, null, this);
            nestedScrollLayout.setNestedListener(new NestedListener() {
                @Override
                public void onNestedScroll(float offset) {
                    AppMethodBeat.i(94);
                    // Nested offsets are forwarded to the fast scroller when the scroll view
                    // supports it, then the blur percentage is recomputed with the offset.
                    if (scrollView instanceof VFastNestedScrollView) {
                        ((VFastNestedScrollView) scrollView).onScrollChanged(offset);
                    }
                    scrollBlur.updateNestedScrollPercent(scrollView, appInfoPaddingTop, 0, toolbar,
                            null, offset, VAboutView.this);
                    AppMethodBeat.o(94);
                }

                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    AppMethodBeat.i(102);
                    scrollBlur.updateScrollPercent(scrollView, appInfoPaddingTop, 0, toolbar,
                            null, VAboutView.this);
                    AppMethodBeat.o(102);
                }

                @Override
                public void onNestedScrollStarted() {}

                @Override
                public void onNestedScrollStopped() {}

                @Override
                public void onNestedFling() {}
            });
        }
        AppMethodBeat.o(494);
    }

    /**
     * Keeps the scroll content offset by the toolbar height. clipToPadding false lets content
     * scroll under the toolbar. Example: a 120-pixel title gives a top padding of 120, a scrollbar
     * top padding of 120 and scrollBy(0, -120). A hidden toolbar gives 0 for all three. The cast
     * requires the inflated scroll view to be a VFastNestedScrollView.
     */
    public final void initTitleCallback() {
        AppMethodBeat.i(499);
        toolbar.addTitleCallBack(new TitleCallBack() {
            @Override
            public void onTitleSizeChanged(int width, int height) {
                AppMethodBeat.i(53);
                scrollView.setClipToPadding(false);
                // 标题栏不可见时内容不留出顶部间距
                if (!ViewUtils.isVisibleView(toolbar)) {
                    height = 0;
                }
                ViewUtils.setPaddingRelative(scrollView, scrollView.getPaddingStart(), height,
                        scrollView.getPaddingEnd(), scrollView.getPaddingBottom());
                ((VFastNestedScrollView) scrollView).setScrollbarPadding(height, 0);
                scrollView.scrollBy(0, -height);
                AppMethodBeat.o(53);
            }
        }, true);
        AppMethodBeat.o(499);
    }

    /**
     * Stores the flag, calls layoutHelper.attach, then resizes the icon with whatever appIconSize
     * the latest updateDimensions produced.
     */
    public void isInModalDialog(boolean inModalDialog) {
        AppMethodBeat.i(821);
        this.inModalDialog = inModalDialog;
        layoutHelper.attach(this);
        ViewUtils.setLayoutSize(appIcon, appIconSize, appIconSize);
        AppMethodBeat.o(821);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AppMethodBeat.i(756);
        super.onWindowFocusChanged(hasWindowFocus);
        // Only gaining focus matters. The 100 ms delay lets the task read the taskbar setting
        // after the window settles, and it does nothing while responsiveInfo is null.
        if (hasWindowFocus) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(249);
                    try {
                        taskbarVisible = getLauncherTaskBarVisible(context);
                        if (responsiveInfo != null) {
                            updateMargins(responsiveInfo);
                            applyFastScrollInset(responsiveInfo);
                        }
                    } catch (Exception e) {
                        TorviRiaLog.logDebugWithException("VAboutView", "onWindowFocusChanged taskbar show ", e);
                    }
                    AppMethodBeat.o(249);
                }
            }, 100L);
        }
        AppMethodBeat.o(756);
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(860);
        super.onAttachedToWindow();
        // The observer keeps taskbarVisible and the margins current while the setting changes. It
        // is registered on attach and unregistered in onDetachedFromWindow.
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor("pref_task_bar_visible_for_others"), false, taskbarObserver);
        if (!overseas) {
            // Solid path when dark mode is on, blur is off, or the ROM is below 15.0 in compatible
            // mode. Example: light mode, blur on, ROM 16 takes the blur path with alpha 0. Dark
            // mode takes the solid path but sets the OS background to true and skips the custom
            // colour.
            if (darkMode || ! blurEnabled || (VRomVersion.getMergedRomVersion(context) < 15.0f && compatible)) {
                if (!overseas && useCustomBackground && !darkMode) {
                    toolbar.setCustomVToolBarBackground(new ColorDrawable(context.getResources().getColor(TorviriaAboutColors.torviria_vabout_background_color_rom13_5)));
                }
                toolbar.setUseVToolbarOSBackground(darkMode);
            } else {
                toolbar.setVToolbarBlureAlpha(0);
                toolbar.setUseVToolbarOSBackground(true);
            }

            // The view's own background gets the light colour only in light mode with the custom
            // background enabled, the same rule onConfigurationChanged applies.
            if (!overseas && useCustomBackground && !darkMode) {
                setBackgroundColor(context.getResources().getColor(TorviriaAboutColors.torviria_vabout_background_color_rom13_5));
            }
        }
        AppMethodBeat.o(860);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(724);
        super.onConfigurationChanged(newConfig);
        layoutHelper.onConfigurationChanged(newConfig);
        if (blurEnabled) {
            toolbar.setVToolbarBlureAlpha(scrollTopAlpha);
        }
        if (uiModeOverride != -1) {
            // newConfig is changed in place rather than copied, so the caller's Configuration also
            // ends up carrying the override.
            Configuration configuration = newConfig;
            configuration.uiMode = uiModeOverride;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
        if (useCustomBackground) {
            updateTextColors();
            //设置背景
            if (!darkMode) {
                setBackgroundColor(context.getResources().getColor(TorviriaAboutColors.torviria_vabout_background_color_rom13_5));
            }
        }
        setColorBySystem();
        Drawable drawable = ResourceUtils.getDrawable(context, overseas ? DrawableRes6.torviria_about_view_right_arrow_vos7_0
                : DrawableRes6.torviria_about_view_right_arrow);

        if (darkMode){
            int darkModeId = ThemeResUtils.getIdentifier(context, "vigour_ic_btn_arrow_light",
                    "drawable", "vivo");
            if (darkModeId > 0) {
                Drawable d1 = ResourceUtils.getDrawable(context, darkModeId);
                if (d1 != null) {
                    drawable = d1;
                }
            }
        }

        icpView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        //刷新文案
        if (AgreementTextBuilder.isReady()) {
            agreementPolicyView.post(() -> {
                AppMethodBeat.i(1056);
                CharSequence charSequence = AgreementTextBuilder.getInstance(context).getAgreementText(this);
                agreementPolicyView.setText(charSequence);
                agreementPolicyView.setSpanTextColor();
                AppMethodBeat.o(1056);
            });
        }
        AppMethodBeat.o(724);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(866);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.uiMode = originalUiMode;
        context.getResources().updateConfiguration(configuration,context.getResources().getDisplayMetrics());
        super.onDetachedFromWindow();
        context.getContentResolver().unregisterContentObserver(taskbarObserver);//移除监听
        AgreementTextBuilder.getInstance(this.context).clear();
        AppMethodBeat.o(866);
    }

    @Override
    public void onScrollTopCalculated(float scrollTopAlphaValue) {
        AppMethodBeat.i(840);
        scrollTopAlpha = scrollTopAlphaValue;
        if (overseas && !VRomVersion.isVosAbove5(context)) {
            toolbar.setTitleDividerAlpha(1.0f);
        } else {
            if (toolbar.isBlurSuccess()) {
                toolbar.setVToolbarBlureAlpha(scrollTopAlpha);
            } else {
                toolbar.setTitleDividerAlpha(scrollTopAlpha);
            }
        }
        AppMethodBeat.o(840);
    }

    @Override
    public void onScrollBottomCalculated(float scrollBottomAlpha) {
    }

    /**
     * Recomputed by every updateMargins call. updateAppInfoPadding reads it, so it must be set
     * before updateDimensions runs.
     */
    public boolean removeMargin = false;

    /**
     * removeMargin becomes true when any of four checks on the state's device codes, window codes
     * and flags holds. Dimensions are recomputed, then the split branch or the normal branch sets
     * padding and margins. Only views that are currently VISIBLE are changed, so a view shown
     * later keeps its old margin until the next call.
     */
    public final void updateMargins(ResponsiveState responsiveInfo) {
        AppMethodBeat.i(685);
        boolean isFreeformDesktop = !responsiveInfo.matchesDevice(2)
                && responsiveInfo.matchesWindow(256);
        boolean isPadUnfoldSplit = responsiveInfo.matchesDevice(4)
                && (ResponsiveCalculator.isFreeformMode(responsiveInfo.getWindow())
                || responsiveInfo.flags == 2);
        boolean isFoldSplit = (responsiveInfo.matchesDevice(1)
                || responsiveInfo.matchesDevice(16))
                && (ResponsiveCalculator.isFreeformMode(responsiveInfo.getWindow())
                || responsiveInfo.flags == 2);
        boolean isUnFoldSplit = responsiveInfo.matchesDevice(8)
                && responsiveInfo.matchesWindow(14);

        removeMargin = isFreeformDesktop || isFoldSplit || isUnFoldSplit || isPadUnfoldSplit;

        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("VAboutView", "isFreeFormMode=" + isFreeformDesktop + ", isFoldSplit=" + isPadUnfoldSplit + ", commSplit=" + isFoldSplit + ", isUnFoldSplit=" + isUnFoldSplit + " => mRemoveMargin=" + removeMargin);
        }
        // The boolean passed in is true only when the window is freeform and flags equals 1. It
        // selects the vertical-split dimensions on tablets.
        updateDimensions(ResponsiveCalculator.isFreeformMode(responsiveInfo.getWindow()) && responsiveInfo.flags == 1);
        ViewUtils.setLayoutSize(appIcon, appIconSize, appIconSize);
        // When the name block supports system indentation, its margins are zeroed so the
        // indentation is not applied twice.
        if (!isSystemIndentEnabled()) {
            ViewUtils.setHorizontalMargins(appNameAndVersion, appInfoMarginStartEnd);
            ViewUtils.setHorizontalMargins(agreementLayout, appInfoMarginStartEnd);
        } else {
            ViewUtils.setHorizontalMargins(appNameAndVersion, 0);
            ViewUtils.setHorizontalMargins(agreementLayout, 0);
        }
        if (removeMargin) {
            if (appInfoContainer.getVisibility() == View.VISIBLE) {
                appInfoContainer.setPadding(0, 0, 0, 0);
            }
            if (copyRightView.getVisibility() == View.VISIBLE) {
                int marginBottom = copyRightMarginBottomSplit;
                // 任务栏显示时，取任务栏高度+copyRightMarginBottomTask
                if (taskbarVisible) {
                    marginBottom = getLauncherTaskbarHeight(context) + copyRightMarginBottomTask;
                } else if (VRomVersion.getMergedRomVersion(context) >= 15.0f && DisplayUtils2.getDockedSide(context) == 4) {
                    marginBottom = Math.max(navigationBarInset, copyRightMarginBottom);
                }
                copyRightLayoutParams.bottomMargin = marginBottom;
            }
            if (icpView.getVisibility() == View.VISIBLE) {
                icpLayoutParams.bottomMargin = agreementMarginBottomSplit;
            }
            if (agreementPolicyView.getVisibility() == View.VISIBLE) {
                agreementPolicyLayoutParams.bottomMargin = agreementMarginBottomSplit;
            }
            if (preferenceContainer.getVisibility() == View.VISIBLE) {
                preferenceLayoutParams.topMargin = preferenceMarginTopSplit;
            }
        } else {
            if (appInfoContainer.getVisibility() == View.VISIBLE) {
                appInfoContainer.setPadding(0, appInfoPaddingTop, 0, 0);
            }
            if (copyRightView.getVisibility() == View.VISIBLE) {
                // The modal-dialog dimension takes priority over taskbar and navigation-bar
                // handling.
                if (inModalDialog) {
                    copyRightLayoutParams.bottomMargin = ResourceUtils.getDimensionPixelOffset(context, AboutDimens.torviria_pad_modal_dialog_about_copy_right_margin_bottom_rom13_5);
                } else if (taskbarVisible || isUnfoldSplitMode()) {
                    copyRightLayoutParams.bottomMargin = getLauncherTaskbarHeight(context) + copyRightMarginBottomTask;
                    int finalMarginBottom = Math.max(getBarHeight("navigation_bar_height"), navigationBarInset);
                    if (notImmersion) {
                        copyRightLayoutParams.bottomMargin -= finalMarginBottom;
                    }
                } else {
                    copyRightLayoutParams.bottomMargin = Math.max(navigationBarInset, copyRightMarginBottom);
                    //手势导航开启且导航高度为0时，不做底部间距减小处理
                    if (!(isNavGestureEnabled() && navigationBarInset == 0)) {
                        int finalMarginBottom = Math.max(getBarHeight("navigation_bar_height"), navigationBarInset);
                        if (notImmersion) {
                            copyRightLayoutParams.bottomMargin -= finalMarginBottom;
                        }
                    }
                }
            }
            if (icpView.getVisibility() == View.VISIBLE) {
                icpLayoutParams.bottomMargin = agreementMarginBottom;
            }
            if (agreementPolicyView.getVisibility() == View.VISIBLE) {
                agreementPolicyLayoutParams.bottomMargin = agreementMarginBottom;
            }
            if (preferenceContainer.getVisibility() == View.VISIBLE) {
                preferenceLayoutParams.topMargin = preferenceMarginTop;
            }
        }
        AppMethodBeat.o(685);
    }

    /**
     * Returns false on non-foldable devices and before the first responsive state. Otherwise it
     * returns whether the device code is 8.
     */
    public final boolean isUnfoldSplitMode() {
        AppMethodBeat.i(978);
        if (!DeviceUtils.isFoldable() || responsiveInfo == null) {
            AppMethodBeat.o(978);
            return false;
        }
        boolean matchesDevice = responsiveInfo.matchesDevice(8);
        AppMethodBeat.o(978);
        return matchesDevice;
    }

    /**
     * Logs its answer on every call, and updateMargins calls it each time margins are applied.
     */
    public final boolean isSystemIndentEnabled() {
        AppMethodBeat.i(944);
        boolean isSystemSupportIndent = appNameAndVersion instanceof IndentController
                && ((IndentController) appNameAndVersion).isSystemIndentSupport();
        TorviRiaLog.logDebug("VAboutView", "isSystemSupportIndent=" + isSystemSupportIndent);
        AppMethodBeat.o(944);
        return isSystemSupportIndent;
    }

    /**
     * Defaults to true. A missing setting throws, is logged, and leaves true, so only an exact
     * stored 0 returns false.
     */
    public final boolean isNavGestureEnabled() {
        AppMethodBeat.i(1031);
        boolean hasGesture = true;
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on") == 0) {
                hasGesture = false;
            }
        } catch (Exception e) {
            TorviRiaLog.logErrorWithCaller("isNavGesture error=" + e);
        }
        TorviRiaLog.logDebug("VAboutView", "isNavGesture hasNavGesture=" + hasGesture);
        AppMethodBeat.o(1031);
        return hasGesture;
    }

    public boolean notImmersion = false;

    public void setNotImmersion(boolean notImmersion) {
        this.notImmersion = notImmersion;
    }

    /**
     * Looks the key up as a platform dimen. Returns 0 when the context is null or the identifier
     * is not found, for example getBarHeight("navigation_bar_height").
     */
    public int getBarHeight(String key) {
        int result = 0;
        AppMethodBeat.i(1008);
        if (context != null) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        AppMethodBeat.o(1008);
        return result;
    }

    /**
     * Overseas takes priority over the ROM version. Example: a domestic build on ROM 15.0 gets the
     * Rom15 domestic style, 14.5 gets the plain domestic style, and any overseas build gets the
     * overseas style.
     */
    public final Context wrapWithTheme(Context context) {
        AppMethodBeat.i(988);
        int themeId = AboutStyles.VAboutViewDomestic;
        if (overseas) {
            themeId = AboutStyles.VAboutViewOverseas;
        } else if (romVersion >= 15.0) {
            themeId = AboutStyles.VAboutViewDomestic_Rom15_0;
        }
        ContextThemeWrapper wrapContext = new ContextThemeWrapper(context, themeId);
        AppMethodBeat.o(988);
        return wrapContext;
    }

    /**
     * Smooth-scrolls back to offset 0 and does nothing if the scroll view has not been found.
     */
    public final void scrollContentToTop() {
        AppMethodBeat.i(832);
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
        AppMethodBeat.o(832);
    }

    /**
     * Does nothing until initView has set the toolbar. After that, a tap on the title scrolls the
     * content to the top.
     */
    public void setScrollToTop() {
        AppMethodBeat.i(825);
        if (toolbar != null) {
            toolbar.setOnTitleClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(268);
                    scrollContentToTop();
                    AppMethodBeat.o(268);
                }
            });
        }
        AppMethodBeat.o(825);
    }

    /**
     * Returns the superclass overlay unchanged, bracketed by the same i and o pair used in every
     * other method.
     */
    @Override
    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(1047);
        ViewGroupOverlay viewOverlay = super.getOverlay();
        AppMethodBeat.o(1047);
        return viewOverlay;
    }

    /**
     * Narrows the return type to RelativeLayout.LayoutParams and returns the superclass result
     * unchanged.
     */
    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(1045);
        RelativeLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);
        AppMethodBeat.o(1045);
        return layoutParams;
    }

    /**
     * Set only on API 30 and above, from the bottom navigation-bar inset in onApplyWindowInsets.
     * On older platforms it stays 0.
     */
    public int navigationBarInset;
    public ResponsiveManager layoutHelper;
    /**
     * Null until the first responsive callback. getLauncherTaskBarVisible, isUnfoldSplitMode and
     * the observer all check for that.
     */
    public ResponsiveState responsiveInfo;

    /** The view's own context, where its responsive state is worked out. */
    @Override
    public Context getResponsiveContext() {
        return context;
    }

    @Override
    public Activity getResponsiveSubject() {
        AppMethodBeat.i(762);
        Activity activity = ViewUtils.getActivity(context);
        AppMethodBeat.o(762);
        return activity;
    }

    @Override
    public void onBindResponsive(ResponsiveState responsiveInfo2) {
        AppMethodBeat.i(775);
        this.responsiveInfo = responsiveInfo2;
        updateMargins(responsiveInfo2);
        updateWindowPictureMode(responsiveInfo2);
        applyFastScrollInset(responsiveInfo2);
        AppMethodBeat.o(775);
    }

    @Override
    public void onResponsiveLayout(Configuration newConfig, ResponsiveState responsiveInfo2, boolean doubleRedraw) {
        AppMethodBeat.i(771);
        this.responsiveInfo = responsiveInfo2;
        updateMargins(responsiveInfo2);
        updateWindowPictureMode(responsiveInfo2);
        applyFastScrollInset(responsiveInfo2);
        AppMethodBeat.o(771);
    }

    /**
     * Both clickable text views get true only when the window code equals 256, and false
     * otherwise. The local flag repeats the first view's expression.
     */
    public final void updateWindowPictureMode(ResponsiveState responsiveState) {
        AppMethodBeat.i(785);
        boolean pictureMode = true;
        if (agreementPolicyView != null && agreementPolicyView instanceof ClickableSpanTextView) {
            agreementPolicyView.setWindowPictureMode(responsiveState.window == 256);
        }
        if (openSourceStatementView instanceof ClickableSpanTextView) {
            ClickableSpanTextView clickableSpanTextView = openSourceStatementView;
            if (responsiveState.window != 256) {
                pictureMode = false;
            }
            clickableSpanTextView.setWindowPictureMode(pictureMode);
        }
        AppMethodBeat.o(785);
    }

    public final void applyFastScrollInset(ResponsiveState responsiveState) {
        AppMethodBeat.i(739);
        // Acts only when the device code is not 2 and flags equals 2. In every other case the fast
        // scroller bounds are left as they were.
        if (responsiveState != null && !responsiveState.matchesDevice(2) && responsiveState.flags == 2) {
            // With gesture navigation and no bottom inset there is no bar to clear, so the
            // scroller bounds stay unchanged.
            if (isNavGestureEnabled() && navigationBarInset <= 0) {
                AppMethodBeat.o(739);
                return;
            }
            if (scrollView instanceof VFastNestedScrollView) {
                FastScroller fastScroller = ((VFastNestedScrollView) scrollView).getFastScroll();
                if (fastScroller != null) {
                    fastScroller.setBounds(0, 0, NavigationBarUtils.getNavigationBarHeight(context), 0);
                }
            }
            AppMethodBeat.o(739);
            return;
        }
        AppMethodBeat.o(739);
    }

    /**
     * Forwarded only to children that implement IndentController. Other layouts ignore the call.
     */
    public void setGridIndent(boolean enable) {
        AppMethodBeat.i(1017);
        if (appNameAndVersion instanceof IndentController) {
            ((IndentController) appNameAndVersion).setGridIndent(enable);
        }
        if (agreementLayout instanceof IndentController) {
            ((IndentController) agreementLayout).setGridIndent(enable);
        }
        AppMethodBeat.o(1017);
    }

    /**
     * Same forwarding as setGridIndent, for the split-screen flag.
     */
    public void setSplitScreen(boolean enable) {
        AppMethodBeat.i(918);
        if (appNameAndVersion instanceof IndentController) {
            ((IndentController) appNameAndVersion).setSplitScreen(enable);
        }
        if (agreementLayout instanceof IndentController) {
            ((IndentController) agreementLayout).setSplitScreen(enable);
        }
        AppMethodBeat.o(918);
    }

    /**
     * Returns false before the first responsive state. On version 16 and above, false is also
     * returned unless the device code is 8. Otherwise the system setting must equal 1.
     */
    public boolean getLauncherTaskBarVisible(Context context) {
        AppMethodBeat.i(971);
        if (responsiveInfo == null) {
            AppMethodBeat.o(971);
            return false;
        }
        try {
            boolean isPadPortrait = responsiveInfo.device == 8;
            if (VRomVersion.isAboveVersion16(context) && !isPadPortrait) {
                AppMethodBeat.o(971);
                return false;
            }
            boolean taskBarOpen = Settings.System.getInt(context.getContentResolver(),
                    "pref_task_bar_visible_for_others") == 1;
            AppMethodBeat.o(971);
            return taskBarOpen;
        } catch (Throwable e) {
            boolean taskBarOpen2 = StringUtils8.toIntOrDefault(ReflectionUtils.invokeStaticMethod(Settings.Secure.class.getName(),
                    "getIntForUser", new Class[]{ContentResolver.class, String.class, int.class, int.class},
                    new Object[]{context.getContentResolver(), "pref_task_bar_visible_for_others", 0, 0}), 0) == 1;
            AppMethodBeat.o(971);
            return taskBarOpen2;
        }
    }


    //监听 平板任务栏显示/隐藏
    public ContentObserver taskbarObserver;
    /**
     * Assigned once in the constructor, with the overseas variant where one exists.
     */
    public final int copyRightMarginBottomSplit;
    //copyright底部在任务栏高度的基础上的offset
    public final int copyRightMarginBottomTask;
    public final int copyRightMarginBottom;
    public final int agreementMarginBottom;
    public final int agreementMarginBottomSplit;
    public int preferenceMarginTopSplit;

    /**
     * Returns 0 when the setting is missing or unreadable, so the margin falls back to the offset
     * alone.
     */
    public int getLauncherTaskbarHeight(Context context) {
        AppMethodBeat.i(953);
        try {
            int height = Settings.System.getInt(context.getContentResolver(), "pref_task_bar_height");
            AppMethodBeat.o(953);
            return height;
        } catch (Exception e) {
            AppMethodBeat.o(953);
            return 0;
        }
    }

    /**
     * Order: the start and end margin, then padding, which reads removeMargin and showPreference,
     * then icon size, then preference margin. Overseas icons use the vos7 size, tablets outside a
     * modal dialog use the pad size, and everything else uses the default size.
     */
    public final void updateDimensions(boolean isFreeformMin) {
        AppMethodBeat.i(445);
        appInfoMarginStartEnd = ViewIdUtil.getDimensionPixelSize2(context, overseas ? AboutDimens.torviria_about_app_info_margin_start_end_vos7_0
                : AboutDimens.torviria_about_app_info_margin_start_end_rom13_5);
        updateAppInfoPadding(isFreeformMin);
        appIconSize = context.getResources().getDimensionPixelSize(overseas ? AboutDimens.torviria_about_app_icon_width_height_vos7_0
                : DeviceUtils.isTablet() && !inModalDialog ? AboutDimens.torviria_pad_about_app_icon_width_height_rom13_5
                : AboutDimens.torviria_about_app_icon_width_height_rom13_5);
        updatePreferenceMargin(isFreeformMin);
        AppMethodBeat.o(445);
    }


    /**
     * On tablets the vertical-split dimension comes first, then the modal dimension, then
     * landscape or portrait. Other devices keep the overseas or domestic default.
     */
    public final void updatePreferenceMargin(boolean isFreeformMin) {
        AppMethodBeat.i(700);
        int preferenceMarginTopId = overseas ? AboutDimens.torviria_about_preference_margin_top_vos7_0
                : AboutDimens.torviria_about_preference_margin_top_rom13_5;
        if (DeviceUtils.isTablet()) {
            if (isFreeformMin) {
                preferenceMarginTopId = AboutDimens.torviria_pad_vertical_screen_split_about_preference_margin_top_rom13_5;
            } else if (inModalDialog) {
                preferenceMarginTopId = AboutDimens.torviria_pad_modal_dialog_about_preference_margin_top_rom13_5;
            } else {
                boolean landScape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                if (landScape) {
                    preferenceMarginTopId = AboutDimens.torviria_pad_landscape_about_preference_margin_top_rom13_5;
                } else {
                    preferenceMarginTopId = AboutDimens.torviria_pad_about_preference_margin_top_rom13_5;
                }
            }
        }
        preferenceMarginTop = ViewIdUtil.getDimensionPixelSize2(context, preferenceMarginTopId);
        AppMethodBeat.o(700);
    }

    public final void updateAppInfoPadding(boolean isFreeformMin) {
        AppMethodBeat.i(692);
        int appInfoPaddingTopId = overseas ? AboutDimens.torviria_about_app_info_padding_top_vos7_0
                : AboutDimens.torviria_about_app_info_padding_top_rom13_5;
        // Tablets always read a dimension, even when removeMargin is set. Phones get 0 when
        // removeMargin is true, which matches the zero padding updateMargins gives the container
        // in split mode.
        if (DeviceUtils.isTablet()) {
            if (isFreeformMin) {
                appInfoPaddingTopId = AboutDimens.torviria_pad_vertical_screen_split_about_app_info_padding_top_rom13_5;
            } else if (inModalDialog) {
                if (showPreference) {
                    appInfoPaddingTopId = AboutDimens.torviria_pad_modal_dialog_has_preference_about_app_info_padding_top_rom13_5;
                } else {
                    appInfoPaddingTopId = AboutDimens.torviria_pad_modal_dialog_about_app_info_padding_top_rom13_5;
                }
            } else {
                appInfoPaddingTopId = AboutDimens.torviria_pad_about_app_info_padding_top_rom13_5;
            }
            appInfoPaddingTop = context.getResources().getDimensionPixelSize(appInfoPaddingTopId);
        } else if (removeMargin) {
            appInfoPaddingTop = 0;
        } else {
            appInfoPaddingTop = context.getResources().getDimensionPixelSize(appInfoPaddingTopId);
        }
        AppMethodBeat.o(692);
    }

    /**
     * Enables the bar at once and posts the show call so it runs after the pending layout. Nothing
     * happens unless the scroll view is a VFastNestedScrollView.
     */
    public void enableVerticalScrollBar() {
        AppMethodBeat.i(506);
        if (scrollView instanceof VFastNestedScrollView) {
            ((VFastNestedScrollView) scrollView).setScrollBarEnabled(true);
            ((VFastNestedScrollView) scrollView).post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(308);
                    ((VFastNestedScrollView) scrollView).setScrollBarShow(true);
                    AppMethodBeat.o(308);
                }
            });
        }
        AppMethodBeat.o(506);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        AppMethodBeat.i(873);
        // Reads the bottom navigation-bar inset on API 30 and above. Margins are recomputed before
        // the insets are passed to the superclass, so the new inset is used right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            navigationBarInset = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        }
        updateMargins(responsiveInfo);
        WindowInsets dispatchApplyWindowInsets = super.onApplyWindowInsets(insets);
        AppMethodBeat.o(873);
        return dispatchApplyWindowInsets;
    }

}
