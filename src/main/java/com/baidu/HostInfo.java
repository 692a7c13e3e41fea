/*
 * Wraps a host object with a type, a name and a level. getContext casts the host to an Android
 * Context. The two-argument constructor fixes the type at 4 and sets a level instead of a name.
 */
package com.baidu;

import android.content.Context;

public class HostInfo {
    public final int     type;
    public final Object  host;
    public       int     level;
    public       String  name;

    public HostInfo(Object obj, int i, String str) {
        this.host = obj;
        this.type = i;
        this.name = str;
    }

    public Context getContext() {
        return (Context) this.host;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public HostInfo(Object obj, int i) {
        this.host = obj;
        this.type = 4;
        this.level = i;
    }

    public int getLevel() {
        return this.level;
    }
}
