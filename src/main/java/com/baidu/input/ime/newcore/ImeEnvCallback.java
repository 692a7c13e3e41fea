package com.baidu.input.ime.newcore;

import android.os.Handler;
import android.os.Looper;

import com.baidu.DutyInfoListener;
import com.baidu.input.ImeService;
import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * Takes the engine's duty info (what the engine asks the keyboard to refresh or do after an
 * input) and hands it, on the main thread, to the handler of the running service. While no
 * service is set the duty info is dropped.
 */
public class ImeEnvCallback implements DutyInfoListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile ImeService imeService;
    public volatile DutyInfoListener handler;

    public void setImeService(ImeService service) {
        this.imeService = service;
    }

    /** The service side that acts on the duty info. */
    public void setHandler(DutyInfoListener handler) {
        this.handler = handler;
    }

    @Override
    public void onDutyInfo(IptCoreDutyInfo dutyInfo) {
        final DutyInfoListener target = handler;
        if (imeService == null || target == null || dutyInfo == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onDutyInfo(dutyInfo);
        } else {
            // The engine fills the same duty info again on its next call: the main thread gets
            // this one's copy.
            final IptCoreDutyInfo info = dutyInfo.copy();
            mainHandler.post(() -> target.onDutyInfo(info));
        }
    }
}
