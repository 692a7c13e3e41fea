/*
 * Gathers greenDAO WhereConditions for one DAO and writes them out as SQL text plus a matching
 * list of bind values. Conditions added with addCondition are kept in order and later joined with
 * AND by appendWhere. combineWhereConditions builds a single parenthesised RawCondition that is
 * returned, not stored. Every condition on the way in passes through collectJoins, which rejects
 * join conditions whose property the DAO does not own.
 */
package com.baidu;

import org.greenrobot.greendao.query.WhereCondition;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.greendao.DaoException;

/** Collects WHERE conditions. */
public class WhereCollector<T> {

    public final String tablePrefix;
    public final List<WhereCondition> conditions;
    public final Dao<T, ?> dao;

    public WhereCollector(Dao<T, ?> dao, String tablePrefix) {
        AppMethodBeat.i(13131);
        this.dao = dao;
        this.tablePrefix = tablePrefix;
        conditions = new ArrayList<WhereCondition>();
        AppMethodBeat.o(13131);
    }

    public void addCondition(WhereCondition cond, WhereCondition... condMore) {
        AppMethodBeat.i(13145);
        collectJoins(cond);
        conditions.add(cond);
        for (WhereCondition whereCondition : condMore) {
            collectJoins(whereCondition);
            conditions.add(whereCondition);
        }
        AppMethodBeat.o(13145);
    }

    /**
     * combineOp is inserted verbatim, so it needs its own spaces: with " OR " and conditions
     * rendering as A, B and C, the result is (A OR B OR C), with its values in the same order as
     * the placeholders.
     */
    public WhereCondition combineWhereConditions(
            String combineOp, WhereCondition first, WhereCondition two, WhereCondition... conditionsMore) {
        AppMethodBeat.i(13170);
        StringBuilder builder = new StringBuilder("(");
        List<Object> combinedValues = new ArrayList<Object>();

        appendCondition(builder, combinedValues, first);
        builder.append(combineOp);
        appendCondition(builder, combinedValues, two);
        for (WhereCondition condition : conditionsMore) {
            builder.append(combineOp);
            appendCondition(builder, combinedValues, condition);
        }
        builder.append(')');
        WhereCondition.RawCondition combined =
                new WhereCondition.RawCondition(builder.toString(), combinedValues.toArray());
        AppMethodBeat.o(13170);
        return combined;
    }

    public void appendCondition(StringBuilder builder, List<Object> combinedValues, WhereCondition cond) {
        AppMethodBeat.i(13179);
        collectJoins(cond);
        // appendTo and addValues run per condition in the same order, keeping each value next to
        // its placeholder.
        cond.appendTo(builder, tablePrefix);
        cond.addValues(combinedValues);
        AppMethodBeat.o(13179);
    }

    /** Checks the property of the given condition if it is a JoinCondition. If not nothing is done. */
    public void collectJoins(WhereCondition cond) {
        AppMethodBeat.i(13187);
        if (cond instanceof WhereCondition.JoinCondition) {
            WhereCondition.JoinCondition joinCond = (WhereCondition.JoinCondition) cond;
            checkProperty(joinCond.property);
        }
        AppMethodBeat.o(13187);
    }

    /**
     * Properties are matched by reference, so an equal but separate Property2 object fails; with
     * no dao the check is skipped.
     */
    public void checkProperty(Property2 property) {
        AppMethodBeat.i(13205);
        if (dao != null) {
            boolean found = false;
            Property2[] properties = dao.getProperties();
            for (Property2 property2 : properties) {
                if (property == property2) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                DaoException exception = new DaoException("Property '" + property.name + "' is not part of " + dao);
                AppMethodBeat.o(13205);
                throw exception;
            }
        }
        AppMethodBeat.o(13205);
    }

    public void appendWhere(StringBuilder builder, String tableAlias, List<Object> values) {
        AppMethodBeat.i(13219);
        ListIterator<WhereCondition> iter = conditions.listIterator();
        while (iter.hasNext()) {
            // hasPrevious is false only before the first next(), so " AND " precedes every
            // condition but the first; an empty list appends nothing.
            if (iter.hasPrevious()) {
                builder.append(" AND ");
            }
            WhereCondition condition = iter.next();
            // Uses the tableAlias argument, whereas combineWhereConditions renders with the
            // tablePrefix field.
            condition.appendTo(builder, tableAlias);
            condition.addValues(values);
        }
        AppMethodBeat.o(13219);
    }

    public boolean isEmpty() {
        AppMethodBeat.i(13224);
        boolean empty = conditions.isEmpty();
        AppMethodBeat.o(13224);
        return empty;
    }
}
