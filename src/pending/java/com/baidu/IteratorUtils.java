package com.baidu;

import com.google.common.base.Predicates;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator-related utility methods. */
public final class IteratorUtils {
  /**
   * Shared single instance; nextIndex 0 and previousIndex -1 match a list iterator positioned at
   * the start of an empty list.
   */
  public static final ReadOnlyListIterator<Object> EMPTY_ITERATOR =
      new ReadOnlyListIterator<Object>() {
        @Override
        public boolean hasNext() {
          return false;
        }

        @Override
        public Object next() {
          throw new NoSuchElementException();
        }

        @Override
        public int nextIndex() {
          return 0;
        }

        @Override
        public boolean hasPrevious() {
          return false;
        }

        @Override
        public Object previous() {
          throw new NoSuchElementException();
        }

        @Override
        public int previousIndex() {
          return -1;
        }
      };

  /** Returns an iterator that is empty and unmodifiable. */
  @SuppressWarnings("unchecked")
  public static <T> ReadOnlyListIterator<T> emptyIterator() {
    // The unchecked cast cannot fail at run time because this iterator never returns an element.
    return (ReadOnlyListIterator<T>) EMPTY_ITERATOR;
  }

  private static final Iterator<Object> EMPTY_MODIFIABLE_ITERATOR =
      new Iterator<Object>() {
        @Override
        public boolean hasNext() {
          return false;
        }

        @Override
        public Object next() {
          throw new NoSuchElementException();
        }

        @Override
        public void remove() {
          // No element is ever returned, so remove always reports the no-current-element state.
          ArgChecks.checkCanRemove(false);
        }
      };

  /**
   * Returns a view of {@code unfiltered} that only contains the elements satisfying
   * {@code retainIfTrue}.
   */
  public static <T> ReadOnlyIterator<T> filter(
      final Iterator<T> unfiltered, final FilterPredicate<? super T> retainIfTrue) {
    Checks.checkNotNull(unfiltered);
    Checks.checkNotNull(retainIfTrue);
    // Lazy: each hasNext or next pulls from unfiltered only until the next retained element, so
    // the source is consumed as the view is read.
    return new ReadOnlyIterator<T>() {
      private T nextElement;
      private boolean ready;

      @Override
      public boolean hasNext() {
        while (!ready && unfiltered.hasNext()) {
          T element = unfiltered.next();
          if (retainIfTrue.apply(element)) {
            nextElement = element;
            ready = true;
          }
        }
        return ready;
      }

      @Override
      public T next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        ready = false;
        T element = nextElement;
        nextElement = null;
        return element;
      }
    };
  }

  /**
   * Returns {@code true} if {@code iterator} contains {@code element}.
   */
  public static boolean contains(Iterator<?> iterator, Object element) {
    // Consumes the iterator up to and including the first match, or completely when there is none.
    return any(iterator, Predicates.<Object>equalTo(element)::apply);
  }

  /**
   * Traverses an iterator and removes every element that is in the specified collection. The
   * iterator will be left exhausted: its {@code hasNext()} method will return {@code false}.
   *
   * @param removeFrom the iterator to (potentially) remove elements from
   * @param c the elements to remove
   * @return {@code true} if any elements were removed from the iterator
   */
  public static boolean removeAll(Iterator<?> removeFrom, Collection<?> c) {
    return removeIf(removeFrom, Predicates.<Object>in(c)::apply);
  }

  /** Returns {@code true} if the iterators produce the same sequence of elements. */
  public static boolean elementsEqual(Iterator<?> iterator1, Iterator<?> iterator2) {
    // Both iterators advance in step and may be left partly consumed when a difference is found
    // early.
    while (iterator1.hasNext()) {
      if (!iterator2.hasNext()) {
        return false;
      }
      final Object o1 = iterator1.next();
      final Object o2 = iterator2.next();
      if (!ObjectUtils.equal(o1, o2)) {
        return false;
      }
    }
    // Catches iterator2 being longer than iterator1.
    return !iterator2.hasNext();
  }

  /**
   * Returns a string representation of {@code iterator}, enclosed in square brackets.
   */
  public static String iteratorToString(Iterator<?> iterator) {
    // An empty iterator gives "[]".
    StringBuilder builder = new StringBuilder();
    builder.append('[');
    JoinerHelper.COMMA_JOINER.appendTo(builder, iterator);
    return builder.append(']').toString();
  }

  /**
   * Traverses the elements of an iterator and removes each
   * element that satisfies the
   * provided predicate. The iterator will be left exhausted: its {@code hasNext()} method will
   * return {@code false}.
   *
   * @param removeFrom the iterator to (potentially) remove elements from
   * @param predicate a predicate that determines whether an element should be removed
   * @return {@code true} if any elements were removed from the iterator
   */
  public static <T> boolean removeIf(Iterator<T> removeFrom, FilterPredicate<? super T> predicate) {
    Checks.checkNotNull(predicate);
    boolean modified = false;
    // remove is called directly after the next that returned the element, as the Iterator contract
    // requires, so removeFrom must support remove.
    while (removeFrom.hasNext()) {
      if (predicate.apply(removeFrom.next())) {
        removeFrom.remove();
        modified = true;
      }
    }
    return modified;
  }

  /**
   * Returns {@code true} if one or more elements returned by this iterator satisfy the given
   * predicate.
   */
  public static <T> boolean any(Iterator<T> anyL, FilterPredicate<? super T> c) {
    return indexOfMatch(anyL, c) != -1;
  }

  /**
   * Returns the index in {@code iterator} of the first element that satisfies the provided {@code
   * predicate}, or {@code -1} if the Iterator has no such elements.
   *
   * @param iterator the iterator to check
   * @param predicate the predicate used to test elements
   * @return the index of the first element for which the predicate evaluates to {@code true}, or
   *         {@code -1} if no such element exists
   */
  public static <T> int indexOfMatch(Iterator<T> iterator, FilterPredicate<? super T> predicate) {
    Checks.checkNotNull(predicate, "predicate");
    // Counts from the iterator's current position, not from the start of any backing collection; a
    // match on the third remaining element gives 2.
    int i = 0;
    while (iterator.hasNext()) {
      final T current = iterator.next();
      if (predicate.apply(current)) {
        return i;
      }
      i++;
    }
    return -1;
  }

  /**
   * Returns a view containing the result of applying
   * {@code function} to each element of {@code fromIterator}.
   */
  public static <F, T> Iterator<T> transform(
      Iterator<F> fromIterator, final Transformer<? super F, ? extends T> function) {
    Checks.checkNotNull(function);
    // Lazy: function runs once per next call, not up front.
    return new TransformingIterator<F, T>(fromIterator) {
      @Override
      public T transform(F cls) {
        return function.apply(cls);
      }
    };
  }

  /**
   * Returns a read-only iterator that traverses over the elements of an array.
   *
   * @param array the array over which to iterate
   * @return an iterator over the array
   */
  public static <T> ReadOnlyIterator<T> forArray(T... array) {
    return forArrayRange(array, 0, array.length, 0);
  }

  /**
   * Returns a read-only list iterator that traverses over the elements of an array subrange.
   *
   * @param array the array over which to iterate
   * @param offset the index in the array of the first involved element
   * @param count the number of involved elements
   * @param index the index of the first element to be returned by the iterator
   * @return a list iterator over the array
   */
  public static <T> ReadOnlyListIterator<T> forArrayRange(
      final T[] array, int offset, int count, int index) {
    // index may equal count, which positions the iterator at the end. For an array of length 5,
    // offset 1 and count 3 expose array[1] through array[3].
    Checks.checkArgument(count >= 0);
    Checks.checkPositionIndexes(offset, offset + count, array.length);
    Checks.checkPositionIndex(index, count);
    // With count 0 the index check allows only 0, and the shared empty iterator is returned.
    if (count == 0) {
      return emptyIterator();
    }

    return new RangeIterator<T>(count, index) {
      @Override
      public T getElement(int i) {
        // Reads the array at access time, so later writes to the array are visible.
        return array[offset + i];
      }
    };
  }

  /** Returns an iterator containing only {@code value}. */
  public static <T> ReadOnlyIterator<T> singletonIterator(final T value) {
    return new ReadOnlyIterator<T>() {
      // Set by the first next, after which a second next throws. A null value is still returned
      // once.
      public boolean view;

      @Override
      public boolean hasNext() {
        return !view;
      }

      @Override
      public T next() {
        if (view) {
          throw new NoSuchElementException();
        }
        view = true;
        return value;
      }
    };
  }
}
