/*
 * Value key of up to three classes for hash-based lookups. first and second must be set before
 * equals or hashCode runs, while third may be null. set overwrites all three fields, so a key
 * changed after being stored in a hash map no longer matches its bucket.
 */
package com.baidu;

import com.bumptech.glide.util.Util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;

    public Class<?> third;

    public MultiClassKey() {
    }

    public void set(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    public boolean equals(Object obj) {
        AppMethodBeat.i(23000);
        if (this == obj) {
            AppMethodBeat.o(23000);
            return true;
        } else if (obj == null || MultiClassKey.class != obj.getClass()) {
            AppMethodBeat.o(23000);
            return false;
        } else {
            MultiClassKey multiClassKey = (MultiClassKey) obj;
            if (!this.first.equals(multiClassKey.first)) {
                AppMethodBeat.o(23000);
                return false;
            } else if (!this.second.equals(multiClassKey.second)) {
                AppMethodBeat.o(23000);
                return false;
            } else if (!Util.bothNullOrEqual(this.third, multiClassKey.third)) {
                AppMethodBeat.o(23000);
                return false;
            } else {
                AppMethodBeat.o(23000);
                return true;
            }
        }
    }

    public int hashCode() {
        AppMethodBeat.i(23007);
        // With hashes a, b and c the result is (a*31 + b)*31 + c, and a null third adds 0.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> cls = this.third;
        int hashCode2 = cls != null ? cls.hashCode() : 0;
        int i = hashCode + hashCode2;
        AppMethodBeat.o(23007);
        return i;
    }

    public String toString() {
        AppMethodBeat.i(22989);
        String str = "MultiClassKey{first=" + this.first + ", second=" + this.second + "}";
        AppMethodBeat.o(22989);
        return str;
    }

    public MultiClassKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        AppMethodBeat.i(22976);
        set(cls, cls2, cls3);
        AppMethodBeat.o(22976);
    }
}
