/*
 * Copies short and long key-hint styling from a skin configuration into the draw states held by
 * config.hintStyle. applyAppearance finds the panel for the device options and feeds its short and
 * long hints to applyHint, which writes colours and offsets into the draw states at the given
 * indexes. applyAnimation attaches animation data by scope index, and applyHintOffsets pushes two
 * values into both hint backgrounds. A missing input or draw state causes that write to be
 * skipped.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.adapter.AnimScope;
import com.baidu.input.ime.params.facade.model.data.AnimationConfig;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.Hint;
import com.baidu.input.ime.params.facade.model.data.Panel;
import com.baidu.input.ime.params.facade.model.data.ScaledOffset;

public class PanelHintController extends BaseController {

    public KeyStyle3 config;

    public PanelHintController(SkinResources2 host, DeviceLevel options, KeyStyle3 config) {
        super(host, options);
        this.config = config;
    }

    public PanelHintController(DeviceLevel options, KeyStyle3 config) {
        super(options);
        this.config = config;
    }

    @Override
    public void applyAppearance(AppearanceConfig appearance) {
        AppMethodBeat.i(95779);
        if (appearance == null) {
            AppMethodBeat.o(95779);
            return;
        }
        Panel panel = SkinPanelUtils.findPanel(appearance, options);
        if (panel == null || panel.getHintMap() == null) {
            AppMethodBeat.o(95779);
            return;
        }
        // Short hints have no secondary state, so 0 is passed and applyHint skips its second
        // block.
        Hint shortHint = (Hint) panel.getHintMap().get("short");
        if (shortHint != null) {
            applyHint(shortHint, config.hintStyle.shortHintIndex, (short) 0);
        }
        Hint longHint = (Hint) panel.getHintMap().get("long");
        if (longHint != null) {
            applyHint(longHint, config.hintStyle.longHintIndex, config.hintStyle.longHintExtraIndex);
        }
        AppMethodBeat.o(95779);
    }

    @Override
    public void applyAnimation(AnimationConfig animation) {
        AppMethodBeat.i(95796);
        if (animation == null) {
            AppMethodBeat.o(95796);
            return;
        }
        if (config == null || config.hintStyle == null) {
            AppMethodBeat.o(95796);
            return;
        }
        int shortScopeIndex = host.getScopeIndex("HINT_SHORT", AnimScope.MIX);
        int longScopeIndex = host.getScopeIndex("HINT_LONG", AnimScope.MIX);
        // Only positive scope indexes are used; an index of 0 or less leaves the current animation
        // in place.
        if (shortScopeIndex > 0) {
            config.hintStyle.setShortAnimation(new DataBox(host.getController(), shortScopeIndex));
        }
        if (longScopeIndex > 0) {
            config.hintStyle.setLongAnimation(new DataBox(host.getController(), longScopeIndex));
        }
        AppMethodBeat.o(95796);
    }

    public void applyHint(Hint hint, short short1, short short2) {
        AppMethodBeat.i(95831);
        DrawState drawState;
        // An index of 0 or less means there is no draw state, so the primary colours and offset
        // are skipped.
        if (short1 > 0) {
            drawState = config.hintStyle.getDrawState(short1);
            if (drawState != null) {
                if (hint.hasTextColor()) {
                    drawState.foreground = new DataBox(store, SkinPanelUtils.applyAlpha(host, hint.getTextColor()));
                }
                if (hint.hasBackgroundColor()) {
                    drawState.background = new DataBox(store, SkinPanelUtils.applyAlpha(host, hint.getBackgroundColor()));
                }
                if (hint.hasOffset()) {
                    ScaledOffset position = hint.getOffset();
                    if (position != null && drawState.size != null) {
                        // The offset is scaled by the draw state's size and truncated toward zero.
                        // Example: x 0.3 with width 55 gives 16.5, stored as 16.
                        drawState.offset = new int[] { (int) (position.getX() * drawState.size[0]), (int) (position.getY() * drawState.size[1]) };
                    }
                }
            }
        }
        // The secondary state takes only a text colour and an offset; its background is left
        // unchanged.
        if (short2 > 0) {
            drawState = config.hintStyle.getDrawState(short2);
            if (drawState != null) {
                if (hint.hasSecondaryTextColor()) {
                    drawState.foreground = new DataBox(store, SkinPanelUtils.applyAlpha(host, hint.getSecondaryTextColor()));
                }
                if (hint.hasSecondaryOffset()) {
                    ScaledOffset position1 = hint.getSecondaryOffset();
                    ScaledOffset position2 = hint.getSecondaryOffset();
                    if (position1 != null && drawState.size != null) {
                        drawState.offset = new int[] { (int) (position2.getX() * drawState.size[0]), (int) (position2.getY() * drawState.size[1]) };
                    }
                }
            }
        }
        // The hint colour belongs to the whole hint style. Since the short hint is applied first,
        // a long hint that has a colour overwrites the value the short hint set.
        if (hint.hasHintColor()) {
            config.hintStyle.hintColor = new DataBox(store, SkinPanelUtils.applyAlpha(host, hint.getHintColor()));
        }
        AppMethodBeat.o(95831);
    }

    /**
     * Applies the first two values to the backgrounds of the short and long hint states.
     * 
     * @param rgb
     * @param changed
     */
    public void applyHintOffsets(int[] rgb, boolean changed) {
        AppMethodBeat.i(95846);
        if (config == null || config.hintStyle == null) {
            AppMethodBeat.o(95846);
            return;
        }
        // Only rgb[0] and rgb[1] are read, so the array needs at least two elements.
        int r = rgb[0];
        int g = rgb[1];
        short drawIndex = config.hintStyle.shortHintIndex;
        DrawState drawState = config.hintStyle.getDrawState(drawIndex);
        if (drawState != null) {
            // Both hint states get the same two values and the same changed flag.
            SkinPanelUtils.applyColors(r, g, drawState.background, changed);
        }
        drawIndex = config.hintStyle.longHintIndex;
        drawState = config.hintStyle.getDrawState(drawIndex);
        if (drawState != null) {
            SkinPanelUtils.applyColors(r, g, drawState.background, changed);
        }
        AppMethodBeat.o(95846);
    }

}
