package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies BaseTask2 components to ComponentRegistry5. getComponents builds a new list of five new
 * instances on every call, in a fixed order, and createDefault returns a new EmptyComponent each
 * time.
 */
public class ComponentFactory implements ComponentRegistry5.ComponentProvider {
    @Override // com.baidu.ComponentRegistry5.ComponentProvider
    public List<BaseTask2> getComponents() {
        AppMethodBeat.i(1158);
        // The list is built on each call, so a caller that changes it leaves later results
        // unaffected.
        List<BaseTask2> arrayList = new ArrayList<>();
        arrayList.add(new ContentResolverReader());
        arrayList.add(new ImageComponent());
        arrayList.add(new ButtonComponent());
        arrayList.add(new ListComponent());
        arrayList.add(new LinkComponent());
        AppMethodBeat.o(1158);
        return arrayList;
    }

    @Override // com.baidu.ComponentRegistry5.ComponentProvider
    public BaseTask2 createDefault() {
        AppMethodBeat.i(1164);
        EmptyComponent emptyComponent = new EmptyComponent();
        AppMethodBeat.o(1164);
        return emptyComponent;
    }
}
