/*
 * Drives an edge-fade loading light. The constructor enables the shader helper, adds an
 * EdgeFadePaint as the effect and registers itself as listener, then fixes the environment and
 * bloom ratio. Shape changes move and resize the loader. Events and updateState map onto the three
 * loading states 6001, 6002 and 6003 through setState. Each method that touches loader checks it
 * for null first.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;

import com.baidu.EdgeFadePaint;
import com.baidu.EffectListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

/**
 * The light effect for loading.
 */
public class LoadingLightEffect extends BaseSurfaceLightEffect implements EffectListener {

    public EdgeFadePaint loader;
    public EdgeFadePaint.Vector2 vector;

    public LoadingLightEffect(Context context) {
        super(context, 108, 1.0f);
        AppMethodBeat.i(54867);
        initEffect();
        if (shaderHelper != null) {
            shaderHelper.setEnabled(true);
        }
        initLoader();
        setEffectEnv(false, false, 4000);
        setBloomRatio(1.32f);
        AppMethodBeat.o(54867);
    }

    public final void initLoader() {
        AppMethodBeat.i(54889);
        loader = new EdgeFadePaint(context);
        addEffect(loader);
        // The listener is added only here, so onEvent calls begin once the loader exists.
        addListener((EffectListener) this);
        AppMethodBeat.o(54889);
    }

    @Override
    public void onShapeChanged(float left, float top, float width, float height) {
        AppMethodBeat.i(54877);
        applyPositionAndSize(left, top, width, height);
        AppMethodBeat.o(54877);
    }

    public final void applyPositionAndSize(float left, float top, float width, float height) {
        AppMethodBeat.i(54893);
        if (loader != null) {
            loader.setPosition(left, top);
            loader.setSize(width, height);
        }
        AppMethodBeat.o(54893);
    }

    public final void dispatchState(int state) {
        AppMethodBeat.i(54900);
        // Only the loading states are forwarded
        switch (state) {
            // Example: event 6002 becomes setState(6002), while event 4000 falls to default and
            // changes nothing.
            case 6001:
                setState(6001);
                break;
            case 6002:
                setState(6002);
                break;
            case 6003:
                setState(6003);
                break;
            default:
                break;
        }
        AppMethodBeat.o(54900);
    }

    @Override
    public void onEvent(int event) {
        AppMethodBeat.i(54882);
        dispatchState(event);
        AppMethodBeat.o(54882);
    }

    public void startDiffusion(EdgeFadePaint.Vector2 vector) {
        AppMethodBeat.i(54909);
        if (loader != null) {
            loader.applyEffect(vector);
        }
        AppMethodBeat.o(54909);
    }

    public void updateState(boolean isEntered, boolean isEntering) {
        AppMethodBeat.i(54919);
        if (loader == null) {
            // The trace exit runs before each early return, so every entry call stays paired with
            // an exit.
            AppMethodBeat.o(54919);
            return;
        }

        // The loader's alpha is read as a state code: 0 starts loading on entry, and 1 or 2 end it
        // once no longer entered.
        final int currentState = loader.getAlpha();
        if (currentState == 0) {
            if (isEntered) {
                setState(6001);
            }
            AppMethodBeat.o(54919);
            return;
        }

        // Example: alpha 2, isEntered false and isEntering true give 6002; the same with
        // isEntering false gives 6003. Alpha 1 or 2 with isEntered true, or any other alpha,
        // leaves the state unchanged.
        if ((currentState == 1 || currentState == 2) && !isEntered) {
            if (isEntering) {
                setState(6002);
            } else {
                setState(6003);
            }
        }
        AppMethodBeat.o(54919);
    }

    @Override
    public void onDebug(int event, Object... params) {
        AppMethodBeat.i(54933);
        switch (event) {
            case 4006:
                // params[0] must be a Float; 0.24 is always passed as the second argument, and
                // nothing happens while vector is null.
                float value = (float) params[0];
                if (vector != null) {
                    vector.set(value, 0.24f);
                }
                break;
            case 4011:
                setIntensity((float) params[0]);
                break;
            case 4012:
                // The whole params array is passed on, not only its first element.
                setColors(params);
                break;
            case 4013:
                setColorPositions(params);
                break;
            case 4014:
                setBloomRatio((float) params[0]);
                break;
            default:
                break;
        }
        AppMethodBeat.o(54933);
    }
}
