/*
 * On click, sends the processed cloud key from ClipboardMonitor to the input method when it is
 * non-empty, then always clears the monitor's last record time.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ClipboardClickHandler implements ClickListener {

    @Override
    public void onClick() {
        AppMethodBeat.i(107452);
        if (!TextUtils.isEmpty(ClipboardMonitor.getProcessedCloudKey())) {
            FrontUtils.sendTextToIme(ClipboardMonitor.getProcessedCloudKey());
        }
        ClipboardMonitor.clearLastRecordTime();
        AppMethodBeat.o(107452);
    }
}
