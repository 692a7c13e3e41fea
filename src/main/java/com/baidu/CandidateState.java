/*
 * Holds one candidate's index, text and start and end positions; a new one has index -1 and empty
 * text.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CandidateState {
   public int index;
   public String text;
   public int start;
   public int end;

   public CandidateState() {
      AppMethodBeat.i(28370);
      this.index = -1;
      this.text = "";
      AppMethodBeat.o(28370);
   }

}
