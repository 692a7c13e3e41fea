/*
 * Turns sticker tab data into one flat list of panel rows and a matching tab strip, and keeps the
 * selected tab in step with clicks and list scrolling. loadGroups either reuses the cached groups
 * or waits for the repository listener, and buildGroups then rebuilds displayItems,
 * tabStartPositions and tabs together in one pass. refreshPanel restores the saved tab index and
 * pushes it to the view. tabStartPositions ties each tab index to the row of its section header,
 * so the three collections must always be rebuilt together. A sticker that is sent successfully is
 * added to the repository, whose tasks form the recent section on the next build.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.input.emotion.common.EmotionSourceTypes;
import com.baidu.input.emotion2.StickerBean;
import com.baidu.stats.impl.StreamStats;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EmotionStickerPresenter implements FlowListener {
  public ListViewContract view;
  public Context context;
  public TaskQueue dataSource;
  public StickerSendTask sender;
  /**
   * When true, only recommend groups get tabs and an extra last tab is added; setRandomMode
   * mirrors the value into the current TietuRecommendModule.
   */
  public boolean randomMode;
  /**
   * Last non-empty tab list given to buildGroups; loadGroups(true) rebuilds from it without
   * fetching again.
   */
  public List<StickerTabBean> groups;
  /**
   * Non-recommend groups from the last build, used by bindGroupItem and counted by
   * getSelectedIndex; it stays null until the first build.
   */
  public List<StickerTabBean> simpleGroups;

  /**
   * Flat adapter rows; a row's item type is its view type, e.g. 66 for a section header or 4 for
   * the empty recent placeholder.
   */
  public final List<StickerCategoryBean> displayItems = new ArrayList<>();
  /**
   * Maps each tab index to its header row, plus one extra entry one past the last group tab whose
   * value is the total row count.
   */
  public final SparseIntArray tabStartPositions = new SparseIntArray();

  /**
   * Recent stickers read from the repository during the last build.
   */
  public List<ImageItem> stickerItems;
  public final List<ThumbnailItem> tabs = new ArrayList<>();
  public int currentTab;

  /**
   * Set by refresh and cleared at the end of buildGroups, so a second refresh during a load does
   * nothing.
   */
  public boolean loading = false;
  /** Whether list scrolling moves the selected tab; a tab click sets it for the tab it picks. */
  public boolean allowScroll = true;

  public EmotionStickerPresenter(Context context, ListViewContract view) {
    this.view = view;
    this.context = context;
    this.dataSource = new StickerRecommendRepository(this.context);
    this.sender = new StickerSendTask();
  }

  /**
   * With reload true and a non-empty cache, the rebuild runs at once; otherwise it happens when
   * the repository reports. A null result builds with an empty list, which leaves only the recent
   * tab.
   */
  public final void loadGroups(boolean reload) {
    if (reload && groups != null && groups.size() > 0) {
      buildGroups(groups, false);
    } else {
      dataSource.addListener(
          result -> {
            if (result != null) {
              // The sticker tabs' version is stored with the recommend repository's config.
              StickerRecommendRepository.updateConfig(result.getVersion());
              this.buildGroups(result.getStickers(), true);
            } else {
              buildGroups(Collections.emptyList(), true);
            }
          });
    }
  }

  /**
   * Wraps each recent ImageItem in a StickerBean inside one category (item type 2, view type 3)
   * and lets RecommendItemExpander split it into rows; with no recents, a single item-type-4
   * placeholder row is returned instead.
   */
  public final List<StickerCategoryBean> buildRecentGroups() {
    List<StickerCategoryBean> groups;
    stickerItems = dataSource.getTasks();
    if (!CollectionUtils2.isEmpty(stickerItems)) {
      List<StickerBean> stickers = new ArrayList<>();
      for (int i = 0; i < stickerItems.size(); i++) {
        ImageItem item = stickerItems.get(i);
        StickerBean.StickerBeanBuilder builder = new StickerBean.StickerBeanBuilder();
        builder.setImageItem(item);
        StickerBean bean = builder.build();
        stickers.add(bean);
      }

      StickerCategoryBean category = new StickerCategoryBean();
      category.setItemType(2);
      category.setViewType(3);
      category.setStickerBeans(stickers);
      category.setOriginalTitle("最近");

      groups = RecommendItemExpander.expand(category);
    } else {
      groups = new ArrayList<>();

      StickerCategoryBean category = new StickerCategoryBean();
      category.setItemType(4);
      groups.add(category);
      category.setOriginalTitle("最近");
    }
    return groups;
  }

  /**
   * Type 44 is one of the three types for which switchTab skips reading the path.
   */
  public final ThumbnailItem createRecentTab() {
    Bitmap icon =
        BitmapFactory.decodeResource(
            context.getResources(), DrawableResources2.emotion_recent_icon);
    return new ThumbnailItem(44, icon, "最近");
  }

  /**
   * Clears all three collections first, so the tab indices, start rows and rows come from the same
   * pass. Example: a header plus two recent rows fill rows 0 to 2, so the first kept group gets
   * tab 1 with a start row of 3.
   */
  public final void buildGroups(List<StickerTabBean> freshGroups, boolean initLast) {
    displayItems.clear();
    tabStartPositions.clear();
    tabs.clear();

    // 最近
    tabStartPositions.append(0, displayItems.size());
    tabs.add(createRecentTab());
    displayItems.add(createSectionHeader("最近"));
    displayItems.addAll(buildRecentGroups());

    simpleGroups = new ArrayList<>();
    if (!CollectionUtils2.isEmpty(freshGroups)) {
      groups = freshGroups;

      // Every non-recommend group is collected here, including groups that the loop below skips
      // for having no visible sections or for random mode.
      for (int i = 0; i < groups.size(); i++) {
        StickerTabBean group = groups.get(i);
        if (!group.isRecommend()) {
          simpleGroups.add(group);
        }
      }

      // Counts only the tabs actually added, so skipped groups leave no gap and a tab's index
      // matches its place in tabs.
      int index = 0;
      for (int j = 0; j < groups.size(); j++) {
        StickerTabBean group = groups.get(j);

        List<StickerCategoryBean> sections = group.getStickerCategoryList();
        sections = filterVisible(sections);
        if (CollectionUtils2.isEmpty(sections) || (randomMode && !group.isRecommend())) {
          continue;
        }

        String tabId = group.getTabId();
        ThumbnailItem thumbnail;
        // Non-recommend tabs show their title and carry the tab id as the tag that switchTab logs;
        // recommend tabs show an icon and get no tag.
        if (!group.isRecommend()) {
          thumbnail = new ThumbnailItem();
          thumbnail.setSubtitle(group.getTitle());
          thumbnail.setTag(tabId);
          thumbnail.setOriginalPath(group.getTitle());
        } else {
          Bitmap icon =
              BitmapFactory.decodeResource(
                  context.getResources(), DrawableResources2.tietu_recommend);
          thumbnail = new ThumbnailItem();
          thumbnail.setImage(icon);
          if (FeatureFlags3.isReady()) {
            thumbnail.setSubtitle(group.getTitle());
          }
          thumbnail.setOriginalPath(group.getTitle());
        }
        // Incremented before the append, so the first group tab gets index 1, right after the
        // recent tab.
        index++;
        tabStartPositions.append(index, displayItems.size());
        tabs.add(thumbnail);

        displayItems.add(createSectionHeader(group.getTitle()));

        for (int i = 0; i < sections.size(); i++) {
          StickerCategoryBean category = sections.get(i);
          List<StickerCategoryBean> temp = RecommendItemExpander.expand(category);
          // Only the first section's rows keep their first-line flag; rows expanded from later
          // sections of the same group are marked as not first.
          if (i > 0) {
            for (StickerCategoryBean bean : temp) {
              bean.setFirstLine(false);
            }
          }

          displayItems.addAll(temp);
        }
      }

      // End marker: getTabStart(last + 1) gives the row count. In random mode this index is the
      // random tab's own, so that tab starts at the end of the list.
      index++;
      tabStartPositions.put(index, displayItems.size());

      if (randomMode) {
        ThumbnailItem thumbnail = new ThumbnailItem();
        thumbnail.setSubtitle("随机模式");
        tabs.add(thumbnail);
      }
    } else {
      // With no groups, no random tab will be added, so random mode is turned off, also on the
      // module.
      if (randomMode) {
        setRandomMode(false);
      }
      groups = new ArrayList<>();
    }

    // Runs before loading is cleared, so refresh calls made during the panel update are ignored.
    this.refreshPanel();

    loading = false;
  }

  /**
   * Returns a new list without nulls, and without item type 70 when AppConfig3.isPortrait is
   * false. Recommend categories are changed in place: a placeholder sticker is appended only when
   * the last one is not already a placeholder, so rebuilding from cached groups does not add a
   * second one.
   */
  public final List<StickerCategoryBean> filterVisible(List<StickerCategoryBean> sections) {
    List<StickerCategoryBean> result = new ArrayList<>();
    if (sections == null) {
      return result;
    }
    for (StickerCategoryBean bean : sections) {
      if (bean == null) {
        continue;
      }
      if (!AppConfig3.isPortrait && bean.getItemType() == 70) {
        continue;
      }
      if (bean.isRecommend()) {
        List<StickerBean> icons = bean.getStickerBeans();
        // append a trailing placeholder sticker once
        if (!CollectionUtils2.isEmpty(icons) && !icons.get(icons.size() - 1).isPlaceholder()) {
          StickerBean.StickerBeanBuilder builder = new StickerBean.StickerBeanBuilder();
          builder.setPlaceholder(true);
          icons.add(builder.build());
        }
      }

      result.add(bean);
    }

    return result;
  }

  /**
   * Section header row of type 66; bindTitle shows its title.
   */
  public final StickerCategoryBean createSectionHeader(String title) {
    StickerCategoryBean item = new StickerCategoryBean();
    item.setItemType(66);
    item.setTitle(title);
    return item;
  }

  /**
   * An index with no entry yields row 0.
   */
  public int getTabStart(int tabIndex) {
    return tabStartPositions.get(tabIndex, 0);
  }

  public void reload() {
    loadGroups(false);
  }

  @Override
  public void refresh() {
    if (!loading) {
      loading = true;
      reload();
    }
  }

  /**
   * switchTab is forced, so it runs even when the index is unchanged and sends no click log. The
   * view then jumps to the tab's start row and gets currentTab through setCount.
   */
  public final void refreshPanel() {
    if (CollectionUtils2.isEmpty(tabs)) {
      view.onDestroy2();
    }
    restoreTabIndex();
    switchTab(currentTab, true, true);
    view.onPause();
    view.setSelected(getTabStart(currentTab), false);
    view.onResume();
    view.onBack();
    view.setCount(currentTab);
  }

  /**
   * The index is saved on the current emotion module. Example: a saved 5 with 3 tabs falls back to
   * tab 2, the random tab, in random mode, and to 0 otherwise.
   */
  public final void restoreTabIndex() {
    currentTab = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getTabIndex();
    if (currentTab < 0 || currentTab >= tabs.size()) {
      if (randomMode && tabs.size() > 0) {
        currentTab = tabs.size() - 1;
      } else {
        currentTab = 0;
      }
    }
  }

  /**
   * randomMode is read from the module before reload, so the first build already filters groups by
   * it.
   */
  @SuppressLint("CheckResult")
  @Override
  public void onCreate() {
    view.showLoadingView();

    CandStatus module = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
    if (module instanceof TietuRecommendModule) {
      TietuRecommendModule tietuModule = (TietuRecommendModule) module;
      this.randomMode = tietuModule.isDoutuMode();
    }

    view.onStop();

    reload();
  }

  @Override
  public void onDestroy() {
    dataSource.cancel();
    PopupDialogs.release();
  }

  @Override
  public void reset() {}

  @Override
  public void onShareStart() {}

  /**
   * Number of rows, while getCount gives the number of tabs.
   */
  @Override
  public int getSpan() {
    return displayItems.size();
  }

  @Override
  public int getCount() {
    return tabs.size();
  }

  public int getStickerCount() {
    return stickerItems != null ? stickerItems.size() : 0;
  }

  /**
   * Returns the count of non-recommend groups, or 0 before the first build.
   */
  @Override
  public int getSelectedIndex() {
    return simpleGroups != null ? simpleGroups.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return displayItems.get(position).getItemType();
  }

  /**
   * Positions past the end are ignored, as in the other row bind methods below.
   */
  @Override
  public void bindListItem(ResultCallback8 holder, int position) {
    if (position >= displayItems.size()) {
      return;
    }
    holder.onResult(displayItems.get(position));
  }

  @Override
  public void bindStickerItem(ResultCallback8 holder, int position) {
    if (position >= displayItems.size()) {
      return;
    }
    holder.onResult(displayItems.get(position));
  }

  @Override
  public void bindRecentItem(ResultCallback8 holder, int position) {
    if (position >= displayItems.size()) {
      return;
    }
    holder.onResult(displayItems.get(position));
  }

  @Override
  public void bindSectionItem(ResultCallback8 holder, int position) {
    if (position >= displayItems.size()) {
      return;
    }
    holder.onResult(displayItems.get(position));
  }

  @Override
  public void bindHeaderItem(ResultCallback8 holder, int position) {
    if (position >= displayItems.size()) {
      return;
    }
    holder.onResult(displayItems.get(position));
  }

  @Override
  public void bindGroupItem(GroupViewHolder holder, int position) {
    if (position >= simpleGroups.size()) {
      return;
    }
    holder.bind(simpleGroups.get(position));
  }

  @Override
  public void bindTitle(TextView holder, int position) {
    holder.setText(displayItems.get(position).getTitle());
  }

  /**
   * Both branches do the same thing: they pass the tab and whether it is the current one.
   */
  @Override
  public void bindTab(StateListener2 holder, int position) {
    if (randomMode) {
      if (position < tabs.size()) {
        holder.onStateChanged(tabs.get(position), currentTab == position);
      }
    } else if (position < tabs.size()) {
      holder.onStateChanged(tabs.get(position), currentTab == position);
    }
  }

  /**
   * Horizontal bounds come from the two ImeEventHub counters; the height is the panel height from
   * the top.
   */
  @Override
  public Rect getBounds() {
    Rect bounds =
        new Rect(
            ImeEventHub.counterC,
            0,
            ImeEventHub.counterD,
            DimenUtils.getPanelHeight());
    return bounds;
  }

  /**
   * Result 1 adds the sticker to the recents in the repository and shows the content, 0 resets the
   * view, and any other value shows the send-failure toast. The recent rows change only at the
   * next build.
   */
  @Override
  public void layout(ImageItem stickerImageItem, int position) {

    sender.send(
        stickerImageItem,
        position,
        result -> {
          if (result == 1) {
            dataSource.addTask(stickerImageItem);

            view.showContent();
          } else if (result == 0) {
            view.reset();
          } else {
            ToastUtil.showMessage(
                context.getResources().getString(StringResIds.emotion_tietu_send_fail),
                false);

            view.showContent();
          }
        });
  }

  /**
   * True when the item is already recorded in the repository or is still being sent.
   */
  @Override
  public boolean isVisibleFor(ImageItem item) {
    if (item == null) {
      return false;
    }

    boolean success = false;
    if (dataSource.containsTask(item) || dataSource.isTaskRunning(item)) {
      success = true;
    }

    return success;
  }

  /**
   * Only indices at or past the end are moved to 0. updateProgress gets the old and new index
   * because currentTab changes only after the view calls.
   */
  @Override
  public void switchTab(int tabIndex, boolean smoothScroll, boolean force) {
    if (!force && tabIndex == currentTab) {
      return;
    }
    if (tabIndex >= tabs.size()) {
      tabIndex = 0;
    }
    ThumbnailItem thumbnail = tabs.get(tabIndex);

    CandStatus module = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
    if (module instanceof TietuRecommendModule) {
      module.setTabIndex(tabIndex);
    }
    view.updateProgress(currentTab, tabIndex, force);
    if (smoothScroll) {
      view.setSelected(getTabStart(tabIndex), force);
    }
    view.onBack();

    currentTab = tabIndex;
    // Tab 0 logs the recent sticker count, and tab 1 bumps a counter.
    if (tabIndex == 0) {
      BehaviorLogger.getInstance().addCount(50265, getStickerCount());
    } else if (tabIndex == 1) {
      StatisticsManager.getInstance().increment(984);
    }
    final int type = thumbnail.getType();
    if (type != 11 && type != 22 && type != 44) {
      thumbnail.getPath();
    }

    // Only unforced switches, from clicks or scrolling, send the click log; reportTabClick runs in
    // either case.
    if (!force) {
      HashMap<String, String> params = new HashMap<>();
      params.put("BISParamViewLocationValue", thumbnail.getTag());
      ServiceLocator5.get(StreamStats.class)
          .logWithMap(
              "BIEPageEmotionSticker",
              "BISEventClick",
              "BIEElementEmotionStickerSubTabItem",
              params);
    }

    reportTabClick(thumbnail.getOriginalPath());
  }

  @Override
  public void setProgressVisible(boolean visible) {
    view.setEnabled(visible);
  }

  public final void reportTabClick(String value) {
    // StatsEvent is the emotion stats event, StatEventParams (its source type is the event's type).
    // The client and session info it carried have no holder here, and the click log that
    // reportSearchEvent sends has no field for them, so they are not set.
    StatEventParams.Builder builder = new StatEventParams.Builder();
    builder.setType(EmotionSourceTypes.EmotionPanel.getValue());
    builder.setTabName(value);
    EmotionApiHelper.reportSearchEvent(builder.build())
        .subscribeOn(Schedulers.from(ThreadPools.background()))
        .subscribe(response -> { }, error -> { });
  }

  @Override
  public void setLinearLayout(int dy, LinearLayoutManager mLayoutManager) {
    // Nothing moves while a tab click has turned scroll-following off. Scroll steps under 20 are
    // ignored. Larger ones move the tab forward once the last visible
    // row passes the next tab's start, or back once the first visible row is above the current
    // tab's start.
    if (!allowScroll || Math.abs(dy) < 20) {
      return;
    }
    int currentPos = getTabStart(currentTab);
    int nextPos = getTabStart(currentTab + 1);
    // dy must pass both the 20 check and the threshold. Example: tabs starting at rows 3 and 10
    // with tab 1 current move to tab 2 once the last visible row is 11. From the last group tab,
    // the next start is the row count, which no visible row exceeds, so scrolling never selects
    // the random tab.
    if (dy > DimenUtils.getScrollThreshold()) {
      if (mLayoutManager.findLastVisibleItemPosition() > nextPos) {
        if (currentTab + 1 < tabs.size()) {
          switchTab(currentTab + 1, false, false);
        }
      }
    }
    if (dy < -DimenUtils.getScrollThreshold()) {
      if (mLayoutManager.findFirstVisibleItemPosition() < currentPos) {
        if (currentTab > 0) {
          switchTab(currentTab - 1, false, false);
        }
      }
    }
  }

  @Override
  public void setGridLayout(int dy, GridLayoutManager mLayoutManager) {}

  /**
   * In random mode the random tab is always the last one.
   */
  @Override
  public boolean isRandomTab(int tabIndex) {
    if (!randomMode) {
      return false;
    }
    return !CollectionUtils2.isEmpty(tabs) && tabIndex == tabs.size() - 1;
  }

  public final void setRandomMode(boolean randomMode) {
    this.randomMode = randomMode;

    CandStatus module = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
    if (module instanceof TietuRecommendModule) {
      ((TietuRecommendModule) module).setDoutuMode(this.randomMode);
    }
  }

  /**
   * Rejects out-of-range indices and the random tab.
   */
  @Override
  public boolean isSelectable(int tabIndex) {
    return tabIndex >= 0 && tabIndex < tabs.size() && !isRandomTab(tabIndex);
  }

  @Override
  public void setAllowScroll(boolean allow) {
    this.allowScroll = allow;
  }
}
