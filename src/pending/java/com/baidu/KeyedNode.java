/*
 * A parse configuration that adds a node shape and a chained flag to the base configuration, and
 * both take part in equalsConfig and hashCode. Copy constructors keep the source's shape, context
 * and semantic context unless one is passed in. The chained flag sticks once set: it is true when
 * the source was chained or the new state is a checked BasePopupItem.
 */
package com.baidu;

import org.antlr.v4.runtime.misc.MurmurHash;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyedNode extends ParseConfig {
   public final NodeShape shape;
   public final boolean chained;

   /**
    * A fresh configuration with no shape, not chained, and ConfigCondition.NONE.
    */
   public KeyedNode(spc state, int alt, DecisionNode context) {
      super(state, alt, context, ConfigCondition.NONE);
      this.chained = false;
      this.shape = null;
   }

   public KeyedNode(KeyedNode source, spc state) {
      super(source, state, source.context, source.semanticContext);
      AppMethodBeat.i(40128);
      this.shape = source.shape;
      this.chained = isChainedFrom(source, state);
      AppMethodBeat.o(40128);
   }

   public KeyedNode(KeyedNode source, spc state, NodeShape shape) {
      super(source, state, source.context, source.semanticContext);
      AppMethodBeat.i(40134);
      this.shape = shape;
      this.chained = isChainedFrom(source, state);
      AppMethodBeat.o(40134);
   }

   public KeyedNode(KeyedNode source, spc state, DecisionNode context) {
      super(source, state, context, source.semanticContext);
      AppMethodBeat.i(40140);
      this.shape = source.shape;
      this.chained = isChainedFrom(source, state);
      AppMethodBeat.o(40140);
   }

   public static boolean isChainedFrom(KeyedNode source, spc state) {
      // Example: an unchained source moving to a checked BasePopupItem becomes chained, and every
      // copy made from it stays chained.
      return source.chained || state instanceof BasePopupItem && ((BasePopupItem)state).checked;
   }

   @Override
   public boolean equalsConfig(ParseConfig other) {
      AppMethodBeat.i(40162);
      boolean equal;
      if(this == other) {
         equal = true;
         AppMethodBeat.o(40162);
      } else if(!(other instanceof KeyedNode)) {
         equal = false;
         AppMethodBeat.o(40162);
      } else {
         KeyedNode node = (KeyedNode)other;
         if(this.chained != node.chained) {
            equal = false;
            AppMethodBeat.o(40162);
         } else if(!ObjectEquivalence.INSTANCE.isEqual(this.shape, node.shape)) {
            equal = false;
            AppMethodBeat.o(40162);
         } else {
            equal = super.equalsConfig(other);
            AppMethodBeat.o(40162);
         }
      }

      return equal;
   }

   public final NodeShape getShape() {
      return this.shape;
   }

   public final boolean isChained() {
      return this.chained;
   }

   @Override
   public int hashCode() {
      AppMethodBeat.i(40152);
      // The value returned by initialize is not used; the hash starts from seed 7, passed directly
      // to the first update.
      MurmurHash.initialize(7);
      // Folds in the state number, alt, context, semantic context, chained and shape in that
      // order, and finishes with a count of 6, so chained and shape affect the hash just as they
      // affect equalsConfig.
      int hash = MurmurHash.finish(MurmurHash.updateObject(MurmurHash.updateInt(MurmurHash.updateObject(MurmurHash.updateObject(MurmurHash.updateInt(MurmurHash.updateInt(7, this.state.b), super.alt), super.context), super.semanticContext), this.chained ? 1 : 0), this.shape), 6);
      AppMethodBeat.o(40152);
      return hash;
   }
}
