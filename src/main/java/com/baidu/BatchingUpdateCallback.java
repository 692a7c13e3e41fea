/*
 * Merges back-to-back insert, remove or change notifications on touching ranges into one call to
 * the wrapped ListUpdateCallback. Only one operation is pending at a time, held in opType,
 * rangeStart, rangeCount and payload. A call that cannot merge first sends the pending one through
 * dispatchPending. Moves are never merged, and they flush first so the delegate sees events in
 * order. The last pending operation reaches the delegate only when dispatchPending is called.
 */
package com.baidu;

import androidx.recyclerview.widget.ListUpdateCallback;

public class BatchingUpdateCallback
  implements ListUpdateCallback
{
  public final ListUpdateCallback delegate;
  // 0 none, 1 insert, 2 remove, 3 change
  public int opType = 0;
  public Object payload = null;
  public int rangeCount = -1;
  public int rangeStart = -1;
  
  public BatchingUpdateCallback(ListUpdateCallback delegate)
  {
    this.delegate = delegate;
  }
  
  public void dispatchPending()
  {
    if (this.opType == 0) {
      return;
    }
    switch (this.opType)
    {
    case 1: 
      this.delegate.onInserted(this.rangeStart, this.rangeCount);
      break;
    case 2: 
      this.delegate.onRemoved(this.rangeStart, this.rangeCount);
      break;
    case 3: 
      this.delegate.onChanged(this.rangeStart, this.rangeCount, this.payload);
      break;
    default: 
      break;
    }
    this.payload = null;
    this.opType = 0;
  }
  
  @Override
  public void onRemoved(int position, int count)
  {
    // Merges when the pending start lies within the new removal's span. For example, pending start
    // 5 count 2, then a removal at 3 count 2, gives start 3 count 4.
    if ((this.opType == 2) && (this.rangeStart >= position) && (this.rangeStart <= position + count))
    {
      this.rangeCount += count;
      this.rangeStart = position;
      return;
    }
    dispatchPending();
    this.rangeStart = position;
    this.rangeCount = count;
    this.opType = 2;
  }
  
  @Override
  public void onMoved(int fromPosition, int toPosition)
  {
    dispatchPending();
    this.delegate.onMoved(fromPosition, toPosition);
  }
  
  @Override
  public void onInserted(int position, int count)
  {
    // Merges an insert that lands inside or just after the pending block. Pending start 2 count 3
    // plus an insert at 4 count 1 becomes start 2 count 4.
    if ((this.opType == 1) && (position >= this.rangeStart) && (position <= this.rangeStart + this.rangeCount))
    {
      this.rangeCount += count;
      this.rangeStart = Math.min(position, this.rangeStart);
      return;
    }
    dispatchPending();
    this.rangeStart = position;
    this.rangeCount = count;
    this.opType = 1;
  }
  
  @Override
  public void onChanged(int position, int count, Object payload)
  {
    // Merges only when the payload is the same reference. Pending start 2 count 3 plus a change at
    // 5 count 2 becomes start 2 count 5.
    if ((this.opType == 3) && (position <= this.rangeStart + this.rangeCount) && (position + count >= this.rangeStart) && (this.payload == payload))
    {
      int start = this.rangeStart;
      int length = this.rangeCount;
      this.rangeStart = Math.min(position, start);
      this.rangeCount = (Math.max(start + length, position + count) - this.rangeStart);
      return;
    }
    dispatchPending();
    this.rangeStart = position;
    this.rangeCount = count;
    this.payload = payload;
    this.opType = 3;
  }
}
