/*
 * Voice entrance bar shown above the keyboard. initView builds a vertical container, which is kept
 * across calls, and a freshly inflated bar inside it, then applyTheme paints the icons and
 * colours. onAttach subscribes to settings, network-code and language events and picks between two
 * modes from VoiceSceneConfig. In mode 2 the bar takes raw touches and forwards them to a
 * VoiceBarController, which receives the container's size on the first global layout. In every
 * other mode the bar uses click handling. Events enable, disable or hide the bar; setData lays out
 * meeting and voice items from a list of scene beans; release drops the views and listeners.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.widget.Space;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.layout.widget.ripple.RippleView;
import com.baidu.input.ImeNoteListActivity;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

import java.util.List;

/**
 * 语音入口条
 *
 */
public class VoiceEntranceBarView extends BaseEntranceBar
        implements View.OnClickListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, EventCallback2,
        View.OnHoverListener {
    // 触摸事件处理类
    public VoiceBarController barHelper;

    // 入口图标
    public ImageView entranceIcon;

    // 入口图标旁边的文字
    public ImeTextView entryText;

    // 配置按钮
    public ImageView configIcon;

    // 语音条目
    public View meetingItem;

    // 语音标题
    public ImeTextView meetingTitle;

    // 语音Icon
    public ImageView meetingIcon;

    /**
     * Created on the first hover while touch exploration is on, and dropped in release.
     */
    public AccessibilityHelper3 accessibilityHelper;

    // 语音按钮，声浪放置在此按钮上
    public RippleView rippleView;

    // 标题与语音按钮之间的间隔
    public Space meetingSpace;

    public Runnable pendingRunnable;

    /**
     * Decided again at each ACTION_DOWN from barHelper.isLocked(). While it is true, every event
     * of that gesture is kept from barHelper.
     */
    public boolean ignoreTouch = false;

    /**
     * Set when onAttach installs the layout listener. The first onGlobalLayout clears it, so
     * applyParams runs once per attach, while later layout passes only re-evaluate event
     * forwarding.
     */
    public boolean layoutPending = false;

    @Override
    public ImageView getIconView() {
        return entranceIcon;
    }

    @Override
    public ImeTextView getTextView() {
        return entryText;
    }

    /**
     * Does nothing before initView or after release, or when the root already has this state.
     * Only the root's flag is checked, so children are assumed to follow it.
     */
    public void updateEnabled(boolean enabled) {
        AppMethodBeat.i(85062);
        // 禁用/启用按钮
        if (barView == null || barView.isEnabled() == enabled) {
            AppMethodBeat.o(85062);
            return;
        }
        setEnabledRecursive(barView, enabled);
        AppMethodBeat.o(85062);
    }

    /**
     * Returns early while there is no container, so calls before initView or after release are
     * ignored. Custom light skins tint all three icons with getIconColor and draw both dividers in
     * the theme colour at alpha 32 of 255. Other skins use the plain bitmaps and hide the bottom
     * divider.
     */
    @Override
    public void applyTheme() {
        AppMethodBeat.i(85263);
        if (container == null) {
            AppMethodBeat.o(85263);
            return;
        }

        Bitmap configBmp;
        Bitmap entanceBmp;
        Bitmap meetingBmp;
        // The same skin test is evaluated again below for the dividers, so icon tinting and
        // divider colouring always follow the same branch.
        if (isActive() && !isDarkTheme()) {
            configBmp = GraphicsLibrary.getBitmapByColor(
                BitmapFactory.decodeResource(getResources(), R.drawable.prediction_setting_normal),
                getIconColor());
            entanceBmp = GraphicsLibrary.getBitmapByColor(
                BitmapFactory.decodeResource(getResources(), R.drawable.voice_bar_icon_nm), getIconColor());
            meetingBmp = GraphicsLibrary.getBitmapByColor(
                BitmapFactory.decodeResource(getResources(), R.drawable.voice_bar_meeting_icon_nm),
                getIconColor());
        } else {
            configBmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.prediction_setting_normal);
            entanceBmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.voice_bar_icon_nm);
            meetingBmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.voice_bar_meeting_icon_nm);
        }
        // Each call builds new BitmapDrawable and DrawableWrapper3 objects from freshly decoded
        // bitmaps for all three icons.
        DrawableWrapper3 configDrawable = new DrawableWrapper3(new BitmapDrawable(getResources(), configBmp));
        configIcon.setImageDrawable(configDrawable);
        DrawableWrapper3 logoDrawable = new DrawableWrapper3(new BitmapDrawable(getResources(), entanceBmp));
        getIconView().setImageDrawable(logoDrawable);
        DrawableWrapper3 voiceDrawable = new DrawableWrapper3(new BitmapDrawable(getResources(), meetingBmp));
        meetingIcon.setImageDrawable(voiceDrawable);
        if (isActive() && !isDarkTheme()) {
            barView.findViewById(R.id.top_divider).setBackgroundColor(
                FrontUtils.setAlphaChannel(getTextColor(), 32));
            barView.findViewById(R.id.bottom_divider).setBackgroundColor(
                FrontUtils.setAlphaChannel(getTextColor(), 32));
        } else {
            // Only the bottom divider is hidden; the top divider keeps whatever colour and
            // visibility it already had.
            barView.findViewById(R.id.bottom_divider).setVisibility(View.GONE);
        }
        // The container background is replaced on every call, whichever skin branch ran.
        ViewUtils3.setBackground(container, new ColorDrawable(ColorResolver2.computeFloatColor()));
        // Text colours are changed only for active skins; otherwise both text views keep their
        // previous colours.
        if (isActive()) {
            getTextView().setTextColor(getTextColor());
            meetingTitle.setTextColor(getTextColor());
        }
        AppMethodBeat.o(85263);
    }

    @Override
    public int getBarHeight() {
        AppMethodBeat.i(85055);
        int barHeight = computeBarHeight();
        AppMethodBeat.o(85055);
        return barHeight;
    }

    @Override
    public void onAttach() {
        AppMethodBeat.i(85036);
        super.onAttach();
        meetingTitle.refreshStyle();
        // refresh ignores its argument and just calls applyTheme, so the value passed here has no
        // effect.
        refresh(ImeSettingsLoader.candidateEnabled);
        // Enables the bar on each attach; this is a no-op if it is already enabled.
        updateEnabled(true);
        // All three subscriptions share one try block. If one throws, the exception is swallowed
        // and the subscriptions after it are skipped without any sign.
        try {
            EventBus3.getDefault().subscribe(this, SettingChangeEvent.class, false, 0, ThreadMode.PostThread);
            EventBus3.getDefault().subscribe(this, CodeHolder.class, false, 0, ThreadMode.PostThread);
            EventBus3.getDefault().subscribe(this, LanguageChangedEvent.class, false, 0, ThreadMode.PostThread);
        } catch (Exception ignored) {
        }

        // In either branch setOnTouchListener replaces the listener installed in initView, so
        // its config-icon press feedback no longer runs after attach.
        if (VoiceSceneConfig.getInstance().getMode() == 2) {
            // Mode 2 takes clicks away from the bar so that onTouch, which consumes every event,
            // receives the whole gesture.
            barView.setOnClickListener(null);
            barView.setOnTouchListener(this);
            ignoreTouch = false;
            // Scene parameter index 1 is read both as an int and as a string for the controller.
            int sceneParam = VoiceSceneConfig.getInstance().getIntParam(1);
            String sceneText = VoiceSceneConfig.getInstance().getStringParam(1);
            barHelper = new VoiceBarController(entryText, sceneParam, sceneText);
            container.getViewTreeObserver().addOnGlobalLayoutListener(this);
            layoutPending = true;

            // Recognition starts automatically on attach, unless the keyboard type is 40 or 53 or
            // audio permission has not been granted.
            byte inputStyle = ImeGlobal.imeService.keyboardView.keyboardType;
            if (inputStyle != 40 && inputStyle != 53 && PermissionUtils.isAudioGranted()) {
                barHelper.startRecognize();
            }
        } else {
            // In every other mode, taps reach onClick through the bar's click listener, and the
            // bar's touch listener is cleared.
            barView.setOnTouchListener(null);
            barView.setOnClickListener(this);
        }
        AppMethodBeat.o(85036);
    }

    @Override
    public View getConfigView() {
        return configIcon;
    }

    /**
     * The container is kept across calls. barView is inflated fresh with no parent and added
     * using createLayoutParams.
     */
    @Override
    public void initView(final Context context) {
        AppMethodBeat.i(85018);
        super.initView(context);
        if (container == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Inflated with no parent, so the layout's root params are dropped; getBarLayoutParams
        // supplies the params when the bar is added to the container.
        barView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.meeting_voice_entrance_bar, null);
        entryText = barView.findViewById(R.id.voice_entry_text);
        entranceIcon = barView.findViewById(R.id.voice_entrance_icon);
        rippleView = barView.findViewById(R.id.ripple_view);
        configIcon = barView.findViewById(R.id.voice_entrance_config);
        meetingItem = barView.findViewById(R.id.voice_meeting_item);
        meetingTitle = barView.findViewById(R.id.voice_meeting_title);
        meetingIcon = barView.findViewById(R.id.voice_meeting_icon);
        meetingSpace = barView.findViewById(R.id.meeting_voice_space);

        meetingItem.setOnClickListener(this);
        entryText.setOnHoverListener(this);
        rippleView.setOnClickListener(this);
        barView.setOnHoverListener(this);
        barView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppMethodBeat.i(149480);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        VoiceEntranceBarView.getConfigIcon(VoiceEntranceBarView.this).setPressed(false);
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        VoiceEntranceBarView.getConfigIcon(VoiceEntranceBarView.this).setPressed(true);
                        break;
                    }
                }
                AppMethodBeat.o(149480);
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs after the pressed-state change.
                return false;
            }
        });
        configIcon.setOnClickListener(this);
        container.addView(barView, getBarLayoutParams());
        // Runs after the bar is added so the icons are painted as soon as the view is built.
        applyTheme();
        AppMethodBeat.o(85018);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(85044);
        super.onDetach();
        // Removes the same three event types that onAttach subscribed.
        EventBus3.getDefault().unsubscribe(this, SettingChangeEvent.class);
        EventBus3.getDefault().unsubscribe(this, CodeHolder.class);
        EventBus3.getDefault().unsubscribe(this, LanguageChangedEvent.class);
        AppMethodBeat.o(85044);
    }

    @Override
    public void onEvent(Event event) {
        AppMethodBeat.i(85201);
        // Null events, and events of any type other than the three subscribed ones, are ignored.
        if (event == null) {
            AppMethodBeat.o(85201);
            return;
        }
        if (event instanceof SettingChangeEvent) {
            onSettingChanged((SettingChangeEvent) event);
        } else if (event instanceof CodeHolder) {
            onNetworkChanged((CodeHolder) event);
        } else if (event instanceof LanguageChangedEvent) {
            onMeetingChanged((LanguageChangedEvent) event);
        }
        AppMethodBeat.o(85201);
    }

    /**
     * Static accessor used by the anonymous touch listener in initView.
     */
    public static ImageView getConfigIcon(VoiceEntranceBarView voiceEntranceBarView) {
        return voiceEntranceBarView.configIcon;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(85105);
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(85105);
            return;
        }
        AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
        // While touch exploration is on, clicks do nothing; onHover speaks a tip instead.
        if (tipManager != null) {
            boolean isStatus = tipManager.isTouchExploration();
            if (isStatus) {
                AppMethodBeat.o(85105);
                return;
            }
        }
        // Runs before the id switch, so every click reaches it, including clicks on ids not
        // handled below.
        ImeKeyUtil.onInputViewHidden();
        switch (v.getId()) {
            case R.id.voice_entrance_config: {
                // 点击配置按钮
                ImeGlobal.imeService.hideSoft(true);
                final Intent intent = new Intent();
                Context context = AppConfig3.getApplication();
                // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // to start an activity from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 1);
                // The self_key extra is added only when preference key 269 has a non-empty value.
                String key = PreferenceKeys.getInstance().getKey(269);
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra("self_key", key);
                }
                context.startActivity(intent);
                break;
            }
            case R.id.voice_meeting_item : {
                StatisticsManager.getInstance().addEvent(748);
                if (ImeGlobal.imeService != null) {
                    ImeGlobal.imeService.hideSoft(true);
                }
                Intent intent = new Intent(AppConfig3.getApplication(), ImeNoteListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppConfig3.getApplication().startActivity(intent);
                break;
            }
            case R.id.ripple_view: {
                BehaviorLogger.getInstance().addCount(50124, AppConfig3.getPackageName2());
                // When the keyboard view is showing, key 40 is pressed and the input is refreshed
                // before voice starts; onTouch runs the same sequence.
                if (ImeGlobal.imeService.keyboardView.isShowing()) {
                    ImeGlobal.imeService.inputController.handleKeyPress2(40);
                    ImeGlobal.imeService.inputController.refreshInput();
                }
                // The long-voice flag is only ever set here, never cleared.
                if (LongVoiceSettings.isLongVoiceOn()) {
                    LongVoiceSettings.longVoiceFlag = true;
                }
                // The voice state is set to 2 before key 72 is sent.
                VoiceStateHelper.setState(2);
                ImeGlobal.imeService.inputController.handleKeyPress2(72);
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(85105);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        AppMethodBeat.i(85175);
        // While the suggestion-more popup is showing, every touch is consumed without any other
        // effect.
        if (ImeGlobal.imeService.inputController.getCandidateHolder() != null
                && ImeGlobal.imeService.inputController.getCandidateHolder().getSugMoreView() != null
                && ImeGlobal.imeService.inputController.getCandidateHolder().getSugMoreView().isPopupShowing()) {
            AppMethodBeat.o(85175);
            return true;
        }

        // This runs on every touch event of a gesture, not only on ACTION_DOWN.
        if (ImeGlobal.imeService.keyboardView.isShowing()) {
            ImeGlobal.imeService.inputController.handleKeyPress2(40);
            ImeGlobal.imeService.inputController.refreshInput();
        }
        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (barHelper != null) {
            // The lock is sampled only on ACTION_DOWN. A gesture that begins while the controller
            // is locked stays hidden from it until the next down, even if the lock clears
            // mid-gesture.
            if (action == MotionEvent.ACTION_DOWN) {
                if (barHelper.isLocked()) {
                    ignoreTouch = true;
                } else {
                    ignoreTouch = false;
                }
            }
            if (!ignoreTouch) {
                barHelper.onTouchAction(action, x, y);
            }
        }
        // A first or additional finger down marks the whole container tree pressed. Any finger up
        // or a cancel clears it, even while another finger is still down.
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                setPressedRecursive(container, true);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                setPressedRecursive(container, false);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                setPressedRecursive(container, true);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                setPressedRecursive(container, false);
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(85175);
        // Always consumes the event so the bar keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void release() {
        // The pending runnable and layout listener are removed while container is still set, then
        // the references are dropped. After this, applyTheme and updateEnabled return early.
        AppMethodBeat.i(85153);
        super.release();
        if (container != null) {
            container.removeCallbacks(pendingRunnable);
            container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            container = null;
        }
        // Only entryText, rippleView and barView are dropped. The other child view fields keep
        // their references after release.
        entryText = null;
        rippleView = null;
        pendingRunnable = null;
        barView = null;
        if (barHelper != null) {
            // The controller is released before it is dropped. reset, by contrast, calls onReset
            // on it.
            barHelper.release(true);
            barHelper = null;
        }
        if (accessibilityHelper != null) {
            accessibilityHelper = null;
        }
        AppMethodBeat.o(85153);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(85193);
        super.reset();
        // The controller is discarded here; a later onAttach in mode 2 creates a new one.
        if (barHelper != null) {
            barHelper.onReset();
            barHelper = null;
        }
        AppMethodBeat.o(85193);
    }

    @Override
    public void onGlobalLayout() {
        AppMethodBeat.i(85188);
        if (barHelper != null) {
            if (layoutPending) {
                layoutPending = false;
                LayoutInfoHolder.LayoutInfo layoutInfo = new LayoutInfoHolder.LayoutInfo();
                // The rectangle spans the container from the origin; a 1080×120 container gives
                // Rect(0, 0, 1080, 120).
                layoutInfo.marginRect = new Rect(0, 0, container.getWidth(), container.getHeight());
                barHelper.applyParams(layoutInfo);
            }
            // Forwarding is re-evaluated on every layout pass, not just the first.
            if (SearchSceneVoiceAreaDelegate.hasEnoughSpace()) {
                barHelper.setForwardEvents(true);
            } else {
                barHelper.setForwardEvents(false);
            }
        }
        AppMethodBeat.o(85188);
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        AppMethodBeat.i(85225);
        AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
        // Both entryText and barView share this handler. It consumes hover events only while touch
        // exploration is on, and enter and exit speak the same disable tip.
        if (tipManager != null && tipManager.isTouchExploration()) {
            if (accessibilityHelper == null) {
                accessibilityHelper = new AccessibilityHelper3();
            }
            int action = event.getAction();
            String tipText = ImeGlobal.imeService.getString(R.string.voice_bar_accessibility_disable);
            switch (action) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    accessibilityHelper.speakTip(barView, tipText, action);
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    accessibilityHelper.speakTip(barView, tipText, action);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(85225);
            return true;
        }
        AppMethodBeat.o(85225);
        return false;
    }

    /**
     * Depth-first: the view is set before its children, and a null view is skipped at any level.
     */
    public final void setPressedRecursive(View view, boolean pressed) {
        AppMethodBeat.i(85082);
        if (view == null) {
            AppMethodBeat.o(85082);
            return;
        }
        view.setPressed(pressed);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                setPressedRecursive(viewGroup.getChildAt(i), pressed);
            }
        }
        AppMethodBeat.o(85082);
    }

    @Override
    public void refresh(boolean isSkin) {
        AppMethodBeat.i(85051);
        applyTheme();
        AppMethodBeat.o(85051);
    }

    public final void setEnabledRecursive(View view, boolean enabled) {
        AppMethodBeat.i(85073);
        if (view == null) {
            AppMethodBeat.o(85073);
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                setEnabledRecursive(viewGroup.getChildAt(i), enabled);
            }
        }
        AppMethodBeat.o(85073);
    }

    @Override
    public void setData(Object data) {
        AppMethodBeat.i(85119);
        super.setData(data);
        // The cast only checks that data is a List; elements that are not VoiceSceneWhiteListBean
        // fail with ClassCastException when read in updateItems.
        updateItems((List<VoiceSceneWhiteListBean>) data);
        AppMethodBeat.o(85119);
    }

    public void updateItems(List<VoiceSceneWhiteListBean> list) {
        AppMethodBeat.i(85140);
        if (list == null) {
            AppMethodBeat.o(85140);
            return;
        }
        // Only items with scene type 2 change the views. When several qualify, later items
        // overwrite the titles and visibility set by earlier ones.
        for (int i = 0; i < list.size(); i++) {
            VoiceSceneWhiteListBean item = list.get(i);
            if (item == null) {
                continue;
            }
            if (item.getSceneType().intValue() == 2) {
                String title = item.getText();
                // The size counts every element, nulls and other scene types included. A list of
                // [null, meeting item] therefore takes the multi-item branch.
                if (list.size() == 1) {
                    meetingSpace.setVisibility(View.GONE);
                    if (item.getInteraction().intValue() == 4) {
                        rippleView.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(title)) {
                            meetingTitle.setVisibility(View.VISIBLE);
                            meetingTitle.setText(title);
                        } else {
                            meetingTitle.setVisibility(View.GONE);
                        }
                    } else if (item.getInteraction().intValue() == 3) {
                        meetingItem.setVisibility(View.GONE);
                        rippleView.setVisibility(View.VISIBLE);
                        entryText.setText(title);
                    }
                } else {
                    meetingSpace.setVisibility(View.VISIBLE);
                    if (item.getInteraction().intValue() == 4) {
                        if (!TextUtils.isEmpty(title)) {
                            meetingTitle.setVisibility(View.VISIBLE);
                            meetingTitle.setText(title);
                        } else {
                            meetingTitle.setVisibility(View.GONE);
                        }
                    } else {
                        rippleView.setVisibility(View.VISIBLE);
                        setEntryLabel(title);
                    }
                }
            }
        }
        AppMethodBeat.o(85140);
    }

    public final void onSettingChanged(SettingChangeEvent event) {
        AppMethodBeat.i(85207);
        // Key 19 enables the bar. Otherwise an action of 19 disables it: the action is
        // compared here, not the key.
        if (event.getKey() == 19) {
            updateEnabled(true);
        } else if (event.getAction() == 19) {
            updateEnabled(false);
        }
        AppMethodBeat.o(85207);
    }

    public final void onNetworkChanged(CodeHolder event) {
        AppMethodBeat.i(85210);
        if (barView == null) {
            AppMethodBeat.o(85210);
            return;
        }
        // The voice state is read once per event. State 8 blocks both enabling and disabling,
        // while codes not listed below are ignored.
        boolean isPickState = VoiceStateHelper.getState() == 8;
        switch (event.getCode()) {
            case 0:
            case 5:
            case 6:
                // 若语音条正在选词则不启用
                if (!isPickState) {
                    updateEnabled(true);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4: {
                // 若语音条正在选词则不禁用
                if (!isPickState) {
                    updateEnabled(false);
                }
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(85210);
    }

    public final void onMeetingChanged(LanguageChangedEvent event) {
        AppMethodBeat.i(85213);
        TranslateManager manager = TranslateManager.getInstance();
        // The whole bar is hidden when long voice is on and Mandarin mode is off; nothing here
        // makes it visible again.
        if (LongVoiceSettings.isLongVoiceOn()) {
            if (!manager.isMandarinMode()) {
                setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(85213);
    }
}
