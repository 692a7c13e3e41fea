/*
 * An installer that runs two text-file conversions in sequence and then reports how each went. The
 * constructor shows progress and starts the first TextFileConvertTask with tag 1. prepare records
 * a step and its value and sets state 20. On the next run, step 1 starts the second conversion
 * with tag 2, and step 2 shows a result dialog and finishes.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

public class ExportLanguageInstaller extends AbsInstaller {

    public int choice;

    public int pendingStep;

    public int pendingValue;

    public String exportContent;

    public ExportLanguageInstaller(Context context) {
        super(context);
        AppMethodBeat.i(147785);
        choice = 0;
        title = texts[23];
        showProgress(title, texts[24] + texts[19]);
        exportContent = FilePathManager.getInstance().getExternalFilesPath("export/ch3.txt");
        new TextFileConvertTask(this, (byte) 1, exportContent, false).execute();
        AppMethodBeat.o(147785);
    }

    @Override
    public void prepare(int step, int data) {
        state = 20;
        pendingStep = step;
        pendingValue = data;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(147786);
        // Once running is false, run returns without acting on any recorded step.
        if (!running) {
            AppMethodBeat.o(147786);
            return;
        }
        if (state == 20) {
            // step 1: first export finished, start the second; step 2: report both results
            if (pendingStep == 1) {
                // The first result is kept in choice for the final report. choice starts at 0, so
                // it counts as success if step 2 arrives without a step 1.
                choice = pendingValue;
                title = texts[23];
                showProgress(title, texts[24] + texts[20]);
                try {
                    String exportEnPath = FilePathManager.getInstance().getExternalFilesPath("export/en2.txt");
                    new TextFileConvertTask(this, (byte) 2, exportEnPath, false).execute();
                } catch (Exception e) {
                }
            } else if (pendingStep == 2) {
                int en = pendingValue;
                StringBuffer sb = new StringBuffer();
                sb.append(texts[19]);
                // Each result maps to texts[25] when it is zero or more and to texts[26] when it
                // is negative, one line per conversion.
                if (choice >= 0) {
                    sb.append(texts[25]);
                } else {
                    sb.append(texts[26]);
                }
                sb.append('\n');
                sb.append(texts[20]);
                if (en >= 0) {
                    sb.append(texts[25]);
                } else {
                    sb.append(texts[26]);
                }
                showDialog(texts[23], sb.toString(), null, 0, 0, R.string.bt_confirm);
                finish(false);
            }
        } else {
            // Any state other than 20 falls through to AbsInstaller's own run.
            super.run();
        }
        AppMethodBeat.o(147786);
    }
}
