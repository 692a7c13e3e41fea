/*
 * Turns activity lifecycle signals into per-page time totals. onActivityReady resolves each ready
 * activity to an integer page id by trying, in a fixed order, an intent extra, fixed class-name
 * lists, the WlManager listener, then registered classes matched by superclass and by exact class.
 * It passes that id to onStatusChanged, which stops the timer of the current page and starts one
 * for the new page, so at most one page is timing at a time. Totals build up in pageStats, one
 * PageDurationRecord per page id, and visits of minDuration or less are dropped.
 */
package com.baidu;

import android.app.Activity;
import android.os.SystemClock;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class PageDurationTracker
  extends ObserverPresenter
  implements ActivityListener
{
  /**
   * Page id to activity classes added through onActivityEvent; onActivityReady matches these by
   * exact class only.
   */
  public Map<Integer, List<Class<? extends Activity>>> activityPageIds;
  /**
   * Page id to activity classes that onActivityReady matches against the activity's class and
   * every superclass; it is checked before activityPageIds.
   */
  public Map<Integer, List<Class<? extends Activity>>> activityPageIdsBySuper;
  /**
   * Page being timed now; it starts at 0, which getPageName reports as "other".
   */
  public int currentPageId;
  /**
   * Visits must last strictly longer than this many milliseconds of elapsedRealtime to be added to
   * a total; the constructor sets 500.
   */
  public long minDuration;
  /**
   * One record per page id, created on the first start and reused afterwards so totals keep
   * growing across visits.
   */
  public Map<Integer, PageDurationRecord> pageStats;
  
  public PageDurationTracker()
  {
    AppMethodBeat.i(33254);
    this.activityPageIds = new LinkedHashMap();
    this.activityPageIdsBySuper = new LinkedHashMap();
    this.pageStats = new LinkedHashMap();
    this.minDuration = 500L;
    AppMethodBeat.o(33254);
  }
  
  public final void addActivity(int paramInt, Activity paramActivity, Map<Integer, List<Class<? extends Activity>>> paramMap)
  {
    AppMethodBeat.i(33319);
    List localList = (List)paramMap.get(Integer.valueOf(paramInt));
    Object localObject = paramActivity.getClass();
    // The list for an id is created on first use and never holds the same class twice, but one
    // class may sit under several ids; during lookup the first id in insertion order wins.
    if (localList == null)
    {
      localList = (List)new ArrayList();
      localList.add(localObject);
      paramMap.put(Integer.valueOf(paramInt), localList);
    }
    else if (!localList.contains(localObject))
    {
      localList.add(localObject);
    }
    AppMethodBeat.o(33319);
  }
  
  public final List<String> getAccountActivities()
  {
    AppMethodBeat.i(33418);
    // These fixed lists are compared against Class.getName, so only exact fully qualified names
    // match; subclasses are not covered.
    List localList = CollectionsKt.listOf(new String[] { "com.baidu.sapi2.activity.AccountCenterActivity", "com.baidu.sapi2.activity.AccountCenterExternalActivity" });
    AppMethodBeat.o(33418);
    return localList;
  }
  
  public final List<String> getDramaActivities()
  {
    AppMethodBeat.i(33408);
    List localList = CollectionsKt.listOf(new String[] { "com.bytedance.sdk.djx.core.business.buprivacy.DJXPrivacySettingActivity", "com.baidu.input.pangolin.dsp.DramaDetailActivity", "com.baidu.input.pangolin.dsp.DramaTheaterActivity" });
    AppMethodBeat.o(33408);
    return localList;
  }
  
  public final List<String> getMainActivities()
  {
    AppMethodBeat.i(33395);
    List localList = CollectionUtilsKt.toSingletonList("com.baidu.input.ImeAppMainActivity");
    AppMethodBeat.o(33395);
    return localList;
  }
  
  public final List<String> getNovelActivities()
  {
    AppMethodBeat.i(33403);
    List localList = CollectionsKt.listOf(new String[] { "com.baidu.input.mobsdk.ImeFeedNovelActivity", "org.geometerplus.android.fbreader.FBReader" });
    AppMethodBeat.o(33403);
    return localList;
  }
  
  public final List<String> getSmallVideoActivities()
  {
    AppMethodBeat.i(33413);
    List localList = CollectionsKt.listOf(new String[] { "com.baidu.input.pangolin.dsp.PangolinSmallVideoActivity", "com.bytedance.sdk.dp.core.act.DPAuthor2Activity", "com.bytedance.sdk.dp.core.act.DPDrawPlayActivity", "com.bytedance.sdk.dp.core.business.privacy.DPPrivacySettingActivity" });
    AppMethodBeat.o(33413);
    return localList;
  }
  
  /**
   * Marks the start of a visit. The record's duration field holds the start time while the page is
   * timing and 0 when it is stopped.
   */
  public final void startPageTimer(int paramInt)
  {
    AppMethodBeat.i(33377);
    PageDurationRecord localPageDurationRecord = this.pageStats.get(Integer.valueOf(paramInt));
    if (localPageDurationRecord != null) {
      localPageDurationRecord.setDuration(SystemClock.elapsedRealtime());
    } else {
      // A new record takes its name from getPageName, so an unnamed id such as 99 is stored as
      // "99".
      this.pageStats.put(Integer.valueOf(paramInt), new PageDurationRecord(getPageName(paramInt), 0L, SystemClock.elapsedRealtime(), paramInt));
    }
    AppMethodBeat.o(33377);
  }
  
  /**
   * Ends the current visit; with no record for the id, for example page 0 before it has ever
   * started, nothing happens.
   */
  public final void stopPageTimer(int paramInt)
  {
    AppMethodBeat.i(33392);
    PageDurationRecord localPageDurationRecord = this.pageStats.get(Integer.valueOf(paramInt));
    if (localPageDurationRecord != null)
    {
      // A start mark of 0 means the page is already stopped, so calling this twice adds the time
      // only once.
      if (localPageDurationRecord.getDuration() > 0L)
      {
        long l = SystemClock.elapsedRealtime() - localPageDurationRecord.getDuration();
        // Example: started at 10,000 and stopped at 10,400 gives 400, which is not above 500 and
        // is dropped; stopped at 10,700 instead adds 700 to the total.
        if (l > this.minDuration) {
          localPageDurationRecord.setTimestamp(localPageDurationRecord.getTimestamp() + l);
        }
      }
      // The start mark is cleared whether or not the visit counted.
      localPageDurationRecord.setDuration(0L);
    }
    AppMethodBeat.o(33392);
  }
  
  /**
   * Each call returns a new ImePageTracker bound to the given service.
   */
  public ImePageTracker createImeTracker(ObservableImeService paramObservableImeService)
  {
    AppMethodBeat.i(33367);
    ImePageTracker localImePageTracker = new ImePageTracker(paramObservableImeService);
    AppMethodBeat.o(33367);
    return localImePageTracker;
  }
  
  /**
   * Registers the activity's class under the given page id for exact-class lookup in
   * onActivityReady.
   */
  @Override
  public void onActivityEvent(int paramInt, Activity paramActivity)
  {
    AppMethodBeat.i(33296);
    Preconditions4.checkNotNullParameter(paramActivity, "activity");
    addActivity(paramInt, paramActivity, this.activityPageIds);
    AppMethodBeat.o(33296);
  }
  
  /**
   * Resolves the page id in priority order; each later step runs only while the id is still 0, so
   * an earlier match always wins.
   */
  @Override
  public void onActivityReady(Activity paramActivity)
  {
    AppMethodBeat.i(33291);
    Preconditions4.checkNotNullParameter(paramActivity, "activity");
    try
    {
      // The default -10000 marks a missing extra; any other value, including -1 or -2, is used as
      // given and skips every later step.
      int pageId = paramActivity.getIntent().getIntExtra("duration_from", -10000);
      if (pageId == -10000) {
        pageId = 0;
      }
      // The main activity maps to -1, which onStatusChanged ignores, so the previous page keeps
      // timing.
      if (pageId == 0 && getMainActivities().contains(paramActivity.getClass().getName())) {
        pageId = -1;
      }
      // Novel pages match either the fixed list or any class name that begins with the novel
      // package prefix, and both give id 12.
      if (pageId == 0)
      {
        if (!getNovelActivities().contains(paramActivity.getClass().getName()))
        {
          String str = paramActivity.getClass().getName();
          Preconditions4.checkNotNullExpressionValue(str, "activity.javaClass.name");
          if (kotlin.text.StringsKt.startsWith(str, "com.baidu.searchbox.discovery.novel", false)) {
            pageId = 12;
          }
        }
        else
        {
          pageId = 12;
        }
      }
      if (pageId == 0 && getDramaActivities().contains(paramActivity.getClass().getName())) {
        pageId = 17;
      }
      if (pageId == 0 && getSmallVideoActivities().contains(paramActivity.getClass().getName())) {
        pageId = 18;
      }
      if (pageId == 0 && getAccountActivities().contains(paramActivity.getClass().getName())) {
        pageId = 21;
      }
      // When the listener's shouldIgnore accepts the activity, it gets id -2, which getPageName
      // reports as "flutter" and onStatusChanged uses to call the listener's onEnter and onExit.
      if (pageId == 0)
      {
        PageListener localPageListener = WlManager.Companion.getInstance().getWl();
        if (localPageListener != null && localPageListener.shouldIgnore(paramActivity)) {
          pageId = -2;
        }
      }
      if (pageId == 0)
      {
        // match the activity class and its superclasses against the registered classes
        outer:
        for (Map.Entry<Integer, List<Class<? extends Activity>>> entry : this.activityPageIdsBySuper.entrySet())
        {
          int id = entry.getKey().intValue();
          List<Class<? extends Activity>> classes = entry.getValue();
          // Walks from the activity's own class up to Object, so a registered base class also
          // covers all of its subclasses.
          for (Class<?> clazz = paramActivity.getClass(); clazz != null; clazz = clazz.getSuperclass())
          {
            // The labeled break leaves both loops at the first match, so the entry order of the
            // map decides which id wins when ids share a class.
            if (CollectionsKt.contains(classes, clazz))
            {
              pageId = id;
              break outer;
            }
          }
        }
      }
      if (pageId == 0)
      {
        for (Map.Entry<Integer, List<Class<? extends Activity>>> entry : this.activityPageIds.entrySet())
        {
          int id = entry.getKey().intValue();
          if (entry.getValue().contains(paramActivity.getClass()))
          {
            pageId = id;
            break;
          }
        }
      }
      // An id that is still 0 here is reported as "other".
      onStatusChanged(pageId);
    }
    catch (Exception paramException)
    {
      // Any failure while resolving the id is logged, and the page status stays as it was.
      Logger11.log(paramException);
    }
    AppMethodBeat.o(33291);
  }
  
  @Override
  public ImeServiceBase buildObserver(ObservableImeService paramObservableImeService)
  {
    AppMethodBeat.i(33467);
    ImePageTracker localImePageTracker = createImeTracker(paramObservableImeService);
    AppMethodBeat.o(33467);
    return localImePageTracker;
  }
  
  /**
   * Outer cases cover 0, -1 and -2, the inner switch covers 1 to 21, and every other id falls back
   * to its decimal string.
   */
  public final String getPageName(int paramInt)
  {
    AppMethodBeat.i(33445);
    String str;
    switch (paramInt)
    {
    default: 
      switch (paramInt)
      {
      default: 
        str = String.valueOf(paramInt);
        break;
      case 17: 
        str = "drama_video";
        break;
      case 16: 
        str = "svip";
        break;
      case 15: 
        str = "voice_record";
        break;
      case 14: 
        str = "ocr";
        break;
      case 13: 
        str = "h5card";
        break;
      case 12: 
        str = "novel";
        break;
      case 11: 
        str = "splash";
        break;
      case 10: 
        str = "aifont";
        break;
      case 9: 
        str = "corpus";
        break;
      case 8: 
        str = "robot";
        break;
      case 7: 
        str = "settings";
        break;
      case 6: 
        str = "aiwrite";
        break;
      case 5: 
        str = "feedh5";
        break;
      case 4: 
        str = "feedhome";
        break;
      case 3: 
        str = "skindiy";
        break;
      case 2: 
        str = "aiavatar";
        break;
      case 1: 
        str = "wallpaper";
        break;
      case 21: 
        str = "my_center";
        break;
      case 20: 
        str = "circle";
        break;
      case 19: 
        str = "emoji";
        break;
      case 18: 
        str = "small_video";
      }
      break;
    case 0: 
      str = "other";
      break;
    case -1: 
      str = "ignore";
      break;
    case -2: 
      str = "flutter";
    }
    AppMethodBeat.o(33445);
    return str;
  }
  
  /**
   * Switching pages stops the old timer before currentPageId changes and starts the new one
   * afterwards; reversing that order would charge elapsed time to the wrong page.
   */
  @Override
  public void onStatusChanged(int paramInt)
  {
    AppMethodBeat.i(33333);
    // -1 leaves both the timers and currentPageId untouched.
    if (paramInt == -1)
    {
      AppMethodBeat.o(33333);
      return;
    }
    // Reporting the page that is already current does nothing, so repeated ready events do not
    // restart its timer.
    if (this.currentPageId != paramInt)
    {
      // onEnter fires only on the move from splash (11) to -2; reaching -2 from any other page
      // does not call it.
      if ((this.currentPageId == 11) && (paramInt == -2))
      {
        PageListener localPageListener = WlManager.Companion.getInstance().getWl();
        if (localPageListener != null) {
          localPageListener.onEnter();
        }
      }
      // onExit fires whenever the tracker leaves -2, whatever the next page is.
      if (this.currentPageId == -2)
      {
        PageListener localPageListener = WlManager.Companion.getInstance().getWl();
        if (localPageListener != null) {
          localPageListener.onExit();
        }
      }
      stopPageTimer(this.currentPageId);
      this.currentPageId = paramInt;
      startPageTimer(this.currentPageId);
    }
    AppMethodBeat.o(33333);
  }
}
