/*
 * Mutable holder for a type code, payload bytes and timestamp, set through setters after the empty
 * constructor; unset fields read as 0 or null.
 */
package com.baidu;

public class DataPacket
{

    private int type;
    private byte[] payload;
    private long timestamp;

    public DataPacket()
    {
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setPayload(byte[] payload)
    {
        // Stores the caller's array itself, not a copy.
        this.payload = payload;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public int getType()
    {
        return this.type;
    }

    public byte[] getPayload()
    {
        return this.payload;
    }
}
