/*
 * Keeps two process-wide tables keyed by string, one of Matcher2 bindings and one of
 * ValueProvider3 converters. Callers register under a key and later fetch by that key; the tables
 * are independent, so one key may hold both kinds.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ComponentRegistry3 {
   public static ArrayMap<String, Matcher2> bindings;
   public static ArrayMap<String, ValueProvider3> converters;

   static {
      AppMethodBeat.i(56687);
      bindings = new ArrayMap<>();
      converters = new ArrayMap<>();
      AppMethodBeat.o(56687);
   }

   public static void register(String value, LazyFilterFunction<?, ?, ?> binder) {
      AppMethodBeat.i(56677);
      // Registering the same key again replaces the earlier binding.
      bindings.put(value, binder);
      AppMethodBeat.o(56677);
   }

   public static Matcher2 getBinding(String value) {
      AppMethodBeat.i(56682);
      // Yields null for a key never registered.
      Matcher2 binding = ComponentRegistry3.bindings.get(value);
      AppMethodBeat.o(56682);
      return binding;
   }

   public static void registerConverter(String value, ValueProvider3 converter) {
      AppMethodBeat.i(56679);
      converters.put(value, converter);
      AppMethodBeat.o(56679);
   }

   public static ValueProvider3 getConverter(String value) {
      AppMethodBeat.i(56683);
      ValueProvider3 converter = converters.get(value);
      AppMethodBeat.o(56683);
      return converter;
   }
}
