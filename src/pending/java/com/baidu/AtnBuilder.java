/*
 * Holds an ATN while it is built. States and rules are appended to lists, and their positions
 * become their numbers. Lookahead sets are computed on demand: ensureStartState caches a read-only
 * set on each state the first time it is asked, using a fresh LookaheadAnalyzer over this builder.
 * getNextTokens combines those cached sets along a PathNode chain of return states. A state must
 * be added through addState before getNextTokens can reach it by number.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.antlr.v4.runtime.atn.ATNType;

public class AtnBuilder
{
    public final ATNType atnType;
    public final int maxTokenType;
    public final List<ATNState> states;
    public final List<BasePopupItem> ruleList;
    public final List<FixedTypeProvider> decisions;
    public ConfigItem[] ruleStopStates;
    public TypeSevenNode[] ruleStartStates;
    public int[] tokenTypes;
    public StateCallback[] lexerActions;
    
    public AtnBuilder(final ATNType atnType, final int maxTokenType) {
        AppMethodBeat.i(38548);
        this.states = new ArrayList<ATNState>();
        this.ruleList = new ArrayList<BasePopupItem>();
        new LinkedHashMap<>();
        this.decisions = new ArrayList<FixedTypeProvider>();
        this.atnType = atnType;
        this.maxTokenType = maxTokenType;
        AppMethodBeat.o(38548);
    }
    
    public SymbolSet computeClosure(final ATNState atnState, final PathNode pathNode) {
        AppMethodBeat.i(38559);
        // A new analyzer is built on each call. With a null pathNode the result does not depend on
        // calling context, and that is the form ensureStartState caches.
        final SymbolSet result = new LookaheadAnalyzer(this).look(atnState, pathNode);
        AppMethodBeat.o(38559);
        return result;
    }
    
    public SymbolSet ensureStartState(final ATNState atnState) {
        AppMethodBeat.i(38581);
        if (atnState.nextTokens != null) {
            AppMethodBeat.o(38581);
            return atnState.nextTokens;
        }
        // The set is cached on the state and made read-only, so every later call returns this same
        // shared object.
        atnState.nextTokens = this.computeClosure(atnState, null);
        atnState.nextTokens.setReadonly(true);
        final SymbolSet nextTokens = atnState.nextTokens;
        AppMethodBeat.o(38581);
        return nextTokens;
    }
    
    public void addState(final ATNState atnState) {
        AppMethodBeat.i(38593);
        // A null state is still appended so that the list size keeps matching the next state
        // number. Only non-null states get their owner and number set; for example, adding to a
        // list of 3 gives stateNumber 3.
        if (atnState != null) {
            atnState.atn = this;
            atnState.stateNumber = this.states.size();
        }
        this.states.add(atnState);
        AppMethodBeat.o(38593);
    }
    
    public int addRule(final BasePopupItem basePopupItem) {
        AppMethodBeat.i(38610);
        this.ruleList.add(basePopupItem);
        // The index is the rule's position, so the first rule added gets 0.
        basePopupItem.index = this.ruleList.size() - 1;
        final int index = basePopupItem.index;
        AppMethodBeat.o(38610);
        return index;
    }
    
    public BasePopupItem getRule(final int index) {
        AppMethodBeat.i(38626);
        // An empty list gives null instead of throwing. Once rules exist, an index out of range
        // still throws from List.get.
        if (!this.ruleList.isEmpty()) {
            final BasePopupItem basePopupItem = this.ruleList.get(index);
            AppMethodBeat.o(38626);
            return basePopupItem;
        }
        AppMethodBeat.o(38626);
        return null;
    }
    
    public int getRuleCount() {
        AppMethodBeat.i(38632);
        final int size = this.ruleList.size();
        AppMethodBeat.o(38632);
        return size;
    }
    
    public SymbolSet getNextTokens(final int stateNumber, PathNode context) {
        AppMethodBeat.i(38666);
        if (stateNumber < 0 || stateNumber >= this.states.size()) {
            final IllegalArgumentException ex = new IllegalArgumentException("Invalid state number.");
            AppMethodBeat.o(38666);
            throw ex;
        }
        final ATNState atnState = this.states.get(stateNumber);
        SymbolSet symbolSet = this.ensureStartState(atnState);
        // Without the -2 marker, the cached read-only set is returned as it is.
        if (!symbolSet.contains(-2)) {
            AppMethodBeat.o(38666);
            return symbolSet;
        }
        // The work is done on a copy, so the cached read-only set is never modified.
        final SymbolSet symbolSet2 = new SymbolSet();
        symbolSet2.addAll(symbolSet);
        symbolSet2.remove(-2);
        // Follow the return states up the context chain while -2 is still reachable
        while (context != null && context.returnState >= 0 && symbolSet.contains(-2)) {
            final ATNState atnState2 = this.states.get(context.returnState);
            // The return state's first transition is cast to L2timep. Its followState supplies the
            // set of the state that follows the call.
            symbolSet = this.ensureStartState(((L2timep)atnState2.transition(0)).followState);
            symbolSet2.addAll(symbolSet);
            symbolSet2.remove(-2);
            context = context.parent;
        }
        // If the marker is still present after the chain ends or reaches a null or negative return
        // state, -1 is added. For example, {5, -2} with a null context gives {5, -1}.
        if (symbolSet.contains(-2)) {
            symbolSet2.add(-1);
        }
        AppMethodBeat.o(38666);
        return symbolSet2;
    }
}
