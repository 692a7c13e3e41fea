/*
 * Loads a template on a background task by trying caches keyed by the task's name before fetching
 * from templateUrl, and passes a cached hit to deliverTemplate. The network path runs a
 * TemplateLoader synchronously inside this task's compute.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Template;

import java.io.IOException;

public class RemoteTemplateLoader2 extends AsyncTemplateTask {
    public String templateUrl;

    public RemoteTemplateLoader2(String filePath, String templateUrl, TemplateCacheManager templateLoader, TemplateCallback callback) {
        super(filePath, templateLoader, callback);
        this.templateUrl = templateUrl;
    }

    @Override
    public Object compute() {
        AppMethodBeat.i(101245);
        Template template = loadTemplate();
        AppMethodBeat.o(101245);
        return template;
    }

    // Looks in the memory cache, then the disk cache, and finally fetches online.
    public Template loadTemplate() {
        AppMethodBeat.i(101241);
        Template template = this.loader.memoryCache.getTemplate(this.name);
        if (template != null) {
            deliverTemplate(template);
            AppMethodBeat.o(101241);
            return template;
        }
        try {
            // A disk hit is copied into the memory cache, so the next load returns at the first
            // check.
            template = this.loader.cacheStrategy.load(this.name);
            if (template != null) {
                this.loader.memoryCache.putTemplate(this.name, template);
                Logger11.log("Disk cache exist");
                deliverTemplate(template);
                AppMethodBeat.o(101241);
                return template;
            }
        } catch (IOException | ClassNotFoundException e) {
            // An IOException or ClassNotFoundException from the disk cache is logged and treated
            // as a miss, which falls through to the online fetch.
            Logger11.log(e);
        }
        Logger11.log("Fetch online");
        // The online result is not passed to deliverTemplate here; TemplateLoader instead receives
        // the name, URL, loader and callback.
        template = (Template) new TemplateLoader(this.name, this.templateUrl, this.loader, this.callback).compute();
        AppMethodBeat.o(101241);
        return template;
    }
}
