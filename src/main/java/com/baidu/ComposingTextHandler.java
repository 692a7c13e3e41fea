/*
 * Drives an input connection's composing text from duty events. When a duty starts, it may finish
 * the current composing text; when a duty ends, it sets the duty's insert text as the new
 * composing text. Both steps do nothing when the callback is null, and update events are ignored.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.util.Logger;

public class ComposingTextHandler implements DutyListener {
    @Override
    public void onDutyStart(IptCoreDutyInfo iptCoreDutyInfo, InputConnectionCallback inputConnectionCallback) {
        AppMethodBeat.i(28022);
        if (inputConnectionCallback != null) {
            if (LogSwitch.isEnabled()) {
                Logger.log("    finishComposing");
            }
            // Composing is finished only when no range is extracted on either side. A nonzero
            // value on one side, such as 0 before and 2 after, leaves the current composing text
            // in place, even though the log line above was already printed.
            if (iptCoreDutyInfo.preExtractRangeBefore() == 0 && iptCoreDutyInfo.preExtractRangeAfter() == 0) {
                inputConnectionCallback.finishComposingText();
            }
        }
        AppMethodBeat.o(28022);
    }

    @Override
    public void onDutyEnd(IptCoreDutyInfo iptCoreDutyInfo, InputConnectionCallback inputConnectionCallback) {
        AppMethodBeat.i(28013);
        if (inputConnectionCallback != null) {
            String insertText = iptCoreDutyInfo.insertText();
            if (LogSwitch.isEnabled()) {
                Logger.log("    composingText::" + insertText);
            }
            // A null insert text becomes an empty string, so setComposingText is still called with
            // a non-null value instead of being skipped.
            if (insertText == null) {
                insertText = "";
            }
            inputConnectionCallback.setComposingText(insertText);
        }
        AppMethodBeat.o(28013);
    }

    @Override
    public void onDutyUpdate(IptCoreDutyInfo iptCoreDutyInfo, InputConnectionCallback inputConnectionCallback) {
    }
}
