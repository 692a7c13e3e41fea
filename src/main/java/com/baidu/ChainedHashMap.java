/*
 * Implements a separate-chaining hash map whose keys are hashed and compared through an
 * Equivalence rather than their own hashCode and equals. Each bucket is a lazily created linked
 * list chosen by masking the hash; put either replaces the value of an equal key or appends a
 * node, and grows the table by doubling once the count passes a threshold. resize re-inserts every
 * node through put and then restores the saved count. Null keys are ignored by put and get, and
 * several Map operations, among them remove, keySet, entrySet and equals, throw
 * UnsupportedOperationException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.misc.MurmurHash;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChainedHashMap<K, V> implements Map<K, V> {
  /**
   * Supplies both the hash that picks a bucket and the equality that matches keys; a null
   * constructor argument falls back to ObjectEquivalence.INSTANCE.
   */
  public final Equivalence<? super K> hasher;
  /**
   * Slots stay null until put first uses them; the mask in indexFor reaches every slot only when
   * the length is a power of two, which doubling in resize preserves.
   */
  public LinkedList<Node2<K, V>>[] buckets;
  public int size = 0;
  /**
   * Compared with size before each insert; resize resets it to three quarters of the new bucket
   * count, so 16 buckets give 12 and 32 give 24.
   */
  public int threshold = 12;

  public int modCount = 1;

  public static class Node2<K, V> {
    public final K key;
    public V value;
    public Node2(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public String toString() {
      AppMethodBeat.i(39316);
      // The key is never null here; a null value prints as "null".
      String string = key.toString() + ":" + String.valueOf(value);
      AppMethodBeat.o(39316);
      return string;
    }
  }

  @SuppressWarnings("unchecked")
  public static <K, V> LinkedList<Node2<K, V>>[] createBuckets(int buckets) {
    return (LinkedList<Node2<K, V>>[]) new LinkedList[buckets];
  }

  public ChainedHashMap(final Equivalence<? super K> hasher) {
    this(hasher, 16, 8);
  }

  public ChainedHashMap(final Equivalence<? super K> hasher, int initialSize, int bucketCount) {
    AppMethodBeat.i(38202);
    this.hasher = (hasher == null ? ObjectEquivalence.INSTANCE : hasher);
    buckets = createBuckets(bucketCount);
    AppMethodBeat.o(38202);
  }

  public int indexFor(final K key) {
    AppMethodBeat.i(38216);
    // Masking keeps the index in range even for negative hashes: with 8 buckets a hash of -3 gives
    // -3 & 7 = 5.
    int index = hasher.hash(key) & (buckets.length - 1);
    AppMethodBeat.o(38216);
    return index;
  }

  public void clear() {
    AppMethodBeat.i(38319);
    // Starts over with 16 empty slots; threshold keeps its current value.
    buckets = createBuckets(16);
    size = 0;
    AppMethodBeat.o(38319);
  }

  public boolean containsKey(final Object key) {
    AppMethodBeat.i(38272);
    // Presence is tested through get, so a key stored with a null value reports false, as does a
    // null key.
    boolean contains = get(key) != null;
    AppMethodBeat.o(38272);
    return contains;
  }

  public boolean containsValue(final Object value) {
    AppMethodBeat.i(38273);
    final UnsupportedOperationException ex = new UnsupportedOperationException();
    AppMethodBeat.o(38273);
    throw ex;
  }

  public Set<Entry<K, V>> entrySet() {
    AppMethodBeat.i(38268);
    final UnsupportedOperationException ex = new UnsupportedOperationException();
    AppMethodBeat.o(38268);
    throw ex;
  }

  public boolean equals(final Object o) {
    AppMethodBeat.i(38295);
    final UnsupportedOperationException ex = new UnsupportedOperationException();
    AppMethodBeat.o(38295);
    throw ex;
  }

  @SuppressWarnings("unchecked")
  public V get(final Object key) {
    AppMethodBeat.i(38232);
    // put never stores a null key, so a null lookup can return at once.
    if (key == null) {
      AppMethodBeat.o(38232);
      return null;
    }
    final K keyV = (K) key;
    final int index = indexFor(keyV);
    final LinkedList<Node2<K, V>> list = buckets[index];
    if (list == null) {
      AppMethodBeat.o(38232);
      return null;
    }

    // Chains are scanned in insertion order and the first node the hasher deems equal wins.
    for (final Node2<K, V> node : list) {
      if (hasher.isEqual(node.key, keyV)) {
        final V value = node.value;
        AppMethodBeat.o(38232);
        return value;
      }
    }

    AppMethodBeat.o(38232);
    return null;
  }

  public int hashCode() {
    AppMethodBeat.i(38290);
    // Only key hashes feed the result, not values, combined in the order buckets and chains are
    // walked and finished with the entry count.
    int hash = MurmurHash.initialize();

    // This is lazy, we just process the bucket and node array.
    for (final LinkedList<Node2<K, V>> bucket : buckets) {
      if (bucket != null) {
        for (final Node2<K, V> node : bucket) {
          if (node == null) {
            break;
          }
          hash = MurmurHash.update(hash, hasher.hash(node.key));
        }
      }
    }

    int hashed = MurmurHash.finish(hash, size());
    AppMethodBeat.o(38290);
    return hashed;
  }

  public boolean isEmpty() {
    return size == 0;
  }

  public Set<K> keySet() {
    AppMethodBeat.i(38256);
    final UnsupportedOperationException ex = new UnsupportedOperationException();
    AppMethodBeat.o(38256);
    throw ex;
  }

  public V put(final K key, final V value) {
    AppMethodBeat.i(38250);
    if (key == null) {
      AppMethodBeat.o(38250);
      return null;
    }

    // The check runs before inserting, so the table holds threshold + 1 entries before growing;
    // with the defaults of 8 buckets and threshold 12, the put that finds size 13 doubles to 16
    // buckets.
    if (size > threshold) {
      resize();
    }

    final int index = indexFor(key);
    LinkedList<Node2<K, V>> bucket = buckets[index];
    if (bucket == null) {
      bucket = new LinkedList<>();
      buckets[index] = bucket;
    }

    // An equal key already present has its value replaced in place and the old value returned,
    // leaving size unchanged.
    for (final Node2<K, V> node : bucket) {
      if (hasher.isEqual(node.key, key)) {
        final V old = node.value;
        node.value = value;
        AppMethodBeat.o(38250);
        return old;
      }
    }

    bucket.add(new Node2<>(key, value));
    size++;

    AppMethodBeat.o(38250);
    return null;
  }

  public void putAll(final Map<? extends K, ? extends V> arg0) {
    AppMethodBeat.i(38253);
    final UnsupportedOperationException ex = new UnsupportedOperationException();
    AppMethodBeat.o(38253);
    throw ex;
  }

  public V remove(final Object arg0) {
    AppMethodBeat.i(38251);
    final UnsupportedOperationException ex = new UnsupportedOperationException();
    AppMethodBeat.o(38251);
    throw ex;
  }

  public int size() {
    return size;
  }

  public String toString() {
    AppMethodBeat.i(38330);
    if (size() == 0) {
      AppMethodBeat.o(38330);
      return "{}";
    }

    final StringBuilder sb = new StringBuilder();
    sb.append('{');
    boolean first = true;

    // This is lazy, we just process the bucket and node array.
    for (final LinkedList<Node2<K, V>> bucket : buckets) {
      if (bucket != null) {
        for (final Node2<K, V> node : bucket) {
          if (node == null) {
            break;
          }
          if (first) {
            first = false;
          } else {
            sb.append(", ");
          }
          sb.append(node.toString());
        }
      }
    }

    sb.append('}');
    String string = sb.toString();
    AppMethodBeat.o(38330);
    return string;
  }

  public Collection<V> values() {
    AppMethodBeat.i(38266);
    // A new list on each call, ordered by bucket index and then chain order; entries put into the
    // map afterwards do not appear in it.
    final List<V> values = new ArrayList<>(size());
    for (final LinkedList<Node2<K, V>> bucket : buckets) {
      if (bucket != null) {
        for (final Node2<K, V> node : bucket) {
          values.add(node.value);
        }
      }
    }
    AppMethodBeat.o(38266);
    return values;
  }

  public void resize() {
    AppMethodBeat.i(38314);
    final LinkedList<Node2<K, V>>[] oldBuckets = buckets;
    modCount += 4;
    final int newBucketCount = oldBuckets.length * 2;
    buckets = createBuckets(newBucketCount);

    threshold = (int) (newBucketCount * 0.75);

    // Re-inserting bumps the count, so the old size is restored afterwards.
    int savedSize = size();
    for (final LinkedList<Node2<K, V>> bucket : oldBuckets) {
      if (bucket != null) {
        for (final Node2<K, V> node : bucket) {
          if (node == null) {
            break;
          }
          // Each node is placed again by its hash under the new length; because size still counts
          // from the saved value, this put may itself call resize when that count exceeds the new
          // threshold.
          put(node.key, node.value);
        }
      }
    }

    size = savedSize;
    AppMethodBeat.o(38314);
  }
}
