/*
 * Shows a word and phrase store search in a pull-to-refresh list whose footer loads more pages.
 * The constructor builds list and adapter and registers with a SearchResultLoader. attach inflates
 * the error views and must run before update, onClick or onChoicesChanged, which use errorHint and
 * rootLayout. update shows preloaded items or starts loading. The loader reports pages to
 * onChoicesChanged, which builds highlighted DualButtonItem cells, and detach refreshes each
 * cell's state. isFirstLoad separates the first page, shown through the loading view with retry,
 * from later pages, whose errors show in the footer.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.ciku.CikuView;
import com.baidu.input.layout.ciku.cell.CellStoreListener;
import com.baidu.input.layout.ciku.cell.PullToRefreshHeaderListView;
import com.baidu.input.layout.store.StoreLoadFooterView;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.layout.widget.onbottomload.OnBottomLoadListView;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

public final class StoreListController
  implements ChoiceCallback, StoreCellView.CellView, View.OnClickListener
{
  public Context context;
  public boolean isFirstLoad = true;
  public ArrayList<ViewLayoutListener> cells;
  public StoreCellView.CellItem getPageLoader;
  public StoreCellView.CellItem[] wordItems;
  public StoreCellView.CellItem[] phraseItems;
  public SearchResultLoader pageLoader;
  public CellStoreListener cellConfig;
  public SceneItemAdapter adapter;
  public StoreCellView container;
  public RelativeLayout rootLayout;
  public PullToRefreshHeaderListView refreshView;
  public OnBottomLoadListView listView;
  
  public boolean hasMoreData = true;
  public LoadingView loadingView;
  public TextView attachContainer;
  public TextView errorHint;
  
  public StoreListController(Context context, StoreCellView.CellItem pageLoader, StoreCellView.CellItem[] words, StoreCellView.CellItem[] phrases, boolean isPlugIn, LoadingView loadingView)
  {
    AppMethodBeat.i(152427);
    CikuView.getCellNames();
    
    // Pull-to-refresh is turned off; the wrapper is still the view returned by getLayout, while
    // the inner list does the paging.
    this.refreshView = new PullToRefreshHeaderListView(context, 1);
    this.refreshView.setPullToRefreshEnabled(false);
    this.listView = ((OnBottomLoadListView)this.refreshView.getRefreshableView());
    this.getPageLoader = pageLoader;
    this.wordItems = words;
    this.phraseItems = phrases;
    initPageLoader();
    this.listView.setVerticalScrollBarEnabled(false);
    this.listView.setDividerHeight(0);
    this.listView.setCacheColorHint(0);
    // In plug-in mode no footer or load-more listener is installed, so the list gets no load-more
    // callback.
    if (!isPlugIn)
    {
      OnLoadMoreListener loadMoreListener = new OnLoadMoreListener()
      {
        @Override
        public void onLoadMore()
        {
          AppMethodBeat.i(78757);
          NetworkUtil.refreshOperator(StoreListController.this.refreshView.getContext());
          NetworkUtil.updateNetworkInfo(refreshView.getContext());
          // When AppConfig3.lockState is not positive, no page is requested. On the first load
          // the loading view switches to state 2 with this controller as retry listener. Later,
          // the footer shows an error instead.
          if (AppConfig3.lockState <= 0)
          {
            if (isFirstLoad) {
              if (StoreListController.this.loadingView != null)
              {
                errorHint.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                StoreListController.this.loadingView.setState((byte)2);
                StoreListController.this.loadingView.setRetryListener(StoreListController.this);
              }
            } else {
              listView.setHasError(true);
              listView.loadComplete();
            }
            AppMethodBeat.o(78757);
            return;
          }
          // Clears an earlier footer error before asking for the next page; the result comes back
          // through onChoicesChanged.
          listView.setHasError(false);
          StoreListController.this.pageLoader.loadNextPage();
          AppMethodBeat.o(78757);
        }
      };
      StoreLoadFooterView loadFooterView = new StoreLoadFooterView(context);
      this.listView.init(loadFooterView, loadMoreListener);
    }
    this.context = context;
    this.cells = new ArrayList<>();
    this.cellConfig = new CellStoreListener(context);
    
    this.adapter = new SceneItemAdapter(context, this.listView);
    this.adapter.setLayoutRes(R.layout.cell_store_item);
    this.listView.setAdapter(this.adapter);
    this.loadingView = loadingView;
    // Hidden until onChoicesChanged shows the first page.
    this.refreshView.setVisibility(View.GONE);
    AppMethodBeat.o(152427);
  }
  
  @Override
  public View getLayout()
  {
    return this.refreshView;
  }
  
  @Override
  public void onClick(View v)
  {
    AppMethodBeat.i(152435);
    // Acts as the retry listener: dropping the preloaded items and resetting the page index to 0
    // sends update down the loader path to fetch the first page again.
    this.isFirstLoad = true;
    this.wordItems = null;
    this.phraseItems = null;
    this.pageLoader.setPageIndex(0);
    this.errorHint.setVisibility(View.GONE);
    if (this.loadingView != null) {
      this.loadingView.setState((byte)0);
    }
    this.refreshView.setVisibility(View.GONE);
    update();
    AppMethodBeat.o(152435);
  }
  
  @Override
  public void update()
  {
    AppMethodBeat.i(152431);
    if (this.isFirstLoad) {
      // Preloaded results are shown directly; otherwise loading resumes from the loader's page index.
      if ((this.wordItems != null) || (this.phraseItems != null))
      {
        onChoicesChanged(true, this.wordItems, this.phraseItems, getPageLoader);
        this.pageLoader.setPageIndex(1);
      }
      else
      {
        // Page 0 starts loading, page 1 asks the loader to notify its listeners again, and any
        // other index, for example 3, is reset to 0 and reloaded.
        int pageIndex = this.pageLoader.getPageIndex();
        if (pageIndex == 0)
        {
          this.pageLoader.loadNextPage();
        }
        else if (pageIndex == 1)
        {
          this.pageLoader.notifyListeners();
        }
        else
        {
          this.pageLoader.setPageIndex(0);
          this.pageLoader.loadNextPage();
        }
      }
    }
    // Runs on every update, so cell states are refreshed even after the first load.
    detach();
    AppMethodBeat.o(152431);
  }
  
  @Override
  public void attach(StoreCellView container)
  {
    AppMethodBeat.i(152428);
    this.container = container;
    LayoutInflater mInflater = LayoutInflater.from(this.context);
    this.rootLayout = ((RelativeLayout)mInflater.inflate(R.layout.cell_store_list, this.container));
    this.attachContainer = ((ImeTextView)this.rootLayout.findViewById(R.id.err_button));
    this.attachContainer.setVisibility(View.GONE);
    this.errorHint = ((ImeTextView)this.rootLayout.findViewById(R.id.err_hint));
    this.errorHint.setVisibility(View.GONE);
    AppMethodBeat.o(152428);
  }
  
  @Override
  public void detach()
  {
    AppMethodBeat.i(152432);
    for (int i = 0; i < this.cells.size(); i++)
    {
      DualButtonItem item = (DualButtonItem)this.cells.get(i);
      StoreCellView.CellItem pItem = item.getPrimaryAction();
      // The item's state is refreshed before it is read below.
      pItem.updateState();
      BaseWorker sItem = pItem.getCachedRequest((byte)3);
      // A cached request of type 3 gives state 2 and takes precedence; otherwise item state 3
      // gives 1, and anything else 0.
      int state = 0;
      if (sItem != null) {
        state = 2;
      } else if (pItem.state == 3) {
        state = 1;
      }
      item.setState(state);
    }
    this.adapter.notifyDataSetChanged();
    AppMethodBeat.o(152432);
  }
  
  public final void initPageLoader()
  {
    AppMethodBeat.i(152429);
    // The loader is built on demand from getPageLoader, and this controller registers to receive
    // its results in onChoicesChanged.
    if (this.pageLoader == null) {
      this.pageLoader = new SearchResultLoader(this.getPageLoader);
    }
    this.pageLoader.addListener(this);
    AppMethodBeat.o(152429);
  }
  
  @Override
  public StoreCellView.CellItem getCellItem()
  {
    return this.getPageLoader;
  }
  
  // Colours every occurrence of key inside item.
  public final CharSequence highlightText(String item, String key)
  {
    AppMethodBeat.i(152433);
    // An empty key must be excluded: indexOf with an empty string never returns -1, so the loop
    // below would not end.
    if ((item == null) || (key == null) || (key.length() == 0))
    {
      AppMethodBeat.o(152433);
      return item;
    }
    int keywordLen = key.length();
    int offset = 0;
    SpannableString spantext = new SpannableString(item);
    // Matches do not overlap: for item "abcab" and key "ab" spans cover 0 to 2 and 3 to 5, then
    // indexOf from 5 returns -1; "aaa" with key "aa" gets one span.
    for (offset = item.indexOf(key); offset >= 0; offset = item.indexOf(key, offset))
    {
      ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.list_pressed));
      spantext.setSpan(span, offset, offset + keywordLen, 34);
      offset += keywordLen;
    }
    AppMethodBeat.o(152433);
    return spantext;
  }
  
  @Override
  public void onChoicesChanged(boolean success, StoreCellView.CellItem[] words, StoreCellView.CellItem[] phrases, StoreCellView.CellItem item)
  {
    AppMethodBeat.i(152434);
    // Ends any refresh indicator whether or not the page succeeded.
    this.refreshView.onRefreshComplete();
    int size = 0;
    if (!success)
    {
      // A failed first page shows the loading view's state 2 with this controller as retry
      // listener and returns without calling loadComplete.
      if (this.isFirstLoad)
      {
        this.errorHint.setVisibility(View.GONE);
        if (this.loadingView != null)
        {
          this.refreshView.setVisibility(View.GONE);
          this.loadingView.setState((byte)2);
          this.loadingView.setRetryListener(this);
        }
        AppMethodBeat.o(152434);
        return;
      }
      // On later pages, a loader that is not finished marks the footer as failed, while a finished
      // one ends paging.
      if (!this.pageLoader.isFinished())
      {
        CikuView.getCellNames();
        this.listView.setHasError(true);
      }
      else
      {
        this.hasMoreData = false;
        this.listView.setHasMore(this.hasMoreData);
      }
    }
    else
    {
      // Only a type 3 search on the first load with no words and no phrases shows the no-result
      // screen.
      if ((getPageLoader.type == 3) && (this.isFirstLoad) && ((words == null) || (words.length == 0)) && ((phrases == null) || (phrases.length == 0)))
      {
        if (this.loadingView != null) {
          this.loadingView.setState((byte)1);
        }
        this.refreshView.setVisibility(View.GONE);
        this.rootLayout.setVisibility(View.VISIBLE);
        this.errorHint.setVisibility(View.VISIBLE);
        Drawable img = context.getResources().getDrawable(R.drawable.net_error);
        // setCompoundDrawables uses the drawable's own bounds, so they are set from its minimum
        // size first.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        this.errorHint.setCompoundDrawables(null, img, null, null);
        this.errorHint.setText(R.string.search_no_result);
        this.listView.loadComplete();
        AppMethodBeat.o(152434);
        return;
      }
      // The first page replaces the cells; later pages are appended.
      if (this.isFirstLoad) {
        this.cells.clear();
      }
      for (int i = 0; (words != null) && (i < words.length); i++)
      {
        size++;
        
        String countTitle = null;
        // Only type 4 words get a count title.
        if (words[i].type == 4) {
          countTitle = context.getResources().getString(R.string.cell_words_count, new Object[] { Integer.valueOf(words[i].count) });
        }
        // Commas, full-width commas and '|' become spaces, so "a,b|c" turns into "a b c"; a null
        // or empty referer is passed on as is.
        String wordContent = TextUtils.isEmpty(words[i].referer) ? words[i].referer : words[i].referer.replaceAll("[,|，]", " ");
        
        BaseWorker sItem = words[i].getCachedRequest((byte)3);
        
        // Same state rule as in detach.
        int state = 0;
        if (sItem != null) {
          state = 2;
        } else if (words[i].state == 3) {
          state = 1;
        }
        DualButtonItem wordItem = new DualButtonItem(context, highlightText(words[i].name, getPageLoader.getSearchKeyword()), countTitle, highlightText(wordContent, getPageLoader.getSearchKeyword()), false, state, false, cellConfig, words[i].type, false, words[i], getPageLoader);
        
        cells.add(wordItem);
      }
      for (int i = 0; (phrases != null) && (i < phrases.length); i++)
      {
        size++;
        
        String phraseContent = TextUtils.isEmpty(phrases[i].referer) ? phrases[i].referer : phrases[i].referer.replaceAll("[,|，]", " ");
        
        // Phrase cells always start with state 1 and no count title.
        DualButtonItem phraseItem = new DualButtonItem(context, highlightText(phrases[i].name, getPageLoader.getSearchKeyword()), null, highlightText(phraseContent, getPageLoader.getSearchKeyword()), false, 1, true, cellConfig, phrases[i].type, true, phrases[i], getPageLoader);
        
        cells.add(phraseItem);
      }
      // Fewer than 12 words and phrases together end paging: 8 words and 3 phrases give 11 and set
      // hasMore to false, while exactly 12 keep it.
      if (size < 12)
      {
        this.hasMoreData = false;
        this.listView.setHasMore(this.hasMoreData);
      }
      // The adapter gets the whole accumulated list; detach then refreshes the states and notifies
      // the adapter.
      this.adapter.setItems(cells);
      detach();
      // isFirstLoad is cleared only after a successful page that passed the no-result check.
      this.isFirstLoad = false;
      this.errorHint.setVisibility(View.GONE);
      if (this.loadingView != null) {
        this.loadingView.setState((byte)1);
      }
      this.refreshView.setVisibility(View.VISIBLE);
    }
    this.listView.loadComplete();
    AppMethodBeat.o(152434);
  }
}
