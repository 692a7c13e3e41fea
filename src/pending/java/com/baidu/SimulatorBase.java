/*
 * Abstract base holding a parser and an optional copy scope, with a shared default GridItem cache
 * whose priority is Integer.MAX_VALUE.
 */
package com.baidu;

import java.util.IdentityHashMap;
import java.util.UUID;

import org.antlr.v4.runtime.atn.ATNDeserializer;

public abstract class SimulatorBase {

  public static final GridItem defaultCache;
  public final CebcContext parser;
  public final CopyScope copyContext;

  static {
    int version = ATNDeserializer.b;
    UUID uuid = ATNDeserializer.h;
    defaultCache = new GridItem(new CacheFactory());
    defaultCache.priority = Integer.MAX_VALUE;
  }

  public SimulatorBase(CebcContext parser, CopyScope copyContext) {
    this.parser = parser;
    this.copyContext = copyContext;
  }

  public DecisionNode copy(DecisionNode node) {
    CopyScope scope = this.copyContext;
    // Without a scope, the node is returned as is. Otherwise rebuilding is serialized on the scope
    // and uses a fresh IdentityHashMap per call, keyed by reference.
    if (scope == null) {
      return node;
    } else {
      synchronized (scope) {
        IdentityHashMap<DecisionNode, DecisionNode> visited = new IdentityHashMap<>();
        return DecisionNode.rebuild(node, this.copyContext, visited);
      }
    }
  }

  public abstract void reset();

}
