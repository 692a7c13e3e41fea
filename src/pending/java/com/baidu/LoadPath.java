/*
 * Tries a list of decode steps in order and returns the first resource any of them produces. load
 * borrows an error list from listPool, passes it to loadWithPaths, and gives it back in a finally
 * block whether decoding succeeds or throws. Each step's GlideException goes into that list. When
 * no step yields a resource, they are thrown together in one GlideException carrying
 * failureMessage.
 */
package com.baidu;

import com.bumptech.glide.load.engine.Resource;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final List<? extends DecodeStep<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;
    public final ObjectPool<List<Throwable>> listPool;

    public LoadPath(Class<Data> cls, Class<ResourceType> cls2, Class<Transcode> cls3, List<DecodeStep<Data, ResourceType, Transcode>> list, ObjectPool<List<Throwable>> objectPool) {
        AppMethodBeat.i(11453);
        this.listPool = objectPool;
        Preconditions2.checkNotEmptyCollection(list);
        this.decodePaths = (List) list;
        // Built once here: for classes named A, B and C it reads "Failed LoadPath{A->B->C}".
        StringBuilder sb = new StringBuilder();
        sb.append("Failed LoadPath{");
        sb.append(cls.getSimpleName());
        sb.append("->");
        sb.append(cls2.getSimpleName());
        sb.append("->");
        sb.append(cls3.getSimpleName());
        sb.append("}");
        this.failureMessage = sb.toString();
        AppMethodBeat.o(11453);
    }

    public final Resource<Transcode> loadWithPaths(Converter3<Data> converter3, pp9 options, int i, int i2, DecodeStep.Callback<ResourceType> callback, List<Throwable> list) throws GlideException {
        AppMethodBeat.i(11508);
        int size = this.decodePaths.size();
        Resource<Transcode> resource2 = null;
        for (int i3 = 0; i3 < size; i3++) {
            DecodeStep<Data, ResourceType, Transcode> decodeStep = this.decodePaths.get(i3);
            try {
                // A step that throws or returns null lets the loop try the next step; the first
                // non-null result ends it.
                resource2 = decodeStep.decode(converter3, i, i2, options, callback);
            } catch (GlideException e) {
                list.add(e);
            }
            if (resource2 != null) {
                break;
            }
        }
        if (resource2 != null) {
            AppMethodBeat.o(11508);
            return resource2;
        }
        // The list is copied because the pooled list goes back to the pool when load returns and
        // may then be reused.
        GlideException glideException = new GlideException(this.failureMessage, new ArrayList(list));
        AppMethodBeat.o(11508);
        throw glideException;
    }

    public Resource<Transcode> load(Converter3<Data> converter3, pp9 options, int i, int i2, DecodeStep.Callback<ResourceType> callback) throws GlideException {
        AppMethodBeat.i(11467);
        List<Throwable> acquired = this.listPool.acquire();
        Preconditions2.checkNotNull(acquired);
        List<Throwable> list = acquired;
        try {
            return loadWithPaths(converter3, options, i, i2, callback, list);
        } finally {
            // This runs on failure too, after the exception has taken its own copy.
            this.listPool.release(list);
            AppMethodBeat.o(11467);
        }
    }

    public String toString() {
        AppMethodBeat.i(11523);
        String str = "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + "}";
        AppMethodBeat.o(11523);
        return str;
    }
}
