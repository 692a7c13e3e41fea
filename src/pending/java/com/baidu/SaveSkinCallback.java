/*
 * Final callback of a skin save. It forwards the result to the callback stored in the originating
 * SaveSkinTask. On success it then either repacks the DIY zip or applies the local DIY package,
 * depending on the task's themeOnly flag.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

public class SaveSkinCallback implements SkinService.SkinCallback<SkinDiyConfigResultInfo> {

    public final SaveSkinTask task;

    public final DiySkinManager manager;

    public final String resultPath;

    public final String skinPath;

    /**
     * One-element array shared with the export listener in SaveSkinTask. Its value is read only on
     * success, after the export step has had the chance to fill it.
     */
    public final int[] resultHolder;

    public SaveSkinCallback(SaveSkinTask task, DiySkinManager manager, String resultPath, String skinPath, int[] resultHolder) {
        this.task = task;
        this.manager = manager;
        this.resultPath = resultPath;
        this.skinPath = skinPath;
        this.resultHolder = resultHolder;
    }

    @Override
    public void onSuccess(SkinDiyConfigResultInfo result) {
        AppMethodBeat.i(132538);
        onSaveSuccess(result);
        AppMethodBeat.o(132538);
    }

    @Override
    public void onError(byte error, String message) {
        AppMethodBeat.i(132537);
        if (task.callback != null) {
            task.callback.onError(error, message);
        }
        AppMethodBeat.o(132537);
    }

    public void onSaveSuccess(SkinDiyConfigResultInfo result) {
        AppMethodBeat.i(132536);
        // The user callback runs before the repack or apply step, so it is told of success before
        // that work is done.
        if (task.callback != null) {
            task.callback.onSuccess(result);
        }
        if (!task.themeOnly) {
            // resultPath is set only when the task was not theme-only, which matches this branch.
            manager.repackDiyZip(resultPath, skinPath, resultHolder[0]);
        } else {
            manager.applyLocalDiy(task.packagePath, task.skinName, resultHolder[0]);
        }
        AppMethodBeat.o(132536);
    }
}
