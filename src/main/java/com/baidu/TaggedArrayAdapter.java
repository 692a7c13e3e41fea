/*
 * Generic contract for a tagged collection: count, index lookup and array creation.
 */
package com.baidu;

public interface TaggedArrayAdapter<T> {
   int getCount();

   int indexOf(T item);

   T newArray(int size);

   String getTag();
}
