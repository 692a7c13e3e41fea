/*
 * Adds a settable ViewGroup container to a ParamBundle; create returns a fresh instance whose
 * container stays null until setContainer is called, and getContainer returns whatever was last
 * set.
 */
package com.baidu;

import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Template;

public class TemplateContainer extends ParamBundle {
    public ViewGroup container;

    public static TemplateContainer create(){
        AppMethodBeat.i(106461);
        TemplateContainer templateContainer = new TemplateContainer();
        AppMethodBeat.o(106461);
        return templateContainer;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container){
        this.container = container;
    }

    public void bindTemplate(Template template){

    }
}
