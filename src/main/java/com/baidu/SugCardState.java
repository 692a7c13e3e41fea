/*
 * Holds a snapshot of suggestion-card data read from the platform environment. load refreshes
 * every field from IptCoreManager, copyFrom copies another snapshot, and getItem reads items with
 * a bounds check. Each non-trivial method is wrapped in AppMethodBeat enter/exit markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptCoreSugCardInfo;

import java.util.ArrayList;
import java.util.List;

public class SugCardState implements MarkerInterface11 {

  public int count;

  /**
   * -1 means no card is selected; it is set by the constructor and by load when the count is not
   * positive.
   */
  public int selectedIndex;

  public String cardTag;

  public List<IptCoreSugCardInfo> items;

  public int version;

  public SugCardState() {
    AppMethodBeat.i(23771);
    this.items = new ArrayList();
    this.selectedIndex = -1;
    AppMethodBeat.o(23771);
  }

  public static SugCardState create() {
    AppMethodBeat.i(23777);
    SugCardState state = new SugCardState();
    AppMethodBeat.o(23777);
    return state;
  }

  /**
   * The result argument is not read; all data comes from the platform environment.
   */
  public void load(IptCoreDutyInfo result) {
    AppMethodBeat.i(23801);
    this.count = IptCoreManager.getPlatformEnv().getSugCardCount();
    if (this.count > 0) {
      this.selectedIndex = IptCoreManager.getPlatformEnv().getSugCardSelect();
      this.items.clear();
      // Items are fetched by index from 0 to count-1, so a count of 3 yields items 0, 1 and 2.
      for (int i = 0; i < this.count; i++) {
        this.items.add(IptCoreManager.getPlatformEnv().getSugCardItem(i));
      }
      this.version = IptCoreManager.getPlatformEnv().getSugCardVersion();
      this.cardTag = IptCoreManager.getPlatformEnv().getSugCardTag();
    } else {
      // A zero or negative count resets the snapshot to empty, with version 0 and no tag.
      this.selectedIndex = -1;
      if (this.items.size() > 0) {
        this.items.clear();
      }
      this.version = 0;
      this.cardTag = null;
    }
    AppMethodBeat.o(23801);
  }

  public int getSelectedIndex() {
    return this.selectedIndex;
  }

  public int getCount() {
    return this.count;
  }

  public String getCardTag() {
    return this.cardTag;
  }

  public IptCoreSugCardInfo getItem(int index) {
    AppMethodBeat.i(23830);
    // Out-of-range indexes return null instead of throwing, e.g. index 3 with three items.
    if (index < 0 || index >= this.items.size()) {
      AppMethodBeat.o(23830);
      return null;
    }
    IptCoreSugCardInfo iptCoreSugCardInfo = this.items.get(index);
    AppMethodBeat.o(23830);
    return iptCoreSugCardInfo;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(23844);
    String str = "SugCardState{count=" + this.count + ", items=" + this.items + '}';
    AppMethodBeat.o(23844);
    return str;
  }

  public void copyFrom(SugCardState other) {
    AppMethodBeat.i(23818);
    this.count = other.count;
    this.selectedIndex = other.selectedIndex;
    // Clearing first keeps this list separate from the other one, but the item objects themselves
    // are shared references.
    this.items.clear();
    this.items.addAll(other.items);
    this.version = other.version;
    this.cardTag = other.cardTag;
    AppMethodBeat.o(23818);
  }
}
