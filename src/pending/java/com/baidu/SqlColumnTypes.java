/*
 * Shared SQL column descriptors, built once when the class loads: INTEGER and TEXT as ColumnType
 * values and PRIMARY KEY as a Labeled constraint, each exposed through a getter.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SqlColumnTypes {

    public static final ColumnType integerType;
    public static final ColumnType textType;
    public static final Labeled primaryKey;

    static {
        AppMethodBeat.i(72254);
        new BasicColumnType("NULL", null, 2, null);
        integerType = new BasicColumnType("INTEGER", null, 2, null);
        new BasicColumnType("REAL", null, 2, null);
        textType = new BasicColumnType("TEXT", null, 2, null);
        new BasicColumnType("BLOB", null, 2, null);
        // The PRIMARY KEY ColumnConstraint is held as Labeled, so callers see only that type.
        primaryKey = new ColumnConstraint("PRIMARY KEY");
        new ColumnConstraint("NOT NULL");
        new ColumnConstraint("AUTOINCREMENT");
        new ColumnConstraint("UNIQUE");
        AppMethodBeat.o(72254);
    }

    public static final ColumnType getInteger() {
        return integerType;
    }

    public static final ColumnType getText() {
        return textType;
    }

    public static final Labeled getPrimaryKey() {
        return primaryKey;
    }
}
