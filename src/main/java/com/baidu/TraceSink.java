package com.baidu;

/**
 * Receives each trace record that TraceStats accepts: its module and action codes and the
 * length-prefixed payload (first byte the data length, then the data).
 */
public interface TraceSink {

    void onRecord(byte module, byte action, byte[] payload);
}
