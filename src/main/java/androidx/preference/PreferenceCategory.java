/*
 * Renders a preference category's header row. When the category is a card group, it also gives
 * each visible child a card position and copies the group's card margin, radius, background and
 * divider colour onto it. Binding runs onBindViewHolder, which sets up the heading, divider and
 * content padding through loadListItem, then styles the children through initCardStyle. Style
 * state lives in cardStyle. The visible-children list is cached in mVisiblePreferences, rebuilt by
 * getVisiblePreference and read by the count and index accessors, so it must be gathered again
 * before those reads are current. The category itself always reports disabled.
 */
package androidx.preference;

import com.baidu.TorviRiaLog;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.AttrResources;
import com.baidu.ResourceCompat;
import com.baidu.FoldUtil;
import com.baidu.ThemeUtils;
import com.baidu.Logger4;
import com.baidu.ThemeColorProvider2;
import com.baidu.AttributeIds;
import com.baidu.PreferenceColorRes;
import com.baidu.AppConfig3;
import com.baidu.VersionUtil;
import com.baidu.ViewIds7;
import com.baidu.ResourceUtils;
import com.baidu.DeviceInfo2;
import com.baidu.PreferenceStyleable;
import com.baidu.TypedArrayHelper;
import com.baidu.PreferenceCardStyle;
import com.torviria.widget.listitem.VListHeading;

public class PreferenceCategory extends PreferenceGroup {
	private static final String TAG = "vandroidxpreference_6.0.2.1_PreferenceCategory";

	/**
	 * Minimum heading height for titled card groups: 38dp on tablets, 40dp otherwise, fixed when
	 * the instance is created.
	 */
	public final int headingMinHeight = AppConfig3.dpToPx(FoldUtil.isTablet() ? 38.0F : 40.0F);

	public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// Runs after the superclass constructor returns, once field initializers such as cardStyle
		// have been set.
		loadVivoStyleRes(context,attrs,defStyleAttr,defStyleRes);
	}
	public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public PreferenceCategory(Context context, AttributeSet attrs) {
		this(context, attrs, TypedArrayHelper.resolveThemeAttr(context,
						AttributeIds.preferenceCategoryStyle,
						android.R.attr.preferenceCategoryStyle));
	}

	public PreferenceCategory(Context context) {
		this(context, null);
	}

	public void loadVivoStyleRes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		// cardStyle loads its own attributes first; the vshowWidget flag read below then sets
		// mShowWidget, which defaults to false when the attribute is absent.
		cardStyle.loadVivoStyleRes(context, attrs, defStyleAttr, defStyleRes);
		TypedArray a = context.obtainStyledAttributes(
				attrs, PreferenceStyleable.VPreference, defStyleAttr, defStyleRes);
		cardStyle.mShowWidget = a.getBoolean(PreferenceStyleable.VPreference_vshowWidget, false);
		a.recycle();
	}

	public void setShowDivider(boolean showDivider) {
		// Each of these setters rebinds only when the value actually changes, so repeated calls
		// with the same value trigger no refresh.
		if (cardStyle.mShowDivider != showDivider){
			cardStyle.mShowDivider = showDivider;
			notifyChanged();
		}
	}

	public void setWidget(View widgetView) {
		if (cardStyle.mWidgetView != widgetView) {
			cardStyle.mWidgetView = widgetView;
			notifyChanged();
		}
	}

	public void setWidgetVisibility(boolean showWidget) {
		if (cardStyle.mShowWidget != showWidget) {
			cardStyle.mShowWidget = showWidget;
			notifyChanged();
		}
	}

	@Override
	public boolean shouldDisableDependents() {
		// Dependents follow the real enabled state from the superclass, not the always-false
		// isEnabled below, so disabling the category still disables its dependents.
		return !super.isEnabled();
	}

	@Override
	public boolean isEnabled() {
		// Reported as disabled so the category row itself is never clickable or selectable.
		return false;
	}

	/**
	 * 重写onBindViewHolder，调整Preference无内容时的高度
	 * @param holder 绑定holder
	 */
	@Override
	public void onBindViewHolder(PreferenceViewHolder holder) {
		super.onBindViewHolder(holder);
		// Mark the title as a heading
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// On API 28 and above the row is announced as a heading; the accent-colour fallback
			// below applies only before API 21.
			holder.itemView.setAccessibilityHeading(true);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			TypedValue tv = new TypedValue();
			TextView titleView =
					(TextView) holder.findViewById(android.R.id.title);
			if (getContext().getTheme().resolveAttribute(AttrResources.colorAccent,
					tv, true) && titleView != null) {
				// If the current title color is the fallback accent color, set it to the found color
				final int fallbackTitleColor =
						ResourceCompat.getColor(getContext(),
								PreferenceColorRes.preference_fallback_accent_color);
				// The colour is replaced only while it still equals the fallback accent, so an
				// explicitly set title colour is kept.
				// Otherwise the user must have overridden the title color
				if (titleView.getCurrentTextColor() == fallbackTitleColor) {
					titleView.setTextColor(tv.data);
				}
			}
		}
		// Order matters: the header is laid out first, then the children are styled, then the
		// category marks itself type -1, outside any card.
		loadListItem(holder);
		initCardStyle(holder);
		setCardType(-1);
	}

	/**
	 * 重新排序并刷新卡片样式，卡片类型变化的子项重新通知刷新
	 */
	public void refreshCardStyle() {
		// Children are sorted before card types are assigned, so the first and last positions
		// match display order.
		sortPreferences();
		initCardStyle(null);
		synchronized(this) {
			// Only children whose card type differs from their last one are rebound. initCardStyle
			// rebuilds this list only for card groups; otherwise the list gathered earlier is
			// walked. The loop shares the instance lock with getVisiblePreference.
			for (Preference preference : mVisiblePreferences) {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug(TAG, preference.getTitle() + " lastCardType =  " + PreferenceCardStyle.of(preference).getLastCardType() + ",current=" + PreferenceCardStyle.of(preference).getCardType());
				}

				if (PreferenceCardStyle.of(preference).getLastCardType() != PreferenceCardStyle.of(preference).getCardType()){
					preference.notifyChanged();
				}
			}
		}
	}


	/**
	 * 初始化卡片式样式
	 *
	 * @param holder 绑定holder
	 */
	public void initCardStyle(PreferenceViewHolder holder) {
		// holder is never read in this method, which is why refreshCardStyle can pass null.
		if (!isCardGroup()){
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug(TAG, getTitle() + " initCardStyle fail : is not cardGroup");
			}
			return;
		}
		// Gathers the visible children again; the count and index accessors below read this cached
		// list.
		getVisiblePreference();
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug(TAG, getTitle() + " initCardStyle isCardGroup:" + isCardGroup() + ",count=" + getPreferenceCount() + ",visibleCount=" + getVisiblePreferenceCount()+",mListContentSAEMargin="+cardStyle.mListContentSAEMargin+",mCardRadius="+cardStyle.mCardRadius);
		}
			if (getVisiblePreferenceCount() == 0) {
				return;
			}
		// Exceptions thrown while assigning types are caught and ignored, so the style copy below
		// still runs.
		try {
			if (!isCardGroup()){
				return;
			}
			// Types follow the count. One child gets type 1 and two get 2 and 3. With four
			// children the types are 2, 4, 4, 3: first, the middle ones, then last.
			if (getVisiblePreferenceCount() == 1) {
				getVisiblePreference(0).setCardType(1);
			} else if (getVisiblePreferenceCount() == 2) {
				getVisiblePreference(0).setCardType(2);
				getVisiblePreference(1).setCardType(3);
			} else {
				getVisiblePreference(0).setCardType(2);
				for (int i = 1; i < getVisiblePreferenceCount() - 1; i++) {
					getVisiblePreference(i).setCardType(4);
				}
				getVisiblePreference(getVisiblePreferenceCount() - 1).setCardType(3);
				if (TorviRiaLog.debugEnabled) {
					for (int i = 0; i < getVisiblePreferenceCount(); i++) {
						TorviRiaLog.logDebug(TAG, mVisiblePreferences.get(i).getTitle() + " getCardType:" + getVisiblePreference(i).getCardType() + ",order=" + getOrder());
					}
				}
			}
		}catch (Exception e){
		}

		//刷新状态
		for (int i = 0; i < getVisiblePreferenceCount(); i++) {
			// Null comes back only for an out-of-range index, and it is checked anyway.
			PreferenceCardStyle preference = getVisiblePreference(i);
			if (preference != null){
				preference.mListContentSAEMargin = cardStyle.mListContentSAEMargin;
				preference.setCardMargin(cardStyle.mCardMargin);
				preference.setCardRadius(cardStyle.mCardRadius);
				// A zero background or divider colour means unset, so the child keeps its own
				// value.
				if (cardStyle.mCardBackground != 0){
					preference.setCardBackground(cardStyle.mCardBackground);
				}
				if (cardStyle.mCardDividerColor != 0){
					preference.setDividerLineColor(cardStyle.mCardDividerColor);
				}
			}
		}


	}

	/**
	 * 定制实现具体内容
	 *
	 * @param holder 绑定holder
	 */
	public final void loadListItem(PreferenceViewHolder holder) {
		// holder must be non-null, because its itemView is read from the first step.
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug(TAG, getTitle() + " loadVivoListItem holder=" + holder.itemView+",mShowDivider="+cardStyle.mShowDivider);
		}
		View divider = holder.itemView.findViewById(ViewIds7.preference_divider);
		View listHeading = holder.itemView.findViewById(ViewIds7.preference_heading);
		final LinearLayout contentView = (LinearLayout)holder.itemView.findViewById(ViewIds7.preference_category_content);
		if (contentView != null) {
			// A category with no title, summary, icon or widget layout collapses: no minimum
			// height, no top padding, and nothing for focus or accessibility to land on. Otherwise
			// it gets a 44dp minimum height and 12dp top padding.
			if (TextUtils.isEmpty(getTitle()) && TextUtils.isEmpty(getSummary()) && getIcon() == null && getWidgetLayoutResource() == 0) {
				// 无内容的分组不设最小高度和顶部间距
				contentView.setMinimumHeight(0);
				contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), contentView.getPaddingBottom());

				holder.itemView.setFocusable(false);
				holder.itemView.setFocusableInTouchMode(false);
				holder.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			} else {
				contentView.setMinimumHeight(AppConfig3.dpToPx(44.0F));
				contentView.setPadding(contentView.getPaddingLeft(), AppConfig3.dpToPx(12.0F), contentView.getPaddingRight(), contentView.getPaddingBottom());
			}
		}
		if (divider != null) {
			divider.setVisibility(cardStyle.mShowDivider ? View.VISIBLE : View.GONE);
			if (cardStyle.mShowDivider) {
				// Tablet margins are set first. The later overseas branch zeroes the horizontal
				// margins, overriding the 30dp ones when both apply.
				if (FoldUtil.isTablet()) {
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)divider.getLayoutParams();
					layoutParams.topMargin = AppConfig3.dpToPx(20.0F);
					layoutParams.bottomMargin = AppConfig3.dpToPx(20.0F);
					layoutParams.leftMargin = AppConfig3.dpToPx(30.0F);
					layoutParams.rightMargin = AppConfig3.dpToPx(30.0F);
					divider.setLayoutParams(layoutParams);
				}
				if (VersionUtil.isOverSeas() && DeviceInfo2.getMergedRomVersion(getContext()) < 6) {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)divider.getLayoutParams();
				layoutParams.leftMargin = AppConfig3.dpToPx(0.0F);
				layoutParams.rightMargin = AppConfig3.dpToPx(0.0F);
				divider.setLayoutParams(layoutParams);
				}
			}
			// The divider is never focusable or read by accessibility, whether it is shown or
			// hidden.
			divider.setFocusable(false);
			divider.setFocusableInTouchMode(false);
			divider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}
		if (listHeading instanceof VListHeading) {
			cardStyle.mListHeading = (VListHeading)listHeading;
			// 获取ListHeading，并设置相关内容
			if (TextUtils.isEmpty(getTitle()) && !cardStyle.mShowLoading && TextUtils.isEmpty(getSummary()) && !cardStyle.mShowWidget) {
				cardStyle.mListHeading.setFocusable(false);
				cardStyle.mListHeading.setFocusableInTouchMode(false);
				cardStyle.mListHeading.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
				((VListHeading)listHeading).setVisibility(View.GONE);
			} else {
				((VListHeading)listHeading).setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					cardStyle.mListHeading.setAccessibilityHeading(true);
				}
			}
			((VListHeading)listHeading).setTitle(getTitle());
			((VListHeading)listHeading).setLoadingVisible(cardStyle.mShowLoading);
			((VListHeading)listHeading).setSummary(getSummary());
			// Widget type 4 shows a view, and an assigned mWidgetView wins. Otherwise the widget
			// layout is inflated and cached, and inflated again only when the layout resource
			// differs from mCustomWidgetLayout. Type 2 is used when the widget is on but neither
			// exists, and type 1 when it is off.
			if (cardStyle.mShowWidget) {
				if (cardStyle.mWidgetView != null) {
					((VListHeading)listHeading).setWidgetType(4, cardStyle.mWidgetView);
				} else if (getWidgetLayoutResource() != 0) {
					if (cardStyle.mCustomWidgetLayout != getWidgetLayoutResource()) {
						cardStyle.mCustomWidgetLayout = getWidgetLayoutResource();
						cardStyle.mWidgetView = LayoutInflater.from(getContext()).inflate(getWidgetLayoutResource(), null);
						((VListHeading)listHeading).setWidgetType(4, cardStyle.mWidgetView);
					}
				} else {
					((VListHeading)listHeading).setWidgetType(2);
				}
			} else {
				((VListHeading)listHeading).setWidgetType(1);
			}
			// -1 means no heading start/end margin was configured.
			if (cardStyle.mListHeadingSAEMargin != -1) {
				setMarginStartAndEnd(cardStyle.mListHeadingSAEMargin);
			}
			if (cardStyle.mIsGlobalTheme && ((VListHeading)listHeading).getTitleView() != null) {
				((VListHeading)listHeading).getTitleView().setTextColor(ResourceUtils.getColor(getContext(),
						ThemeUtils.getThemeResId(getContext(), ThemeColorProvider2.getHeadingTitleColorAlt(), true, "vigour_preference_summary_ex_text_color", "color", "vivo")));
			}
		}else{
			// Without the expected heading view, the plain title TextView gets the system colour
			// treatment instead.
			categoryFollowSystemColor(getContext(), (TextView) holder.findViewById(android.R.id.title));
		}

		// 卡片式
	if (isCardGroup()) {
			// Card groups never show the divider, overriding the mShowDivider result applied
			// above.
			if (divider != null){
				divider.setVisibility(View.GONE);
			}
			//无标题，卡片间距用高度修正
				if (TextUtils.isEmpty(getTitle()) && (cardStyle.mListHeading != null)) {
				cardStyle.mListHeading.setVisibility(View.VISIBLE);
						cardStyle.mListHeading.setMinimumHeight(cardStyle.mCardSpacing);
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardStyle.mListHeading.getLayoutParams();
						layoutParams.height = cardStyle.mCardSpacing;
						layoutParams.topMargin = 0;
						cardStyle.mListHeading.setLayoutParams(layoutParams);
			} else if (!TextUtils.isEmpty(getTitle()) && (cardStyle.mListHeading != null)) {
						cardStyle.mListHeading.setMinimumHeight(headingMinHeight);
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardStyle.mListHeading.getLayoutParams();
						layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
						layoutParams.topMargin = cardStyle.mTitleCardSpacing;
						cardStyle.mListHeading.setLayoutParams(layoutParams);
				} else if (cardStyle.mListHeading != null) {
					cardStyle.mListHeading.setMinimumHeight(headingMinHeight);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardStyle.mListHeading.getLayoutParams();
					layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					layoutParams.topMargin = 0;
					cardStyle.mListHeading.setLayoutParams(layoutParams);
			}
				if (cardStyle.mListHeading != null){
					// Heading start/end margin is 10dp on tablets and 4dp otherwise, replacing any
					// mListHeadingSAEMargin applied earlier.
					cardStyle.mListHeading.setMarginStartAndEnd(AppConfig3.dpToPx(FoldUtil.isTablet() ? 10.0F : 4.0F));
				}
		}
		// The listener sees the row only after every layout change above has been applied.
		if (cardStyle.mViewListener != null){
			cardStyle.mViewListener.onViewChange(holder.itemView);
		}
}

	// Members of the maker's fork that the library's Preference and PreferenceGroup lack. The card
	// style state lives in this preference's PreferenceCardStyle.

	/** This category's card style state (heading, widget, divider, card spacing and radius). */
	public final PreferenceCardStyle cardStyle = PreferenceCardStyle.of(this);

	/** The visible children in order, as last gathered by {@link #getVisiblePreference()}. */
	public final java.util.List<Preference> mVisiblePreferences = new java.util.ArrayList<>();

	/** Gathers the visible children again, in their order. */
	public synchronized java.util.List<Preference> getVisiblePreference() {
		// Rebuilt from scratch on each call, skipping null and invisible children. Once any child
		// is hidden, indices here differ from getPreference indices.
		mVisiblePreferences.clear();
		for (int i = 0; i < getPreferenceCount(); i++) {
			Preference preference = getPreference(i);
			if (preference != null && preference.isVisible()) {
				mVisiblePreferences.add(preference);
			}
		}
		return mVisiblePreferences;
	}

	public int getVisiblePreferenceCount() {
		// Stale until getVisiblePreference() runs again after the children change.
		return mVisiblePreferences.size();
	}

	/** The card style of the visible child at this index, or null past the end. */
	public PreferenceCardStyle getVisiblePreference(int index) {
		if (index < 0 || index >= mVisiblePreferences.size()) {
			return null;
		}
		return PreferenceCardStyle.of(mVisiblePreferences.get(index));
	}

	public boolean isCardGroup() {
		return cardStyle.isCardGroup();
	}

	public void setCardGroup(boolean cardGroup) {
		cardStyle.setCardGroup(cardGroup);
	}

	public void setCardType(int type) {
		cardStyle.setCardType(type);
	}

	public int getCardType() {
		return cardStyle.getCardType();
	}

	public void setMarginStartAndEnd(int margin) {
		cardStyle.setMarginStartAndEnd(margin);
	}

	public void categoryFollowSystemColor(Context context, TextView titleView) {
		cardStyle.categoryFollowSystemColor(context, titleView);
	}

	public void setCardCardDividerShow(boolean show) {
		cardStyle.setCardCardDividerShow(show);
	}

	public void setCardSpacing(int spacing) {
		cardStyle.setCardSpacing(spacing);
	}

	public void setViewListener(PreferenceCardStyle.ViewListener viewListener) {
		cardStyle.setViewListener(viewListener);
	}
}
