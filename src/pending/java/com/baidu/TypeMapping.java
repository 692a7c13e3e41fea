/*
 * A data holder linking a name, a tag, a Dao, two Property2 types and a WhereCollector.
 */
package com.baidu;

public class TypeMapping<SRC, DST> {
    public String name;
    public Dao<DST, ?> converter;
    public Property2 inputType;
    public Property2 outputType;
    public String tag;
    public WhereCollector<DST> sink;
}
