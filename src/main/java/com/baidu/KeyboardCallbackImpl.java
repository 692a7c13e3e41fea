/*
 * Implements SelectionPanel by mapping each call onto global input-method state in ImeGlobal,
 * AppConfig3 and ImeSettingsLoader, and onto saved preferences. Setters write those globals or
 * preferences, and some of them trigger a keyboard height refresh. Getters read the globals
 * directly, so each returns whatever last wrote that global. setEditable and reset both end by
 * sending a keyboard height change with code 60 to the service.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.TraceStats;

public class KeyboardCallbackImpl implements SelectionPanel {
    @Override
    public void setEditable(boolean editable) {
        AppMethodBeat.i(125128);
        // Runs before either branch, so the height change is signalled in both the editable and
        // the non-editable case.
        ImeGlobal.imeService.onKeyboardHeightChanged();
        if (editable) {
            StringBuilder builder = new StringBuilder();
            // When readFileBytes returns null, the record starts with an empty token.
            byte[] fileByte = FileUtils8.readFileBytes(FilePathManager.getInstance().getInternalFilesPath("skin.token"));
            if (fileByte != null) {
                builder.append(new String(fileByte));
            } else {
                builder.append("");
            }
            // The record layout is token|currentTimeMillis|minWidth; for example, a token abc with
            // minWidth 320 gives abc|<millis>|320.
            builder.append("|")
                    .append(System.currentTimeMillis())
                    .append("|")
                    .append(AppConfig3.minWidth);
            // The two byte codes 24 and 16 are passed to TraceStats unchanged, together with the
            // record.
            ServiceLocator5.getService(TraceStats.class).sendString((byte) 24, (byte) 16, builder.toString());
            ImeKeyUtil.onInputViewClosed();
            EditableHook.apply();
        } else {
            NonEditableHook.apply();
        }
        ActivityRouter2.sendKeyboardHeightChanged(ImeGlobal.imeService, (byte) 60);
        AppMethodBeat.o(125128);
    }

    @Override
    public void setMode(int mode) {
        AppMethodBeat.i(125122);
        PanelHeight.saveBottomHeight(mode);
        AppMethodBeat.o(125122);
    }

    @Override
    public void setCount(int count) {
        // The cast keeps only the low 8 bits: 300 stores 44 and 200 stores -56. getFlags returns
        // this stored byte.
        ImeSettingsLoader.keyHeightOffset = (byte) count;
    }

    @Override
    public void setOffset(int offset) {
        AppMethodBeat.i(125155);
        if (AppConfig3.isPortrait) {
            // The orientation selects the preference key, and getTotal reads the same key back for
            // the current orientation.
            AppPrefs.defaultLog.putInt("opt_port_soft_height", offset);
        } else {
            AppPrefs.defaultLog.putInt("opt_cand_soft_height", offset);
        }
        AppMethodBeat.o(125155);
    }

    @Override
    public int getWidth() {
        return ImeGlobal.candidateWidthLandscape;
    }

    @Override
    public int getHeight() {
        AppMethodBeat.i(125172);
        int keyboardHeight = ImeGlobal.getKeyboardHeight();
        AppMethodBeat.o(125172);
        return keyboardHeight;
    }

    @Override
    public int getPadding() {
        AppMethodBeat.i(125170);
        // The short is widened to int on return, with no change in value.
        short with = ImeGlobal.getKeyboardWidthWithMargin();
        AppMethodBeat.o(125170);
        return with;
    }

    @Override
    public float getScale() {
        AppMethodBeat.i(125179);
        float scale;
        // In split-screen mode the result is the base size scaled by SettingsManager's scale
        // factor, not the text size.
        if (SettingsManager.getInstance().isSplitScreenMode()) {
            scale = AppConfig3.baseSize * SettingsManager.getInstance().getScaleFactor();
            AppMethodBeat.o(125179);
            return scale;
        }
        scale = AppConfig3.getTextSize();
        AppMethodBeat.o(125179);
        return scale;
    }

    @Override
    public int[] getSelectedIndexes() {
        AppMethodBeat.i(125174);
        int[] selectedIndexes = ImeGlobal.getCandidateSizes();
        AppMethodBeat.o(125174);
        return selectedIndexes;
    }

    @Override
    public byte getFlags() {
        return ImeSettingsLoader.keyHeightOffset;
    }

    @Override
    public void reset() {
        AppMethodBeat.i(125132);
        CandidateView5.resetState();
        ScaleConfigProvider.resetCandidateLayout();
        ImeGlobal.setCachedFlag(true);
        EasterEggData.getInstance().setEnabled(true);
        ActivityRouter2.sendKeyboardHeightChanged(ImeGlobal.imeService, (byte) 60);
        AppMethodBeat.o(125132);
    }

    @Override
    public float getProgress() {
        AppMethodBeat.i(125160);
        try {
            float skinCalProgress = ImeGlobal.imeService.inputHolder.skinPanel.getSkinCalculator().getProgress();
            AppMethodBeat.o(125160);
            return skinCalProgress;
        } catch (Exception e) {
            // Any exception along the lookup chain, such as a missing holder or panel, reports the
            // progress as complete, 1.0.
            AppMethodBeat.o(125160);
            return 1.0F;
        }
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(125146);
        ImeGlobal.floatingWindowHolder.dismiss();
        AppMethodBeat.o(125146);
    }

    @Override
    public int getTotal() {
        AppMethodBeat.i(125152);
        int scaleLevel;
        if (AppConfig3.isPortrait) {
            // Falls back to ImeConfig.getScaleLevel() when setOffset has never stored a value for
            // this orientation.
            scaleLevel = AppPrefs.defaultLog.getInt("opt_port_soft_height", ImeConfig.getScaleLevel());
            AppMethodBeat.o(125152);
            return scaleLevel;
        }
        scaleLevel = AppPrefs.defaultLog.getInt("opt_cand_soft_height", ImeConfig.getScaleLevel());
        AppMethodBeat.o(125152);
        return scaleLevel;
    }

    @Override
    public int getCount() {
        return ImeGlobal.keyboardPaddingBottom;
    }

    @Override
    public int getMode() {
        return ImeGlobal.candidateMarginStart;
    }

    @Override
    public int getOffset() {
        return ImeGlobal.candidateMarginEnd;
    }

    @Override
    public void setCurrentState(int index) {
        AppMethodBeat.i(125135);
        // Nothing is resized while custom fonts are off.
        if (ImeGlobal.isCustomFontEnabled()) {
            SwitchCallback renderEngine = RenderEngineManager.chooseEngine();
            // index is a percentage of the current view width, and multiplying before dividing
            // keeps precision: 50 with width 1080 gives 540, and 33 with width 100 gives 33. The
            // height stays as it is.
            renderEngine.updateViewSize((index * renderEngine.getViewWidth()) / 100, renderEngine.getViewHeight());
        }
        AppMethodBeat.o(125135);
    }

    @Override
    public byte pickIndex(float offset) {
        AppMethodBeat.i(125149);
        byte scaleToLevel = ImeConfig.scaleToLevel(offset);
        AppMethodBeat.o(125149);
        return scaleToLevel;
    }

    @Override
    public int[] getIndexes(int offset, boolean isin) {
        AppMethodBeat.i(125157);
        int[] computeKeyWidths = ImeGlobal.computeKeyWidths(offset, isin);
        AppMethodBeat.o(125157);
        return computeKeyWidths;
    }

    @Override
    public int getCurrentState() {
        return ImeGlobal.statusBarHeight;
    }
}
