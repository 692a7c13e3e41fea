/*
 * Base class for nodes of a markup tree: each node links to its previous and next siblings, a
 * parent ElementNode and an owning Document2, and caches its hash code. Subclasses supply
 * computeHash, clone and two writers; toString goes through writeTo and renderToString through
 * writeMarkup, each into a byte buffer decoded back to a String. clearHash drops the cached hash
 * here and passes the reset on to the owner.
 */
package com.baidu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public abstract class MarkupNode {
    public ElementNode context = null;
    public MarkupNode next = null;
    public MarkupNode previous = null;
    public Document2 owner = null;
    /**
     * 0 means not yet computed, so a computeHash result of 0 is recomputed on every hashCode call.
     */
    public int hashCache = 0;

    public abstract int computeHash();

    @Override // java.lang.Object
    public abstract Object clone();

    public void setOwner(Document2 doc) {
        this.owner = doc;
    }

    public void setContext(ElementNode element) {
        this.context = element;
    }

    /**
     * Sets both directions of the link; links to any former neighbours of either node are left as
     * they were.
     */
    public void setNext(MarkupNode node) {
        this.next = node;
        if (node != null) {
            node.previous = this;
        }
    }

    public MarkupNode getPrevious() {
        return this.previous;
    }

    public Document2 getOwner() {
        return this.owner;
    }

    public ElementNode getContext() {
        return this.context;
    }

    public MarkupNode getNext() {
        return this.next;
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (this.hashCache == 0) {
            this.hashCache = computeHash();
        }
        return this.hashCache;
    }

    public void clearHash() {
        this.hashCache = 0;
        if (this.owner != null) {
            this.owner.clearHash();
        }
    }

    /**
     * Splices the node out: for A <-> B <-> C, unlinking B leaves A <-> C and B with no siblings;
     * context and owner are kept.
     */
    public void unlink() {
        if (this.next != null) {
            this.next.previous = this.previous;
        }
        if (this.previous != null) {
            this.previous.next = this.next;
        }
        this.next = null;
        this.previous = null;
    }

    public abstract void writeMarkup(Writer writer) throws IOException;

    @Override // java.lang.Object
    public String toString() {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Writer and String both use the platform default charset, so the bytes are decoded
            // with the same charset they were encoded with.
            Writer writer = new OutputStreamWriter(output);
            writeTo(writer);
            // OutputStreamWriter buffers, so without this flush the byte array could miss the tail
            // of the text.
            writer.flush();
            return new String(output.toByteArray());
        } catch (IOException e) {
            // An IOException falls back to Object's class-name form, whose hex part comes from the
            // overridden, cached hashCode.
            return super.toString();
        }
    }

    public abstract void writeTo(Writer writer) throws IOException;

    /**
     * Unlike toString, uses writeMarkup and lets an IOException reach the caller.
     */
    public String renderToString() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Writer writer = new OutputStreamWriter(output);
        writeMarkup(writer);
        writer.flush();
        return new String(output.toByteArray());
    }

    /**
     * Unchanged runs are copied as one slice. Any char of 128 or above becomes a decimal
     * reference, e.g. 'é' (233) becomes "&#233;". A surrogate pair gives two references, one per
     * char.
     */
    public static void writeEscaped(Writer writer, String s) throws IOException {
        int len = s.length();
        int lastPos = 0;
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            String replacement = null;
            // Tested first, so every non-ASCII char is escaped numerically; e.g. "a<é" is written
            // as "a", "&lt;", "&#233;".
            if (c >= 128) {
                replacement = new StringBuffer().append("&#").append((int) c).append(";").toString();
            } else if (c == '\"') {
                replacement = "&quot;";
            } else if (c == '\'') {
                replacement = "&#39;";
            } else if (c == '<') {
                replacement = "&lt;";
            } else if (c == '>') {
                replacement = "&gt;";
            } else if (c == '&') {
                replacement = "&amp;";
            }
            if (replacement != null) {
                // Writes the unchanged run before this char, then its replacement; lastPos moves
                // past the replaced char.
                writer.write(s, lastPos, i - lastPos);
                writer.write(replacement);
                lastPos = i + 1;
            }
        }
        // Writes the final unchanged run; an empty string, or one ending in a replaced char,
        // writes nothing here.
        if (lastPos < len) {
            writer.write(s, lastPos, len - lastPos);
        }
    }
}
