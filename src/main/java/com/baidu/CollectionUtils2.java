/*
 * Emptiness checks that accept null: each overload returns true when its argument is null or has
 * no elements, and false otherwise. The collection and map versions reach the result through two
 * flag steps inside AppMethodBeat calls; the array version does neither.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils2 {
   public static boolean isEmpty(Collection<?> collection) {
      AppMethodBeat.i(35421);
      boolean result = true;
      boolean empty;
      // size() is only called on a non-null argument, so null input returns true without throwing.
      if(collection != null && collection.size() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if(!empty) {
         result = false;
      }

      AppMethodBeat.o(35421);
      return result;
   }

   public static boolean isEmpty(Map<?, ?> map) {
      AppMethodBeat.i(35416);
      boolean result = true;
      boolean empty;
      if(map != null && map.size() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if(!empty) {
         result = false;
      }

      AppMethodBeat.o(35416);
      return result;
   }

   public static boolean isEmpty(Object[] array) {
      boolean result = true;
      if(array != null && array.length != 0) {
         result = false;
      }

      return result;
   }
}
