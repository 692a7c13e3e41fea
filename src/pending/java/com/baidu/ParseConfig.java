/*
 * Holds one parse configuration: an ATN state, an alternative number, a DecisionNode context, a
 * semantic predicate and bit flags. The copy constructors build a new config from an existing one,
 * replacing its state, context or predicate while keeping its alt and flags. Bit 30 of flags
 * records whether the config reaches into the outer context; the other bits hold the outer-context
 * depth. equals and hashCode both use the state number, alt, context and predicate; equals also
 * compares the bit 30 flag.
 */
package com.baidu;

import org.antlr.v4.runtime.misc.MurmurHash;

import org.antlr.v4.runtime.atn.ATNState;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.Recognizer;

public class ParseConfig {
    public final int alt;
    public final ATNState state;
    public DecisionNode context;
    public int flags;
    public final PredicateContext semanticContext;

    public ParseConfig(ParseConfig parseConfig, ATNState atnState) {
        this(parseConfig, atnState, parseConfig.context, parseConfig.semanticContext);
    }

    public final int getOuterContextDepth() {
        // The mask clears bit 30 (0x40000000), so flags 0x40000003 give a depth of 3.
        return this.flags & 0xbfffffff;
    }

    public final boolean hasReachesIntoOuterContext() {
        return (this.flags & 1073741824) != 0;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(43872);
        if (!(obj instanceof ParseConfig)) {
            AppMethodBeat.o(43872);
            return false;
        }
        boolean isSameConfig = isSameConfig((ParseConfig) obj);
        AppMethodBeat.o(43872);
        return isSameConfig;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(43891);
        MurmurHash.initialize(7);
        // Starts from seed 7, mixes the state number, alt, context and predicate, and finishes
        // with a count of 4 for those four values. Every field used here is also compared by
        // equals.
        int hashCode = MurmurHash.finish(MurmurHash.mixObject(MurmurHash.mixObject(MurmurHash.mixInt(MurmurHash.mixInt(7, this.state.stateNumber), this.alt), this.context), this.semanticContext), 4);
        AppMethodBeat.o(43891);
        return hashCode;
    }

    public ParseConfig(ATNState atnState, int i, DecisionNode decisionNode) {
        // Defaults the predicate to PredicateContext.NONE; flags start at 0.
        this(atnState, i, decisionNode, PredicateContext.NONE);
    }

    public ParseConfig(ParseConfig parseConfig, PredicateContext predicate) {
        this(parseConfig, parseConfig.state, parseConfig.context, predicate);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(43895);
        // Passes a null recognizer and shows the alt.
        String describe = describe(null, true);
        AppMethodBeat.o(43895);
        return describe;
    }

    public final void setReachesIntoOuterContext(boolean z) {
        if (z) {
            // Sets or clears only bit 30, leaving the depth bits intact.
            this.flags |= 1073741824;
        } else {
            this.flags &= -1073741825;
        }
    }

    public boolean isSameConfig(ParseConfig parseConfig) {
        boolean z = true;
        AppMethodBeat.i(43886);
        if (this == parseConfig) {
            AppMethodBeat.o(43886);
            return true;
        } else if (parseConfig == null) {
            AppMethodBeat.o(43886);
            return false;
        } else {
            // A null context matches only a null context. semanticContext is dereferenced here, so
            // it must be non-null.
            if (!(this.state.stateNumber == parseConfig.state.stateNumber && this.alt == parseConfig.alt && ((this.context == parseConfig.context || (this.context != null && this.context.equals(parseConfig.context))) && this.semanticContext.equals(parseConfig.semanticContext) && hasReachesIntoOuterContext() == parseConfig.hasReachesIntoOuterContext()))) {
                z = false;
            }
            AppMethodBeat.o(43886);
            return z;
        }
    }

    public ParseConfig(ParseConfig parseConfig, ATNState atnState, PredicateContext predicate) {
        this(parseConfig, atnState, parseConfig.context, predicate);
    }

    public ParseConfig(ParseConfig parseConfig, ATNState atnState, DecisionNode decisionNode) {
        this(parseConfig, atnState, decisionNode, parseConfig.semanticContext);
    }

    /**
     * Only this constructor and the one just above take alt directly; configs built this way start
     * with flags at 0.
     */
    public ParseConfig(ATNState atnState, int i, DecisionNode decisionNode, PredicateContext predicate) {
        this.state = atnState;
        this.alt = i;
        this.context = decisionNode;
        this.semanticContext = predicate;
    }

    /**
     * Builds "(state,alt,[context],predicate,up=depth)". The alt is included only when showAlt is
     * true, the context only when non-null, the predicate only when it is neither null nor NONE,
     * and "up=" only when the depth is positive.
     */
    public String describe(Recognizer<?, ?> recognizer, boolean showAlt) {
        AppMethodBeat.i(43914);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        stringBuilder.append(this.state);
        if (showAlt) {
            stringBuilder.append(",");
            stringBuilder.append(this.alt);
        }
        if (this.context != null) {
            stringBuilder.append(",[");
            stringBuilder.append(this.context.toString());
            stringBuilder.append("]");
        }
        if (!(this.semanticContext == null || this.semanticContext == PredicateContext.NONE)) {
            stringBuilder.append(",");
            stringBuilder.append(this.semanticContext);
        }
        if (getOuterContextDepth() > 0) {
            stringBuilder.append(",up=");
            stringBuilder.append(getOuterContextDepth());
        }
        stringBuilder.append(')');
        String result = stringBuilder.toString();
        AppMethodBeat.o(43914);
        return result;
    }

    /**
     * Copies alt and flags from the source config, so the depth and the outer-context bit carry
     * over to the new config.
     */
    public ParseConfig(ParseConfig parseConfig, ATNState atnState, DecisionNode decisionNode, PredicateContext predicate) {
        this.state = atnState;
        this.alt = parseConfig.alt;
        this.context = decisionNode;
        this.semanticContext = predicate;
        this.flags = parseConfig.flags;
    }
}
