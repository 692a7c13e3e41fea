/*
 * Abstract consumer of a Gson JsonReader, plus a static shared instance slot.
 */
package com.baidu;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class ByteWriter2
{
  public static ByteWriter2 instance;
  
  public abstract void writeTo(JsonReader reader)
    throws IOException;
}
