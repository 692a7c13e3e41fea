/*
 * Holds a value and an enabled flag behind ValueSource. The Builder gathers both, and build copies
 * them into a new holder through the static assign helpers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ValueHolder2<T> implements ValueSource<T> {

   public boolean enabled;
   public T value;

   /**
    * The raw parameter type accepts any Object without a runtime check. A wrongly typed value
    * shows up as a ClassCastException only where a caller uses getValue's result as T.
    */
   public static final void assignValue(ValueHolder2 holder, Object value) {
      holder.value = value;
   }

   @Override
   public boolean isEnabled() {
      return enabled;
   }

   public static final void assignEnabled(ValueHolder2 holder, boolean enabled) {
      holder.enabled = enabled;
   }

   @Override
   public T getValue() {
      return value;
   }

   public final static class Builder<T> {
      public boolean enabled;
      public T value;

      public final Builder<T> setEnabled(boolean enabled) {
         this.enabled = enabled;
         return this;
      }

      public final Builder<T> setValue(T value) {
         this.value = value;
         return this;
      }

      /**
       * Each build returns a new holder with a snapshot of the builder's fields, false and null if
       * never set. Later setter calls do not change holders already built.
       */
      public final ValueHolder2<T> build() {
         AppMethodBeat.i(47687);
         ValueHolder2<T> valueSource = new ValueHolder2<>();
         assignEnabled(valueSource, this.enabled);
         assignValue(valueSource, this.value);
         AppMethodBeat.o(47687);
         return valueSource;
      }
   }
}
