package com.baidu;

import java.util.HashSet;
import java.util.Set;

/**
 * The skins that must be updated before they may be used again (the store marks them): a marked
 * skin is not applied in its old version.
 */
public final class SkinForceUpdate {
    /** The shared checker. */
    public static final Checker checker = new Checker();

    private SkinForceUpdate() {
    }

    /** Holds the marked skins, by id and file name. */
    public static final class Checker {
        private final Set<String> marked = new HashSet<>();

        /** Marks the skin as one that must be updated. */
        public synchronized void mark(String id, String fileName) {
            marked.add(key(id, fileName));
        }

        /** Forgets the mark (the skin was updated). */
        public synchronized void clear(String id, String fileName) {
            marked.remove(key(id, fileName));
        }

        /** Whether the skin must be updated before it is used. */
        public synchronized boolean needsForceUpdate(String id, String fileName) {
            return marked.contains(key(id, fileName));
        }

        private static String key(String id, String fileName) {
            return id + "/" + fileName;
        }
    }
}
