/*
 * On click, clears the clipboard monitor's last record time and does nothing else.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ClickAction implements ClickListener {
    @Override
    public void onClick() {
        AppMethodBeat.i(130471);
        ClipboardMonitor.clearLastRecordTime();
        AppMethodBeat.o(130471);
    }
}
