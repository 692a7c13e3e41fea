/*
 * Loads a DIY theme from a zip file. It checks that the zip exists and picks a destination under
 * the external cache, named after the zip, unless destPath is already set. It then extracts the
 * zip, copies any res folder into port/res, points the facade directory at the result and runs the
 * parent load. Each failure raises DiyError code 10000 with a message that names the paths. A
 * failed extraction deletes the destination first. The ready flag is only read and written through
 * its accessors.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.diy.error.DiyError;

import java.io.File;
import java.io.IOException;

public class DiyThemeUnzipTask extends FacadeSkinLoadTask {
    public String destPath;
    public boolean ready;
    public String zipPath;

    public DiyThemeUnzipTask(String source) {
        this.zipPath = source;
    }

    @Override
    public void load() throws Exception {
        AppMethodBeat.i(141651);
        StringBuilder stringBuilder;
        File file = new File(this.zipPath);
        if (file.exists()) {
            // The trailing separator matters because copyResToPort appends "res" directly to this
            // path.
            if (this.destPath == null) {
                String absolutePath = FilePathManager.getInstance().getExternalCachePath(file.getName());
                stringBuilder = new StringBuilder();
                stringBuilder.append(absolutePath);
                stringBuilder.append(File.separator);
                this.destPath = stringBuilder.toString();
            }
            // A negative result from extractTo counts as failure; zero or more continues the load.
            if (ZipExtractor.extractTo(file, new File(this.destPath)) >= 0) {
                copyResToPort(this.destPath);
                setFacadeDirPath(this.destPath);
                // The parent load runs after setFacadeDirPath, so it reads from the extracted
                // directory.
                super.load();
                AppMethodBeat.o(141651);
                return;
            }
            // Partial output is removed before the error is thrown.
            FileUtils8.forceDelete(this.destPath);
            stringBuilder = new StringBuilder();
            stringBuilder.append("unzip sourcePath:");
            stringBuilder.append(this.zipPath);
            stringBuilder.append(" to destPath:");
            stringBuilder.append(this.destPath);
            stringBuilder.append(" fail");
            DiyError diyError = new DiyError(10000, stringBuilder.toString());
            AppMethodBeat.o(141651);
            throw diyError;
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("zip file:");
        stringBuilder2.append(this.zipPath);
        stringBuilder2.append(" not found");
        DiyError diyError2 = new DiyError(10000, stringBuilder2.toString());
        AppMethodBeat.o(141651);
        throw diyError2;
    }

    public final void copyResToPort(String str) throws IOException {
        AppMethodBeat.i(141652);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("res");
        String stringBuilder2 = stringBuilder.toString();
        // Without a res directory nothing is copied and no error is raised.
        if (new File(stringBuilder2).exists()) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(str);
            stringBuilder3.append("port/res");
            String stringBuilder4 = stringBuilder3.toString();
            try {
                FileUtils8.copyFileByPath(stringBuilder2, stringBuilder4);
            } catch (IOException e) {
                // A copy failure deletes the whole extracted directory, then rethrows, so load
                // fails with the IOException.
                FileUtils8.forceDelete(str);
                AppMethodBeat.o(141652);
                throw e;
            }
        }
        AppMethodBeat.o(141652);
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setReady(boolean z) {
        this.ready = z;
    }
}
