/*
 * Helpers over a buffer made of linked segments, each holding data between pos and limit, with the
 * last segment's next leading back to head. rangeEquals and selectPrefix follow next whenever a
 * read reaches a segment's limit. readUtf8Line turns a known newline index into a line without its
 * terminator. selectPrefix walks a trie packed into an int array to find which option matches the
 * buffer's start.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BufferUtilsKt {
    /**
     * Lowercase hex digits as UTF-8 bytes, indexed by nibble value; for example, 10 gives 'a'.
     */
    private static final byte[] hexDigits;

    static {
        AppMethodBeat.i(68079);
        hexDigits = Utf8ConversionKt.toUtf8Bytes("0123456789abcdef");
        AppMethodBeat.o(68079);
    }

    public static final byte[] getHexDigits() {
        return hexDigits;
    }

    /**
     * Compares bytes[offset, limit) with buffer data starting at pos in segment; limit is an end
     * index, so offset 1 and limit 4 compare three bytes. The caller must make sure enough data
     * follows, since an empty next fails the null check.
     */
    public static final boolean rangeEquals(BufferSegment segment, int pos, byte[] bytes, int offset, int limit) {
        AppMethodBeat.i(66838);
        Preconditions4.checkParameterNotNull(segment, "segment");
        Preconditions4.checkParameterNotNull(bytes, "bytes");
        int segmentLimit = segment.limit;
        byte[] data = segment.data;
        for (int index = offset; index < limit; index++) {
            // The hop happens before the read, so pos never indexes a segment at its limit.
            if (pos == segmentLimit) {
                BufferSegment nextSegment = segment.next;
                Preconditions4.checkNotNull(nextSegment);
                byte[] nextData = nextSegment.data;
                pos = nextSegment.pos;
                segment = nextSegment;
                segmentLimit = nextSegment.limit;
                data = nextData;
            }
            if (data[pos] != bytes[index]) {
                AppMethodBeat.o(66838);
                return false;
            }
            pos++;
        }
        AppMethodBeat.o(66838);
        return true;
    }

    /**
     * newline is the index of the line-feed byte. For "ab\r\n" with newline 3, byte 2 is 13, so
     * "ab" is read and 2 bytes are skipped; for "ab\n" with newline 2, "ab" is read and 1 byte is
     * skipped; newline 0 reads an empty line.
     */
    public static final String readUtf8Line(Buffer2 buffer, long newline) {
        String result;
        AppMethodBeat.i(66846);
        Preconditions4.checkParameterNotNull(buffer, "$this$readUtf8Line");
        // Strip a trailing "\r" before the "\n"
        if (newline <= 0 || buffer.getByte(newline - 1) != 13) {
            result = buffer.readUtf8(newline);
            buffer.skip(1);
        } else {
            result = buffer.readUtf8(newline - 1);
            buffer.skip(2);
        }
        AppMethodBeat.o(66846);
        return result;
    }

    /**
     * Each trie node holds a size and an option index (-1 for none); a negative size -n is
     * followed by n bytes to scan and one next step, and a positive size n by n candidate bytes
     * and n next steps. Returns the deepest option reached when matching stops, -1 for none, or -2
     * when selectTruncated is set and the buffer runs out inside the trie.
     */
    public static final int selectPrefix(Buffer2 buffer, SelectOptions options, boolean selectTruncated) {
        AppMethodBeat.i(66904);
        Preconditions4.checkParameterNotNull(buffer, "$this$selectPrefix");
        Preconditions4.checkParameterNotNull(options, "options");
        BufferSegment head = buffer.head;
        // An empty buffer cannot match anything, so it counts as truncated when asked.
        if (head == null) {
            int result = selectTruncated ? -2 : -1;
            AppMethodBeat.o(66904);
            return result;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.getTrie();
        int prefixIndex = -1;
        BufferSegment segment = head;
        int triePos = 0;
        outer:
        while (true) {
            // An option that ends at this node becomes the fallback result if a longer match
            // fails.
            int scanOrSelectSize = trie[triePos];
            int possibleResult = trie[triePos + 1];
            int trieIndex = triePos + 2;
            if (possibleResult != -1) {
                prefixIndex = possibleResult;
            }
            // A null segment means the buffer wrapped back to head and all data is consumed.
            if (segment == null) {
                break;
            }
            int nextPos;
            int nextStep;
            // For example, size -3 at trieIndex 10 gives scanLimit 13: bytes at trie[10..12], with
            // the next step at trie[13].
            if (scanOrSelectSize < 0) {
                // A run of bytes that must all match
                int scanLimit = trieIndex + scanOrSelectSize * -1;
                while (true) {
                    nextPos = pos + 1;
                    // Masking with 255 compares the unsigned byte with trie values in 0..255.
                    int b = data[pos] & 255;
                    int nextIndex = trieIndex + 1;
                    if (b != trie[trieIndex]) {
                        AppMethodBeat.o(66904);
                        return prefixIndex;
                    }
                    boolean scanComplete = nextIndex == scanLimit;
                    if (nextPos == limit) {
                        Preconditions4.checkNotNull(segment);
                        segment = segment.next;
                        Preconditions4.checkNotNull(segment);
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Wrapping to head means the buffer is used up: an unfinished scan ends as
                        // truncated, while a finished one marks the buffer consumed and goes on to
                        // its next step.
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextIndex;
                }
            } else {
                // A choice among several single bytes
                nextPos = pos + 1;
                int b = data[pos] & 255;
                // For example, size 2 at trieIndex 5 offers bytes trie[5] and trie[6], with next
                // steps trie[7] and trie[8]; a match at 6 takes trie[8].
                int selectLimit = trieIndex + scanOrSelectSize;
                while (true) {
                    if (trieIndex == selectLimit) {
                        AppMethodBeat.o(66904);
                        return prefixIndex;
                    }
                    if (b == trie[trieIndex]) {
                        nextStep = trie[trieIndex + scanOrSelectSize];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Preconditions4.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            // A non-negative step is a final option index, returned as soon as it is reached.
            if (nextStep >= 0) {
                AppMethodBeat.o(66904);
                return nextStep;
            }
            pos = nextPos;
            // A negative step stores the next node's position as its negation.
            triePos = -nextStep;
        }
        // Reached only when data ran out partway through the trie.
        if (selectTruncated) {
            AppMethodBeat.o(66904);
            return -2;
        }
        AppMethodBeat.o(66904);
        return prefixIndex;
    }

    /**
     * Default-argument bridge: bit value 2 in mask means selectTruncated was not given and becomes
     * false; the last parameter is ignored.
     */
    public static int selectPrefix$default(Buffer2 buffer, SelectOptions options, boolean selectTruncated, int mask, Object obj) {
        AppMethodBeat.i(66906);
        if ((mask & 2) != 0) {
            selectTruncated = false;
        }
        int selectPrefix = selectPrefix(buffer, options, selectTruncated);
        AppMethodBeat.o(66906);
        return selectPrefix;
    }
}
