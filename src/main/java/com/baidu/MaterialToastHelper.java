package com.baidu;

import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input_vivo.R;

/**
 * Tells why a material that a made emoji names is not in the AR maker's lists: the AR emoji server
 * is asked for it; one it still knows is not supported by this version, one it does not know was
 * taken off.
 */
public class MaterialToastHelper {
    /** Asks off the main thread; the callback hears the reason on the main thread. */
    public static void queryNonExistenceReason(final int materialId, final Callback2<String> callback) {
        ThreadPools.getIoExecutor().execute(() -> {
            boolean known;
            try {
                ApiResponse5<ARMaterial> answer = EmotionApiHelper.fetchArMaterial(materialId).blockingFirst();
                known = answer != null && answer.error == 0 && answer.data != null;
            } catch (RuntimeException e) {
                known = false;
            }
            final String reason = AppContext.getContext().getString(known
                    ? R.string.ar_material_incompatible : R.string.ar_material_removed);
            ThreadPools.getMainExecutor().execute(() -> callback.onResult(reason));
        });
    }
}
