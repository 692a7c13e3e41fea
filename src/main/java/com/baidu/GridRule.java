/*
 * Holds a grid rule: an ordered list of GridOp entries, reference and adapter strings, a row count
 * and BreakPointListener callbacks. GridRuleBuilder keeps one GridOp.Builder for each of the flags
 * 1, 2, 4, 8 and 16, and its chained setters forward weights and break-point fields to those
 * builders. build adds each builder's getBreakPoint result to a single GridRule in flag order.
 * notifyBreakPoint hands a given op to the stored listeners, and toString dumps ops, reference and
 * adapter.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class GridRule {

    /**
     * Returned as is by getGridOps, so changes made through that reference change this rule.
     */
    public final ArrayList<GridOp> gridOps;
    /**
     * Kept as one list object for the rule's lifetime; setBreakPointListeners refills it instead
     * of replacing it, and null entries are skipped when notifying.
     */
    public final ArrayList<BreakPointListener> breakPointListeners;
    public String adapter;
    public String reference;
    /**
     * Stays 0 unless setRowCount is called; nothing else here writes it.
     */
    public int rowCount;

    public GridRule() {
        AppMethodBeat.i(8991);
        // Defaults used until setAdapter or setReference is called; GridRuleBuilder's
        // setAdapterAll and setReferenceAll also write these.
        adapter = "spring";
        reference = "window";
        gridOps = new ArrayList<>();
        breakPointListeners = new ArrayList<>();
        AppMethodBeat.o(8991);
    }

    public final void addOp(GridOp op) {
        AppMethodBeat.i(8998);
        // No null or duplicate check: both are stored, and toString later skips null ops.
        this.gridOps.add(op);
        AppMethodBeat.o(8998);
    }

    public ArrayList<GridOp> getGridOps() {
        return gridOps;
    }

    public void setReference(String str) {
        this.reference = str;
    }

    public String getReference() {
        return reference;
    }

    public void setAdapter(String str) {
        this.adapter = str;
    }

    public String getAdapter() {
        return adapter;
    }

    public int getRowCount() {
        return rowCount;
    }

    public ArrayList<BreakPointListener> getBreakPointListeners() {
        return breakPointListeners;
    }

    public void setBreakPointListeners(ArrayList<BreakPointListener> arrayList) {
        AppMethodBeat.i(9009);
        // Clearing first means passing this same list empties it, and a null argument makes addAll
        // throw after the list is already empty; entries are copied without the duplicate check
        // addBreakPointListener applies.
        this.breakPointListeners.clear();
        this.breakPointListeners.addAll(arrayList);
        AppMethodBeat.o(9009);
    }

    public void addBreakPointListener(BreakPointListener breakPointListener) {
        AppMethodBeat.i(9013);
        // contains compares with equals, so a listener equal to one already stored is ignored.
        if (!this.breakPointListeners.contains(breakPointListener)) {
            this.breakPointListeners.add(breakPointListener);
        }
        AppMethodBeat.o(9013);
    }

    public void notifyBreakPoint(GridOp op) {
        AppMethodBeat.i(9021);
        // Listeners run in insertion order within this call; adding or removing a listener from
        // inside onBreakPointChange makes the for-each throw ConcurrentModificationException.
        for (BreakPointListener listener : breakPointListeners) {
            if (listener != null) {
                listener.onBreakPointChange(op);
            }
        }
        AppMethodBeat.o(9021);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(9095);
        // Output for two ops with defaults: "GridRule{gridOp0=A\ngridOp1=B\n, reference=window\n,
        // adapter=spring\n}", with A and B each op's toString.
        StringBuffer str = new StringBuffer("GridRule{");
        // Counts only non-null ops, so indices stay consecutive when the list holds nulls.
        int position = 0;
        for (GridOp gridOp : this.gridOps) {
            if (gridOp != null) {
                str.append("gridOp");
                str.append(position);
                str.append("=");
                str.append(gridOp.toString());
                str.append("\n");
                position++;
            }
        }
        if (this.reference != null) {
            str.append(", reference=");
            str.append(this.reference.toString());
            str.append("\n");
        }
        if (this.adapter != null) {
            str.append(", adapter=");
            str.append(this.adapter.toString());
            str.append("\n");
        }
        str.append('}');
        String result = str.toString();
        AppMethodBeat.o(9095);
        return result;
    }

    public void setRowCount(int i) {
        this.rowCount = i;
    }

    /**
     * Static entry point used by GridRuleBuilder.build; it only forwards to addOp.
     */
    public static void addOpTo(GridRule gridRule, GridOp gridOp) {
        AppMethodBeat.i(9103);
        gridRule.addOp(gridOp);
        AppMethodBeat.o(9103);
    }

    /**
     * Fluent builder; every setter returns this so calls can be chained before build.
     */
    public static class GridRuleBuilder {
        public GridOp.Builder op16Builder;
        public GridOp.Builder op8Builder;
        public GridOp.Builder op4Builder;
        public GridOp.Builder op1Builder;
        public GridOp.Builder op2Builder;
        public GridRule rule;

        public GridRuleBuilder() {
            AppMethodBeat.i(8537);
            // The rule is created once here, so every build call on the same builder returns and
            // extends this one instance.
            this.rule = new GridRule();
            // The constructor argument is the flag each builder belongs to; the setFlagN methods
            // and the Ints setters pick builders by these flags.
            this.op1Builder = new GridOp.Builder(1);
            this.op2Builder = new GridOp.Builder(2);
            this.op4Builder = new GridOp.Builder(4);
            this.op8Builder = new GridOp.Builder(8);
            this.op16Builder = new GridOp.Builder(16);
            AppMethodBeat.o(8537);
        }

        /**
         * Value variants set only the pair weight; the Pair variants add the first value, and the
         * Triple variants add the second as well.
         */
        public GridRuleBuilder setFlag1Value(float value) {
            AppMethodBeat.i(8540);
            this.op1Builder.setPairWeight(value);
            AppMethodBeat.o(8540);
            return this;
        }

        public GridRuleBuilder setFlag2Value(float value) {
            AppMethodBeat.i(8554);
            this.op2Builder.setPairWeight(value);
            AppMethodBeat.o(8554);
            return this;
        }

        /**
         * Weight and first value go to the same flag 2 builder that setFlag2Value and
         * setFlag2Triple also write.
         */
        public GridRuleBuilder setFlag2Pair(float value, int first) {
            AppMethodBeat.i(8558);
            this.op2Builder.setPairWeight(value);
            this.op2Builder.setPairFirst(first);
            AppMethodBeat.o(8558);
            return this;
        }

        public GridRuleBuilder setFlag2Triple(float value, int first, int second) {
            AppMethodBeat.i(8561);
            this.op2Builder.setPairWeight(value);
            this.op2Builder.setPairFirst(first);
            this.op2Builder.setPairSecond(second);
            AppMethodBeat.o(8561);
            return this;
        }

        public GridRuleBuilder setFlag4Value(float value) {
            AppMethodBeat.i(8565);
            this.op4Builder.setPairWeight(value);
            AppMethodBeat.o(8565);
            return this;
        }

        public GridRuleBuilder setFlag4Pair(float value, int first) {
            AppMethodBeat.i(8569);
            this.op4Builder.setPairWeight(value);
            this.op4Builder.setPairFirst(first);
            AppMethodBeat.o(8569);
            return this;
        }

        public GridRuleBuilder setFlag4Triple(float value, int first, int second) {
            AppMethodBeat.i(8577);
            this.op4Builder.setPairWeight(value);
            this.op4Builder.setPairFirst(first);
            this.op4Builder.setPairSecond(second);
            AppMethodBeat.o(8577);
            return this;
        }

        public GridRuleBuilder setFlag8Value(float value) {
            AppMethodBeat.i(8583);
            this.op8Builder.setPairWeight(value);
            AppMethodBeat.o(8583);
            return this;
        }

        public GridRuleBuilder setFlag8Pair(float value, int first) {
            AppMethodBeat.i(8586);
            this.op8Builder.setPairWeight(value);
            this.op8Builder.setPairFirst(first);
            AppMethodBeat.o(8586);
            return this;
        }

        public GridRuleBuilder setFlag8Triple(float value, int first, int second) {
            AppMethodBeat.i(8593);
            this.op8Builder.setPairWeight(value);
            this.op8Builder.setPairFirst(first);
            this.op8Builder.setPairSecond(second);
            AppMethodBeat.o(8593);
            return this;
        }

        public GridRuleBuilder setFlag16Value(float value) {
            AppMethodBeat.i(8598);
            this.op16Builder.setPairWeight(value);
            AppMethodBeat.o(8598);
            return this;
        }

        public GridRuleBuilder setFlag16Pair(float value, int first) {
            AppMethodBeat.i(8602);
            this.op16Builder.setPairWeight(value);
            this.op16Builder.setPairFirst(first);
            AppMethodBeat.o(8602);
            return this;
        }

        public GridRuleBuilder setFlag1Triple(float value, int first, int second) {
            AppMethodBeat.i(8549);
            this.op1Builder.setPairWeight(value);
            this.op1Builder.setPairFirst(first);
            this.op1Builder.setPairSecond(second);
            AppMethodBeat.o(8549);
            return this;
        }

        public GridRuleBuilder setFlag1Pair(float value, int first) {
            AppMethodBeat.i(8544);
            this.op1Builder.setPairWeight(value);
            this.op1Builder.setPairFirst(first);
            AppMethodBeat.o(8544);
            return this;
        }

        /**
         * One string serves both the rule's reference and the break-point name, so the rule and
         * all five builders receive the same value.
         */
        public GridRuleBuilder setReferenceAll(String reference) {
            AppMethodBeat.i(8640);
            this.rule.setReference(reference);
            this.op1Builder.setBreakPointName(reference);
            this.op2Builder.setBreakPointName(reference);
            this.op4Builder.setBreakPointName(reference);
            this.op8Builder.setBreakPointName(reference);
            this.op16Builder.setBreakPointName(reference);
            AppMethodBeat.o(8640);
            return this;
        }

        /**
         * Same fan-out as setReferenceAll: the adapter goes to the rule and as the break-point tag
         * to all five builders.
         */
        public GridRuleBuilder setAdapterAll(String adapter) {
            AppMethodBeat.i(8660);
            this.rule.setAdapter(adapter);
            this.op1Builder.setBreakPointTag(adapter);
            this.op2Builder.setBreakPointTag(adapter);
            this.op4Builder.setBreakPointTag(adapter);
            this.op8Builder.setBreakPointTag(adapter);
            this.op16Builder.setBreakPointTag(adapter);
            AppMethodBeat.o(8660);
            return this;
        }

        /**
         * The three-argument forms skip the flag 1 and flag 16 builders: setInts3Primary(a, b, c)
         * sets index a on flag 2, b on flag 4 and c on flag 8, leaving flags 1 and 16 as they
         * were.
         */
        public GridRuleBuilder setInts3Primary(int i, int i2, int i3) {
            AppMethodBeat.i(8667);
            this.op2Builder.setBreakPointIndex(i);
            this.op4Builder.setBreakPointIndex(i2);
            this.op8Builder.setBreakPointIndex(i3);
            AppMethodBeat.o(8667);
            return this;
        }

        /**
         * Arguments map in flag order: i to flag 1, i2 to 2, i3 to 4, i4 to 8 and i5 to 16.
         */
        public GridRuleBuilder setInts5Primary(int i, int i2, int i3, int i4, int i5) {
            AppMethodBeat.i(8674);
            this.op1Builder.setBreakPointIndex(i);
            this.op2Builder.setBreakPointIndex(i2);
            this.op4Builder.setBreakPointIndex(i3);
            this.op8Builder.setBreakPointIndex(i4);
            this.op16Builder.setBreakPointIndex(i5);
            AppMethodBeat.o(8674);
            return this;
        }

        /**
         * Tertiary setters write the break-point type, with the same flag mapping as the Primary
         * ones.
         */
        public GridRuleBuilder setInts3Tertiary(int i, int i2, int i3) {
            AppMethodBeat.i(8678);
            this.op2Builder.setBreakPointType(i);
            this.op4Builder.setBreakPointType(i2);
            this.op8Builder.setBreakPointType(i3);
            AppMethodBeat.o(8678);
            return this;
        }

        public GridRuleBuilder setInts5Tertiary(int i, int i2, int i3, int i4, int i5) {
            AppMethodBeat.i(8685);
            this.op1Builder.setBreakPointType(i);
            this.op2Builder.setBreakPointType(i2);
            this.op4Builder.setBreakPointType(i3);
            this.op8Builder.setBreakPointType(i4);
            this.op16Builder.setBreakPointType(i5);
            AppMethodBeat.o(8685);
            return this;
        }

        /**
         * Secondary setters write the break-point value, again with the same flag mapping.
         */
        public GridRuleBuilder setInts3Secondary(int i, int i2, int i3) {
            AppMethodBeat.i(8692);
            this.op2Builder.setBreakPointValue(i);
            this.op4Builder.setBreakPointValue(i2);
            this.op8Builder.setBreakPointValue(i3);
            AppMethodBeat.o(8692);
            return this;
        }

        public GridRuleBuilder setInts5Secondary(int i, int i2, int i3, int i4, int i5) {
            AppMethodBeat.i(8702);
            this.op1Builder.setBreakPointValue(i);
            this.op2Builder.setBreakPointValue(i2);
            this.op4Builder.setBreakPointValue(i3);
            this.op8Builder.setBreakPointValue(i4);
            this.op16Builder.setBreakPointValue(i5);
            AppMethodBeat.o(8702);
            return this;
        }

        /**
         * Adds five ops in order 1, 2, 4, 8, 16 to the one rule made in the constructor; calling
         * build twice leaves ten ops in that rule.
         */
        public GridRule build() {
            AppMethodBeat.i(8775);
            GridRule.addOpTo(this.rule, this.op1Builder.getBreakPoint());
            GridRule.addOpTo(this.rule, this.op2Builder.getBreakPoint());
            GridRule.addOpTo(this.rule, this.op4Builder.getBreakPoint());
            GridRule.addOpTo(this.rule, this.op8Builder.getBreakPoint());
            GridRule.addOpTo(this.rule, this.op16Builder.getBreakPoint());
            GridRule gridRule = this.rule;
            AppMethodBeat.o(8775);
            return gridRule;
        }
    }
}
