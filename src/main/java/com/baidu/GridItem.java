/*
 * Holds one numbered state keyed by an ATNConfigSet, with an optional outcome that is either an
 * array of (SemanticContext, index) pairs or a single index2. Equality and hashing depend on the
 * key alone, so two items with equal config sets match in hash-based lookups whatever their index
 * or outcome.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.ATNConfigSet;
import org.antlr.v4.runtime.atn.LexerActionExecutor;
import org.antlr.v4.runtime.atn.SemanticContext;
import org.antlr.v4.runtime.misc.MurmurHash;

import java.util.Arrays;

public class GridItem {

    public int index;
    public ATNConfigSet key;
    public boolean hasPairs;
    public int index2;
    public ItemPair[] pairs;
    public boolean dirty;
    public GridItem[] children;
    public LexerActionExecutor layout;

    /**
     * Starts with index -1 and no outcome; callers fill index, pairs and index2 afterwards.
     */
    public GridItem() {
        AppMethodBeat.i(34706);
        index = -1;
        key = new ATNConfigSet();
        hasPairs = false;
        AppMethodBeat.o(34706);
    }

    public GridItem(ATNConfigSet key) {
        AppMethodBeat.i(34715);
        index = -1;
        this.key = new ATNConfigSet();
        hasPairs = false;

        this.key = key;
        AppMethodBeat.o(34715);
    }


    @Override
    public boolean equals(Object others) {
        AppMethodBeat.i(34736);

        if (this == others) {
            AppMethodBeat.o(34736);
            return true;
        }

        if (!(others instanceof GridItem)) {
            AppMethodBeat.o(34736);
            return false;
        }

        GridItem other = (GridItem) others;

        // Only the key is compared, matching hashCode, which also reads only the key.
        boolean equality = key.equals(other.key);
        AppMethodBeat.o(34736);
        return equality;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(34728);

        MurmurHash.initialize(7);
        // Mixes the key's hash into seed 7 and finishes with a length of 1, so the result depends
        // only on key.hashCode().
        int hash = MurmurHash.finish(MurmurHash.update(7, key.hashCode()), 1);
        AppMethodBeat.o(34728);
        return hash;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(34750);

        StringBuilder sb = new StringBuilder();

        sb.append(index).append(":").append(key);

        // Renders as index:key, then =>pairs or =>index2 when hasPairs is set; for example index
        // 3, pairs null and index2 5 gives 3:<key>=>5.
        if (hasPairs) {
            sb.append("=>");
            if (pairs != null) {
                sb.append(Arrays.toString(pairs));
            } else {
                sb.append(index2);
            }
        }

        String string = sb.toString();
        AppMethodBeat.o(34750);
        return string;
    }

    /**
     * Pairs a SemanticContext with an index; toString prints them as (item, index).
     */
    public static class ItemPair {

        public int index;
        public SemanticContext item;

        public ItemPair(SemanticContext item, int index) {
            this.index = index;
            this.item = item;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(39386);
            String m = "(" + item + ", " + index + ")";
            AppMethodBeat.o(39386);
            return m;
        }

    }
}
