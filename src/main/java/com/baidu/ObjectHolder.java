/*
 * Owns a ValueHolder4 of ObjectItem, created by DelegateProvider when the object is constructed,
 * with an ObjectProvider listener attached. getValue returns the holder's current item, or null if
 * the public field has been set to null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ObjectHolder {
    public ValueHolder4<ObjectItem> holder;

    public ObjectHolder() {
        AppMethodBeat.i(125979);
        initHolder();
        AppMethodBeat.o(125979);
    }

    public ObjectItem getValue() {
        AppMethodBeat.i(125983);
        final ObjectItem value;
        if (holder == null) {
            value = null;
        } else {
            value = holder.get();
        }
        AppMethodBeat.o(125983);
        return value;
    }

    public void initHolder() {
        AppMethodBeat.i(125987);
        holder =
                DelegateProvider.create();
        holder.addListener(new ObjectProvider
                ());
        AppMethodBeat.o(125987);
    }
}
