package com.baidu;

import com.baidu.mint.dom.Template;

import java.io.File;
import java.io.IOException;

/**
 * The disk level of the template cache: a template is kept as the folder its zip was unpacked to
 * ({@link TemplatePathManager#getPath}), marked as saved once it parsed; loading it reads its html
 * again. An evicted template loses its mark, so it is fetched anew.
 */
public class TemplateFolderCache implements TemplateDiskCache {
    private static final String SAVED = ".saved";

    @Override
    public void init() {
    }

    @Override
    public Template load(String name) throws IOException {
        File dir = new File(TemplatePathManager.getInstance().getPath(name));
        String[] files = dir.list();
        if (files == null || !new File(dir, SAVED).exists()) {
            return null;
        }
        for (String file : files) {
            if (file.endsWith(".html")) {
                try {
                    return TemplateParserFactory.getInstance().parse(NoteProviderFactory.createProvider(),
                            new File(dir, file).getPath());
                } catch (InternalError e) {
                    throw new IOException(e.getMessage());
                }
            }
        }
        return null;
    }

    @Override
    public void evict(String name) {
        new File(TemplatePathManager.getInstance().getPath(name), SAVED).delete();
    }

    @Override
    public void save(String name, Template template) {
        try {
            new File(TemplatePathManager.getInstance().getPath(name), SAVED).createNewFile();
        } catch (IOException e) {
            Logger5.log(e);
        }
    }
}
