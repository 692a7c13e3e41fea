/*
 * Keeps at most one buffered element in value, guarded by lock, on top of AbstractChannel's
 * handling of receivers. A send first checks f(), then tries to hand the element to a receiver
 * obtained from l(), and otherwise overwrites value through swapValue, which passes a displaced
 * element together with field a to OnUndeliveredElementKt.a. Polling through u and the
 * select-style a(CoroutineCall) both take value and reset it to EMPTY. Closing through a(boolean)
 * empties value under the lock before super.a runs.
 */
package com.baidu;

import kotlin.jvm.functions.Function1;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

// Channel that holds at most one element; a newly sent element replaces one that was not received yet.
public class LatestValueChannel<E>
  extends AbstractChannel<E>
{
  /**
   * Taken by b(ReceiveRequest), b(E), u and both a methods around their reads and writes of value.
   */
  public final ReentrantLock lock;
  /**
   * Holds either ChannelSymbols.EMPTY or the single buffered element; it is typed Object so the
   * sentinel and an E fit in the same field.
   */
  public Object value;
  
  public LatestValueChannel(Function1<? super E, UnitValue> paramFunction1)
  {
    super(paramFunction1);
    AppMethodBeat.i(57178);
    this.lock = new ReentrantLock();
    // Starting EMPTY makes p() true, and the first poll falls through to f().
    this.value = ChannelSymbols.EMPTY;
    AppMethodBeat.o(57178);
  }
  
  @Override
  public boolean b(ReceiveRequest<? super E> paramReceiveRequest)
  {
    AppMethodBeat.i(57368);
    ReentrantLock localReentrantLock = this.lock;
    localReentrantLock.lock();
    try
    {
      // The superclass call runs while holding lock, so it cannot interleave with a send or poll
      // that is changing value.
      boolean bool = super.b(paramReceiveRequest);
      return bool;
    }
    finally
    {
      localReentrantLock.unlock();
      AppMethodBeat.o(57368);
    }
  }
  
  @Override
  public Object b(E paramE)
  {
    AppMethodBeat.i(57236);
    ReentrantLock localReentrantLock = this.lock;
    localReentrantLock.lock();
    Object result;
    PendingReceiver<E> receiver = null;
    try
    {
      // A non-null result from f() is returned unchanged, and the element is then neither
      // delivered nor stored.
      result = f();
      if (result == null)
      {
        // Receivers are searched only while nothing is buffered; with an element already stored,
        // the new one goes straight to swapValue.
        if (this.value == ChannelSymbols.EMPTY)
        {
          // hand the element directly to a waiting receiver, if there is one
          for (;;)
          {
            PendingReceiver<E> candidate = l();
            if (candidate == null)
            {
              break;
            }
            // A ClosedItem ends the search and becomes the result, so the element is not stored.
            if (candidate instanceof ClosedItem)
            {
              result = candidate;
              break;
            }
            // A non-null token means the candidate accepted the element; a null token sends the
            // loop back to l() for another candidate.
            Sentinel token = candidate.bindItem(paramE, null);
            if (token != null)
            {
              // With DebugFlags enabled, any token other than ResumeTokens.resumeToken fails an
              // assertion.
              if (DebugFlags.isEnabled() && token != ResumeTokens.resumeToken)
              {
                throw new AssertionError();
              }
              receiver = candidate;
              break;
            }
          }
        }
        // Reached with both null only when the loop found neither a ClosedItem nor an accepting
        // receiver, or was skipped.
        if (result == null && receiver == null)
        {
          // Example: sending A and then B with no receive in between makes swapValue(B) store B
          // and return whatever OnUndeliveredElementKt.a gives for A; a non-null exception is
          // thrown and the catch below releases the lock.
          UndeliveredElementException localUndeliveredElementException = swapValue(paramE);
          if (localUndeliveredElementException != null)
          {
            throw localUndeliveredElementException;
          }
          result = ChannelSymbols.OFFER_SUCCESS;
        }
      }
    }
    catch (Throwable t)
    {
      // The normal unlock further down is skipped when anything throws, so the lock is released
      // here before rethrowing.
      localReentrantLock.unlock();
      AppMethodBeat.o(57236);
      throw t;
    }
    localReentrantLock.unlock();
    // The receiver is completed only after unlocking, so removeItem and getItems run without the
    // lock, and getItems' value becomes the result.
    if (receiver != null)
    {
      receiver.removeItem(paramE);
      result = receiver.getItems();
    }
    AppMethodBeat.o(57236);
    return result;
  }
  
  @Override
  public String c()
  {
    AppMethodBeat.i(57372);
    // When nothing is buffered, this prints the EMPTY symbol's own toString text.
    String str = "(value=" + this.value + ')';
    AppMethodBeat.o(57372);
    return str;
  }
  
  @Override
  public final boolean i()
  {
    return false;
  }
  
  @Override
  public final boolean j()
  {
    return false;
  }
  
  @Override
  public final boolean o()
  {
    return false;
  }
  
  @Override
  public final boolean p()
  {
    return this.value == ChannelSymbols.EMPTY;
  }
  
  @Override
  public Object u()
  {
    AppMethodBeat.i(57303);
    ReentrantLock localReentrantLock = this.lock;
    localReentrantLock.lock();
    try
    {
      // With nothing buffered, the result is f()'s value, or POLL_FAILED when f() returns null.
      if (this.value == ChannelSymbols.EMPTY)
      {
        Object localObject = f();
        if (localObject == null)
        {
          localObject = ChannelSymbols.POLL_FAILED;
          return localObject;
        }
        return localObject;
      }
      Object localObject1 = this.value;
      // Resetting to EMPTY hands each buffered element out only once: after one send, a second u
      // call falls to the f() or POLL_FAILED path.
      this.value = ChannelSymbols.EMPTY;
      return localObject1;
    }
    finally
    {
      localReentrantLock.unlock();
      AppMethodBeat.o(57303);
    }
  }
  
  // Stores the new value and reports the replaced, undelivered one to the handler.
  public final UndeliveredElementException swapValue(Object paramObject)
  {
    AppMethodBeat.i(57354);
    Object previous = this.value;
    UndeliveredElementException localUndeliveredElementException = null;
    // When the slot was EMPTY or field a is null, nothing is reported and null is returned; in
    // every case the new value is stored. All callers here hold lock.
    if (previous != ChannelSymbols.EMPTY)
    {
      Function1<E, UnitValue> localFunction1 = this.a;
      if (localFunction1 != null) {
        localUndeliveredElementException = OnUndeliveredElementKt.a(localFunction1, previous, null, 2, null);
      }
    }
    this.value = paramObject;
    AppMethodBeat.o(57354);
    return localUndeliveredElementException;
  }
  
  @Override
  public void a(boolean paramBoolean)
  {
    AppMethodBeat.i(57342);
    ReentrantLock localReentrantLock = this.lock;
    localReentrantLock.lock();
    UndeliveredElementException localUndeliveredElementException;
    try
    {
      // Swapping in EMPTY discards the buffered element, which is passed on through swapValue like
      // a replaced one.
      localUndeliveredElementException = swapValue(ChannelSymbols.EMPTY);
      UnitValue localUnitValue = UnitValue.INSTANCE;
    }
    catch (Throwable t)
    {
      localReentrantLock.unlock();
      AppMethodBeat.o(57342);
      throw t;
    }
    localReentrantLock.unlock();
    // super.a runs after unlocking and even when discarding produced an exception; that exception
    // is thrown only after super.a returns.
    super.a(paramBoolean);
    if (localUndeliveredElementException == null)
    {
      AppMethodBeat.o(57342);
      return;
    }
    AppMethodBeat.o(57342);
    throw localUndeliveredElementException;
  }
  
  @Override
  public Object a(CoroutineCall<?> paramCoroutineCall)
  {
    AppMethodBeat.i(57326);
    ReentrantLock localReentrantLock = this.lock;
    localReentrantLock.lock();
    Object localObject1;
    try
    {
      // Same empty path as u: f()'s value, or POLL_FAILED when it is null.
      if (this.value == ChannelSymbols.EMPTY)
      {
        localObject1 = f();
        if (localObject1 == null)
        {
          localObject1 = ChannelSymbols.POLL_FAILED;
          return localObject1;
        }
        return localObject1;
      }
      // If the call is not completed, the already-selected sentinel is returned and the buffered
      // element stays in value.
      if (!paramCoroutineCall.isCompleted())
      {
        return SelectSentinels.getAlreadySelected();
      }
      localObject1 = this.value;
      this.value = ChannelSymbols.EMPTY;
    }
    finally
    {
      localReentrantLock.unlock();
      AppMethodBeat.o(57326);
    }
    return localObject1;
  }
}
