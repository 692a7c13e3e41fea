/*
 * Carries the trace data for one input duty: a traceType bit mask plus the strings its bits
 * select. loadFromDuty fills it from an IptCoreDutyInfo and the core interface; copyFrom and
 * toString read all five fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.info.IptCoreDutyInfo;

public class TraceInfo2 implements TraceInfo {
    public String inputText;
    public String misTouchInfo;
    public String tracePath;
    /**
     * Bits 8, 16, 32 and 64 select inputText, tracePath, wordInfo and misTouchInfo in
     * loadFromDuty.
     */
    public int traceType = 0;
    public String wordInfo;

    public static TraceInfo2 create() {
        AppMethodBeat.i(32520);
        TraceInfo2 traceInfo2 = new TraceInfo2();
        AppMethodBeat.o(32520);
        return traceInfo2;
    }

    @Override
    public String getTracePath() {
        return this.tracePath;
    }

    @Override
    public int getTraceType() {
        return this.traceType;
    }

    @Override
    public String getInputText() {
        return this.inputText;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(32564);
        // inputText is labelled zjInput and tracePath is labelled traceExportedPath.
        StringBuilder append = new StringBuilder().append("{traceType=").append(this.traceType).append(", wordInfo='").append(this.wordInfo).append('\'').append(", misTouchInfo='").append(this.misTouchInfo).append('\'').append(", zjInput='").append(this.inputText).append('\'').append(", traceExportedPath='").append(this.tracePath).append('\'').append('}');
        AppMethodBeat.o(32564);
        return append.toString();
    }

    public void loadFromDuty(IptCoreDutyInfo iptCoreDutyInfo) {
        AppMethodBeat.i(32549);
        this.traceType = iptCoreDutyInfo.traceType();
        // Only fields whose bit is set are loaded; the others keep earlier values, so a reused
        // instance can carry strings from a previous duty. For example traceType 24 loads
        // inputText and tracePath only.
        if ((this.traceType & 8) != 0) {
            this.inputText = iptCoreDutyInfo.insertText();
        }
        if ((this.traceType & 16) != 0) {
            this.tracePath = IptCoreInterface.get().getTraceLog();
        }
        if ((this.traceType & 32) != 0) {
            this.wordInfo = IptCoreInterface.get().exportWordInfoForTrace();
        }
        if ((this.traceType & 64) != 0) {
            this.misTouchInfo = IptCoreInterface.get().exportMisTouchInfo();
        }
        AppMethodBeat.o(32549);
    }

    /**
     * Copies the string references; a null traceInfo throws NullPointerException.
     */
    public void copyFrom(TraceInfo2 traceInfo) {
        this.traceType = traceInfo.traceType;
        this.inputText = traceInfo.inputText;
        this.tracePath = traceInfo.tracePath;
        this.misTouchInfo = traceInfo.misTouchInfo;
        this.wordInfo = traceInfo.wordInfo;
    }
}
