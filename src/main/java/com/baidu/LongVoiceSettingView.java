/*
 * Builds and runs a voice-settings panel with a long-voice switch, an offline voice package row, a
 * smart voice row, an auto-return checkbox and several navigation rows. The constructor asks the
 * shared view holder to create the layout and reads offline package info in initFromSettings.
 * refreshViews then pulls each child view from the holder, applies saved and network state, and
 * attaches listeners in bindClickListeners before updateOfflineState syncs the download row. Every
 * exit goes through close, which saves the switch and checkbox, releases the download view,
 * dismisses the current dialog and finishes a hosting Activity.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.custom.VoiceCustomSettingsActivity;
import com.baidu.input.network.bean.DownloadInfo;

/**
 * Registers itself on the long-voice switch, so that switch's changes arrive at
 * onCheckedChanged(View, boolean).
 */
public class LongVoiceSettingView extends RelativeLayout implements EmitterListener,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    CheckableItem.CheckedChangeListener {
    public final Context context;
    public View rootView;
    /**
     * Decides whether the second arrow and the long-voice row are shown on each refreshViews.
     */
    public VoiceSettingDialogParam settingsConfig;
    public CheckableItem voiceSwitch;
    public CompoundButton settingCheckBox;
    public ImageView arrowImage;
    /**
     * arrowImageSecond is the holder's divider view, used as a second entry point to the offline
     * row.
     */
    public View arrowImageSecond, offlineRowView;
    public TextView longVoiceHint, smartVoiceTitle, smartVoiceHint, offlineTitle, offlineHint;
    public Resources resources = null;
    public int enabledColor, disabledColor, hintColor;
    /**
     * Registered as the offline manager's listener and driven through states 0, 2, 3, 4 and -1 by
     * updateOfflineState.
     */
    public VoiceProcessor offlineDownloadView;
    public PrefEditor prefsEditor;
    public SettingClickListener settingClickListener;
    public ShareItemView viewHolder;
    public OfflineVoiceController offlineController;
    /**
     * Set from the negation of the offline manager's isUpToDate, not from the switch;
     * updateOfflineState uses it to choose state 3 over state 4.
     */
    public boolean longVoiceEnabled;

    public LongVoiceSettingView(Context ctx) {
        // Both flags true, so the second arrow and the long-voice row are visible.
        this(ctx, new VoiceSettingDialogParam(true, true));
        AppMethodBeat.i(24216);
        AppMethodBeat.o(24216);
    }

    /**
     * The order is required: viewHolder must exist before createView, and initFromSettings must
     * run before refreshViews, because showLongVoiceOn reads resources and updateOfflineState
     * reads resources and longVoiceEnabled.
     */
    public LongVoiceSettingView(Context ctx, VoiceSettingDialogParam callback) {
        super(ctx);
        AppMethodBeat.i(24217);
        this.context = ctx;
        this.viewHolder = VoiceGlobal.getUiContext().getUiVoiceSetting();

        settingsConfig = callback;
        // 初始化设置各项
        rootView = viewHolder.createView(context, this);

        initFromSettings();

        refreshViews();
        AppMethodBeat.o(24217);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Can be called again after construction; each call re-reads colors and views from the holder
     * and re-binds every listener, and setOnClickListener replaces any earlier one.
     */
    public void refreshViews() {
        AppMethodBeat.i(24219);
        enabledColor = VoiceGlobal.getUiContext().getColors().getEnabledColor();
        disabledColor = VoiceGlobal.getUiContext().getColors().getDisabledColor();
        hintColor = VoiceGlobal.getUiContext().getColors().getHintColor();

        viewHolder.getSubtitleText();


        // The holder's container view serves as the offline download row and is the row that opens
        // route 96.
        View offlineView = viewHolder.getContainerView();
        offlineRowView = offlineView;
        // 离线语音下载栏
        offlineTitle = viewHolder.getMessageText();
        offlineHint = viewHolder.getHintText();
        offlineDownloadView = viewHolder.getContentHolder();

        // 语音输入设置栏
        View settingRowViewLeft = viewHolder.getConfirmText();
        smartVoiceTitle = (TextView) settingRowViewLeft;
        smartVoiceHint = viewHolder.getCancelText();

        // 长语音开关行
        voiceSwitch = viewHolder.getBottomBar();
        TextView longVoiceTitle = viewHolder.getTitleText();
        longVoiceHint = viewHolder.getCounterText();

        // 设置
        settingCheckBox = viewHolder.getToggle();

        // 指示图片
        arrowImage = viewHolder.getArrowIcon();
        arrowImageSecond = viewHolder.getDivider();

        // The divider may be absent, so its visibility is only set when the holder provides one.
        if (arrowImageSecond != null) {
            if (settingsConfig.getHasVoiceCommand()) {
                arrowImageSecond.setVisibility(VISIBLE);
            } else {
                arrowImageSecond.setVisibility(GONE);
            }
        }

        View longVoiceLayout = viewHolder.getShadowView();
        if (settingsConfig.getHasLongVoice()) {
            longVoiceLayout.setVisibility(VISIBLE);
        } else {
            longVoiceLayout.setVisibility(GONE);
        }


        // 长语音状态
        if (voiceSwitch != null) {
            // On the first call the switch listener is not attached yet, because
            // bindClickListeners runs at the end. Restoring the saved state here therefore does
            // not pass through onCheckedChanged.
            if (LongVoiceSettings.isLongVoiceOn()) {
                voiceSwitch.setChecked(true);
                showLongVoiceOn();
            } else {
                voiceSwitch.setChecked(false);
                showLongVoiceOff();
            }
        }

        // 设置
        if (settingCheckBox != null) {
            settingCheckBox.setChecked(VoiceSettings.isVoicePrefEnabled());
        }

        // The network state is refreshed before it is read. An unknown network type or a locked
        // switch disables the switch and greys its title without changing its checked state, so
        // close still saves whatever was restored.
        NetworkUtil.updateNetworkState(AppConfig3.getApplication());
        boolean networkTypeKnown = NetworkUtil.isNetworkTypeKnown();
        if(!networkTypeKnown) {
            showLongVoiceOff();
            CanvasViewUtilsKt.setEnabledSafely(voiceSwitch.getView(), false);
            CanvasViewUtilsKt.setTextColorSafely(longVoiceTitle, hintColor);

            // showLongVoiceOff has just reset longVoiceHint, so this "off" text must be set after
            // it to remain.
            CanvasViewUtilsKt.setTextSafely(longVoiceHint, StringIds.long_voice_set_hint_off);
            CanvasViewUtilsKt.setTextColorSafely(longVoiceHint, hintColor);
        } else if(LongVoiceSettings.isSwitchLocked()) {
            CanvasViewUtilsKt.setEnabledSafely(voiceSwitch.getView(), false);
            CanvasViewUtilsKt.setTextColorSafely(longVoiceTitle, hintColor);
            CanvasViewUtilsKt.setTextSafely(longVoiceHint, StringIds.long_voice_set_hint);
            CanvasViewUtilsKt.setTextColorSafely(longVoiceHint, hintColor);
            // Here showLongVoiceOff runs last and writes the same long_voice_set_hint text again,
            // so it also resets the offline and smart voice rows to their normal look.
            showLongVoiceOff();
        } else {
            CanvasViewUtilsKt.setEnabledSafely(voiceSwitch.getView(), true);
            CanvasViewUtilsKt.setTextColorSafely(longVoiceTitle, enabledColor);
            // With the switch usable, the hint follows the restored checked state.
            CanvasViewUtilsKt.setTextSafely(longVoiceHint, voiceSwitch.isChecked()
                    ? StringIds.long_voice_set_hint_on : StringIds.long_voice_set_hint);
            CanvasViewUtilsKt.setTextColorSafely(longVoiceHint, disabledColor);
        }

        // Listeners are bound only after state is restored, and before updateOfflineState, because
        // the guide path there calls performClick and needs the offlineController click listener.
        bindClickListeners();
        updateOfflineState();
        AppMethodBeat.o(24219);
    }

    public final void bindClickListeners() {
        AppMethodBeat.i(24220);
        // 离线语音点击监听
        offlineDownloadView.getView().setOnClickListener(offlineController);
        if (offlineRowView != null) {
            offlineRowView.setOnClickListener(view -> {
                AppMethodBeat.i(24242);
                // Only state 4 (installed and up to date) opens route 96. In that state the row
                // does nothing while the IME is changing and no speech is in progress.
                if (offlineDownloadView.getCurrentState() == 4) {
                    boolean isChangingIme = VoiceGlobal.isChangingIme(true);
                    boolean isRecording = VoiceGlobal.isSpeaking();
                    if (isChangingIme && !isRecording) {
                        AppMethodBeat.o(24242);
                        return;
                    }
                    VoiceGlobal.getRouter().open(context, (byte) 96, null);
                    close();
                }
                AppMethodBeat.o(24242);
            });
        }

        // Both arrows must exist; if either is missing, neither gets a listener.
        if (arrowImage != null && arrowImageSecond != null) {
            arrowImage.setOnClickListener(view -> {
                AppMethodBeat.i(24240);
                onOfflineVoiceClicked();
                AppMethodBeat.o(24240);
            });
            arrowImageSecond.setOnClickListener(view -> {
                AppMethodBeat.i(24239);
                onOfflineVoiceClicked();
                AppMethodBeat.o(24239);
            });
        }


        // Flipping the switch here fires onCheckedChanged, because the switch listener is attached
        // later in this method, before any click can happen.
        viewHolder.getShadowView().setOnClickListener(view -> {
            AppMethodBeat.i(24237);
            boolean isChangingIme = VoiceGlobal.isChangingIme(false);
            if (!isChangingIme && voiceSwitch.isEnabled()) {
                voiceSwitch.setChecked(!voiceSwitch.isChecked());
            }
            AppMethodBeat.o(24237);
        });

        // rootView in this method is a local holder view that hides the field. Both it and the
        // close icon open the smart voice setting.
        ImageView closeView = viewHolder.getCloseIcon();
        View rootView = viewHolder.getRootView();
        if (rootView != null && closeView != null) {
            closeView.setOnClickListener(view -> {
                AppMethodBeat.i(24236);
                onSmartVoiceClicked();
                AppMethodBeat.o(24236);
            });

            rootView.setOnClickListener(view -> {
                AppMethodBeat.i(24235);
                onSmartVoiceClicked();
                AppMethodBeat.o(24235);
            });
        }

        // The footer opens the custom settings screen. FLAG_ACTIVITY_NEW_TASK is needed because
        // getContext() need not be an Activity. Statistic 1114 is recorded only when stats are
        // enabled.
        View messageView = viewHolder.getFooterView();
        if (messageView != null) {
            messageView.setOnClickListener(view -> {
                AppMethodBeat.i(24234);
                boolean isChangingIme = VoiceGlobal.isChangingIme(false);
                if (isChangingIme) {
                    AppMethodBeat.o(24234);
                    return;
                }
                Intent intent = new Intent(getContext(),
                        VoiceCustomSettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                if (VoiceGlobal.getStatsConfig().isEnabled()) {
                    StatisticsManager.getInstance().record(1114);
                }
                close();
                AppMethodBeat.o(24234);
            });
        }

        // Opens route 102 with no IME-change check, unlike the other navigation rows.
        View commandView = viewHolder.getIndicatorView();
        if (commandView != null) {
            commandView.setOnClickListener(view -> {
                AppMethodBeat.i(24233);
                VoiceGlobal.getRouter().open(context, (byte) 102, null);
                close();
                AppMethodBeat.o(24233);
            });
        }

        // 长语音开关
        if (voiceSwitch != null) {
            voiceSwitch.setOnCheckedChangeListener(this);
        }

        // Toggling only changes the checkbox; its value is written to preferences when
        // saveAndClose runs.
        View settingView = viewHolder.getHeaderView();
        if (settingView != null) {
            settingView.setOnClickListener(view -> {
                AppMethodBeat.i(24232);
                if (settingCheckBox != null && settingCheckBox.isEnabled()) {
                    settingCheckBox.setChecked(!settingCheckBox.isChecked());
                }
                AppMethodBeat.o(24232);
            });
        }

        // 关闭图标
        View closeView2 = viewHolder.getIconView();
        if (closeView2 != null) {
            closeView2.setOnClickListener(view -> {
                AppMethodBeat.i(24231);
                close();
                if (settingClickListener != null) {
                    settingClickListener.onClose();
                }
                AppMethodBeat.o(24231);
            });
        }

        // 关闭蒙层
        this.rootView.setOnClickListener(view -> {
            AppMethodBeat.i(24230);
            close();
            if (settingClickListener != null) {
                settingClickListener.onClose();
            }
            AppMethodBeat.o(24230);
        });
        AppMethodBeat.o(24220);
    }

    /**
     * Has no effect when the argument is null or before refreshViews has assigned
     * offlineDownloadView. The constructor already assigns it.
     */
    public void setOnDownloadOfflineVoiceListener(OfflineVoiceDownloadListener downloadView) {
        AppMethodBeat.i(24227);
        if (downloadView != null && offlineDownloadView != null) {
            offlineDownloadView.setOnDownloadOfflineVoiceListener(downloadView);
        }
        AppMethodBeat.o(24227);
    }

    public void setOnSettingClickListener(SettingClickListener listener) {
        this.settingClickListener = listener;
    }

    /**
     * Cached download info sets longVoiceEnabled at once. Otherwise the value is fetched in the
     * background, and until the callback runs it keeps its default of false, which the
     * constructor's first updateOfflineState sees.
     */
    public void initFromSettings() {
        AppMethodBeat.i(24218);
        resources = context.getResources();
        prefsEditor = AppPrefs.defaultEditor;
        offlineController = new OfflineVoiceController(AppConfig3.getApplication());
        DownloadInfo downloadInfo = VoiceOfflineManager.getInstance().getDownloadInfo();
        if (downloadInfo != null) {
            longVoiceEnabled = !VoiceOfflineManager.getInstance().isUpToDate();
            viewHolder.setSelected(longVoiceEnabled);
        } else {
            VoiceOfflineManager.getInstance().fetchDownloadInfo(new ResultCallback9<Boolean>() {
                @Override
                public void onResult(Boolean isEnabled) {
                    AppMethodBeat.i(21872);
                    // The Boolean result is ignored; the flag is recomputed from the manager once
                    // the fetch returns.
                    longVoiceEnabled = !VoiceOfflineManager.getInstance().isUpToDate();
                    viewHolder.setSelected(longVoiceEnabled);
                    AppMethodBeat.o(21872);
                }
            });
        }
        AppMethodBeat.o(24218);
    }

    /**
     * Does nothing until refreshViews has fetched the download view.
     */
    public final void updateOfflineState() {
        AppMethodBeat.i(24223);
        if (offlineDownloadView == null) {
            AppMethodBeat.o(24223);
            return;
        }

        // 离线语音
        VoiceOfflineManager.getInstance().clearListener();
        VoiceOfflineManager.getInstance().setListener(offlineDownloadView);
        DownloadInfo downloadInfo = VoiceOfflineManager.getInstance().getDownloadInfo();
        // The checks are ordered so a running download wins over install state. For example,
        // progress -1 with the download incomplete gives setState(2, 0) through Math.max.
        // Statistic 538 is recorded on every call while downloading.
        if (VoiceOfflineManager.getInstance().isDownloading()) {
            int progress = VoiceOfflineManager.getInstance().getDownloadProgress();
            if (progress > 0 || !VoiceOfflineManager.getInstance().isDownloadComplete()) {
                offlineDownloadView.setState(2,
                        Math.max(progress, 0));
            } else {
                offlineDownloadView.setState(0, 0);
            }
            StatisticsManager.getInstance().record(538);
        } else if (!VoiceOfflineManager.getInstance().isInstalled()) {
            offlineDownloadView.setState(0, 0);
        } else if (longVoiceEnabled) {
            offlineDownloadView.setState(3, 0);
            offlineHint.setText(String.format(resources.getString(StringIds.offline_voice_version),
                    String.valueOf(downloadInfo.versionCode)));
        } else {
            offlineDownloadView.setState(4, 0);
        }

        NetworkUtil.updateNetworkState(AppConfig3.getApplication());

        // Unless translate special mode is on, an unknown network type overrides every state above
        // with -1 and a "no support" hint.
        if (!TranslateManager.getInstance().isSpecialMode()) {
            if(!NetworkUtil.isNetworkTypeKnown()) {
                CanvasViewUtilsKt.setTextColorSafely(offlineTitle, hintColor);
                CanvasViewUtilsKt.setTextSafely(offlineHint, StringIds.voice_offline_no_support);
                CanvasViewUtilsKt.setTextColorSafely(offlineHint, hintColor);
                offlineDownloadView.setState(-1, 0);

            }
        }

        // A pending offline guide is used up once: the flag is cleared and the download widget is
        // clicked in code, which sends the click to offlineController.
        if (offlineDownloadView.getCurrentState() == 0) {
            if (OfflineGuideHelper.guideShown) {
                OfflineGuideHelper.guideShown = false;
                if (offlineDownloadView instanceof View) {
                    ((View) offlineDownloadView).performClick();
                }
            }
        }

        AppMethodBeat.o(24223);

    }

    /**
     * Long voice on: the smart voice row is greyed, both arrows are disabled, and the offline hint
     * is swapped. The offline title color is left unchanged.
     */
    public final void showLongVoiceOn() {
        AppMethodBeat.i(24225);
        CanvasViewUtilsKt.setTextSafely(longVoiceHint, StringIds.long_voice_set_hint_on);
        CanvasViewUtilsKt.setTextSafely(offlineHint, StringIds.offline_voice_set_hint_in_long_voice);
        CanvasViewUtilsKt.setTextColorSafely(smartVoiceTitle, hintColor);
        CanvasViewUtilsKt.setTextSafely(smartVoiceHint, StringIds.smart_voice_set_hint_in_long_voice);
        CanvasViewUtilsKt.setTextColorSafely(smartVoiceHint, hintColor);
        CanvasViewUtilsKt.setEnabledSafely(arrowImage, false);
        CanvasViewUtilsKt.setEnabledSafely(arrowImageSecond, false);
        CanvasViewUtilsKt.setImageSafely(arrowImage, resources.getDrawable(DrawableRes6.more_arrow_disabled));
        AppMethodBeat.o(24225);
    }

    /**
     * Reverses showLongVoiceOn and restores the normal hints, colors, arrow states and arrow
     * drawable.
     */
    public final void showLongVoiceOff() {
        AppMethodBeat.i(24226);
        CanvasViewUtilsKt.setTextSafely(longVoiceHint, StringIds.long_voice_set_hint);
        CanvasViewUtilsKt.setTextColorSafely(offlineTitle, enabledColor);
        CanvasViewUtilsKt.setTextSafely(offlineHint, StringIds.offline_voice_set_hint);
        CanvasViewUtilsKt.setTextColorSafely(offlineHint, disabledColor);
        CanvasViewUtilsKt.setTextColorSafely(smartVoiceTitle, enabledColor);
        CanvasViewUtilsKt.setTextSafely(smartVoiceHint, StringIds.smart_voice_set_hint);
        CanvasViewUtilsKt.setTextColorSafely(smartVoiceHint, disabledColor);
        CanvasViewUtilsKt.setEnabledSafely(arrowImage, true);
        CanvasViewUtilsKt.setEnabledSafely(arrowImageSecond, true);
        CanvasViewUtilsKt.setImageSafely(arrowImage, androidx.core.content.ContextCompat.getDrawable(context, DrawableRes6.more_arrow_normal));
        AppMethodBeat.o(24226);
    }

    /**
     * Reacts only to the long-voice switch's own view. While the IME is changing, the switch is
     * forced back to unchecked and the rows are not repainted.
     */
    @Override
    public void onCheckedChanged(View view, boolean isChecked) {
        //长语音开关
        AppMethodBeat.i(24224);
        if (voiceSwitch != null && view == voiceSwitch.getView()) {
            boolean isChangingIme = VoiceGlobal.isChangingIme(true);
            if (isChangingIme) {
                voiceSwitch.setChecked(false);
                AppMethodBeat.o(24224);
                return;
            }

            if (isChecked) {
                showLongVoiceOn();
            } else {
                showLongVoiceOff();
            }
        }

        AppMethodBeat.o(24224);
    }

    /**
     * The panel is closed before the listener is told. Statistics 536 and 570 are recorded only
     * when a listener is set.
     */
    public final void onOfflineVoiceClicked() {
        AppMethodBeat.i(24222);
        close();
        if (settingClickListener != null) {
            settingClickListener.onOfflineClick();
            StatisticsManager.getInstance().record(536);
            StatisticsManager.getInstance().record(570);
        }
        AppMethodBeat.o(24222);
    }

    /**
     * Same order as the offline path; statistic 604 is recorded only when a listener is set.
     */
    public final void onSmartVoiceClicked() {
        AppMethodBeat.i(24221);
        close();
        if (settingClickListener != null) {
            settingClickListener.onSmartVoiceClick();
            StatisticsManager.getInstance().record(604);
        }
        AppMethodBeat.o(24221);
    }

    public void close() {
        AppMethodBeat.i(24228);
        saveAndClose(true);
        AppMethodBeat.o(24228);
    }

    /**
     * Saves state, releases the download view, and dismisses the current global dialog only when
     * removeView is true. A hosting Activity is finished whatever removeView is.
     */
    public void saveAndClose(boolean removeView) {
        AppMethodBeat.i(24229);

        if (prefsEditor != null) {
            // With temporary mode, checked is saved as true only when temporaryEnabled is false,
            // while unchecked always saves false and clears temporaryEnabled. For example,
            // temporaryEnabled true with the switch checked writes nothing, so the stored value
            // stays.
            if (LongVoiceSettings.isTemporaryModeSupported() && voiceSwitch != null) {
                if (!LongVoiceSettings.temporaryEnabled) {
                    if (voiceSwitch.isChecked()) {
                        prefsEditor.putBoolean("long_voice_status", true);
                    }
                }

                if (voiceSwitch != null) {
                    if (!voiceSwitch.isChecked()) {
                        prefsEditor.putBoolean("long_voice_status", false);
                        LongVoiceSettings.temporaryEnabled = false;
                    }
                }
            } else {
                if (voiceSwitch != null) {
                    prefsEditor.putBoolean("long_voice_status",
                            voiceSwitch.isChecked());
                }
            }

            if (settingCheckBox != null) {
                // The checkbox value is stored under the key that VoiceGlobal derives from
                // voiceAutoReturnKey.
                String voiceKey = VoiceGlobal.getInstance().getPrefKey(PreferenceKeys2.voiceAutoReturnKey);
                prefsEditor.putBoolean(voiceKey, settingCheckBox.isChecked());
            }

            prefsEditor.apply();
            // The stored long_voice_status is read back after apply, and when it is true the
            // global voice flag is set to false.
            if (prefsEditor.getBoolean("long_voice_status", false)) {
                VoiceGlobal.setVoiceFlag(false);
            }
        }

        if (offlineDownloadView != null) {
            offlineDownloadView.release();
        }

        if (removeView) {
            if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                AppConfig3.currentDialog.dismiss();
            }
        }

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }

        AppMethodBeat.o(24229);
    }

    /**
     * Each callback is invoked only after close has already run.
     */
    public interface SettingClickListener {
        void onSmartVoiceClick();

        void onOfflineClick();

        void onClose();
    }
}
