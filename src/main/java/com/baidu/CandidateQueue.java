/*
 * Buffers snapshots of the keyboard's current candidate and later replays them through the
 * candidate controller. A single lazily created instance is shared. captureCandidate appends a
 * copy only while the public pending flag is true and the keyboard mode is 2. flushQueue drains
 * the queue in insertion order through commitCandidate. flushQueue always ends by clearing the
 * queue and resetting pending, so each capture session is consumed once, whether it commits,
 * returns early or fails.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.util.LinkedList;
import java.util.Queue;

public class CandidateQueue {
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully constructed object to
   * other threads.
   */
  public static volatile CandidateQueue instance;
  
  public boolean pending;
  
  public final Queue<Candidate2> queue;
  
  public CandidateQueue() {
    AppMethodBeat.i(151317);
    this.pending = false;
    this.queue = new LinkedList<Candidate2>();
    AppMethodBeat.o(151317);
  }
  
  public static CandidateQueue getInstance() {
    AppMethodBeat.i(151318);
    if (instance == null) {
      synchronized (CandidateQueue.class) {
        try {
          if (instance == null) {
            instance = new CandidateQueue();
          }
        } catch (Throwable throwable) {
          AppMethodBeat.o(151318);
          throw throwable;
        }
      }
    }
    CandidateQueue result = instance;
    AppMethodBeat.o(151318);
    return result;
  }
  
  public void captureCandidate() {
    AppMethodBeat.i(151319);
    ImeService service = ImeGlobal.imeService;
    if (!this.pending || service == null || service.keyboardManager == null) {
      AppMethodBeat.o(151319);
      return;
    } 
    if (ImeGlobal.keyboardMode != 2) {
      AppMethodBeat.o(151319);
      return;
    } 
    Candidate2 candidate2 = ImeGlobal.imeService.keyboardManager.currentCandidate;
    if (candidate2 == null) {
      AppMethodBeat.o(151319);
      return;
    } 
    // A fresh Candidate2 filled by copyFrom is queued, not the live currentCandidate object.
    Candidate2 candidate21 = new Candidate2();
    candidate21.copyFrom(candidate2);
    this.queue.add(candidate21);
    AppMethodBeat.o(151319);
  }
  
  public void flushQueue() {
    AppMethodBeat.i(151322);
    try {
      // When the panel already shows candidates, nothing is committed, yet the finally block still
      // clears the queue, so the buffered entries are dropped.
      if (ImeGlobal.imeService.inputController.getPanelManager().hasCandidates()) {
        Logger5.log("bdimelog", "hasCandWords  " + this.queue.size());
        return;
      } 
      while (!this.queue.isEmpty()) {
        Candidate2 candidate2 = this.queue.poll();
        commitCandidate(candidate2);
      } 
      return;
    } catch (Throwable throwable) {
      Logger5.log("bdimelog", Log.getStackTraceString(throwable));
    } finally {
      this.queue.clear();
      this.pending = false;
      AppMethodBeat.o(151322);
    } 
  }
  
  public boolean isPending() {
    return this.pending;
  }
  
  public boolean hasPending() {
    AppMethodBeat.i(151320);
    // Unlike isPending, this also requires at least one queued candidate.
    if (this.pending && !this.queue.isEmpty()) {
      AppMethodBeat.o(151320);
      return true;
    } 
    AppMethodBeat.o(151320);
    return false;
  }
  
  public final boolean commitCandidate(Candidate2 candidate) {
    AppMethodBeat.i(151321);
    ImeService service = ImeGlobal.imeService;
    InputModeController inputModeController = service.inputModeController;
    ImeInputListener imeInputListener = service.inputController.getCandidateController();
    boolean bool;
    // Layout types 2 to 4 use tryHandleKey, type 1 uses checkKey, and any other value uses
    // handleKeyWithMod; flushQueue ignores the returned flag.
    switch (inputModeController.layoutType) {
      case 2:
      case 3:
      case 4:
        bool = imeInputListener.tryHandleKey(candidate, inputModeController.currentType);
        AppMethodBeat.o(151321);
        return bool;
      case 1:
        bool = imeInputListener.checkKey(candidate, inputModeController.currentType);
        AppMethodBeat.o(151321);
        return bool;
    } 
    bool = imeInputListener.handleKeyWithMod(candidate, inputModeController.currentType);
    AppMethodBeat.o(151321);
    return bool;
  }
}
