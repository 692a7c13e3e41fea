package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResultCheckTask implements AdEvent {
    public SkinResourceProvider target;
    public String name;

    public ResultCheckTask(String name, SkinResourceProvider target) {
        this.name = name;
        this.target = target;
    }

    public SkinResourceProvider getTarget() {
        return this.target;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean isReady() {
        AppMethodBeat.i(54727);
        if (this.name != null && !"".equals(this.name) && this.name.length() != 0) {
            // The skin resource provider that the task was made with tells whether the resource
            // is at hand; without one there is nothing to wait for.
            boolean a = this.target == null || this.target.process(this);
            AppMethodBeat.o(54727);
            return a;
        }
        AppMethodBeat.o(54727);
        return true;
    }
}
