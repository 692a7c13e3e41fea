/*
 * Keeps a persisted boolean checked state and shows it either through a VLoadingMoveBoolButton
 * inside a VListContent row or through the platform switch in the library's own row layout.
 * bindListContent sends row taps to the click path, recomputes item-click mode and then calls
 * initSwitchButton, which configures the switch and routes its checked-change callbacks to
 * onPerformCheckedChanged. Changes pass through callChangeListener into setChecked or
 * setCheckedAlways, which persist the value, notify dependents and either redraw the row or move
 * the bound switch. A content observer on the enabled accessibility services setting is registered
 * in onAttached, dropped in onDetached or onDestroyRelease, and recomputes item-click mode after a
 * 200 ms delay. Wait behaviour is read from tags on a private helper view each time it is needed.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.baidu.AccessibilityUtils;
import com.baidu.ButtonStyler;
import com.baidu.DebugLogger;
import com.baidu.DimenUtils;
import com.baidu.DisplayScaleUtils;

import com.baidu.ThemeUtils;
import com.baidu.VClickDrawableResources;
import com.baidu.PreferenceCardStyle;
import com.baidu.ViewIds7;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.components.switches.VLoadingMoveBoolButton;
import com.torviria.widget.components.switches.VMoveBoolButton;
import com.torviria.widget.listitem.VListContent;

/**
 * A preference with a persisted boolean state, shown either through a VLoadingMoveBoolButton in a
 * VListContent row or through the platform switch widget. While tempItemClick is true (item-click
 * mode or an accessibility service on), or while no VLoadingMoveBoolButton is bound, the whole row
 * acts as the switch. Otherwise the switch itself drives changes and row clicks are ignored.
 */
public abstract class TwoStatePreference extends Preference {

    private static final String TAG = "vandroidxpreference_5.1.0.2_VTwoStatePreference";
    public CharSequence summaryOn;
    public CharSequence summaryOff;
    /**
     * Becomes true on the first setChecked or setCheckedAlways call; until then setChecked stores
     * and persists even a value equal to mChecked, so the initial false still gets written.
     */
    public boolean checkedSet;
    /**
     * Set true during constructor style loading and by initSwitchButton when no wait listener is
     * found, false when one is found.
     */
    public boolean notWait = true;
    protected boolean mChecked;
    /**
     * Updated together with mChecked; initSwitchButton compares it with the switch's own state to
     * decide whether the switch must be forced to isChecked().
     */
    public boolean tempChecked;

    public boolean invertDependents;
    /**
     * Recomputed by refreshAccessState. When true, row clicks toggle the state and switch
     * callbacks go through callChangeListener and setCheckedAlways; when false with a bound
     * switch, row clicks are dropped and switch callbacks go through performCheckChange.
     */
    public boolean tempItemClick;
    public CharSequence accessibilityOnText;
    public CharSequence accessibilityOffText;
    /**
     * Scratch buffer shared by both accessibility node builders; each appends title and subtitle,
     * reads the text and then clears it with setLength(0), so it is empty between calls.
     */
    public StringBuilder accessibilityBuilder;
    /**
     * Detached helper view used for its context's content resolver and as the holder of the wait
     * listener and wait type tags read by getWaitListener and getWaitType.
     */
    public View singleView;
    /**
     * Set to null after unregistering, so a second detach or release does nothing, and a later
     * onAttached registers nothing because of its null check.
     */
    public ContentObserver accessObserver;
    /**
     * -1 means no wait type; getWaitType overwrites it whenever singleView carries an Integer tag,
     * and onClick writes mChecked itself only while it is -1.
     */
    public int waitType = -1;
    /**
     * Null until initSwitchButton binds a row's switch; many branches below treat null as the case
     * where the row itself acts as the switch.
     */
    public VLoadingMoveBoolButton vSwitch;
    public VMoveBoolButton.o waitListener;
    public boolean animateSwitch = true;

    public TwoStatePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadVivoStyleRes(context, attrs, defStyleAttr, defStyleRes);
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1024) {
                    dispatchCheckedChanged(TwoStatePreference.this, vSwitch, tempChecked);
                }
            }
        };
        // Created here so onAttached, onDetached and onDestroyRelease can reach a content resolver
        // before any row is bound.
        singleView = new View(context);
        // The on and off state strings are looked up by name in the platform's android package at
        // runtime; they feed the state descriptions and the announcements in
        // onPerformCheckedChanged.
        accessibilityOnText = DimenUtils.getString(context, ThemeUtils.getIdentifier(getContext(), "accessibility_shortcut_menu_item_status_on", "string", "android"));
        accessibilityOffText = DimenUtils.getString(context, ThemeUtils.getIdentifier(getContext(), "accessibility_shortcut_menu_item_status_off", "string", "android"));

        accessObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri, int userId) {
                if (DebugLogger.enabled) {
                    DebugLogger.log(TAG, getTitle() + " ContentObserver onChange ");
                }
                // The refresh is posted on the bound row and skipped when no row is bound yet;
                // tempItemClick is then recomputed on the next click or bind anyway.
                if (cardStyle.mListContent != null) {
                    cardStyle.mListContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshAccessState();
                        }
                    }, 200L);
                }
            }
        };
    }

    public TwoStatePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TwoStatePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoStatePreference(Context context) {
        this(context, null);
    }

    /**
     * Static bridge so the anonymous listeners can reach onPerformCheckedChanged on this
     * preference.
     */
    public static void dispatchCheckedChanged(TwoStatePreference preference, View switchBtn, boolean isChecked) {
        preference.onPerformCheckedChanged(switchBtn, isChecked);
    }

    public static StringBuilder getAccessibilityBuilder(TwoStatePreference preference) {
        return preference.accessibilityBuilder;
    }

    /**
     * Returns the builder it stored so the caller can use it in the same expression.
     */
    public static StringBuilder setAccessibilityBuilder(TwoStatePreference preference, StringBuilder builder) {
        preference.accessibilityBuilder = builder;
        return builder;
    }

    /**
     * Sets the summary to be shown when checked.
     *
     * @param summary The summary to be shown when checked.
     */
    public void setSummaryOn(CharSequence summary) {
        summaryOn = summary;

        // Only the summary currently shown depends on summaryOn, so a redraw is requested just
        // while checked; setSummaryOff mirrors this for the unchecked state.
        if (isChecked()) {
            notifyChanged();
        }
    }

    /**
     * Returns the summary to be shown when checked.
     *
     * @return The summary.
     */
    public CharSequence getSummaryOn() {
        return summaryOn;
    }

    /**
     * Sets the summary to be shown when unchecked.
     *
     * @param summary The summary to be shown when unchecked.
     */
    public void setSummaryOff(CharSequence summary) {
        summaryOff = summary;

        if (!isChecked()) {
            notifyChanged();
        }
    }

    /**
     * Returns the summary to be shown when unchecked.
     *
     * @return The summary.
     */
    public CharSequence getSummaryOff() {
        return summaryOff;
    }

    /**
     * Picks summaryOn when checked or summaryOff when unchecked, falls back to getSummary() when
     * that text is empty, and hides the view with GONE when all are empty. Example: checked,
     * summaryOn empty and summary "Wi-Fi" gives "Wi-Fi" and VISIBLE. Anything but a TextView, null
     * included, is ignored.
     */
    public void updateSummaryText(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView summaryView = (TextView) view;
        boolean isGone = true;
        if (isChecked() && !TextUtils.isEmpty(summaryOn)) {
            summaryView.setText(summaryOn);
            isGone = false;
        } else if (!isChecked() && !TextUtils.isEmpty(summaryOff)) {
            summaryView.setText(summaryOff);
            isGone = false;
        }

        if (isGone) {
            CharSequence summary = getSummary();
            if (!TextUtils.isEmpty(summary)) {
                summaryView.setText(summary);
                isGone = false;
            }
        }

        int newVisibility = isGone ? View.GONE : View.VISIBLE;
        // Visibility is written only when it differs from the current value.
        if (newVisibility != summaryView.getVisibility()) {
            summaryView.setVisibility(newVisibility);
        }
    }

    /**
     * @param holder The holder representing the view for this item.
     */
    public void bindSummaryHolder(PreferenceViewHolder holder) {
        // Whatever view the holder finds is passed on; anything but a TextView is ignored by
        // updateSummaryText.
        View summaryView = holder.findViewById(android.R.id.summary);
        updateSummaryText(summaryView);
    }

    /**
     * Sets whether dependent preferences are disabled when this preference is on (<code>true</code>)
     * or when this preference is off (<code>false</code>). Dependent preferences' {@link Preference#isEnabled()} will
     * return <code>false</code> if this preference is checked.
     *
     * @param invert True to disable dependents when on. False to disable dependents when off.
     */
    public void setInvertDependents(boolean invert) {
        invertDependents = invert;
    }

    /**
     * Custom-widget rows are left to the caller: the method returns before vSwitch is assigned, so
     * a row never bound here keeps vSwitch null and the row acts as the switch.
     */
    public void initSwitchButton(VListContent vListContent) {
        if (getCustomWidget()) {
            // 控件类型为自定义时：交由开发使用者进行设置与交互
            DebugLogger.log(TAG, "SwitchButton Custom");
            return;
        }
        // The row's switch view is cast directly, so a switch view of another type throws
        // ClassCastException here.
        VLoadingMoveBoolButton switchView = (VLoadingMoveBoolButton) vListContent.getSwitchView();
        // Listeners with empty bodies are installed first; the compat checked-change listener is
        // set again at the end of this method with the real handler.
        switchView.setComptCheckedChangedListener(new VLoadingMoveBoolButton.e() {
            @Override
            public void a(View buttonView, boolean isChecked) {

            }
        });

        switchView.setOnBBKCheckedChangeListener(new VMoveBoolButton.n() {
            @Override
            public void a(VMoveBoolButton buttonView, boolean isChecked) {

            }
        });
        vSwitch = switchView;

        // With accessible clicking, the row reports itself as one checkable Switch described by
        // the title, then a period and the subtitle when present, and the inner switch leaves
        // focus and the accessibility tree so only the row is exposed.
        if (cardStyle.mAccessClickable) {
            vListContent.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // setStateDescription exists only from API 30, so older releases get just the
                    // content description.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        info.setStateDescription(isChecked() ? accessibilityOnText : accessibilityOffText);
                    }
                    if (getAccessibilityBuilder(TwoStatePreference.this) == null) {
                        setAccessibilityBuilder(TwoStatePreference.this, new StringBuilder());
                    }
                    getAccessibilityBuilder(TwoStatePreference.this).append(getTitle());
                    if (!TextUtils.isEmpty(cardStyle.mSubtitle)) {
                        getAccessibilityBuilder(TwoStatePreference.this).append(".");
                        getAccessibilityBuilder(TwoStatePreference.this).append(cardStyle.mSubtitle);
                    }
                    info.setContentDescription(getAccessibilityBuilder(TwoStatePreference.this).toString());
                    info.setClassName(Switch.class.getName());
                    info.setCheckable(true);
                    getAccessibilityBuilder(TwoStatePreference.this).setLength(0);
                }
            });
            vSwitch.setFocusable(false);
            vSwitch.setFocusableInTouchMode(false);
            vSwitch.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        switchView.getMoveBoolButton();
        vSwitch.enableFollowSystemColor(VThemeIconUtils.d());
        // The callback flag, the wait flag, the wait listener and notWait are set together; with a
        // listener, resetNotWait then picks the wait flag from the wait type and the current
        // state.
        if (getWaitListener() != null && vSwitch != null) {
            vSwitch.setCheckedCallBack(true);
            vSwitch.setNotWait(false);
            vSwitch.setOnWaitListener(getWaitListener());
            notWait = false;
            resetNotWait(isChecked());
        } else if (vSwitch != null) {
            vSwitch.setCheckedCallBack(false);
            vSwitch.setNotWait(true);
            vSwitch.setOnWaitListener(null);
            notWait = true;
        }
        vSwitch.setCallbackType(1);
        DebugLogger.log(TAG, getTitle() + ":initSwitchButtonRom14 isChecked()=" + isChecked() + ",mVLoadingMoveBoolButton.isChecked()=" + vSwitch.isChecked() + ",mTempChecked=" + tempChecked);
        // The switch is forced to isChecked() only when tempChecked disagrees with what the switch
        // shows.
        if (tempChecked != vSwitch.isChecked()) {
            vSwitch.setCheckedDirectly(isChecked());
        }
        switchView.setColorFromSystem();
        // The real handler: while the frequent-refresh flag is set, callbacks are ignored;
        // otherwise each change goes to onPerformCheckedChanged with the switch as the view that
        // announces it.
        switchView.setComptCheckedChangedListener(new VLoadingMoveBoolButton.e() {
            @Override
            public void a(View buttonView, boolean isChecked) {
                if (cardStyle.mFrequentRefresh) {
                    return;
                }
                DebugLogger.log(TAG, "onCheckedChanged isChecked=" + isChecked + ",isChecked()=" + TwoStatePreference.this.isChecked() + ",mTempItemClick=" + TwoStatePreference.this.tempItemClick);
                dispatchCheckedChanged(TwoStatePreference.this, buttonView, isChecked);
            }
        });
    }


    /**
     * tempItemClick is recomputed first because the background choice below depends on it.
     */
    public void bindListContent(View viewHolder) {
        this.refreshAccessState();
        cardStyle.mListContent = (VListContent) viewHolder;
        // Row taps enter the preference click path; performClick then drops them when a switch is
        // bound and item-click mode is off.
        cardStyle.mListContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick(v);
            }
        });
        // -1 means no icon size was given, so the row keeps its default.
        if (cardStyle.mAppIconSize != -1) {
            cardStyle.mListContent.setIconSize(cardStyle.mAppIconSize);
        }

        cardStyle.mListContent.setIcon(cardStyle.mShowIcon ? this.getIcon() : null);
        // With an icon wanted but missing and a size given, the icon slot stays as empty space
        // when icon space is reserved (INVISIBLE) and collapses otherwise (GONE).
        if (cardStyle.mShowIcon && this.getIcon() == null && cardStyle.mAppIconSize != -1) {
            if (cardStyle.mListContent.mIconView != null) {
                cardStyle.mListContent.mIconView.setVisibility(this.isIconSpaceReserved() ? View.INVISIBLE : View.GONE);
            }
        }

        cardStyle.mListContent.setTitle(this.getTitle());
        if (!this.getCustomWidget()) {
            cardStyle.mListContent.setWidgetType(3);
        }

        cardStyle.mListContent.setBadgeVisible(cardStyle.mShowBadge);
        if (tempItemClick) {
            this.setListBackground(cardStyle.mListContent, true);
            // Under a supported theme and card type -1, the click background is replaced by a
            // theme drawable resolved by name.
            if (ThemeUtils.isThemeSupported(getContext()) && this.getCardType() == -1) {
                cardStyle.mListContent.setBackground(DimenUtils.getDrawable(getContext(), ThemeUtils.getThemeResId(getContext(), VClickDrawableResources.torviria_vclickdrawable_background_rom13_5, true, "vigour_preference_unround_light", "drawable", "vivo")));
            }
        }

        // Enabled state is pushed recursively to the whole row, the switch included.
        this.setEnabledStateOnViews(viewHolder, this.isEnabled());

        DebugLogger.log(TAG, "initSwitchButtonRom14");

        // Switch setup runs last, after the row's title, widget type and background are in place.
        this.initSwitchButton(cardStyle.mListContent);
    }

    /**
     * Runs from the constructor before any row exists: loads the card style attributes, sets the
     * static compatible flag on VLoadingMoveBoolButton and starts with notWait true.
     */
    public void loadVivoStyleRes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        cardStyle.loadVivoStyleRes(context, attrs, defStyleAttr, defStyleRes);
        VLoadingMoveBoolButton.setCompatible(true);
        notWait = true;
    }

    public void setBadgeVisibility(boolean visibility) {
        // A redraw is requested only on an actual change.
        if (cardStyle.mShowBadge != visibility) {
            cardStyle.mShowBadge = visibility;
            this.notifyChanged();
        }
    }

    // 注册回调事件
    @Override
    public void onAttached() {
        super.onAttached();
        DebugLogger.log("dbg", "onAttached singleView=" + singleView + ",mAccessObserver=" + accessObserver);
        // Watches the secure enabled_accessibility_services setting itself, without descendants,
        // so turning a service on or off triggers the delayed refresh.
        if (singleView != null && accessObserver != null) {
            singleView.getContext().getContentResolver().registerContentObserver(Settings.Secure.getUriFor("enabled_accessibility_services"), false, accessObserver);
        }
    }

    /**
     * Same release as onDetached for callers that tear down without detaching; whichever runs
     * first makes the other do nothing.
     */
    public void onDestroyRelease() {
        DebugLogger.log("dbg", "onDestroyRelease singleView=" + singleView + ",mAccessObserver=" + accessObserver);
        if (singleView != null && accessObserver != null) {
            singleView.getContext().getContentResolver().unregisterContentObserver(accessObserver);
            accessObserver = null;
        }
    }

    // 反注册回调事件
    @Override
    public void onDetached() {
        DebugLogger.log("dbg", "onDetached singleView=" + singleView + ",mAccessObserver=" + accessObserver);

        if (singleView != null && accessObserver != null) {
            singleView.getContext().getContentResolver().unregisterContentObserver(accessObserver);
            accessObserver = null;
        }

        super.onDetached();
    }


    @Override
    public void onPrepareForRemoval() {
        super.onPrepareForRemoval();
        // Stops the switch animation before the preference is removed.
        if (vSwitch != null) {
            vSwitch.removeAnimation();
        }
    }

    @Override
    public void performClick() {
        // Recomputed on each click so a service toggled since the last bind takes effect; with a
        // bound switch and item-click mode off the row click is swallowed and only the switch
        // itself changes state.
        refreshAccessState();
        if (vSwitch != null && !tempItemClick) {
            return;
        } else {
            super.performClick();
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        if (DebugLogger.enabled) {
            DebugLogger.log(TAG, getTitle() + ",onClick mTempItemClick=" + tempItemClick + ",mVLoadingMoveBoolButton=" + vSwitch);
        }

        // nextChecked is taken before the inner click, which may change the state through the
        // checked-change listener. Without the kit's switch (the library's row layouts, whose box
        // takes no taps) the row is the switch too.
        if (tempItemClick || vSwitch == null) {
            // clicking the inner switch reports the change through its checked-change listener
            boolean nextChecked = !isChecked();
            if (vSwitch != null && vSwitch.getMoveBoolButton() != null) {
                vSwitch.getMoveBoolButton().performClick();
                if (waitType == -1) {
                    // without a wait type the state is updated right away
                    mChecked = nextChecked;
                    tempChecked = nextChecked;
                }
            } else {
                // Without a switch, the change listener can veto; a veto leaves mChecked
                // untouched.
                if (callChangeListener(nextChecked)) {
                    setChecked(nextChecked);
                }
            }

            // mGoogleItemView is set only by onBindViewHolder, so this sync applies to rows bound
            // through the library layout.
            if (mGoogleItemView != null) {
                View switchWidgetView = mGoogleItemView.findViewById(android.R.id.switch_widget);
                if (switchWidgetView instanceof Switch) {
                    DebugLogger.log(TAG, "mGoogleItemView view sync");
                    // The platform Switch shows nextChecked if the listener accepted, otherwise the
                    // prior state.
                    if (isChecked() == nextChecked) {
                        ((Switch) switchWidgetView).setChecked(nextChecked);
                    } else {
                        ((Switch) switchWidgetView).setChecked(!nextChecked);
                    }
                }
            }
        }
    }


    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Runs only with accessible clicking and when DisplayScaleUtils.getRomVersion() is at
        // least 12.0; unlike the row delegate, this node also reports the checked state.
        if (cardStyle.mAccessClickable && DisplayScaleUtils.getRomVersion() >= 12.0F) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                info.unwrap().setStateDescription(isChecked() ? accessibilityOnText : accessibilityOffText);
            }
            if (accessibilityBuilder == null) {
                accessibilityBuilder = new StringBuilder();
            }
            accessibilityBuilder.append(getTitle());
            if (!TextUtils.isEmpty(cardStyle.mSubtitle)) {
                accessibilityBuilder.append(".");
                accessibilityBuilder.append(cardStyle.mSubtitle);
            }
            info.setContentDescription(accessibilityBuilder.toString());
            info.setClassName((CharSequence) Switch.class.getName());
            info.setCheckable(true);
            info.setChecked(isChecked());
            accessibilityBuilder.setLength(0);
        }
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // A missing default attribute reads as false.
        return a.getBoolean(index, false);
    }

    @Override
    public void onSetInitialValue(Object defaultValue) {
        // A null default becomes false and the persisted value wins over it; because checkedSet
        // starts false, this first setChecked persists even an unchanged value.
        setChecked(getPersistedBoolean(defaultValue == null ? false : (Boolean) defaultValue));
    }

    public void refreshAccessState() {
        // Item-click mode is on when requested by cardStyle.mIsItemClick or when any accessibility service
        // is enabled.
        this.tempItemClick = cardStyle.mIsItemClick || AccessibilityUtils.readAccessibilityServicesStatus(getContext());
        if (DebugLogger.enabled) {
            DebugLogger.log(TAG, getTitle() + ",refreshAccessState mTempItemClick=" + this.tempItemClick + ",mIsItemClick=" + cardStyle.mIsItemClick + ",readAccessibilityServicesStatus=" + AccessibilityUtils.readAccessibilityServicesStatus(getContext()));
        }

        // 无障碍状态变化时刷新界面
        if (!this.tempItemClick && cardStyle.mListContent != null) {
            // Leaving item-click mode removes the row's own background.
            this.setListBackground(cardStyle.mListContent, false);
        }

        // Same background choice as the item-click branch of bindListContent.
        if (this.tempItemClick && cardStyle.mListContent != null) {
            this.setListBackground(cardStyle.mListContent, true);
            if (ThemeUtils.isThemeSupported(getContext()) && this.getCardType() == -1) {
                cardStyle.mListContent.setBackground(DimenUtils.getDrawable(getContext(), ThemeUtils.getThemeResId(getContext(), VClickDrawableResources.torviria_vclickdrawable_background_rom13_5, true, "vigour_preference_unround_light", "drawable", "vivo")));
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        if (isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        // Only non-persistent preferences save the checked flag here; restore matches the exact
        // class, so any other Parcelable goes to the base restore unchanged.
        final SavedState myState = new SavedState(superState);
        myState.checked = isChecked();
        return myState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        // The base state is restored first, then setChecked stores, persists and notifies as
        // usual.
        super.onRestoreInstanceState(myState.getSuperState());
        setChecked(myState.checked);
    }

    /**
     * Unlike setChecked, it stores and persists even an unchanged value. Example: tempItemClick
     * true from mIsItemClick alone, no service on, switch bound: neither branch below runs, so
     * only the stored and persisted value change.
     */
    public final void setCheckedAlways(boolean checked) {
        if (DebugLogger.enabled) {
            DebugLogger.log(TAG, "setCheckedAlways checked=" + checked + ",mChecked=" + this.mChecked);
        }
        boolean changed = this.mChecked != checked;

        this.mChecked = checked;
        tempChecked = checked;
        checkedSet = true;
        persistBoolean(checked);
        // Redraws when not in item-click mode and no service is on, or when the value changed and
        // no switch is bound; with item-click mode, a service and a switch it moves the switch and
        // reapplies wait state instead.
        if ((!tempItemClick && !AccessibilityUtils.readAccessibilityServicesStatus(getContext())) || (changed && vSwitch == null)) {
            if (DebugLogger.enabled) {
                DebugLogger.log(TAG, "setCheckedAlways notifyChanged");
            }
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        } else if (tempItemClick && (AccessibilityUtils.readAccessibilityServicesStatus(getContext())) && vSwitch != null) {
            if (DebugLogger.enabled) {
                DebugLogger.log(TAG, "setCheckedAlways VLoadingMoveBoolButton Anim");
            }
            notifyDependencyChange(shouldDisableDependents());
            vSwitch.setChecked(checked);
            resetNotWait(checked);
        }
    }

    /**
     * Sets the checked state and persists it.
     *
     * @param checked The checked state.
     */
    public void setChecked(boolean checked) {
        // After the first call, an unchanged value does nothing; a first call with the same value
        // only stores and persists it.
        if (DebugLogger.enabled) {
            DebugLogger.log(TAG, "setChecked checked=" + checked + ",mChecked=" + this.mChecked);
        }
        boolean changed = this.mChecked != checked;
        if (changed || !checkedSet) {
            this.mChecked = checked;
            tempChecked = checked;
            checkedSet = true;
            persistBoolean(checked);
            // On a change with no service on, or with no switch bound, dependents are told and the
            // row redrawn; with a service and a switch, the switch is moved and wait state
            // reapplied without a redraw or dependency notice.
            if ((changed && !(AccessibilityUtils.readAccessibilityServicesStatus(getContext()))) || (changed && vSwitch == null)) {
                if (DebugLogger.enabled) {
                    DebugLogger.log(TAG, "setChecked notifyChanged");
                }
                notifyDependencyChange(shouldDisableDependents());
                notifyChanged();
            } else if ((changed && (AccessibilityUtils.readAccessibilityServicesStatus(getContext()))) && vSwitch != null) {
                if (DebugLogger.enabled) {
                    DebugLogger.log(TAG, "setChecked VLoadingMoveBoolButton Anim");
                }
                vSwitch.setChecked(checked);
                resetNotWait(checked);
            } else if (changed) {
                if (DebugLogger.enabled) {
                    DebugLogger.log(TAG, "setChecked");
                }
                notifyDependencyChange(shouldDisableDependents());
                notifyChanged();
            }
        }
    }

    /**
     * Returns the checked state.
     *
     * @return The checked state.
     */
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public boolean shouldDisableDependents() {
        // invertDependents true disables dependents while checked, false while unchecked, and the
        // base rule can also disable them. Example: invert false and mChecked false gives true.
        boolean shouldDisable = invertDependents ? mChecked : !mChecked;
        return shouldDisable || super.shouldDisableDependents();
    }

    /**
     * 获取等待监听器对象
     *
     * @return 返回等待监听器对象
     */
    public Object getWaitListener() {
        // A tag of the listener type on singleView wins over the waitListener field, which is
        // returned otherwise and may be null.
        Object obj = ButtonStyler.getViewTag(singleView, ViewIds7.torviria_switch_waitlistener_rom14);
        if (obj instanceof VMoveBoolButton.o) {
            if (DebugLogger.enabled) {
                DebugLogger.log(TAG, "getWaitListener waitListener=" + obj);
            }
            return (VMoveBoolButton.o) obj;
        } else {
            if (DebugLogger.enabled) {
                DebugLogger.log(TAG, "getWaitListener mOnWaitListener=" + waitListener);
            }
            return waitListener;
        }
    }


    /**
     * Reapplies the listener setup of initSwitchButton without touching the notWait field, then
     * sets the switch's wait flag from the wait type.
     */
    public void resetNotWait(boolean checked) {
        if (getWaitListener() != null && vSwitch != null) {
            vSwitch.setCheckedCallBack(true);
            vSwitch.setNotWait(false);
            vSwitch.setOnWaitListener(getWaitListener());
        } else if (vSwitch != null) {
            vSwitch.setCheckedCallBack(false);
            vSwitch.setNotWait(true);
            vSwitch.setOnWaitListener(null);
        }
        DebugLogger.log(TAG, "resetNotWaitChange isChecked=" + checked + ",mWaitType=" + waitType + ",mVLoadingMoveBoolButton=" + vSwitch);
        int type = getWaitType();
        // Wait type 0 passes !checked, 1 passes checked, 2 passes false and any other value, -1
        // included, passes true. Example: type 0 with checked true calls setNotWait(false).
        switch (type) {
            case 0:
                if (vSwitch != null) {
                    vSwitch.setNotWait(!checked);
                }
                break;
            case 1:
                if (vSwitch != null) {
                    vSwitch.setNotWait(checked);
                }
                break;
            case 2:
                vSwitch.setNotWait(false);
                break;
            default:
                if (vSwitch != null) {
                    vSwitch.setNotWait(true);
                }
                break;
        }
    }

    /**
     * Announces the on or off text on the switch before any state change.
     */
    public final void onPerformCheckedChanged(View switchButton, boolean isChecked) {
        DebugLogger.log(TAG, "onPerformCheckedChanged isChecked=" + isChecked);
        if (isChecked) {
            switchButton.announceForAccessibility(accessibilityOnText);
        } else {
            switchButton.announceForAccessibility(accessibilityOffText);
        }
        // Outside item-click mode performCheckChange asks the listener and either stores the value
        // or flips the switch back. In item-click mode a listener veto stores the opposite of the
        // requested value through setCheckedAlways, restoring the prior state.
        if (!tempItemClick) {
            performCheckChange(isChecked);
            resetNotWait(isChecked);
        } else {
            if (DebugLogger.enabled) {
                DebugLogger.log(TAG, "onCheckedChanged callChangeListener");
            }
            if (callChangeListener(isChecked)) {
                setCheckedAlways(isChecked);
                resetNotWait(isChecked);
            } else {
                setCheckedAlways(!isChecked);
            }
        }

    }

    public int getWaitType() {
        // The tag is cached into waitType; without one the last cached value or -1 remains.
        Object obj = ButtonStyler.getViewTag(singleView, ViewIds7.torviria_switch_waittype_rom14);
        if (obj instanceof Integer) {
            waitType = (Integer) obj;
            if (DebugLogger.enabled) {
                DebugLogger.log(TAG, getTitle() + " getWaitType mWaitType=" + waitType);
            }
        }
        return waitType;
    }


    /**
     * Both outcomes end in the base performClick, bypassing this class's override, so no refresh
     * or click swallowing happens here; a veto puts the switch back with setCheckedDirectly.
     */
    public void performCheckChange(boolean isChecked2) {
        if (callChangeListener(isChecked2)) {
            setChecked(isChecked2);
        } else {
            vSwitch.setCheckedDirectly(!isChecked2);
        }
        super.performClick();
    }

    /**
     * Writes the checked flag as an int, 1 for true, after the base state; the Parcel constructor
     * reads it back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public boolean checked;

        public SavedState(Parcel source) {
            super(source);
            checked = source.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(checked ? 1 : 0);
        }
    }

    // Members of the maker's fork that the library's Preference lacks, and the library's own
    // TwoStatePreference members that its CheckBoxPreference and SwitchPreference subclasses use.

    /** This preference's card style state (list row, subtitle, badge, icon size, item click). */
    public final PreferenceCardStyle cardStyle = PreferenceCardStyle.of(this);

    /** The platform's own switch row while the library layout is used instead of a VListContent. */
    public View mGoogleItemView;

    /**
     * Card type comes from cardStyle; bindListContent and refreshAccessState pick the themed
     * background only when it is -1.
     */
    public int getCardType() {
        return cardStyle.getCardType();
    }

    /**
     * In item-click mode the whole row gets the kit's click background (it shows the press);
     * otherwise the row has no background of its own.
     */
    public void setListBackground(VListContent content, boolean itemClick) {
        // A null row is ignored, which covers callers that run before any row is bound.
        if (content == null) {
            return;
        }
        if (itemClick) {
            content.setBackground(DimenUtils.getDrawable(getContext(), VClickDrawableResources.torviria_vclickdrawable_background_rom13_5));
        } else {
            content.setBackground(null);
        }
    }

    public boolean getCustomWidget() {
        return cardStyle.getCustomWidget();
    }

    /** Enables or disables the view and, for a group, all of its children. */
    public void setEnabledStateOnViews(View view, boolean enabled) {
        // Children are visited last to first; each gets the same flag, so order does not change
        // the result.
        view.setEnabled(enabled);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                setEnabledStateOnViews(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Keeps the bound library row so onClick can sync its android.R.id.switch_widget.
        mGoogleItemView = holder.itemView;
    }

    public void setSummaryOn(int summaryResId) {
        setSummaryOn(getContext().getString(summaryResId));
    }

    public void setSummaryOff(int summaryResId) {
        setSummaryOff(getContext().getString(summaryResId));
    }

    /**
     * The library's disable-dependents-state naming, mapped onto invertDependents.
     */
    public boolean getDisableDependentsState() {
        return invertDependents;
    }

    public void setDisableDependentsState(boolean disableDependentsState) {
        setInvertDependents(disableDependentsState);
    }

    /**
     * Both overloads route subclasses' summary updates to the same summary logic.
     */
    protected void syncSummaryView(PreferenceViewHolder holder) {
        bindSummaryHolder(holder);
    }

    protected void syncSummaryView(View view) {
        updateSummaryText(view);
    }
}
