/*
 * Wraps an array behind FixedSizeArray so that reads out of range give null and writes out of
 * range give false, instead of throwing. Every index check goes through size. size reports 0 when
 * CollectionUtils2.isEmpty says the array is empty.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SafeArray<T> implements FixedSizeArray<T> {
   /**
    * The caller's array is kept, not copied, so writes through set show in that array and the
    * caller's writes show here.
    */
   public final T[] items;

   public SafeArray(T[] items) {
      this.items = items;
   }

   public final boolean isIndexValid(int index) {
      AppMethodBeat.i(149883);
      // With three items, indexes 0 to 2 pass; -1 and 3 fail.
      if (index >= 0 && index < this.size()) {
         AppMethodBeat.o(149883);
         return true;
      } else {
         AppMethodBeat.o(149883);
         return false;
      }
   }

   @Override
   public T get(int index) {
      AppMethodBeat.i(149882);
      if (!this.isIndexValid(index)) {
         AppMethodBeat.o(149882);
         return null;
      } else {
         T item = this.items[index];
         AppMethodBeat.o(149882);
         return item;
      }
   }

   @Override
   public boolean set(int index, T value) {
      AppMethodBeat.i(149884);
      if (!this.isIndexValid(index)) {
         AppMethodBeat.o(149884);
         return false;
      } else {
         this.items[index] = value;
         AppMethodBeat.o(149884);
         return true;
      }
   }

   @Override
   public int size() {
      AppMethodBeat.i(149885);
      int count;
      if (CollectionUtils2.isEmpty(this.items)) {
         count = 0;
      } else {
         count = this.items.length;
      }

      AppMethodBeat.o(149885);
      return count;
   }
}
