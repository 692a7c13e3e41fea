/*
 * Looks up resource ids by name at run time, in the package of the context given to the
 * constructor. There is one method per resource type: layout, id, drawable and string.
 */
package com.evmerel.account.oauth.util;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResourceResolver {

    /**
     * Both fields are captured once in the constructor, so later lookups always use that context's
     * resources and package name.
     */
    public Resources resources;
    public String packageName;

    public ResourceResolver(Context context) {
        AppMethodBeat.i(2042);
        resources = context.getResources();
        packageName = context.getPackageName();
        AppMethodBeat.o(2042);
    }

    public int getLayoutId(String id) {
        AppMethodBeat.i(2047);
        // getIdentifier returns 0 when no resource of this type and name exists. Callers must
        // check for 0 before using the id.
        int resourceId = resources.getIdentifier(id, "layout", packageName);
        AppMethodBeat.o(2047);
        return resourceId;
    }

    public int getIdId(String id) {
        AppMethodBeat.i(2054);
        int resourceId = resources.getIdentifier(id, "id", packageName);
        AppMethodBeat.o(2054);
        return resourceId;
    }

    public int getDrawableId(String id) {
        AppMethodBeat.i(2059);
        int resourceId = resources.getIdentifier(id, "drawable", packageName);
        AppMethodBeat.o(2059);
        return resourceId;
    }

    public int getStringId(String id) {
        AppMethodBeat.i(2067);
        int resourceId = resources.getIdentifier(id, "string", packageName);
        AppMethodBeat.o(2067);
        return resourceId;
    }
}
