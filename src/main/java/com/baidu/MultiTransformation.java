/*
 * Runs a fixed sequence of resource transformers as one transformer, passing each output into the
 * next and returning the last. An intermediate result is recycled as soon as the following step
 * has produced a different resource, while the caller's input is left alone. Digest, equality and
 * hash all delegate to the held list, so instances built from equal transformers in the same order
 * compare equal.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Chains several {@link ResourceTransformer2}s together, applying them in order.
 * Intermediate results are recycled once they are no longer needed.
 */
public class MultiTransformation<T> implements ResourceTransformer2<T> {
    public final Collection<? extends ResourceTransformer2<T>> transformations;

    @SafeVarargs
    public MultiTransformation(ResourceTransformer2<T>... transformations) {
        AppMethodBeat.i(10861);
        // An empty chain is rejected up front; the loop in transform would otherwise hand the
        // input straight back.
        if (transformations.length == 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
            AppMethodBeat.o(10861);
            throw illegalArgumentException;
        }
        // Arrays.asList wraps the varargs array as a fixed-size list whose order is the call
        // order.
        this.transformations = Arrays.asList(transformations);
        AppMethodBeat.o(10861);
    }

    /**
     * @see ResourceTransformer2#transform(Context, SizedResource, int, int)
     */
    @Override
    @SuppressWarnings("unchecked")
    public SizedResource<T> transform(Context context, SizedResource<T> resource, int outWidth,
                                      int outHeight) {
        AppMethodBeat.i(10882);
        Iterator<? extends ResourceTransformer2<T>> iterator = transformations.iterator();
        SizedResource<T> previous = resource;

        while (iterator.hasNext()) {
            SizedResource<T> transformed =
                    iterator.next().transform(context, previous, outWidth, outHeight);
            // The caller's resource is never recycled here, and neither is a result that the next
            // step returned unchanged. For example, with steps A then B, A's output is recycled
            // after B returns something else, and B's output is returned.
            if (previous != null && !previous.equals(resource)
                    && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        AppMethodBeat.o(10882);
        return previous;
    }

    /**
     * @see ResourceTransformer2#computeDigest(MessageDigest)
     */
    @Override
    public void computeDigest(MessageDigest messageDigest) {
        AppMethodBeat.i(10904);
        for (ResourceTransformer2<T> transformation : transformations) {
            // Each transformer adds its bytes in chain order, so reordering the chain changes the
            // digest.
            transformation.computeDigest(messageDigest);
        }
        AppMethodBeat.o(10904);
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(10891);
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) o;
            boolean flag = transformations.equals(other.transformations);
            AppMethodBeat.o(10891);
            return flag;
        }
        AppMethodBeat.o(10891);
        return false;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(10895);
        int iTransformations = transformations.hashCode();
        AppMethodBeat.o(10895);
        return iTransformations;
    }
}
