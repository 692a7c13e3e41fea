package com.baidu;

/**
 * Adds a consumer index to the bounded buffer.
 */
public abstract class ConsumerIndexQueue<E> extends BoundedBuffer<E>
{
  // Memory offset of consumerIndex, looked up by field name
  public static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.fieldOffset(ConsumerIndexQueue.class, "consumerIndex");
  /**
   * The offset lookup uses this field's name as a string, so it must not be renamed.
   */
  public long consumerIndex;

  public ConsumerIndexQueue(int paramInt)
  {
    super(paramInt);
  }
}
