/*
 * Shows a voice-input popup over the search scene: a full-size container holding a centred voice
 * screen and, near its bottom, a toast for errors. setupViews builds these views lazily and resets
 * them each time content is created, onPrepare sizes the popup from the display, inset and
 * keyboard heights, and callers then drive the voice screen through thin wrappers that do nothing
 * until it exists. An error toast replaces the voice screen and dismisses the popup after two
 * seconds; a hide or a new setup cancels that pending dismiss. A click reaching the container
 * cancels the popup.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import org.aspectj.lang.JoinPoint;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.ui.SceneVoiceUpScreen;

public class SearchSceneVoiceAreaDelegate extends BaseVoicePopupView
{
    /**
     * Call join point for ViewGroup.removeView(View), built once in the static initializer and
     * handed to the view-remove aspect in addContentView.
     */
    public static JoinPoint.StaticPart tracePointcut = null;
    /**
     * Negative offset computed by updateLayoutSize and returned by getVerticalOffset.
     */
    public int bottomOffset;
    public RelativeLayout container;
    /**
     * Space left for the popup, computed by updateLayoutSize; also serves as the popup height.
     */
    public int contentHeight;
    public Runnable dismissCallback;
    /**
     * Posted 2000 ms after an error toast; removed in setupViews, onHidden and before each new
     * post, so at most one is pending.
     */
    public final Runnable dismissTask;
    public final Handler mainHandler;
    public TextView toastView;
    public SceneVoiceUpScreen voiceScreen;
    
    static {
        AppMethodBeat.i(25778);
        initTracePointcut();
        AppMethodBeat.o(25778);
    }
    
    public SearchSceneVoiceAreaDelegate() {
        AppMethodBeat.i(25591);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Does nothing if the toast or voice screen was never built; otherwise hides the toast and
        // dismisses the popup.
        this.dismissTask = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(12351);
                if (SearchSceneVoiceAreaDelegate.this.toastView == null || SearchSceneVoiceAreaDelegate.this.voiceScreen == null) {
                    AppMethodBeat.o(12351);
                }
                else {
                    SearchSceneVoiceAreaDelegate.this.toastView.setVisibility(View.GONE);
                    SearchSceneVoiceAreaDelegate.this.dismiss();
                    AppMethodBeat.o(12351);
                }
            }
        };
        AppMethodBeat.o(25591);
    }
    
    public static void initTracePointcut() {
        AppMethodBeat.i(25786);
        final JoinPointFactory joinPointFactory = new JoinPointFactory("SearchSceneVoiceAreaDelegate.java", SearchSceneVoiceAreaDelegate.class);
        // Describes a call to ViewGroup.removeView taking one View parameter named view and
        // returning void.
        tracePointcut = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 300);
        AppMethodBeat.o(25786);
    }
    
    public final void onCancelClick() {
        AppMethodBeat.i(25655);
        // Counts the cancel in statistics before dismissing.
        StatisticsManager.getInstance().addCount(630);
        this.dismiss();
        AppMethodBeat.o(25655);
    }
    
    public void setupViews() {
        AppMethodBeat.i(25719);
        // A dismiss left pending by an earlier error toast would otherwise close the freshly
        // set-up popup.
        this.mainHandler.removeCallbacks(this.dismissTask);
        final Application application = AppConfig3.getApplication();
        final Resources resources = AppConfig3.getApplication().getResources();
        if (this.container == null) {
            (this.container = new RelativeLayout(application)).setOnClickListener(view -> {
                AppMethodBeat.i(25768);
                onCancelClick();
                AppMethodBeat.o(25768);
            });
        }
        if (this.voiceScreen == null) {
            this.voiceScreen = new SceneVoiceUpScreen(application);
            final int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.search_scene_voice_pop_def_width);
            final int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.search_scene_voice_pop_def_height);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize2);
            // RelativeLayout rule 13 is CENTER_IN_PARENT, so the voice screen sits centred at its
            // default size.
            layoutParams.addRule(13);
            this.container.addView(this.voiceScreen, layoutParams);
        }
        if (this.toastView == null) {
            (this.toastView = new ImeTextView(application)).setBackgroundResource(DrawableRes6.scene_voice_error_toast_back);
            final int dimensionPixelSize3 = resources.getDimensionPixelSize(R.dimen.search_scene_voice_pop_toast_padding);
            this.toastView.setPadding(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);
            // Wrap-content toast, pinned by rules 12 and 14 (ALIGN_PARENT_BOTTOM,
            // CENTER_HORIZONTAL) above the bottom margin.
            final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams2.addRule(12);
            layoutParams2.addRule(14);
            layoutParams2.bottomMargin = resources.getDimensionPixelSize(R.dimen.search_scene_voice_pop_toast_margin);
            this.container.addView(this.toastView, layoutParams2);
        }
        // Each setup restores the backing colour that an error toast cleared to 0, shows the voice
        // screen again and hides the toast.
        this.container.setBackgroundColor(1711276032);
        this.voiceScreen.setVisibility(View.VISIBLE);
        this.voiceScreen.resetView();
        this.toastView.setVisibility(View.GONE);
        final TextView toastView = this.toastView;
        int textColor;
        if (VoiceGlobal.getInstance().getSkinConfig().isNightMode()) {
            textColor = -5592406;
        }
        else {
            textColor = -1;
        }
        toastView.setTextColor(textColor);
        // The voice screen draws dark in night mode, or when a theme skin is dark.
        boolean k = VoiceGlobal.getInstance().getSkinConfig().isNightMode();
        if (VoiceGlobal.getInstance().getSkinConfig().isThemeSkin()) {
            final boolean darkSkin = VoiceGlobal.getInstance().getSkinConfig().isDarkSkin();
            k = (k || darkSkin);
        }
        this.voiceScreen.initShow(k);
        AppMethodBeat.o(25719);
    }
    
    @Override
    public void addContentView(final View view) {
        AppMethodBeat.i(25747);
        // A view can have only one parent, so the container is detached from any previous parent,
        // with the aspect notified first, before it is added to popupView at match-parent size.
        if (this.container.getParent() != null) {
            final ViewGroup viewGroup = (ViewGroup)this.container.getParent();
            final RelativeLayout container = this.container;
            ViewRemoveAspect.aspectOf().beforeRemoveView(JoinPointFactory.newInvoker(SearchSceneVoiceAreaDelegate.tracePointcut, this, viewGroup, container));
            viewGroup.removeView(container);
        }
        this.popupView.addView(this.container, -1, -1);
        AppMethodBeat.o(25747);
    }
    
    @Override
    public boolean canBeDismissed() {
        return true;
    }
    
    @Override
    public View createContentView() {
        AppMethodBeat.i(25762);
        // Each content creation reruns setupViews, so the reset steps apply every time.
        final ViewGroup viewGroup = this.ensureContainer();
        AppMethodBeat.o(25762);
        return viewGroup;
    }
    
    public ViewGroup ensureContainer() {
        AppMethodBeat.i(25751);
        this.setupViews();
        final RelativeLayout container = this.container;
        AppMethodBeat.o(25751);
        return container;
    }
    
    @Override
    public int getPopupHeight() {
        // This and getVerticalOffset return values from updateLayoutSize and stay 0 until
        // onPrepare has run.
        return this.contentHeight;
    }
    
    @Override
    public int getVerticalOffset() {
        return this.bottomOffset;
    }
    
    public void hideCancelButton() {
        AppMethodBeat.i(25650);
        // These wrappers do nothing until setupViews has created the voice screen.
        if (this.voiceScreen != null) {
            this.voiceScreen.hideCancelViewIfNeeded();
        }
        AppMethodBeat.o(25650);
    }
    
    @Override
    public void onHidden() {
        AppMethodBeat.i(25598);
        super.onHidden();
        // Stops a pending error dismiss from firing after the popup is already hidden, then
        // notifies the owner's callback.
        this.mainHandler.removeCallbacks(this.dismissTask);
        if (this.dismissCallback != null) {
            this.dismissCallback.run();
        }
        AppMethodBeat.o(25598);
    }
    
    @Override
    public void onPrepare() {
        AppMethodBeat.i(25733);
        // updateLayoutSize dereferences voiceScreen, so setupViews must have built it first.
        this.updateLayoutSize();
        AppMethodBeat.o(25733);
    }
    
    public void resetVoiceView() {
        AppMethodBeat.i(25621);
        if (this.voiceScreen != null) {
            this.voiceScreen.resetView();
        }
        AppMethodBeat.o(25621);
    }
    
    public void setDismissCallback(final Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
    
    public void setResultText(final CharSequence resultTextContent) {
        AppMethodBeat.i(25673);
        if (this.voiceScreen != null) {
            this.voiceScreen.setResultTextContent(resultTextContent);
        }
        AppMethodBeat.o(25673);
    }
    
    public void showCancelButton() {
        AppMethodBeat.i(25643);
        if (this.voiceScreen != null) {
            this.voiceScreen.showCancelView();
        }
        AppMethodBeat.o(25643);
    }
    
    public void showErrorToast(final String text) {
        AppMethodBeat.i(25665);
        if (this.toastView == null || this.voiceScreen == null || this.container == null) {
            AppMethodBeat.o(25665);
        }
        else {
            // A toast already showing keeps its first text; a repeated error only restarts the
            // 2000 ms timer.
            if (this.toastView.getVisibility() != View.VISIBLE) {
                this.toastView.setVisibility(View.VISIBLE);
                this.toastView.setText(text);
                this.voiceScreen.setVisibility(View.GONE);
            }
            this.mainHandler.removeCallbacks(this.dismissTask);
            this.mainHandler.postDelayed(this.dismissTask, 2000L);
            // Clears the container's backing colour while the toast shows; setupViews restores it.
            this.container.setBackgroundColor(0);
            AppMethodBeat.o(25665);
        }
    }
    
    public void startVoiceInput() {
        AppMethodBeat.i(25629);
        if (this.voiceScreen != null) {
            this.voiceScreen.startRecording();
        }
        AppMethodBeat.o(25629);
    }
    
    public void startVoiceRecognition() {
        AppMethodBeat.i(25639);
        if (this.voiceScreen != null) {
            this.voiceScreen.startRecognition();
        }
        AppMethodBeat.o(25639);
    }
    
    public void updateVolumeLevel(final int level, final int volume) {
        AppMethodBeat.i(25632);
        if (this.voiceScreen != null) {
            // Level is scaled by 0.1, so 7 becomes 0.7f; volume passes through unchanged.
            this.voiceScreen.updateVolume(level * 0.1f, volume);
        }
        AppMethodBeat.o(25632);
    }
    
    public final int updateLayoutSize() {
        AppMethodBeat.i(25608);
        final int keyboardHeight = VoiceGlobal.getKeyboardHeight();
        // Example: display 2400, top inset 100, minWidth 200 and keyboard 800 give contentHeight
        // 1300; a candidate bar of 150 then gives bottomOffset -1300 - (800 - 150) = -1950.
        this.contentHeight = (AppConfig3.displayHeight - VoiceGlobal.getTopInset() - AppConfig3.minWidth - keyboardHeight);
        this.bottomOffset = -this.contentHeight - (keyboardHeight - VoiceGlobal.getCandidateBar().getHeight());
        // Shrinks the voice screen only when the space is smaller than its default height. It
        // otherwise uses the default height.
        final int defaultHeight = AppConfig3.getApplication().getResources().getDimensionPixelSize(R.dimen.search_scene_voice_pop_def_height);
        if (this.contentHeight < defaultHeight) {
            this.voiceScreen.getLayoutParams().height = this.contentHeight;
        }
        else {
            this.voiceScreen.getLayoutParams().height = defaultHeight;
        }
        AppMethodBeat.o(25608);
        // The return value is always 0.
        return 0;
    }
    
    public static boolean hasEnoughSpace() {
        AppMethodBeat.i(25616);
        final int keyboardHeight = VoiceGlobal.getKeyboardHeight();
        final int dimensionPixelSize = AppConfig3.getApplication().getResources().getDimensionPixelSize(R.dimen.voice_entrance_cand_height);
        boolean b;
        // Uses the same space as updateLayoutSize minus the voice entrance candidate height, and
        // requires it to exceed the extreme minimum strictly, so equal space returns false.
        if ((AppConfig3.displayHeight - VoiceGlobal.getTopInset() - AppConfig3.minWidth - keyboardHeight - dimensionPixelSize) > AppConfig3.getApplication().getResources().getDimensionPixelSize(R.dimen.search_scene_voice_pop_extreme_min_height)) {
            b = true;
        }
        else {
            b = false;
        }
        AppMethodBeat.o(25616);
        return b;
    }
}
