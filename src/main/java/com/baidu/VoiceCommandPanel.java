/*
 * Builds the voice-settings item for the ShareItemView contract and hands out its child views.
 * createView must run first: it stores the context, inflates VoiceCommandBinding into the parent
 * and calls setupViews to drop vertical padding and let three labels wrap. Each later getter reads
 * that binding and goes to Preconditions4.throwUninitialized if it is still null. Toggle-related
 * getters wrap the long-voice switch in a new LongVoiceController, and the toggle, icon, footer,
 * indicator, header and selection members defer to ShareItemView.ShareItemViewDefaults.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.SwitchLayout;
import com.baidu.input.voicerecognize.customizer.VivoOfflineVoiceStatusButton;

public final class VoiceCommandPanel implements ShareItemView {
    /**
     * Assigned only in createView; every getter that reads it needs createView to have run on this
     * instance.
     */
    public VoiceCommandBinding binding;
    /**
     * Saved by createView and used later by getArrowIcon to load the arrow drawable.
     */
    public Context context;

    /**
     * Inflates the panel, wires it up and returns the binding's root FrameLayout.
     */
    @Override
    public View createView(Context context, ViewGroup parentView) {
        AppMethodBeat.i(4352);
        Preconditions4.checkParameterNotNull(context, "context");
        this.context = context;
        // The parent and the attach flag true are passed to the binding's inflate, so the layout
        // is inflated into parentView rather than detached.
        VoiceCommandBinding from = VoiceCommandBinding.inflate(LayoutInflater.from(context), parentView, true);
        Preconditions4.checkNotNull(from, "inflate(\n            Lay…arentView, true\n        )");
        this.binding = from;
        // Runs after binding is assigned because setupViews reads this.binding and would fail on
        // null.
        setupViews();
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            FrameLayout root = voiceCommandBinding.getRoot();
            Preconditions4.checkNotNull(root, "binding.root");
            AppMethodBeat.o(4352);
            return root;
        }
        // If throwUninitialized returns instead of throwing, the throw null that follows raises a
        // NullPointerException, so the method never returns normally without a binding.
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Adjusts the freshly inflated layout; it needs binding set, so it is called from createView
     * only after assignment.
     */
    public final void setupViews() {
        AppMethodBeat.i(4364);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding == null) {
            Preconditions4.throwUninitialized("binding");
            throw null;
        }
        LinearLayout linearLayout = voiceCommandBinding.contentLayout;
        if (voiceCommandBinding == null) {
            Preconditions4.throwUninitialized("binding");
            throw null;
        }
        int paddingLeft = linearLayout.getPaddingLeft();
        voiceCommandBinding = this.binding;
        if (voiceCommandBinding == null) {
            Preconditions4.throwUninitialized("binding");
            throw null;
        }
        // Keeps left and right padding but zeroes top and bottom: padding (16, 8, 16, 8) becomes
        // (16, 0, 16, 0).
        linearLayout.setPadding(paddingLeft, 0, voiceCommandBinding.contentLayout.getPaddingRight(), 0);
        voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            // Only the hint, counter and cancel labels are made to wrap; title, subtitle, message
            // and confirm keep their layout settings.
            disableEllipsis(voiceCommandBinding.hintText);
            voiceCommandBinding = this.binding;
            if (voiceCommandBinding != null) {
                disableEllipsis(voiceCommandBinding.counterText);
                voiceCommandBinding = this.binding;
                if (voiceCommandBinding != null) {
                    disableEllipsis(voiceCommandBinding.cancelText);
                    AppMethodBeat.o(4364);
                    return;
                }
                Preconditions4.throwUninitialized("binding");
                throw null;
            }
            Preconditions4.throwUninitialized("binding");
            throw null;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Removing the ellipsize mode and allowing Integer.MAX_VALUE lines lets the text wrap onto as
     * many lines as it needs instead of being cut off.
     */
    public final void disableEllipsis(TextView textView) {
        AppMethodBeat.i(4368);
        textView.setEllipsize(null);
        textView.setMaxLines(Integer.MAX_VALUE);
        AppMethodBeat.o(4368);
    }

    /**
     * Returns null; the panel's root is obtained from createView's return value instead.
     */
    @Override
    public View getRootView() {
        return null;
    }

    /**
     * Returns null, so callers get no close icon from this panel.
     */
    @Override
    public ImageView getCloseIcon() {
        return null;
    }

    @Override
    public TextView getSubtitleText() {
        AppMethodBeat.i(4373);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            TextView textView = voiceCommandBinding.subtitleText;
            AppMethodBeat.o(4373);
            return textView;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Returns the offlineVoiceSetting layout as the container view.
     */
    @Override
    public View getContainerView() {
        AppMethodBeat.i(4380);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            RelativeLayout relativeLayout = voiceCommandBinding.offlineVoiceSetting;
            Preconditions4.checkNotNull(relativeLayout, "binding.offlineVoiceSetting");
            AppMethodBeat.o(4380);
            return relativeLayout;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    @Override
    public TextView getMessageText() {
        AppMethodBeat.i(4386);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            TextView textView = voiceCommandBinding.messageText;
            AppMethodBeat.o(4386);
            return textView;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    @Override
    public TextView getHintText() {
        AppMethodBeat.i(4387);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            TextView textView = voiceCommandBinding.hintText;
            AppMethodBeat.o(4387);
            return textView;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Returns the offline voice status button, which the return type requires to be a
     * VoiceProcessor.
     */
    @Override
    public VoiceProcessor getContentHolder() {
        AppMethodBeat.i(4393);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            VivoOfflineVoiceStatusButton vivoOfflineVoiceStatusButton = voiceCommandBinding.offlineVoiceStatusButton;
            Preconditions4.checkNotNull(vivoOfflineVoiceStatusButton, "binding.offlineVoiceStatusButton");
            AppMethodBeat.o(4393);
            return vivoOfflineVoiceStatusButton;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Returns the longVoiceSetting layout as the shadow view.
     */
    @Override
    public View getShadowView() {
        AppMethodBeat.i(4399);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            RelativeLayout relativeLayout = voiceCommandBinding.longVoiceSetting;
            Preconditions4.checkNotNull(relativeLayout, "binding.longVoiceSetting");
            AppMethodBeat.o(4399);
            return relativeLayout;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    @Override
    public TextView getTitleText() {
        AppMethodBeat.i(4404);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            TextView textView = voiceCommandBinding.titleText;
            AppMethodBeat.o(4404);
            return textView;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    @Override
    public TextView getCounterText() {
        AppMethodBeat.i(4411);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            TextView textView = voiceCommandBinding.counterText;
            AppMethodBeat.o(4411);
            return textView;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Builds a new controller on every call around the checkboxLongVoice switch, so separate calls
     * share no state except the switch itself.
     */
    public LongVoiceController createLongVoiceController() {
        AppMethodBeat.i(4420);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            SwitchLayout switchLayout = voiceCommandBinding.checkboxLongVoice;
            Preconditions4.checkNotNull(switchLayout, "binding.checkboxLongVoice");
            LongVoiceController longVoiceController = new LongVoiceController(switchLayout);
            AppMethodBeat.o(4420);
            return longVoiceController;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Returns the voiceCommandSetting layout as the divider view.
     */
    @Override
    public View getDivider() {
        AppMethodBeat.i(4426);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            RelativeLayout relativeLayout = voiceCommandBinding.voiceCommandSetting;
            Preconditions4.checkNotNull(relativeLayout, "binding.voiceCommandSetting");
            AppMethodBeat.o(4426);
            return relativeLayout;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    @Override
    public TextView getConfirmText() {
        AppMethodBeat.i(4435);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            TextView textView = voiceCommandBinding.confirmText;
            AppMethodBeat.o(4435);
            return textView;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    @Override
    public TextView getCancelText() {
        AppMethodBeat.i(4443);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            TextView textView = voiceCommandBinding.cancelText;
            AppMethodBeat.o(4443);
            return textView;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * Sets the voice-command arrow image each time it is called, so the image follows the switch
     * state at that moment.
     */
    @Override
    public ImageView getArrowIcon() {
        AppMethodBeat.i(4458);
        // A checked long-voice switch selects more_arrow_disabled, an unchecked one
        // more_arrow_normal.
        Number valueOf = Integer.valueOf(createLongVoiceController().isChecked() ? DrawableResources4.more_arrow_disabled : DrawableResources4.more_arrow_normal);
        VoiceCommandBinding voiceCommandBinding = this.binding;
        if (voiceCommandBinding != null) {
            ImageView imageView = voiceCommandBinding.ivVoiceCommand;
            Preconditions4.checkNotNull(imageView, "binding.ivVoiceCommand");
            // CENTER_INSIDE scales the drawable down to fit the view if needed and never enlarges
            // it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Context context = this.context;
            // The context is set only in createView, so calling this before createView fails on
            // binding or context.
            if (context != null) {
                imageView.setImageDrawable(ResourceCompat.getDrawable(context, valueOf.intValue()));
                AppMethodBeat.o(4458);
                return imageView;
            }
            Preconditions4.throwUninitialized("mContext");
            throw null;
        }
        Preconditions4.throwUninitialized("binding");
        throw null;
    }

    /**
     * The delegating members here and below pass this panel to the shared defaults in
     * ShareItemView.ShareItemViewDefaults.
     */
    @Override
    public CompoundButton getToggle() {
        AppMethodBeat.i(4463);
        CompoundButton toggle = ShareItemView.ShareItemViewDefaults.getToggle(this);
        AppMethodBeat.o(4463);
        return toggle;
    }

    @Override
    public ImageView getIconView() {
        AppMethodBeat.i(4469);
        ImageView iconView = ShareItemView.ShareItemViewDefaults.getIconView(this);
        AppMethodBeat.o(4469);
        return iconView;
    }

    @Override
    public View getFooterView() {
        AppMethodBeat.i(4468);
        View footerView = ShareItemView.ShareItemViewDefaults.getFooterView(this);
        AppMethodBeat.o(4468);
        return footerView;
    }

    @Override
    public View getIndicatorView() {
        AppMethodBeat.i(4484);
        View indicatorView = ShareItemView.ShareItemViewDefaults.getIndicatorView(this);
        AppMethodBeat.o(4484);
        return indicatorView;
    }

    @Override
    public View getHeaderView() {
        AppMethodBeat.i(4481);
        View headerView = ShareItemView.ShareItemViewDefaults.getHeaderView(this);
        AppMethodBeat.o(4481);
        return headerView;
    }

    /**
     * Returns a fresh LongVoiceController for the long-voice switch as the bottom bar.
     */
    @Override
    public CheckableItem getBottomBar() {
        AppMethodBeat.i(4491);
        LongVoiceController createLongVoiceController = createLongVoiceController();
        AppMethodBeat.o(4491);
        return createLongVoiceController;
    }

    @Override
    public void setSelected(boolean z) {
        AppMethodBeat.i(4472);
        ShareItemView.ShareItemViewDefaults.setSelected(this, z);
        AppMethodBeat.o(4472);
    }
}
