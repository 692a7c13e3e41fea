package com.baidu;

/**
 * Takes the trace records that {@link com.baidu.stats.impl.TraceStats} lets through: the stats type
 * (module), the command (action) and the record's data.
 */
public interface StatsSender {
    void send(byte statsType, byte commandType, byte[] data);
}
