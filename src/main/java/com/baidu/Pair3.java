package com.baidu;

/**
 * Mutable pair of two values of the same type. Both stay null until set is called.
 */
public class Pair3 <T> {
	/** First member of this <code>Pair</code>. */
	public T first;

	/** Second member of this <code>Pair</code>. */
	public T second;

	/**
	 * Store first and second as the members of this <code>Pair</code>.
	 * @param first the first <code>Object</code> in this <code>Pair</code>
	 * @param second the second <code>Object</code> in this <code>Pair</code>
	 */
	public void set(T first, T second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Generate a hash code which matches the semantics of
	 * <code>equals()</code>.
	 *
	 * @return the hash value
	 */
	@Override
	public int hashCode() {
		// The member hashes are XORed, so swapping first and second gives the same hash, and two
		// equal members give 0.
		return ((first == null) ? 0 : first.hashCode()) ^ ((second == null) ? 0 : second.hashCode()) ;
	}

	/**
	 * Determines whether two <code>Object</code>s are equal. When
	 * <code>testObject</code> is an instance of <code>Pair3</code> then a
	 * true is returned when each of this <code>Pair.first</code> and
	 * <code>testObject.first</code> are equal and each of this
	 * <code>Pair.second</code> and <code>testObject.second</code> are equal.
	 * @param testObject the <code>Object</code> to test
	 * @return <code>boolean</code> result of test
	 */
	@Override
	public boolean equals(final Object testObject) {

		// Is it a Pair?
		if (!(testObject instanceof Pair3)) {
			return false;
		}

		Pair3<?> test = (Pair3<?>) testObject;
		return  (equalsNullable(test.first, first) &&
							equalsNullable(test.second, second));
	}

	/** Helper function checking nullable members safely for equality. */
	public static boolean equalsNullable(Object a, Object b) {
		// True when both are null or the same reference; otherwise a.equals(b) decides. A null a
		// with a non-null b gives false.
		return (a == b) || (a != null && a.equals(b));
	}



	/**
	 * The standard <code>toString()</code> method that uses the
	 * <code>toString()</code> methods of <code>first</code> and
	 * <code>second</code>. For example:
	 *
	 * Pair{1 This}
	 *
	 * @return a <code>String</code> representation of this object
	 */
	@Override
	public String toString() {
		// Null members print as "null", for example Pair{null null}.
		return "Pair{" + first + " " + second + "}";
	}
}
