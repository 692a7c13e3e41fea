/*
 * A composite cache key made of a source key and a signature. computeDigest feeds both parts into
 * one MessageDigest, and equals and hashCode use the same two parts, so two keys match exactly
 * when both of their parts match.
 */
package com.baidu;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestUpdater {

    public final DigestUpdater sourceKey;

    public final DigestUpdater signature;

    public DataCacheKey(DigestUpdater sourceKey, DigestUpdater signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void computeDigest(@NonNull MessageDigest messageDigest) {
        AppMethodBeat.i(13315);
        // The source key must go in before the signature: swapping the parts changes the digest
        // even though the same two parts are used.
        this.sourceKey.computeDigest(messageDigest);
        this.signature.computeDigest(messageDigest);
        AppMethodBeat.o(13315);
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(13301);
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof DataCacheKey)) {
            AppMethodBeat.o(13301);
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        boolean equal = this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
        AppMethodBeat.o(13301);
        return equal;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(13306);
        // For example, part hash codes 2 and 5 give 2 * 31 + 5 = 67, so swapping the parts (5 * 31
        // + 2 = 157) gives a different hash.
        int result = (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
        AppMethodBeat.o(13306);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(13310);
        String str = "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
        AppMethodBeat.o(13310);
        return str;
    }
}
