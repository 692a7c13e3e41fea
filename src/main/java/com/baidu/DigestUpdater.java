/*
 * Describes objects that write themselves into a MessageDigest, redeclaring equals and hashCode
 * and sharing a UTF-8 Charset.
 */
package com.baidu;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdater {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    int hashCode();

    void computeDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object other);
}
