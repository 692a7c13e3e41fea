/*
 * Describes a signature whose modifiers, name and declaring type are either given to the
 * constructor or parsed from encodedParts the first time a getter finds its field unset. The
 * parsed value is then kept in the field, so later calls skip parsing. The three string forms go
 * through resolveName, which keeps one text per format style in a SoftStringCache and asks the
 * subclass's computeName only on a miss.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.Signature;

import java.lang.ref.SoftReference;
import java.util.StringTokenizer;

/**
 * Base for references described by one '-'-separated encoded string whose fields are parsed
 * lazily: part 0 is the hex modifiers, part 1 the name and part 2 the declaring class name. It is
 * the AspectJ runtime's signature, so join points can report it as an
 * {@link org.aspectj.lang.Signature}.
 */
public abstract class ClassRef implements Named2, Signature {
   /**
    * Shared by all instances; after one failed cache creation, every instance recomputes its text
    * on each call.
    */
   public static boolean cacheEnabled = true;
   public ClassRef.StringCache cache;
   public ClassLoader classLoader = null;
   public Class clazz;
   public String className;
   /**
    * Left null by the constructor, so it must be assigned before any getter has to parse a field
    * from it.
    */
   public String encodedParts;
   public int modifiers = -1;
   public String name;

   public ClassRef(int modifiers, String name, Class clazz) {
      this.modifiers = modifiers;
      this.name = name;
      this.clazz = clazz;
   }

   /**
    * Uses the loader of the runtime subclass, so class names in the encoded string resolve through
    * the same loader that loaded that subclass.
    */
   public final ClassLoader getClassLoader2() {
      if (this.classLoader == null) {
         this.classLoader = this.getClass().getClassLoader();
      }

      return this.classLoader;
   }

   public abstract String computeName(SignatureFormatOptions options);

   @Override
   public Class getDeclaringType() {
      if (this.clazz == null) {
         // Loaded once and kept, so getDeclaringTypeName does not trigger a second class load.
         this.clazz = this.loadClassPart(2);
      }

      return this.clazz;
   }

   @Override
   public String getDeclaringTypeName() {
      if (this.className == null) {
         this.className = this.getDeclaringType().getName();
      }

      return this.className;
   }

   @Override
   public int getModifiers() {
      // -1 marks modifiers not yet parsed.
      if (this.modifiers == -1) {
         this.modifiers = this.parseHexPart(0);
      }

      return this.modifiers;
   }

   @Override
   public String getName() {
      if (this.name == null) {
         this.name = this.getPart(1);
      }

      return this.name;
   }

   // Returns the part at the given position of the '-'-separated encoded signature.
   public String getPart(int partIndex) {
      // 45 is the character code of '-'. For "1-run-a.B", part 1 first finds the separator at 1,
      // moves start to 2 and the next separator to 5, and returns substring(2, 5), "run"; for part
      // 2 no separator follows 6, so the end becomes the length, 9, and "a.B" is returned.
      int separatorIndex = this.encodedParts.indexOf(45);
      int start = 0;

      while(true) {
         // Counts down once per part still to skip; each pass moves past one separator.
         int remaining = partIndex;
         partIndex = remaining - 1;
         if (remaining <= 0) {
            if (separatorIndex == -1) {
               separatorIndex = this.encodedParts.length();
            }

            return this.encodedParts.substring(start, separatorIndex);
         }

         start = separatorIndex + 1;
         separatorIndex = this.encodedParts.indexOf(45, start);
      }
   }

   public Class loadClassPart(int partIndex) {
      return JoinPointFactory.loadClass(this.getPart(partIndex), this.getClassLoader2());
   }

   /**
    * Class names in the part are joined by ':' and loaded in order; an empty part gives an empty
    * array.
    */
   public Class[] loadClassesPart(int partIndex) {
      String part = this.getPart(partIndex);
      StringTokenizer tokenizer = new StringTokenizer(part, ":");
      int count = tokenizer.countTokens();
      Class[] classes = new Class[count];

      for(int i = 0; i < count; ++i) {
         classes[i] = JoinPointFactory.loadClass(tokenizer.nextToken(), this.getClassLoader2());
      }

      return classes;
   }

   public int parseHexPart(int partIndex) {
      // Modifiers are stored in base 16, so "11" becomes 17; a part that is not hex throws
      // NumberFormatException.
      return Integer.parseInt(this.getPart(partIndex), 16);
   }

   /**
    * The cache slot is options.style, and SoftStringCache has three slots, so a style outside 0 to
    * 2 throws in get or set.
    */
   public String resolveName(SignatureFormatOptions options) {
      String cached = null;
      String result;
      if (cacheEnabled) {
         if (this.cache != null) {
            cached = this.cache.get(options.style);
         } else {
            try {
               // Any throwable here turns caching off for all instances, and this text is computed
               // without being stored.
               this.cache = new ClassRef.SoftStringCache();
            } catch (Throwable e) {
               cacheEnabled = false;
            }
         }

         result = cached;
      } else {
         result = null;
      }

      cached = result;
      // A new cache, a collected array and an empty slot all count as a miss.
      if (result == null) {
         cached = this.computeName(options);
      }

      if (cacheEnabled) {
         // The cache is non-null here, because a failed creation has just set cacheEnabled to
         // false.
         this.cache.set(options.style, cached);
      }

      return cached;
   }

   @Override
   public final String toString() {
      return this.resolveName(SignatureFormatOptions.simpleOptions);
   }

   /** The signature with short names and without parameter types. */
   @Override
   public final String toShortString() {
      return this.resolveName(SignatureFormatOptions.defaultOptions);
   }

   /** The signature with full names, modifiers, parameter types and exceptions. */
   @Override
   public final String toLongString() {
      return this.resolveName(SignatureFormatOptions.verboseOptions);
   }

   /**
    * Holds the per-style strings through a SoftReference, so the garbage collector may drop them
    * under memory pressure and they are rebuilt on demand.
    */
   public static final class SoftStringCache implements ClassRef.StringCache {
      public SoftReference ref;

      public SoftStringCache() {
         AppMethodBeat.i(85897);
         this.createArray();
         AppMethodBeat.o(85897);
      }

      public final String[] createArray() {
         AppMethodBeat.i(85939);
         String[] array = new String[3];
         this.ref = new SoftReference<>(array);
         AppMethodBeat.o(85939);
         return array;
      }

      public final String[] getArray() {
         AppMethodBeat.i(85928);
         String[] array = (String[])this.ref.get();
         AppMethodBeat.o(85928);
         return array;
      }

      @Override
      public String get(int index) {
         AppMethodBeat.i(85908);
         String[] array = this.getArray();
         // A collected array reads as a miss.
         if (array == null) {
            AppMethodBeat.o(85908);
            return null;
         }

         String value = array[index];
         AppMethodBeat.o(85908);
         return value;
      }

      @Override
      public void set(int index, String value) {
         AppMethodBeat.i(85922);
         String[] array = this.getArray();
         String[] target = array;
         if (array == null) {
            // The new array starts empty, so any other styles cached before collection are gone.
            target = this.createArray();
         }

         target[index] = value;
         AppMethodBeat.o(85922);
      }
   }

   public interface StringCache {
      String get(int index);

      void set(int index, String value);
   }
}
