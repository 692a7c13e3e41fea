/*
 * Holds a snapshot of AI pad state read from the IptCore platform environment. update refreshes
 * every field and the candidate list from that environment, copyFrom takes the values of another
 * snapshot, and toString prints the scalar fields. The candidate list object is final and is
 * refilled in place, so references to it stay valid across updates.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreDutyInfo;

import java.util.ArrayList;

public class AiPadDataState
  implements MarkerInterface11
{
  public int TabType;
  public int PadState;
  public String OriginText;
  public boolean isAutoOpen;
  /**
   * Cleared and refilled in place by update and copyFrom; toString does not print it.
   */
  public final ArrayList<IptCoreCandInfo> candList;
  /**
   * Matches candList's size after update or copyFrom.
   */
  public int CandidateCount;
  
  public AiPadDataState()
  {
    AppMethodBeat.i(24308);
    this.TabType = 0;
    this.PadState = 0;
    this.OriginText = null;
    this.isAutoOpen = false;
    this.candList = new ArrayList<>();
    this.CandidateCount = 0;
    AppMethodBeat.o(24308);
  }
  
  public static AiPadDataState create()
  {
    AppMethodBeat.i(24312);
    AiPadDataState state = new AiPadDataState();
    AppMethodBeat.o(24312);
    return state;
  }
  
  @Override
  public String toString()
  {
    AppMethodBeat.i(24346);
    String str = "AIPadDataState{TabType=" + this.TabType + ", PadState=" + this.PadState + ", OriginText=" + this.OriginText + ", CandidateCount=" + this.CandidateCount + ", isAutoOpen=" + this.isAutoOpen + "}";
    AppMethodBeat.o(24346);
    return str;
  }
  
  /**
   * The dutyInfo argument is not read. The count is fetched first, then items are requested by
   * index from 0 to count-1. For example, a count of 3 fetches items 0, 1 and 2, and a count of 0
   * leaves the list empty.
   */
  public void update(IptCoreDutyInfo dutyInfo)
  {
    AppMethodBeat.i(24321);
    this.TabType = IptCoreManager.getPlatformEnv().getAiPadTab();
    this.PadState = IptCoreManager.getPlatformEnv().getAiPadState();
    this.OriginText = IptCoreManager.getPlatformEnv().getAiPadOriginText();
    this.isAutoOpen = IptCoreManager.getPlatformEnv().isAiPabAutoOpen();
    this.CandidateCount = IptCoreManager.getPlatformEnv().getAiPadCnt();
    this.candList.clear();
    for (int i = 0; i < this.CandidateCount; i++) {
      this.candList.add(IptCoreManager.getPlatformEnv().getAiPadItem(i));
    }
    AppMethodBeat.o(24321);
  }
  
  public void copyFrom(AiPadDataState other)
  {
    AppMethodBeat.i(24341);
    this.TabType = other.TabType;
    this.PadState = other.PadState;
    this.OriginText = other.OriginText;
    this.isAutoOpen = other.isAutoOpen;
    this.CandidateCount = other.CandidateCount;
    this.candList.clear();
    // The two lists stay separate objects, but they hold references to the same candidate items.
    this.candList.addAll(other.candList);
    AppMethodBeat.o(24341);
  }
}
