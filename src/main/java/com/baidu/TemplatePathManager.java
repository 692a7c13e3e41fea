/*
 * Maps names to directories and template files under one root folder, creating directories on
 * demand. init must run first; it makes the root end with the file separator, so the other methods
 * can append directly to rootPath. Each getter calls checkInitialized, which throws
 * IllegalArgumentException until a non-empty root is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class TemplatePathManager {
    public static TemplatePathManager instance;
    public String rootPath;

    /**
     * Creates the shared instance lazily under the class lock; its rootPath stays null until init
     * is called.
     */
    public static TemplatePathManager getInstance() {
        AppMethodBeat.i(100660);
        if (instance == null) {
            synchronized (TemplatePathManager.class) {
                try {
                    if (instance == null) {
                        instance = new TemplatePathManager();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(100660);
                    throw th;
                }
            }
        }
        TemplatePathManager templatePathManager = instance;
        AppMethodBeat.o(100660);
        return templatePathManager;
    }

    /**
     * Creates the directory and any missing parents when the path is absent; an existing path is
     * left as is.
     */
    public final void ensureDirectory(String str) {
        AppMethodBeat.i(100692);
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        AppMethodBeat.o(100692);
    }

    /**
     * Builds rootPath + name + separator and makes sure that directory exists, e.g. root
     * /data/tpl/ and name home give /data/tpl/home/.
     */
    public String getPath(String str) {
        AppMethodBeat.i(100672);
        checkInitialized();
        String str2 = this.rootPath + str + File.separator;
        ensureDirectory(str2);
        AppMethodBeat.o(100672);
        return str2;
    }

    public String getTemplatePath(String str) {
        AppMethodBeat.i(100678);
        // The template file sits in its own directory and is named after it: name home gives
        // /data/tpl/home/home.template. The directory is created, but the file is not.
        String str2 = getPath(str) + str + ".template";
        AppMethodBeat.o(100678);
        return str2;
    }

    public String getVersionFilePath() {
        AppMethodBeat.i(100687);
        checkInitialized();
        // rootPath already ends with a separator after init, so the version file lies directly in
        // the root, e.g. /data/tpl/cache.version; no directory is created here.
        String str = this.rootPath + "cache.version";
        AppMethodBeat.o(100687);
        return str;
    }

    public final void checkInitialized() {
        AppMethodBeat.i(100698);
        // An empty root counts the same as no init.
        if (this.rootPath != null && !this.rootPath.isEmpty()) {
            AppMethodBeat.o(100698);
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("TemplatePathManager not initialized");
        AppMethodBeat.o(100698);
        throw illegalArgumentException;
    }

    public String getRootPath() {
        AppMethodBeat.i(100681);
        checkInitialized();
        String str = this.rootPath;
        AppMethodBeat.o(100681);
        return str;
    }

    public void init(String str) {
        AppMethodBeat.i(100666);
        // Adds the separator only when it is missing, so /data/tpl and /data/tpl/ both become
        // /data/tpl/; a null path throws NullPointerException here.
        if (!str.endsWith(File.separator)) {
            str = str + File.separator;
        }
        this.rootPath = str;
        ensureDirectory(str);
        AppMethodBeat.o(100666);
    }
}
