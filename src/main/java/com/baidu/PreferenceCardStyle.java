/*
 * Holds the card-style and list-item display state for one preference. It derives that state from
 * XML attributes, app manifest meta-data and ROM version checks. Instances come from of(), which
 * keeps one per preference object in a weak map. loadVivoStyleRes must run first, because it sets
 * mContext, the card radius and the card-group flags that updateRadius, isDomesticStyle and the
 * color helpers read. Card setters such as setCardType, setCardGroup and setCardMargin only act
 * while the static showCardSelector switch is on. Bound VListContent and VListHeading views get
 * margins and widget alpha through reflective calls.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.listitem.VListBase;
import com.torviria.widget.listitem.VListContent;
import com.torviria.widget.listitem.VListHeading;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用来添加卡片样式代码
 */
public class PreferenceCardStyle {
	public static final String TAG = "vandroidxpreference_6.0.2.1_VPreference";
	/**
	 * Compared against VRomVersion.getMergedRomVersion in loadVivoStyleRes: a merged version of 15
	 * or more counts as over this level.
	 */
	public static final float OS5 = 15;
	public static final int CORNER_RADIUS_SMALL_LEVEL = 0;
	public static final int CORNER_RADIUS_MEDIUM_LEVEL = 2;
	public static final int CORNER_RADIUS_LARGE_LEVEL = 3;

	public static final int ICON_SIZE_24 = 24;
	public static final int ICON_SIZE_28 = 28;
	public static final int ICON_SIZE_36 = 36;
	public static final int ICON_SIZE_30 = 30;
	public static final int ICON_SIZE_48 = 48;
	public static final int ICON_SIZE_64 = 64;
	/**
	 * Computed once at class load, so the font scale at that moment fixes it: 12dp at a scale of
	 * 1.3 or more, otherwise 8dp. Later font changes do not update it.
	 */
	public static final int DEFAULT_TITLE_CARD_PADDING = DensityUtils3.dpToPx(isLargeTitleSpacing() ? 12 : 8);
	public static final int DEFAULT_NO_TITLE_CARD_PADDING = DensityUtils3.dpToPx(16);
	public static final int DEFAULT_CARD_PADDING = DensityUtils3.dpToPx(4);
	/**
	 * Shared by every instance and rewritten by each loadVivoStyleRes call to 12dp in that
	 * Context's density. updateRadius compares mDefaultCardRadius against it to tell whether the
	 * radius was customised.
	 */
	public static int DEFAULT_CARD_RADIUS = 0;
	public CharSequence mSubtitle;
	public CharSequence mSummaryEx;
	public boolean mShowWidget;
	public boolean vDisFocusDivider;
	public boolean vIsGearSeekbar;
	public boolean mShowBadge;
	/**
	 * Starts true, is first set by setUpVivoAttrs, and is then overridden by the vshowDivider
	 * attribute only when that attribute is present.
	 */
	public boolean mShowDivider = true;
	/**
	 * -1 means no margin is set. setMarginStartAndEnd stores a margin here while no list views are
	 * bound yet.
	 */
	public int mListContentSAEMargin = -1;
	public int mListContentEndMargin = -1;
	public int mListHeadingSAEMargin = -1;
	public int mItemClickBackground = 0;
	public int mCardBackground = 0;
	public int mCardDividerColor = 0;
	public boolean mIsItemClick;
	public boolean mAccessClickable = true;
	public boolean mIsNeedSelectedBackground;
	public boolean mIsOverOS5;
	public boolean mDisableReuse;
	public boolean mFrequentRefresh;
	/**
	 * -1 means no icon size was configured, either by the vAppIconSize attribute or by
	 * setIconSize.
	 */
	public int mAppIconSize = -1;
	/**
	 * Extra item padding written by setCardType, either DEFAULT_CARD_PADDING or 0 depending on the
	 * card type.
	 */
	public int mItemIncreasePaddingTop, mItemIncreasePaddingBottom;

	/**
	 * When the field is already true it is returned at once and the manifest is never read. Only a
	 * false value triggers the meta-data lookup.
	 */
	private boolean getAccessClickable(Context context) {
		if(mAccessClickable){
			return mAccessClickable;
		}
		try {
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if(applicationInfo.metaData != null){
				Object itemValue = applicationInfo.metaData.get("torviria.checkboxPreference.accessClickable");
				if(itemValue != null){
					String valueStr = itemValue.toString();
					if (!TextUtils.isEmpty(valueStr)) {
						// Boolean.parseBoolean yields true only for "true" in any letter case. Any
						// other non-empty text, such as "1", gives false.
						mAccessClickable = Boolean.parseBoolean(valueStr);
						TorviRiaLog.logInfoWithCaller("getAccessClickable mAccessClickable : " + mAccessClickable);
						return mAccessClickable;
					}
				}
			}
		}catch (Exception e){
			// A failed package lookup is logged only when debug logging is on, and the current
			// field value is returned.
			if(TorviRiaLog.debugEnabled)
				TorviRiaLog.logDebugWithException(TAG, "getAccessClickable error = ", e);
		}
		return mAccessClickable;
	}


	public static boolean sIsManifestItemClick;
	/**
	 * Cache marker for the manifest lookup: -1 means not yet settled, and 1 means the lookup found
	 * no usable value.
	 */
	public static int sManifestItemClickTAG = -1;
	/**
	 * Reads the item-click flag from the app's manifest meta-data into the static
	 * sIsManifestItemClick, which is shared by all instances.
	 */
	private boolean getIsItemClick(Context context) {
		if (sManifestItemClickTAG != -1) {
			return sIsManifestItemClick;
		}
		try {
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo.metaData != null) {
				Object itemValue = applicationInfo.metaData.get("torviria.checkboxPreference.itemClick");
				if (itemValue != null) {
					String valueStr = itemValue.toString();
					if (!TextUtils.isEmpty(valueStr)) {
						sIsManifestItemClick = Boolean.parseBoolean(valueStr);
						TorviRiaLog.logInfoWithCaller("getIsItemClick mIsItemClick : " + sIsManifestItemClick);
						// Returns without setting sManifestItemClickTAG, so a later call performs
						// the lookup again.
						return sIsManifestItemClick;
					}
				}
			}
			// Reached only when the meta-data has no non-empty value for the key. Later calls then
			// return the cached static value without querying the PackageManager.
			sManifestItemClickTAG = 1;
		} catch (Exception e) {
			if (TorviRiaLog.debugEnabled)
				TorviRiaLog.logDebugWithException(TAG, "getIsItemClick error = ", e);
		}
		return sIsManifestItemClick;
	}

	/**
	 * Styleable array and indexes resolved by reflection in the static block and read by
	 * setUpVivoAttrs. They stay null or 0 when resolution fails.
	 */
	public static int[] sAttrPreferenceID;
	public static int sAttrPreferenceSummaryExID;
	public static int sAttrPreferenceShowDividerID;
	public int mCardType = -1;
	public int mLastCardType = -1;
	public int mCardMargin = -1;
	public boolean isLoadFragment;
	public int mTitleCardSpacing, mCardSpacing;
	public boolean mIsCardGroup, mShowDividerLine = true, mHalfDividerLine = true;
	public boolean mShowArrow;
	public boolean mShowIcon, mShowLoading;
	public int mCustomWidgetLayout;
	public boolean mIsEditTextCache;
	public ViewListener mViewListener;
	public boolean mHasCustomWidget;
	public View mWidgetView;
	public TextView mTitleView, mSubtitleView;
	public boolean mIsCollapsed, mIsVos60, isOnlyVos60, mFollowSystemColor;
	public int mCardRadius, mDefaultCardRadius;
	public Drawable mCustomDrawable;
	public boolean mIsGlobalTheme = false;
	public String vLocaleLanguage;
	public Object mMoveButtonWaitListener;
	public boolean vIsAlertDialog;
	public Context mContext;
	public int mDefaultTitleResId;
	public VListContent mListContent;
	public VListHeading mListHeading;

	static {
		// Runs once at class load and reads the three fields in order. An exception stops at that
		// point and is logged, leaving the later fields unresolved.
		if (sAttrPreferenceID == null || (sAttrPreferenceID != null && sAttrPreferenceID.length == 0)) {
			try {
				Class<?> shadowKlass = Class.forName("com.vivo.internal.R$styleable");
				Field vPreferenceF = shadowKlass.getDeclaredField("Preference");
				vPreferenceF.setAccessible(true);
				sAttrPreferenceID = (int[]) vPreferenceF.get(null);

				vPreferenceF = shadowKlass.getDeclaredField("Preference_summaryEx");
				vPreferenceF.setAccessible(true);
				sAttrPreferenceSummaryExID = (Integer) vPreferenceF.get(null);

				vPreferenceF = shadowKlass.getDeclaredField("Preference_showDivider");
				vPreferenceF.setAccessible(true);
				sAttrPreferenceShowDividerID = (Integer) vPreferenceF.get(null);

			} catch (Exception e) {
				TorviRiaLog.logDebug(TAG, "setUpVivoAttrs Exception:" + e);
			}
		}
	}

	public void setFollowSystemColor(boolean follow) {
		this.mFollowSystemColor = follow;
	}

	/**
	 * Recolors the title and subtitle through an ISystemColorRom14 with three callbacks, then dims
	 * both views when disabled. Either view may be null and is then skipped.
	 */
	public void prefrenceFollowSystemColor(final Context context, final TextView titleView, final TextView subtitleView, boolean enable) {
		// Unless ReflectionUtils.isOverSeas() is true, nothing is recolored or dimmed.
		if(!ReflectionUtils.isOverSeas()){
			return;
		}
		VThemeIconUtils.a(context, VThemeIconUtils.d(), new VThemeIconUtils.ISystemColorRom14() {
			@Override
			public void setMyDynamicColor() {
				if (titleView != null){
					titleView.setTextColor(VThemeIconUtils.a(context,  VThemeIconUtils.x, VThemeIconUtils.z));
				}
				if (subtitleView != null){
					subtitleView.setTextColor(VThemeIconUtils.a(context,  VThemeIconUtils.x, VThemeIconUtils.F));
				}
			}

			@Override
			public void setMyDynamicColorNightMode() {
				if (titleView != null){
					titleView.setTextColor(VThemeIconUtils.a(context,  VThemeIconUtils.x, VThemeIconUtils.H));
				}
				if (subtitleView != null){
					subtitleView.setTextColor(VThemeIconUtils.a(context,  VThemeIconUtils.x, VThemeIconUtils.D));
				}
			}

			@Override
			public void setViewDefaultColor() {
				try {
					if(titleView != null){
						if(TorviRiaLog.debugEnabled){
							if(ThemeColorProvider2.getContentTitleColor() != 0)
								TorviRiaLog.logDebug(TAG, titleView.getText() + " setViewDefaultColor getTitleColorResID:" + context.getResources().getResourceName(ThemeColorProvider2.getContentTitleColor()));
							if(mDefaultTitleResId != 0)
								TorviRiaLog.logDebug(TAG, titleView.getText() + " setViewDefaultColor mDefaultTitleResId:" + context.getResources().getResourceName(mDefaultTitleResId));
						}
						// A non-zero mDefaultTitleResId from setTitleColorResId takes priority
						// over the theme's content title color.
						titleView.setTextColor(context.getResources().getColor(mDefaultTitleResId == 0 ? ThemeColorProvider2.getContentTitleColor() : mDefaultTitleResId));
					}
				} catch (Exception e) {
					TorviRiaLog.logDebugWithException(TAG, titleView.getText() + " setViewDefaultColor title error:", e);
				}
				// The subtitle uses its own try block, so a failure on the title color still lets
				// the subtitle color be applied.
				try {
					if(subtitleView != null){
						if(TorviRiaLog.debugEnabled)
							if(ThemeColorProvider2.getSubtitleColorFor(mIsVos60) != 0)
								TorviRiaLog.logDebug(TAG, "setViewDefaultColor getSubTitleColorResID:" + context.getResources().getResourceName(ThemeColorProvider2.getSubtitleColorFor(mIsVos60)));
						subtitleView.setTextColor(context.getResources().getColor(ThemeColorProvider2.getSubtitleColorFor(mIsVos60)));
					}
				} catch (Exception e) {
					TorviRiaLog.logDebugWithException(TAG, "setViewDefaultColor subtitleView error:", e);
				}
			}
		});
		// Enabled views get alpha 1.0. Disabled views get 0.4 when VThemeIconUtils.c(context) is
		// true, and 0.3 otherwise.
		if (VThemeIconUtils.c(context)) {
			if (titleView != null) {
				titleView.setAlpha(enable ? 1.0f : 0.4f);
			}
			if (subtitleView != null) {
				subtitleView.setAlpha(enable ? 1.0f : 0.4f);
			}
		} else {
			if (titleView != null) {
				titleView.setAlpha(enable ? 1.0f : 0.3f);
			}
			if (subtitleView != null) {
				subtitleView.setAlpha(enable ? 1.0f : 0.3f);
			}
		}
	}

	public boolean isCardGroup() {
		return mIsCardGroup;
	}

	/**
	 * Unlike prefrenceFollowSystemColor, this applies no overseas check and no alpha change. It
	 * returns early only for a null title.
	 */
	public void categoryFollowSystemColor(final Context context, final TextView titleView) {
		if (titleView == null) {
			return;
		}
		VThemeIconUtils.a(context, VThemeIconUtils.d(), new VThemeIconUtils.ISystemColorRom14() {
			@Override
			public void setMyDynamicColor() {
				titleView.setTextColor(VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.F));
			}

			@Override
			public void setMyDynamicColorNightMode() {
				titleView.setTextColor(VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.D));
			}

			@Override
			public void setViewDefaultColor() {
				try {
					titleView.setTextColor(context.getResources().getColor(ThemeColorProvider2.getHeadingTitleColor()));
				} catch (Exception e) {
					TorviRiaLog.logDebugWithException(TAG, titleView.getText() + " categoryFollowSystemColor title error:", e);
				}
			}
		});
	}

	public void setTitleColorResId(int mDefaultTitleResId) {
		this.mDefaultTitleResId = mDefaultTitleResId;
	}

	public void enableCustomWidgetAlpha(View view, boolean enable) {
		if(!(view instanceof VListContent)){
			return;
		}
		try {
			// getDeclaredMethod finds only methods declared by the named class itself, so the
			// lookup targets VListBase, where enableCustomWidgetAlpha is declared.
			Class<?> VListContent = Class.forName("com.torviria.widget.listitem.VListBase");
			Method setMarginMethod = VListContent.getDeclaredMethod("enableCustomWidgetAlpha", boolean.class);
			setMarginMethod.setAccessible(true);
			setMarginMethod.invoke((VListContent)view, enable);
		} catch (Exception exception) {
			if(TorviRiaLog.debugEnabled)
				TorviRiaLog.logDebugWithException(TAG,"enableCustomWidgetAlpha :", exception);
		}
	}

	public interface ViewListener {
		void onViewChange(View view);
	}

	/**
	 * Must run before the getters are used. It reads platform attributes, then the library's
	 * VPreference attributes, then the ROM facts, and sets mContext for the later helpers.
	 */
	public void loadVivoStyleRes(Context mContext, AttributeSet attrs, int defStyleAttr, int themeId) {
		// Runs first so that mSummaryEx and mShowDivider exist before the VPreference attributes
		// can fall back on them or override them.
		setUpVivoAttrs(mContext, attrs, defStyleAttr, themeId);
		DEFAULT_CARD_RADIUS = DensityUtils3.dpToPx(mContext, 12);
		mCardRadius = DEFAULT_CARD_RADIUS;
		this.mContext = mContext;
		// System color following is enabled only on a compatible ROM, and then only if
		// VThemeIconUtils.d() returns true.
		mFollowSystemColor = VRomVersion.isCompatibleRom(mContext)? VThemeIconUtils.d() : false;
		mIsGlobalTheme = DeviceInfo.isGlobalThemeEnabled(this.mContext);
		TypedArray a = mContext.obtainStyledAttributes(attrs, PreferenceStyleable.VPreference, defStyleAttr, themeId);
		// Example: with no vsubtitle attribute and a platform summaryEx of "Details", mSubtitle
		// becomes "Details". With neither present, it keeps its previous value.
		if (a.hasValue(PreferenceStyleable.VPreference_vsubtitle)) {
			mSubtitle = a.getText(PreferenceStyleable.VPreference_vsubtitle);
		} else {
			if (!TextUtils.isEmpty(mSummaryEx)) {
				mSubtitle = mSummaryEx;
			}
		}
		mShowWidget = a.getBoolean(PreferenceStyleable.VPreference_vshowWidget, true);
		mShowBadge = a.getBoolean(PreferenceStyleable.VPreference_vshowBadge, false);
		if (a.hasValue(PreferenceStyleable.VPreference_vshowDivider)) {
			mShowDivider = a.getBoolean(PreferenceStyleable.VPreference_vshowDivider, true);
		}
		mAppIconSize = a.getInt(PreferenceStyleable.VPreference_vAppIconSize, -1);
		mShowLoading = a.getBoolean(PreferenceStyleable.VPreference_vshowLoading, false);
		isLoadFragment = a.getBoolean(PreferenceStyleable.VPreference_vloadFragment, false);
		mShowIcon = a.getBoolean(PreferenceStyleable.VPreference_vshowIcon, true);
		// The arrow defaults to on for the domestic style, that is, not overseas or on a
		// compatible ROM.
		mShowArrow = a.getBoolean(PreferenceStyleable.VPreference_vshowArrow, isDomesticStyle(mContext));
		mIsItemClick = a.getBoolean(PreferenceStyleable.VPreference_vIsItemClick, false);
		sIsManifestItemClick = getIsItemClick(mContext);
		// An item-click flag set in XML or in the manifest turns item click on. The manifest
		// cannot turn it off.
		mIsItemClick |= sIsManifestItemClick;
		mAccessClickable = a.getBoolean(PreferenceStyleable.VPreference_vAccessClickable, true);
		// The attribute defaults to true, and OR-ing with the manifest value means the flag ends
		// false only if both are false.
		mAccessClickable |= getAccessClickable(mContext);
		TorviRiaLog.logDebug(TAG, "mIsItemClick=" + mIsItemClick + ",mAccessClickable=" + mAccessClickable);
		mIsEditTextCache = a.getBoolean(PreferenceStyleable.VPreference_vIsEditTextCache, true);
		mIsNeedSelectedBackground = a.getBoolean(PreferenceStyleable.VPreference_vIsNeedSelectedBackground, true);
		mDisableReuse = a.getBoolean(PreferenceStyleable.VPreference_vDisableReuse, false);
		vDisFocusDivider = a.getBoolean(PreferenceStyleable.VPreference_vDisFocusDivider, false);
		vIsAlertDialog = a.getBoolean(PreferenceStyleable.VPreference_vIsAlertDialog, false);
		vIsGearSeekbar = a.getBoolean(PreferenceStyleable.VPreference_vIsGearSeekbar, false);
		mFrequentRefresh = a.getBoolean(PreferenceStyleable.VPreference_vFrequentRefresh, false);

		// isOverSeas is an instance field initialised at construction, so it is already set here.
		mIsOverOS5 = VRomVersion.getMergedRomVersion(mContext) >= OS5 && !isOverSeas;
		// Card grouping needs all three conditions: the attribute (defaulting to
		// showCardSelector), a merged ROM version of 15 or more (non-overseas) or a compatible
		// ROM, and VListBase.enableShowCardStyle.
		mIsCardGroup = a.getBoolean(PreferenceStyleable.VPreference_vIsCardGroup, showCardSelector) && (mIsOverOS5 || VRomVersion.isCompatibleRom(mContext)) && VListBase.enableShowCardStyle(mContext);
		// Without a vCardPadding attribute, card groups get 14dp and other preferences get -1,
		// meaning no margin.
		mListContentSAEMargin = a.getDimensionPixelOffset(PreferenceStyleable.VPreference_vCardPadding, mIsCardGroup ? DensityUtils3.dpToPx(14) : -1);
		if(mIsCardGroup){
			mCardMargin = a.getDimensionPixelOffset(PreferenceStyleable.VPreference_vCardMargin, -1);
			mCardType = a.getInt(PreferenceStyleable.VPreference_vCardType, -1);
			mCardSpacing = a.getDimensionPixelOffset(PreferenceStyleable.VPreference_vCardSpacing, DensityUtils3.dpToPx(VRomVersion.isCompatibleRom(mContext) ? 17 : 16));
			int cardSpacing = isLargeTitleSpacing() ? DensityUtils3.dpToPx(12) : DensityUtils3.dpToPx(VRomVersion.isCompatibleRom(mContext) ? 9 : 8);
			// Both spacings read the same vCardSpacing attribute and differ only in their
			// defaults. Example: with no attribute, a compatible ROM and font scale 1.0,
			// mCardSpacing is 17dp and mTitleCardSpacing is 9dp.
			mTitleCardSpacing = a.getDimensionPixelOffset(PreferenceStyleable.VPreference_vCardSpacing, cardSpacing);
			// The XML radius also becomes mDefaultCardRadius. A value that differs from 12dp by
			// more than 1px therefore stops updateRadius from replacing it.
			mDefaultCardRadius = mCardRadius = a.getDimensionPixelOffset(PreferenceStyleable.VPreference_vCardRadius, mCardRadius);
			// Applies the padding and divider rules of the parsed type. mLastCardType receives the
			// value held before this call.
			setCardType(mCardType);
		}
		// Recycled only after the last read from the TypedArray. No attribute may be read after
		// this point.
		a.recycle();
		vLocaleLanguage = mContext.getResources().getConfiguration().locale.getLanguage();
		float vosVersion = VRomVersion.getMergedRomVersion(mContext);
		String romName = VRomVersion.getRomName();
		// Example: merged version 6.0 sets both flags, 6.5 sets only mIsVos60, and 5.0 sets
		// neither. Both flags also require the ROM name to match, ignoring case.
		mIsVos60 = vosVersion > 5 && "vos".equalsIgnoreCase(romName);
		isOnlyVos60 = vosVersion == 6 && "vos".equalsIgnoreCase(romName);
	}
	/**
	 * Evaluated once per instance at construction, unlike isDomesticStyle, which queries
	 * ReflectionUtils again on each call.
	 */
	public boolean isOverSeas = ReflectionUtils.isOverSeas();

	public boolean isDomesticStyle(Context context) {
		return !ReflectionUtils.isOverSeas() || VRomVersion.isCompatibleRom(mContext);

	}

	public void setDisableReuse(boolean disableReuse) {
		this.mDisableReuse = disableReuse;
	}

	public boolean isDisableReuse() {
		return mDisableReuse;
	}

	public boolean isGearSeekbar() {
		return vIsGearSeekbar;
	}

	public boolean isAlertDialog() {
		return vIsAlertDialog;
	}

	public Object getWaitListener() {
		return mMoveButtonWaitListener;
	}

	/**
	 * True only when the system property reads exactly "1". A missing property defaults to "0",
	 * which gives false.
	 */
	public boolean isSupportAmplitudeMotor = "1".equals(SystemPropertiesHelper.get("persist.vivo.support.lra", "0"));

	public void setViewListener(ViewListener viewListener) {
		mViewListener = viewListener;
	}

	public boolean isAllowNotify(){
		return true;
	}
	/**
	 * Replaces mCardRadius only when the card still uses the default radius. On ROMs above version
	 * 15 the level is ignored and the radius comes from VThemeIconUtils.
	 */
	public void updateRadius(final int level){
		if(TorviRiaLog.debugEnabled)
			TorviRiaLog.logDebug(TAG, "updateRadius level="+level+ ",VPixelUtils.dp2Px(12)=" + DEFAULT_CARD_RADIUS+",mDefaultCardRadius="+mDefaultCardRadius);
		// A tolerance of 1px absorbs rounding. Example: a default of 36px against 37px still
		// counts as unchanged, so level 2 on an older ROM yields 17dp.
		if(Math.abs(mDefaultCardRadius - DEFAULT_CARD_RADIUS) <= 1){
			if (VRomVersion.isAboveVersion15(mContext)) {
				mCardRadius = VThemeIconUtils.a(mContext, 100, true);
			} else {
				// Levels 0, 2 and 3 give 4dp, 17dp and 24dp. Any other level, such as 1, gives
				// 12dp.
				switch (level) {
					case CORNER_RADIUS_SMALL_LEVEL:
						mCardRadius = DensityUtils3.dpToPx(4);
						break;
					case CORNER_RADIUS_MEDIUM_LEVEL:
						mCardRadius  = DensityUtils3.dpToPx(17);
						break;
					case CORNER_RADIUS_LARGE_LEVEL:
						mCardRadius = DensityUtils3.dpToPx(24);
						break;
					default:
						mCardRadius  = DensityUtils3.dpToPx(12);
						break;
				}
			}
		}
	}

	public void showCardListItemSelector(){
		if(mListContent != null){
			mListContent.showCardListItemSelector();
		}
	}

	public void showDividerLine(boolean showDivider, boolean halfDivider) {
		mShowDividerLine = showDivider;
		mHalfDividerLine = halfDivider;
	}

	public void setCardGroup(boolean cardGroup) {
		// Ignored while showCardSelector is off, so mIsCardGroup keeps the value set at load.
		if (showCardSelector) {
			mIsCardGroup = cardGroup;
		}
	}

	public void setCardCardDividerShow(boolean show) {
		mShowDividerLine = show;
	}

	public boolean isCardDividerShow() {
		return mShowDividerLine;
	}

	public void setCardBackground(int background) {
		mCardBackground = background;
	}

	public void setDividerLineColor(int color) {
		mCardDividerColor = color;
	}


	/**
	 * Sets the normal spacing and the title spacing to the same value, replacing both XML
	 * defaults.
	 */
	public void setCardSpacing(int spacing) {
		mCardSpacing = spacing;
		mTitleCardSpacing = spacing;
	}


	public void setItemClickBackground(int background) {
		mItemClickBackground = background;
	}

	public void setItemClick(boolean isItemClick) {
		this.mIsItemClick = isItemClick;
	}

	public void setNeedSelectedBackground(boolean enable) {
		mIsNeedSelectedBackground = enable;
	}

	/**
	 * Only acts while showCardSelector is on. Type 1 pads top and bottom with no divider, 2 pads
	 * the top with a divider, 3 pads the bottom with no divider, and 4 adds no padding but keeps a
	 * divider.
	 */
	public void setCardType(int type) {
		if (showCardSelector){
			mLastCardType = mCardType;
			mCardType = type;
			// Any other type, including -1, clears both paddings and hides the divider.
			switch (mCardType) {
				case 1:
					increasePaddingTop(DEFAULT_CARD_PADDING);
					increasePaddingBottom(DEFAULT_CARD_PADDING);
					setCardCardDividerShow(false);
					break;
				case 2:
					increasePaddingTop(DEFAULT_CARD_PADDING);
					increasePaddingBottom(0);
					setCardCardDividerShow(true);
					break;
				case 4:
					increasePaddingTop(0);
					increasePaddingBottom(0);
					setCardCardDividerShow(true);
					break;
				case 3:
					increasePaddingTop(0);
					increasePaddingBottom(DEFAULT_CARD_PADDING);
					setCardCardDividerShow(false);
					break;
				default:
					increasePaddingTop(0);
					increasePaddingBottom(0);
					setCardCardDividerShow(false);
					break;
			}
		}
	}

	public int getCardType(){
		return mCardType;
	}

	public boolean getCustomWidget() {
		return mHasCustomWidget;
	}

	public void increasePaddingTop(int paddingTop) {
		mItemIncreasePaddingTop = paddingTop;
	}

	public void increasePaddingBottom(int paddingBottom) {
		mItemIncreasePaddingBottom = paddingBottom;
	}

	public void setCustomWidget(boolean value) {
		mHasCustomWidget = value;
	}

	public void setCardMargin(int margin){
		if (showCardSelector) {
			mCardMargin = margin;
		}
	};
	public void setCardRadius(int cardRadius) {
		mCardRadius = cardRadius;
		mDefaultCardRadius = cardRadius;
	}
	public void setIconSize(int iconSize){
		mAppIconSize = iconSize;
	}
	/**
	 * Before any view is bound, the margin is only stored in both fields. After binding, it is
	 * pushed to the bound views instead, and the fields are left unchanged.
	 */
	public void setMarginStartAndEnd(int margin) {
		TorviRiaLog.logDebug(TAG, "setMarginStartAndEnd margin=" + margin);
		if(mListContent == null && mListHeading == null){
			mListContentSAEMargin = margin;
			mListHeadingSAEMargin = margin;
			return;
		}
		try {
			Class<?> VListContent = Class.forName("com.torviria.widget.listitem.VListBase");
			Method setMarginMethod = VListContent.getDeclaredMethod("setMarginStartAndEnd", int.class);
			setMarginMethod.setAccessible(true);
			// -1 is treated as "no margin" and is never sent to a bound view.
			if(mListContent != null && margin != -1){
				setMarginMethod.invoke(mListContent, margin);
			}
			if(mListHeading != null && margin != -1){
				setMarginMethod.invoke(mListHeading, margin);
			}
		} catch (Exception exception) {
			if(TorviRiaLog.debugEnabled)
				TorviRiaLog.logDebugWithException(TAG,"setMarginStartAndEnd :", exception);
		}
	}
	public void setMarginEndDiff(int marginEnd) {
	}
	public void refreshText(){
	}
	public VListContent getListContent() {
		return this.mListContent;
	}

	public VListHeading getListHeading(){
		return this.mListHeading;
	}

	/**
	 * Runs only when the static block resolved a non-empty styleable array. Any exception is
	 * swallowed and leaves mSummaryEx and mShowDivider unchanged.
	 */
	public void setUpVivoAttrs(Context context, AttributeSet attrs, int defStyleAttr, int themeId) {
		try {
			if (sAttrPreferenceID != null && sAttrPreferenceID.length > 0) {
				TypedArray a = context.obtainStyledAttributes(attrs, sAttrPreferenceID, defStyleAttr, themeId);

				mSummaryEx = a.getText(sAttrPreferenceSummaryExID);
				// A missing platform showDivider attribute resets mShowDivider to true.
				mShowDivider = a.getBoolean(sAttrPreferenceShowDividerID, true);
				a.recycle();
			}
		} catch (Exception e) {
		}
	}

	public int getLastCardType() {
		return mLastCardType;
	}

	public View getCustomWidgetView() {
		return mWidgetView;
	}

	/**
	 * Whether card selectors (rounded card groups) are drawn in preference lists. The library's
	 * adapter draws none, so this stays off unless a screen turns it on.
	 */
	public static boolean showCardSelector;

	/** Card styles of the preferences that carry one, weakly keyed by their preference. */
	private static final java.util.Map<Object, PreferenceCardStyle> STYLES = new java.util.WeakHashMap<>();

	/** The card style state of this preference, made on first use. */
	public static synchronized PreferenceCardStyle of(Object preference) {
		// Synchronized because the WeakHashMap is shared and unsynchronized. An entry goes away
		// once its preference is no longer strongly reachable, and a later call then creates fresh
		// state.
		PreferenceCardStyle style = STYLES.get(preference);
		if (style == null) {
			style = new PreferenceCardStyle();
			STYLES.put(preference, style);
		}
		return style;
	}

	/** Whether the system font is scaled up far enough that titles get wider spacing. */
	private static boolean isLargeTitleSpacing() {
		// Reads the system-wide configuration, not the app's resources. Example: a font scale of
		// 1.3 or more returns true, and 1.15 returns false.
		return android.content.res.Resources.getSystem().getConfiguration().fontScale >= 1.3f;
	}
}
