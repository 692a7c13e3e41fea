package com.baidu;

import androidx.core.util.ObjectsCompat;

/**
 * Two objects predicted as a value-pair.
 */
public class Pair2<F, S> {

    /**
     * First object in the pair.
     */
    public final F first;

    /**
     * Second object in the pair.
     */
    public final S second;

    /**
     * Two objects represented as a pair. A {@code null} argument value is allowed.
     *
     * @param first  first object in the pair.
     * @param second second object in the pair.
     */
    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Syntax sugar for creating {@link Pair2} instance.
     *
     * @param first  first object in the pair.
     * @param second second object in the pair.
     * @return created value-pair.
     */
    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<A, B>(first, second);
    }

    @Override
    public boolean equals(Object object) {
        // Any Pair2 matches regardless of type arguments. Null and other types give false.
        if (!(object instanceof Pair2)) {
            return false;
        }

        Pair2<?, ?> p = (Pair2<?, ?>) object;

        return ObjectsCompat.equals(p.first, first) &&
                ObjectsCompat.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counting as 0. Pair2(a, b) and Pair2(b, a) hash
        // alike, and Pair2(x, x) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
