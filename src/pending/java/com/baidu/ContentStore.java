package com.baidu;

/**
 * save takes a plain string while load gives back an exb of alc.
 */
public interface ContentStore {
    void clear();

    TimestampedData getSession();

    exb<alc> load();

    void save(String value);
}
