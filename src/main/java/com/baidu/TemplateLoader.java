/*
 * Async task whose compute() downloads a template zip for a name and URL and unpacks it into the
 * per-name path from TemplatePathManager. It then parses the first .html file found there and
 * stores the result in the inherited loader's memory cache and cache strategy. Every outcome is
 * announced through deliverTemplate or deliverFailure with a message, and loadTemplate returns the
 * template or null. Download and unzip errors are caught, logged and turned into failure messages.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Template;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class TemplateLoader extends AsyncTemplateTask {
    public String templateUrl;

    public TemplateLoader(String name, String templateUrl, TemplateCacheManager templateCacheManager, TemplateCallback templateCallback) {
        super(name, templateCacheManager, templateCallback);
        this.templateUrl = templateUrl;
    }

    @Override
    public Object compute() {
        AppMethodBeat.i(99601);
        Template loadTemplate = loadTemplate();
        AppMethodBeat.o(99601);
        return loadTemplate;
    }

    public final String downloadZip(String url) throws IOException, UnsupportedOperationException {
        AppMethodBeat.i(99587);
        // Yields a string that loadTemplate passes to unzipFile as the zip's path; a null result
        // is treated as a failed request.
        String download = this.loader.templateLoader.loadTemplate(url);
        AppMethodBeat.o(99587);
        return download;
    }

    public Template loadTemplate() {
        AppMethodBeat.i(99585);
        try {
            // A null name or URL fails at once, before any download.
            if (this.name == null || this.templateUrl == null) {
                deliverFailure("id or url is null");
            } else {
                String downloadZip = downloadZip(this.templateUrl);
                if (downloadZip == null) {
                    deliverFailure("request file failed");
                } else {
                    String path = TemplatePathManager.getInstance().getPath(this.name);
                    // The old directory for this name is deleted before extracting, so no files
                    // from an earlier template remain.
                    FileUtils7.deleteRecursively(new File(path));
                    // An extraction count below 1 means nothing was unpacked, which counts as a
                    // failure.
                    if (unzipFile(downloadZip, path) < 1) {
                        deliverFailure("unzip file failed");
                    } else {
                        File templateDir = new File(path);
                        if (templateDir.isDirectory()) {
                            // Only the first .html entry in the listing is used; File.list gives
                            // no guaranteed order.
                            for (String fileName : templateDir.list()) {
                                if (fileName.endsWith(".html")) {
                                    Template template = parseTemplate(path + fileName);
                                    if (template != null) {
                                        // On success the template is put in the memory cache, and
                                        // the strategy's entry is evicted before the new one is
                                        // saved, so the stored copy is replaced rather than kept.
                                        this.loader.memoryCache.putTemplate(this.name, template);
                                        this.loader.cacheStrategy.evict(this.name);
                                        this.loader.cacheStrategy.save(this.name, template);
                                        deliverTemplate(template);
                                    } else {
                                        deliverFailure("parse template fail");
                                    }
                                    AppMethodBeat.o(99585);
                                    // Returns after the first .html file whatever the parse
                                    // result, so a parse failure returns null after
                                    // deliverFailure.
                                    return template;
                                }
                            }
                        }
                        // Reached when the target is not a directory or contains no .html file.
                        deliverFailure("can't find template file");
                    }
                }
            }
        } catch (FileNotFoundException e) {
            deliverFailure("can't find zipped file");
            Logger5.log(e);
        } catch (UnsupportedOperationException | IOException e) {
            deliverFailure("download template file fail");
            Logger5.log(e);
        }
        AppMethodBeat.o(99585);
        return null;
    }

    public final int unzipFile(String zipPath, String targetPath) throws FileNotFoundException {
        AppMethodBeat.i(99595);
        File file = new File(zipPath);
        // A missing zip, or a directory at the zip's path, raises FileNotFoundException.
        if (!file.exists() || file.isDirectory()) {
            FileNotFoundException fileNotFoundException = new FileNotFoundException();
            AppMethodBeat.o(99595);
            throw fileNotFoundException;
        }
        File targetDir = new File(targetPath);
        // The mkdirs result is ignored; the isDirectory check below throws if the directory still
        // does not exist.
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        if (targetDir.isDirectory()) {
            int extractTo = ZipExtractor.extractTo(file, targetDir);
            AppMethodBeat.o(99595);
            return extractTo;
        }
        FileNotFoundException fileNotFoundException2 = new FileNotFoundException();
        AppMethodBeat.o(99595);
        throw fileNotFoundException2;
    }

    public final Template parseTemplate(String path) throws NullPointerException {
        AppMethodBeat.i(99599);
        Template template = null;
        // A null loader throws a NullPointerException with a setup hint; any parse exception is
        // logged and leads to a null return.
        if (this.loader == null) {
            NullPointerException nullPointerException = new NullPointerException("you should call viewCreator.init to init configuration first");
            AppMethodBeat.o(99599);
            throw nullPointerException;
        }
        try {
            template = TemplateParserFactory.getInstance().parse(NoteProviderFactory.createProvider(), path);
        } catch (Exception e) {
            Logger5.log(e);
        }
        AppMethodBeat.o(99599);
        return template;
    }
}
