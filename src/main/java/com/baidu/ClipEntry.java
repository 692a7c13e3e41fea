/*
 * Holds one collected emoticon: its id, its content and its collect flag, each mapped to a JSON
 * key through @JsonKey. Transient fields hold UI state and are left out of Java serialization.
 * setCollected also sets collectStateValid, which tells an explicitly set flag apart from the
 * default false. ParentPackInfo holds the id, title and lock state of the pack the entry belongs
 * to.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ClipEntry implements java.io.Serializable {

    @JsonKey("collect")
    public boolean collected;

    @JsonKey("collectStateValid")
    public boolean collectStateValid;

    @JsonKey("content")
    public String content;

    @JsonKey("id")
    public String id;
    /**
     * Transient, so it is dropped when the entry is Java-serialized; nothing in this class reads
     * or sets it.
     */
    public transient boolean dirty;

    /** Whether this is the "add" cell at the end of the collection page rather than an emoticon. */
    public transient boolean isAddEntry;

    /** Text that accessibility announces for the cell; null for none. */
    public transient String description;

    @JsonKey("parentPackInfo")
    public ParentPackInfo parentPackInfo;

    public ClipEntry() {
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
        // Marks the flag as known; assigning collected directly leaves collectStateValid
        // unchanged.
        this.collectStateValid = true;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(56847);
        // Only id and content are printed; for example, id "7" and content "hi" give {id='7',
        // text='hi'}.
        String s = "{id='" + this.id + "', text='" + this.content + "'}";
        AppMethodBeat.o(56847);
        return s;
    }

    public ClipEntry(String str, String str2) {
        this.id = str;
        this.content = str2;
    }

    public ParentPackInfo getParentPackInfo() {
        return this.parentPackInfo;
    }

    public void setParentPackInfo(ParentPackInfo packInfo) {
        this.parentPackInfo = packInfo;
    }

    public static class ParentPackInfo {

        @JsonKey("id")
        public String id;

        @JsonKey("lock")
        public UnlockState lock;

        @JsonKey("title")
        public String title;

        public String getId() {
            return this.id;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setId(String str) {
            this.id = str;
        }

        public UnlockState getLock() {
            return this.lock;
        }

        public void setLock(UnlockState unlockState) {
            this.lock = unlockState;
        }
    }
}
