/*
 * A pair of a byte kind and an int value that is equal to, and hashes like, another pair exactly
 * when both fields match, so pairs can serve as map keys or set members.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ByteIntPair {
    public byte kind = 0;
    public int value;

    public ByteIntPair(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        AppMethodBeat.i(28449);
        if (this == obj) {
            AppMethodBeat.o(28449);
            return true;
        } else if (obj == null || ByteIntPair.class != obj.getClass()) {
            AppMethodBeat.o(28449);
            return false;
        } else {
            ByteIntPair byteIntPair = (ByteIntPair) obj;
            boolean z = this.kind == byteIntPair.kind && this.value == byteIntPair.value;
            AppMethodBeat.o(28449);
            return z;
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: kind 2 and value 5 give (527 + 2) * 31 + 5 = 16404; large values wrap in int
        // arithmetic, which still gives a valid hash.
        return (527 + this.kind) * 31 + this.value;
    }
}
