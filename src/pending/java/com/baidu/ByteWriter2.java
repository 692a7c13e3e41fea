package com.baidu;

import java.io.IOException;

public abstract class ByteWriter2
{
  /**
   * One shared static slot that callers assign and read directly.
   */
  public static ByteWriter2 instance;
  
  public abstract void writeTo(JsonReader2 reader)
    throws IOException;
}
