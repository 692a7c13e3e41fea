/*
 * Shows a panel for choosing a voice language: a title text above a three-column grid whose items
 * come from the TranslateManager singleton. The constructor inflates the layout into this frame
 * and wires up every part. Tapping the chooser area removes this view from its parent. That
 * removal is first reported to a trace join point, and afterwards the registered
 * DismissShowListener is told through onDismiss.
 */
package com.baidu;

import com.baidu.ViewIdConstants2;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class LanguageChooserView extends FrameLayout {
    public TextView chooseText;
    public RecyclerView languageList;
    public DismissShowListener languageSelectView;
    public View voicePanel;

    public LanguageChooserView(Context context) {
        super(context);
        AppMethodBeat.i(8337);
        inflate(context, LayoutIds.hard_keyboard_voice_language_chooser_layout, this);
        this.voicePanel = findViewById(ViewIdConstants2.voice_panel);
        this.languageList = (RecyclerView) findViewById(ViewIdConstants2.language_list);
        TextView textView = (TextView) findViewById(ViewIdConstants2.language_choose_text);
        this.chooseText = textView;
        // Unit 0 is raw pixels, so the size is 30 scaled by the voice text scale; a scale of 1.5
        // gives 45 pixels.
        textView.setTextSize(0, External4Voice.getInstance().getTextScale() * 30.0f);
        this.chooseText.setText(TranslateManager.getInstance().getSourceText());
        findViewById(ViewIdConstants2.language_chooser).setOnClickListener(new ChooserClickListener());
        VoiceLanguageAdapter voiceLanguageAdapter = new VoiceLanguageAdapter(context, TranslateManager.getInstance().getResults());
        this.languageList.setAdapter(voiceLanguageAdapter);
        this.languageList.setLayoutManager(new GridLayoutManager(context, 3));
        // The mode value is used directly as an adapter position. Values below 6 leave the list at
        // its initial scroll.
        int mode = TranslateManager.getInstance().getMode();
        if (mode >= 6) {
            this.languageList.smoothScrollToPosition(mode);
        }
        // Colors change only in night mode; in day mode the layout's own colors stay.
        if (VoiceGlobal.instance.getThemeConfig().isNightMode()) {
            this.voicePanel.setBackgroundColor(-14210770);
            this.chooseText.setTextColor(-419430401);
        }
        AppMethodBeat.o(8337);
    }

    /**
     * Can be set after construction. The click handler checks for null, so leaving it unset only
     * skips the dismiss callback.
     */
    public void setLanguageSelectView(DismissShowListener dismissShowListener) {
        this.languageSelectView = dismissShowListener;
    }

    // Removes the chooser from its parent; the removeView call is reported to the trace aspect.
    class ChooserClickListener implements View.OnClickListener {
        /**
         * Built once in the static initializer and shared by every click.
         */
        public static JoinPoint.StaticPart signature;

        static {
            AppMethodBeat.i(24289);
            initSignature();
            AppMethodBeat.o(24289);
        }

        /**
         * Creates the join point's method description for ViewGroup.removeView, which takes one
         * View and returns void, and stores it in signature.
         */
        public static void initSignature() {
            AppMethodBeat.i(24297);
            JoinPointFactory joinPointFactory = new JoinPointFactory("HardVoiceLanguageView.java", ChooserClickListener.class);
            signature = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 45);
            AppMethodBeat.o(24297);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            AppMethodBeat.i(24286);
            // A chooser with no parent has already been removed, so a second click does nothing
            // and does not call onDismiss again.
            if (LanguageChooserView.this.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) LanguageChooserView.this.getParent();
                LanguageChooserView languageChooserView = LanguageChooserView.this;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(signature, this, viewGroup, languageChooserView);
                // The join point is dispatched before the removal itself runs.
                TraceDispatcher.getInstance().dispatch(joinPoint);
                viewGroup.removeView(languageChooserView);
                if (LanguageChooserView.this.languageSelectView != null) {
                    LanguageChooserView.this.languageSelectView.onDismiss();
                }
            }
            AppMethodBeat.o(24286);
        }
    }
}
