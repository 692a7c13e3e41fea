/*
 * An async template task whose compute builds a sized copy of a given template and binds JSON data
 * to it. buildTemplate copies the template and applies width, height and source. It then binds the
 * data with the inherited loader, delivers the result, and returns it as compute's value.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Template;

import org.json.JSONObject;

public class TemplateLoader2 extends AsyncTemplateTask {

    public Template template;
    public JSONObject data;
    public int width;
    public int height;

    public TemplateLoader2(String blc, TemplateCacheManager cacheManager, int width, int height, Template tpl,
                          JSONObject data, TemplateCallback callback) {
        super(blc, cacheManager, callback);
        this.template = tpl;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object compute() {
        AppMethodBeat.i(112445);
        Template templateRet = buildTemplate();
        AppMethodBeat.o(112445);
        return templateRet;
    }

    public Template buildTemplate() {
        AppMethodBeat.i(112441);
        Template t = new Template(template);
        t.setWidth(width);
        t.setHeight(height);
        t.setSource(template.getSource());
        new TemplateDataBinder(loader).bind(t, data);
        // Delivery happens inside buildTemplate, so calling it directly also delivers the
        // template.
        deliverTemplate(t);
        AppMethodBeat.o(112441);
        return t;
    }
}
