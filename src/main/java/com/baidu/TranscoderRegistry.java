package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries are kept in registration order and duplicates are allowed. getTranscoder uses the first
 * match, so earlier registrations win.
 */
public class TranscoderRegistry {
    public final List<TranscoderEntry<?, ?>> transcoders;

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTransformer<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> resourceClass,
                               ResourceTransformer<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        /**
         * True when the data can be fed to this transcoder and its output can be used as the
         * requested class. Example: an Object-to-String entry matches Integer data requested as
         * CharSequence.
         */
        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            AppMethodBeat.i(21440);
            boolean matches = this.sourceClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(this.resourceClass);
            AppMethodBeat.o(21440);
            return matches;
        }
    }

    public TranscoderRegistry() {
        AppMethodBeat.i(11595);
        transcoders = new ArrayList<>();
        AppMethodBeat.o(11595);
    }

    public synchronized <Z, R> void register(
            Class<Z> sourceClass,
            Class<R> resourceClass,
            ResourceTransformer<Z, R> transcoder) {
        AppMethodBeat.i(11602);
        transcoders.add(new TranscoderEntry<>(sourceClass, resourceClass, transcoder));
        AppMethodBeat.o(11602);
    }

    /**
     * Returns the transcode class once if the data class is already assignable to it, otherwise
     * once for every registered {@link ResourceTransformer} that can handle the given classes.
     *
     * @param dataClass      The class of the data to be decoded that will ultimately be transcoded.
     * @param transcodeClass The class of the object the desired object of the given class should be
     *                       transcoded into.
     */
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> dataClass,
            Class<R> transcodeClass) {
        // The list repeats transcodeClass once per matching entry, so its size counts matches. It
        // is empty, not an error, when nothing matches.
        AppMethodBeat.i(11631);
        List<Class<R>> result = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(dataClass)) {
            result.add(transcodeClass);
            AppMethodBeat.o(11631);
            return result;
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodeClass)) {
                result.add(transcodeClass);
            }
        }

        AppMethodBeat.o(11631);
        return result;
    }

    /**
     * Returns the identity transcoder if the data class is already assignable to the transcode
     * class, otherwise the first registered transcoder that can handle the given classes.
     *
     * @param dataClass      The class of the data to be decoded that will ultimately be transcoded.
     * @param transcodeClass The class of the object the desired object of the given class should be
     *                       transcoded into.
     * @throws IllegalArgumentException if no matching transcoder is registered.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTransformer<Z, R> getTranscoder(
            Class<Z> dataClass,
            Class<R> transcodeClass) {
        AppMethodBeat.i(11612);
        // Checked before the registry, so assignable pairs need no registration and never reach
        // the throw below.
        if (transcodeClass.isAssignableFrom(dataClass)) {
            ResourceTransformer transcoder = IdentityTransformation.getInstance();
            AppMethodBeat.o(11612);
            return transcoder;
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodeClass)) {
                ResourceTransformer<?, ?> transcoder = entry.transcoder;
                AppMethodBeat.o(11612);
                // The unchecked cast rests on matches(): the source accepts dataClass and the
                // output fits transcodeClass.
                return (ResourceTransformer<Z, R>) transcoder;
            }
        }
        // AppMethodBeat.o is called before throwing so the trace stays paired on this exit too.
        IllegalArgumentException e = new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to " +
                transcodeClass);
        AppMethodBeat.o(11612);
        throw e;
    }

}
