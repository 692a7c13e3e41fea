/*
 * Chooses which logo menu item to show. The constructor stores the candidate items and the tag
 * configs, builds a chain of filters, and runs subscribeItems right away; that step copies into
 * activeItems each item that every filter accepts. Before they return anything, pickItem and
 * sortedItems both demote high-priority items that have reached a show limit and then reorder
 * activeItems in place. pickItem returns the top item if it is high priority. Otherwise it picks
 * at random among the items, leaving out the one last shown for its resource type.
 */
package com.baidu;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.random.Random;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public final class LogoMenuManager implements LogoMenuProcessor {

  /**
   * Holds the items that passed every filter. It starts empty, only subscribeItems adds to it, and
   * both selection methods sort it in place.
   */
  public List<LogoMenuData> activeItems;

  /**
   * passesFilters checks these filters in list order and stops at the first one that rejects.
   */
  public List<AbstractFilter> filters;

  public final Map<String, SceneData> tagConfigs;

  public final List<LogoMenuData> menuItems;

  public LogoMenuManager(
      List<LogoMenuData> list,
      Map<String, SceneData> map, String str) {
    Preconditions4.checkNotNullParameter(str, "processorTag");
    AppMethodBeat.i(148981);
    this.menuItems = list;
    this.tagConfigs = map;
    this.activeItems = new ArrayList();
    // An item must pass all five filters to be added. TagFilter is the only one given the tag
    // configs.
    this.filters = CollectionsKt.mutableListOf(new AbstractFilter[]{new EnableFilter(), new TimeWindowFilter(), new ProcessMatchFilter(), new TagFilter(this.tagConfigs), new CountFilter()});
    // Runs during construction, so activeItems reflects the filters as they were then. activeItems
    // is never cleared, so each further call appends every passing item again.
    subscribeItems();
    AppMethodBeat.o(148981);
  }

  @Override // com.baidu.LogoMenuProcessor
  public void subscribeItems() {
    AppMethodBeat.i(148982);
    List<LogoMenuData> list = this.menuItems;
    // If the item list is null, activeItems stays empty, and pickItem and sortedItems then return
    // null.
    if (list != null) {
      Iterator<LogoMenuData> it = list.iterator();
      while (it.hasNext()) {
        LogoMenuData shareItem = it.next();
        // Each item goes through its own one-element Observable. passesFilters decides whether it
        // passes and addActiveItem appends it. Without a scheduler, Observable.just emits
        // synchronously during subscribe, so the item is already added before dispose runs.
        Observable.just(shareItem).filter(
            (Predicate<LogoMenuData>) obj -> LogoMenuManager.passesFilters(LogoMenuManager.this, obj)).subscribe(
            obj -> LogoMenuManager.addActiveItem(LogoMenuManager.this, obj)).dispose();
      }
    }
    AppMethodBeat.o(148982);
  }

  @Override // com.baidu.LogoMenuProcessor
  public LogoMenuData pickItem() {
    AppMethodBeat.i(148984);
    if (activeItems.isEmpty()) {
      AppMethodBeat.o(148984);
      return null;
    }
    int size = activeItems.size();
    for (int i = 0; i < size; i++) {
      LogoMenuData shareItem = this.activeItems.get(i);
      // An item with priority type 2 is demoted to 1 once its daily or total show count reaches
      // its limit. A missing exposure record means no limit, through Integer.MAX_VALUE. For
      // example, a daily limit of 3 with 3 shows today demotes the item even if the total is still
      // below its limit. The change is made on the item itself, so it persists across calls.
      if (shareItem.getPriorityType() == 2) {
        int j = ServiceLocator2.get(LogoMenuEvent.class).getDailyShowCount(shareItem.getId());
        int i2 = ServiceLocator2.get(LogoMenuEvent.class).getTotalShowCount(shareItem.getId());
        ExposureDto exposure = shareItem.getExposure();
        int daily = exposure == null ? Integer.MAX_VALUE : exposure.getDaily();
        ExposureDto exposure2 = shareItem.getExposure();
        int i3 = Integer.MAX_VALUE;
        if (exposure2 != null) {
          i3 = exposure2.getTotal();
        }
        if (j >= daily || i2 >= i3) {
          shareItem.setPriorityType(1);
        }
      }
    }
    // The second sort is stable, so the final order is by getActiveAt, highest first, and priority
    // type only breaks ties. For example, A (type 2, activeAt 5) and B (type 1, activeAt 9) end up
    // ordered B, A.
    List<LogoMenuData> list = this.activeItems;
    if (list.size() > 1) {
      CollectionsKt.sortWith(list, new StateDescSortComparator());
    }
    List<LogoMenuData> list2 = this.activeItems;
    if (list2.size() > 1) {
      CollectionsKt.sortWith(list2, new WeightDescSortComparator());
    }
    LogoMenuData shareItem2 = this.activeItems.get(0);
    LogoMenuData shareItem3 = shareItem2;
    // Only the first item after sorting is checked, so a type 2 item further down is treated like
    // any other candidate.
    if (shareItem3.getPriorityType() == 2) {
      AppMethodBeat.o(148984);
      return shareItem3;
    } else if (this.activeItems.size() == 1) {
      LogoMenuData shareItem6 = this.activeItems.get(0);
      AppMethodBeat.o(148984);
      return shareItem6;
    } else {
      List<LogoMenuData> list3 = this.activeItems;
      ArrayList arrayList = new ArrayList();
      Iterator it = list3.iterator();
      while (it.hasNext()) {
        Object next = it.next();
        LogoMenuData shareItem7 = (LogoMenuData) next;
        int resType = shareItem7.getResType();
        // skip the item that was shown last for its resource type
        boolean shownLast;
        // Types 1 and 2 each track their own last-shown id, and types 3 through 7 share one. Items
        // of any other type are never left out.
        if (resType == 1) {
          shownLast = LogoMenuExposure.getLastShownFirstTypeId() == shareItem7.getId();
        } else if (resType == 2) {
          shownLast = LogoMenuExposure.getLastShownSecondTypeId() == shareItem7.getId();
        } else {
          shownLast = 3 <= resType && resType < 8
              && LogoMenuExposure.getLastShownOtherTypeId() == shareItem7.getId();
        }
        if (!shownLast) {
          arrayList.add(next);
        }
      }
      // If every candidate was left out, all active items become candidates again, so the random
      // pick always has something to choose from.
      if (arrayList.isEmpty()) {
        arrayList.addAll(list3);
      }
      // getIndices gives the range 0 to size-1, so a uniformly random index from it picks one
      // candidate.
      LogoMenuData shareItem8 = (LogoMenuData) arrayList.get(RangesKt.random(CollectionsKt.getIndices((Collection) arrayList), Random.Default));
      AppMethodBeat.o(148984);
      return shareItem8;
    }
  }

  /**
   * Applies the same demotion and the same two-pass sort as pickItem, using comparator classes
   * that compare the same fields. It returns the live activeItems list rather than a copy, or null
   * when the list is empty.
   */
  public List<LogoMenuData> sortedItems() {
    AppMethodBeat.i(148983);
    if (activeItems.isEmpty()) {
      AppMethodBeat.o(148983);
      return null;
    }
    int size = activeItems.size();
    for (int i = 0; i < size; i++) {
      LogoMenuData shareItem = this.activeItems.get(i);
      if (shareItem.getPriorityType() == 2) {
        int j = ServiceLocator2.get(LogoMenuEvent.class).getDailyShowCount(shareItem.getId());
        int i2 = ServiceLocator2.get(LogoMenuEvent.class).getTotalShowCount(shareItem.getId());
        ExposureDto exposure = shareItem.getExposure();
        int daily = exposure == null ? Integer.MAX_VALUE : exposure.getDaily();
        ExposureDto exposure2 = shareItem.getExposure();
        int i3 = Integer.MAX_VALUE;
        if (exposure2 != null) {
          i3 = exposure2.getTotal();
        }
        if (j >= daily || i2 >= i3) {
          shareItem.setPriorityType(1);
        }
      }
    }
    List<LogoMenuData> list = this.activeItems;
    if (list.size() > 1) {
      CollectionsKt.sortWith(list, new StateDescComparator());
    }
    List<LogoMenuData> list2 = this.activeItems;
    if (list2.size() > 1) {
      CollectionsKt.sortWith(list2, new WeightDescComparator());
    }
    List<LogoMenuData> list3 = this.activeItems;
    AppMethodBeat.o(148983);
    return list3;
  }

  /**
   * The subscriber step used by subscribeItems. Because it is static, it takes the manager
   * explicitly.
   */
  public static final void addActiveItem(LogoMenuManager logoMenuManager, LogoMenuData shareItem) {
    AppMethodBeat.i(148986);
    Preconditions4.checkNotNullParameter(logoMenuManager, "this$0");
    Preconditions4.checkNotNullParameter(shareItem, "logoMenuData");
    List<LogoMenuData> list = logoMenuManager.activeItems;
    list.add(shareItem);
    AppMethodBeat.o(148986);
  }

  public static final boolean passesFilters(LogoMenuManager logoMenuManager, LogoMenuData shareItem) {
    AppMethodBeat.i(148985);
    Preconditions4.checkNotNullParameter(logoMenuManager, "this$0");
    Preconditions4.checkNotNullParameter(shareItem, "data");
    List<AbstractFilter> list = logoMenuManager.filters;
    boolean z = list instanceof Collection;
    boolean z2 = true;
    // With no filters, every item is accepted. Otherwise the first filter whose accept returns
    // false rejects the item, and later filters are not consulted.
    if (!z || !list.isEmpty()) {
      Iterator it = list.iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        } else if (!((AbstractFilter) it.next()).accept(shareItem)) {
          z2 = false;
          break;
        }
      }
    }
    AppMethodBeat.o(148985);
    return z2;
  }

}
