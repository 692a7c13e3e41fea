package com.baidu;

import org.aspectj.lang.reflect.SourceLocation;

/**
 * Where a join point made by {@link JoinPointFactory} lies in the source: the class it is woven
 * into, that class's source file and the line. The column is not known and is given as -1.
 */
public class FieldInvoker implements SourceLocation {
    public final Class withinType;
    public final String fileName;
    public final int line;

    public FieldInvoker(Class withinType, String fileName, int line) {
        this.withinType = withinType;
        this.fileName = fileName;
        this.line = line;
    }

    @Override
    public Class getWithinType() {
        return withinType;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    public int getColumn() {
        return -1;
    }

    /** As "File.java:12". */
    @Override
    public String toString() {
        return fileName + ":" + line;
    }
}
