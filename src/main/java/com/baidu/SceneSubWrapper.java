/*
 * Wraps a scene-sub string as a SceneSubTask whose resource lookup reads from the app's internal
 * files folder.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SceneSubWrapper extends SceneSubTask {
    public String sceneSub;
    public FilesPathProvider pathProvider;

    public SceneSubWrapper(String str) {
        AppMethodBeat.i(152717);
        this.sceneSub = str;
        this.pathProvider = new FilesPathProvider();
        AppMethodBeat.o(152717);
    }

    /**
     * A path builder of type 1, rooted at the internal files path, with an empty density folder.
     */
    public static final class FilesPathProvider extends ResourcePathBuilder {
        @Override
        public byte getType() {
            return 1;
        }

        @Override
        public String getRootDir() {
            AppMethodBeat.i(134254);
            String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("");
            AppMethodBeat.o(134254);
            return internalFilesPath;
        }

        @Override
        public String getDensityDir() {
            return "";
        }
    }

    /**
     * Returns the files path provider, which also serves as the task's InputLookup.
     */
    public InputLookup getInputLookup() {
        return this.pathProvider;
    }

    @Override
    public String getSceneSub() {
        return this.sceneSub;
    }
}
