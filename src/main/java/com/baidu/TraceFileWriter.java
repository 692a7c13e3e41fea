/*
 * Keeps a lazily built shared writer whose stream is opened on the trace log test file when the
 * instance is made; disabling closes that stream and drops the instance, so the next getInstance
 * builds a fresh one with a new stream.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.FileOutputStream;
import java.io.IOException;

public class TraceFileWriter {
    public static TraceFileWriter instance;
    public boolean enabled;
    public FileOutputStream outputStream;

    public TraceFileWriter() {
        AppMethodBeat.i(153636);
        // Starts disabled; setEnabled(true) only flips this flag and opens nothing.
        this.enabled = false;
        this.outputStream = FileUtils8.openOutputStream(FilePathManager.getTrackLogTestFile(AppConfig3.getApplication()), true);
        AppMethodBeat.o(153636);
    }

    public static final TraceFileWriter getInstance() {
        AppMethodBeat.i(153637);
        if (instance == null) {
            instance = new TraceFileWriter();
        }
        TraceFileWriter traceFileWriter = instance;
        AppMethodBeat.o(153637);
        return traceFileWriter;
    }

    public void setEnabled(boolean z) {
        AppMethodBeat.i(153638);
        this.enabled = z;
        if (!this.enabled) {
            try {
                this.outputStream.close();
            } catch (IOException e) {
                // A failed close is printed and the instance is still dropped.
                e.printStackTrace();
            }
            instance = null;
        }
        AppMethodBeat.o(153638);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
