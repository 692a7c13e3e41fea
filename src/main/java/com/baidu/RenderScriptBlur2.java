/*
 * Blurs bitmaps with RenderScript's intrinsic blur. applyEffect creates the RenderScript context
 * and blur script on first use, sets the radius, and allocates input and output buffers sized from
 * the given bitmap. mergeBitmaps then copies a bitmap in, blurs it into the output buffer and
 * copies the result out. This means applyEffect must return true before mergeBitmaps is called,
 * with bitmaps of the size used there. release destroys everything, and the next applyEffect
 * rebuilds it.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RenderScriptBlur2 implements BitmapProcessor {

    public RenderScript renderScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ScriptIntrinsicBlur blurScript;

    @Override
    public boolean applyEffect(Context ctx, Bitmap bitmap, float radius) {
        AppMethodBeat.i(2865);
        // Creation happens only on the first call or after release.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(ctx);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // Debuggable builds rethrow. Other builds tear down any half-created state, such
                // as a context whose script failed, and report failure with false.
                if (isDebuggable(ctx)) {
                    AppMethodBeat.o(2865);
                    throw e;
                } else {
                    release();
                    AppMethodBeat.o(2865);
                    return false;
                }
            }
        }

        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25. Other values make
        // setRadius throw.
        blurScript.setRadius(radius);

        // Earlier buffers are destroyed first, so each call's allocations match the current
        // bitmap's size.
        releaseAllocations();

        inputAllocation = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);

        // The output buffer takes the input's type, so it has the same dimensions and element.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        AppMethodBeat.o(2865);
        return true;
    }

    @Override
    public void release() {
        AppMethodBeat.i(2872);
        releaseAllocations();
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
        AppMethodBeat.o(2872);
    }

    private void releaseAllocations() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
    }

    @Override
    public void mergeBitmaps(Bitmap input, Bitmap output) {
        AppMethodBeat.i(2876);
        // copyFrom and copyTo need bitmaps matching the allocation size set in applyEffect.
        inputAllocation.copyFrom(input);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        AppMethodBeat.o(2876);
    }

    public static Boolean sDebuggable = null;

    public static boolean isDebuggable(Context ctx) {
        AppMethodBeat.i(2881);
        // The flag is cached from the first non-null context. A null context before that gives
        // false and caches nothing.
        if (sDebuggable == null && ctx != null) {
            sDebuggable = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        // Comparing by reference works because autoboxing a boolean yields the canonical
        // Boolean.TRUE or Boolean.FALSE.
        boolean result = (sDebuggable == Boolean.TRUE);
        AppMethodBeat.o(2881);
        return result;
    }
}
