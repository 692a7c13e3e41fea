/*
 * Shows a small popup that offers the AI illustration feature inside the input method's shared
 * floating window, or toggles that feature directly. showOrToggleIllustration is the entry point.
 * While the static flag is set, it shows the popup on the first call, or whenever force is true.
 * Otherwise it flips the agreed setting, switches the scene mode and refreshes the search item.
 * The close button, the confirm button and any touch-up all lead to dismissIllustration, and most
 * FloatPopupBase callbacks are left empty.
 */
package com.baidu;

import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class AiIllustrationDelegate extends FloatPopupBase implements View.OnClickListener {
    /**
     * Gates the popup path of showOrToggleIllustration; while this is false, every call there
     * takes the toggle branch instead.
     */
    public static boolean shouldShowIllustration = false;

    public ImageView closeHint;

    public ImeTextView confirmButton;

    public ImeTextView titleText;

    public IllustrationSettings illustrationSwitch;

    public AiIllustrationDelegate(Announcement popupView) {
        super(popupView);
        AppMethodBeat.i(148281);
        this.illustrationSwitch = new IllustrationSettings();

        contentView.removeAllViews();
        FrameLayout layout = (FrameLayout)LayoutInflater.from(AppConfig3.getApplication()).inflate(R.layout.dialog_ai_illustration, null, false);
        this.closeHint = (ImageView)layout.findViewById(R.id.close_hint);
        this.confirmButton = (ImeTextView)layout.findViewById(R.id.aces_confirm);
        this.titleText = (ImeTextView)layout.findViewById(R.id.hint_title);
        // The labels are set only here, so they show the state at construction and are not redrawn
        // if the setting changes while the popup is open.
        if (this.illustrationSwitch.isAgreed()) {
            // 已开启
            this.titleText.setText(R.string.ai_Illustration_opened_title);
            this.confirmButton.setText(R.string.ai_Illustration_opened);
        } else {
            this.titleText.setText(R.string.ai_Illustration_open_title);
            this.confirmButton.setText(R.string.ai_Illustration_open);
            // The numbered event is recorded only when the popup offers to turn the feature on,
            // not when it reports that the feature is already on.
            StatisticsManager.getInstance().record(1014);
        }
        this.closeHint.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        // Both sides are 300 dp converted to pixels; for example, density 3.0 gives a 900 by 900
        // px content box.
        int width = (int)(300.0f * AppConfig3.density);
        int height = (int)(AppConfig3.density * 300.0f);
        RelativeLayout contentLayout = (RelativeLayout)layout.findViewById(R.id.rl_content);
        // In night mode the content layout is marked activated and the title turns opaque white,
        // since -1 is the ARGB int of Color.WHITE.
        if (ColorUtils.isNightModeEnabled(popupView.getContext())) {
            contentLayout.setActivated(true);
            this.titleText.setTextColor(-1);
        }
        // The params are changed in place before the layout is attached, so the new size applies
        // at its first layout; the cast expects rl_content's params to be FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)contentLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // -1 for both width and height is MATCH_PARENT, so the dialog fills the popup's content
        // view.
        contentView.addView(layout, -1, -1);
        AppMethodBeat.o(148281);
    }

    /**
     * Hides the window only when it exists, is showing and currently has an AiIllustrationDelegate
     * as handler, so a different popup that took over the window stays open.
     */
    public static void dismissIllustration() {
        AppMethodBeat.i(148282);
        Announcement holder = ImeGlobal.floatingWindowHolder;
        if (holder != null &&
                holder.isWindowShowing() && ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof AiIllustrationDelegate) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        AppMethodBeat.o(148282);
    }

    public static void showOrToggleIllustration(boolean force) {
        AppMethodBeat.i(148280);
        // Defaults to true, so the popup is offered on the first call; the key is set to false at
        // the end of every call, whichever branch ran.
        boolean isFirstClick = AppState.provider.get(StoragePaths.cacheDir).getBoolean("pref_key_ai_peitu_tip_is_first_click", true);
        // Example: with the flag set, a first call with force false shows the popup, the next call
        // with force false toggles the setting, and only force true brings the popup back.
        if (shouldShowIllustration && (isFirstClick || force)) {
            // 需要展示弹层
            AiIllustrationDelegate delegate = new AiIllustrationDelegate(ImeGlobal.floatingWindowHolder);
            ImeGlobal.floatingWindowHolder.setPopupHandler(delegate);
            // Keyboard mode 2 anchors the popup to the hard keymap view; any other mode anchors it
            // to the regular keymap view.
            if (ImeGlobal.keyboardMode == 2) {
                ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getHardKeymapView());
            } else {
                ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
            }
        } else {
            IllustrationSettings settings = new IllustrationSettings();
            // Turning on passes null data to setModeWithData; turning off calls setMode and also
            // refreshes the input view.
            if (!settings.isAgreed()) {
                InputMethodService service = ImeGlobal.imeService;
                ToastUtil.show(service, service.getResources().getString(R.string.ai_Illustration_opened_toast));
                settings.setAgreed(true);
                ImeGlobal.imeService.getSceneManager().setModeWithData(ModeIds.AI_PEITU, null);
            } else {
                InputMethodService service = ImeGlobal.imeService;
                ToastUtil.show(service, service.getResources().getString(R.string.ai_Illustration_close_tip));
                settings.setAgreed(false);
                ImeGlobal.imeService.getSceneManager().setMode(ModeIds.AI_PEITU);
                ImeGlobal.imeService.inputView.refresh();
            }

            SearchPresenter.refreshAiPeituItem();
        }

        AppState.provider.get(StoragePaths.cacheDir).putBoolean("pref_key_ai_peitu_tip_is_first_click", false);
        AppMethodBeat.o(148280);
    }

    @Override
    public boolean canHide() {
        return true;
    }

    @Override
    public int getContentHeight(int width) {
        return 0;
    }

    @Override
    public int getScreenWidth() {
        AppMethodBeat.i(148284);
        int ret = super.getScreenWidth();
        AppMethodBeat.o(148284);
        return ret;
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(148283);
        // Confirming while the feature is off turns it on, switches the scene mode, refreshes the
        // search item and records an event; when it is already on, confirming only shows a
        // message. Both paths then dismiss the popup and fall through the empty default to the
        // closing trace call.
        switch(view.getId()) {
            case R.id.close_hint:
                dismissIllustration();
                AppMethodBeat.o(148283);
                return;
            case R.id.aces_confirm:
                if (!this.illustrationSwitch.isAgreed()) {
                    String illuOpenedTitle = AppConfig3.getApplication().getResources().getString(R.string.ai_Illustration_opened_title);
                    ToastUtil.showMessage(illuOpenedTitle, false);
                    illustrationSwitch.setAgreed(true);
                    ImeGlobal.imeService.getSceneManager().setModeWithData(ModeIds.AI_PEITU, null);
                    SearchPresenter.refreshAiPeituItem();
                    StatisticsManager.getInstance().record(1016);
                } else {
                    String illuOpened = AppConfig3.getApplication().getResources().getString(R.string.ai_Illustration_opened_already);
                    ToastUtil.showMessage(illuOpened, false);
                }
                dismissIllustration();
            default:
        }
        AppMethodBeat.o(148283);
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    /**
     * Any touch-up passed to this popup dismisses it, the same as the close button.
     */
    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(148285);
        dismissIllustration();
        AppMethodBeat.o(148285);
    }

    @Override
    public void release() {
    }

    @Override
    public void updateLayout() {
    }
}
