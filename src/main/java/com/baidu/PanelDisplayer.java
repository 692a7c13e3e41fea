package com.baidu;

import android.content.Context;

import com.baidu.input.ImeService;

/**
 * Update step of the floating keyboard: the cloud whitelists that its service uses load anew.
 */
public class PanelDisplayer extends UpdateCommand10 {

    public PanelDisplayer(Context context) {
        super(context);
    }

    @Override
    public void doRun() {
        Logger5.info("UpdateCommand", "UpdateCommand" + PanelDisplayer.class.getSimpleName() + " onExecute");
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            ServiceLocator4.reloadAll();
        }
        countDownTask();
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
