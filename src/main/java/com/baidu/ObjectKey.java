/*
 * Wraps a single object as a key. Equality and hash come from the object itself, while the digest
 * comes from its string form.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public final class ObjectKey implements DigestUpdater {
  public final Object object;

  public ObjectKey(Object object) {
    AppMethodBeat.i(17564);
    Preconditions2.checkNotNull(object);
    this.object = object;
    AppMethodBeat.o(17564);
  }

  @Override
  public void computeDigest(MessageDigest messageDigest) {
    AppMethodBeat.i(17570);
    // The digest hashes toString text, not the equality used below. Equal objects that print
    // differently give different digests, and unequal objects with the same text give the same
    // digest.
    messageDigest.update(object.toString().getBytes(CHARSET));
    AppMethodBeat.o(17570);
  }

  @Override
  public boolean equals(Object o) {
    AppMethodBeat.i(17568);
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Equality delegates to the wrapped objects, and hashCode mirrors this so that keys behave
      // consistently in hash maps.
      boolean result = object.equals(other.object);
      AppMethodBeat.o(17568);
      return result;
    }
    AppMethodBeat.o(17568);
    return false;
  }

  @Override
  public int hashCode() {
    AppMethodBeat.i(17569);
    int hashCode = object.hashCode();
    AppMethodBeat.o(17569);
    return hashCode;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(17566);
    String str = "ObjectKey{object=" + object + '}';
    AppMethodBeat.o(17566);
    return str;
  }
}
