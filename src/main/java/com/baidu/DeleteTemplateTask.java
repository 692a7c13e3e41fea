/*
 * Removes a named template for the async template pipeline: compute evicts the name from the cache
 * strategy, deletes it from the memory cache and reports the outcome to the callback. The returned
 * Boolean matches the memory-cache delete.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Template;

public class DeleteTemplateTask extends AsyncTemplateTask {
    @Override
    public Object compute() {
        AppMethodBeat.i(98922);
        Boolean deleteTemplate = deleteTemplate();
        AppMethodBeat.o(98922);
        return deleteTemplate;
    }

    public DeleteTemplateTask(String str, TemplateCacheManager templateCacheManager, TemplateCallback templateCallback) {
        super(str, templateCacheManager, templateCallback);
    }

    public Boolean deleteTemplate() {
        AppMethodBeat.i(98919);
        // Eviction runs whatever happens next; only the memory-cache delete decides success.
        this.loader.cacheStrategy.evict(this.name);
        boolean b = this.loader.memoryCache.delete(this.name);
        if (b) {
            // Success is reported as a null template, since nothing remains to deliver.
            deliverTemplate((Template) null);
        } else {
            deliverFailure("delete old template fail");
        }
        Boolean valueOf = Boolean.valueOf(b);
        AppMethodBeat.o(98919);
        return valueOf;
    }
}
