/*
 * Query base that reserves two parameter slots for limit and offset, so callers cannot overwrite
 * them through the generic setter.
 */
package com.baidu;

public abstract class AbstractQueryBuilder<T> extends DaoQuery<T> {
    public final int limitIndex;
    public final int offsetIndex;

    public AbstractQueryBuilder(Dao<T, ?> dao, String sql, String[] parameters, int limitIndex, int offsetIndex) {
        super(dao, sql, parameters);
        this.limitIndex = limitIndex;
        this.offsetIndex = offsetIndex;
    }

    /**
     * Non-negative indices equal to limitIndex or offsetIndex throw IllegalArgumentException. With
     * limitIndex 2, index 2 throws and index 1 goes on to DaoQuery.setParameter. Negative indices
     * skip the check entirely. Returns this so calls can be chained.
     */
    public AbstractQueryBuilder<T> setParameter2(int index, Object parameter) {
        if (index >= 0 && (index == this.limitIndex || index == this.offsetIndex)) {
            throw new IllegalArgumentException("Illegal parameter index: " + index);
        } else {
            super.setParameter(index, parameter);
            return this;
        }
    }
}
