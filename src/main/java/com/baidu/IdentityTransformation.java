/*
 * Returns each resource unchanged through one shared singleton, which getInstance hands out under
 * any type Z with an unchecked cast.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IdentityTransformation<Z> implements ResourceTransformer<Z, Z> {
    public static final IdentityTransformation<?> instance;

    static {
        AppMethodBeat.i(25701);
        instance = new IdentityTransformation<>();
        AppMethodBeat.o(25701);
    }

    public static <Z> ResourceTransformer<Z, Z> getInstance() {
        return (ResourceTransformer<Z, Z>) instance;
    }

    @Override // com.baidu.ResourceTransformer
    public SizedResource<Z> transform(SizedResource<Z> sizedResource, Options options) {
        // Options are ignored and the same object comes back, so callers get no new resource.
        return sizedResource;
    }
}
