/*
 * Drives a paged list view in which each page of the data source occupies a block of adapter
 * positions. Once data arrives, computeSectionStarts records where each block begins. Paging,
 * scrolling and binding all map between page numbers and positions through that sectionStarts
 * list, and currentPage is the page the view marks as selected. Scroll events past a block's edges
 * move currentPage up or down and tell the view, while goToPage can also scroll the list to a
 * page's start.
 */
package com.baidu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class GroupedPagerPresenter<T, E> implements ItemHelper<T, E> {
    public int            currentPage;
    public final PagerView           view;
    public final ItemSource2<T, E> dataSource;

    public int totalCount;
    /**
     * Entry i is the first position of page i, plus one extra entry at the end; the list is empty
     * until data has loaded.
     */
    public List<Integer> sectionStarts = new ArrayList<>();

    public GroupedPagerPresenter(Context ctx, PagerView view, ItemSource2<T, E> dataSource) {
        AppMethodBeat.i(133770);
        this.view = view;
        this.dataSource = dataSource;
        AppMethodBeat.o(133770);
    }

    @Override
    public void loadData() {
        AppMethodBeat.i(133772);
        view.showLoadingView();
        // Runs each time the data source reports data; an empty result shows the empty view
        // instead of paging.
        dataSource.addListener(datas -> {
            AppMethodBeat.i(133788);
            if (!CollectionUtils2.isEmpty(datas)) {
                // Starts must be rebuilt before paging, since goToPage scrolls to a position read
                // from sectionStarts.
                computeSectionStarts();
                currentPage = countPages();
                goToPage(currentPage, true, true);
            } else {
                view.showEmptyView();
            }
            AppMethodBeat.o(133788);
        });
        AppMethodBeat.o(133772);
    }

    public final int getSectionStart(int page) {
        AppMethodBeat.i(133777);
        // Pages outside the list, including any page before data has loaded, map to position 0.
        int start = page >= 0 && page < sectionStarts.size() ? sectionStarts.get(page) : 0;
        AppMethodBeat.o(133777);
        return start;
    }

    // Each section takes one header row followed by its items; the list holds cumulative start positions.
    public final void computeSectionStarts() {
        AppMethodBeat.i(133773);
        sectionStarts.clear();
        sectionStarts.add(0, 0);

        int section = 0;
        for(int i = 1; i <= dataSource.size(); i++) {
            section += 1;
            List<E> item = dataSource.getPage(i - 1);

            if (!CollectionUtils2.isEmpty(item)) {
                section += item.size();
            }

            // For two pages holding 3 and 2 items the list becomes [0, 4, 7] and totalCount is 7;
            // a null or empty page still adds one position.
            sectionStarts.add(i, section);
        }
        totalCount = section;
        AppMethodBeat.o(133773);
    }

    @Override
    public int findSectionIndex(int position) {
        AppMethodBeat.i(133787);
        int index = -1;
        for(int i = 0; i < sectionStarts.size() - 1; i++) {
            // With starts [0, 4, 7], positions 0 to 2 give page 0 and 4 to 5 give page 1, while 3
            // and 6, the last position of each block, give -1.
            if (position >= sectionStarts.get(i) && position < sectionStarts.get(i + 1) - 1) {
                index = i;
                break;
            }
        }
        AppMethodBeat.o(133787);
        return index;
    }

    public int countPages() {
        throw null;
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void release() {
        AppMethodBeat.i(133774);
        dataSource.release();
        AppMethodBeat.o(133774);
    }

    @Override
    public void onScrolled(int dy, LinearLayoutManager layoutManager) {
        AppMethodBeat.i(133779);
        int currTop = getSectionStart(currentPage);
        int currBom = getSectionStart(currentPage + 1);

        // A downward scroll of more than 10 pixels whose last fully visible row lies past the next
        // block's start advances one page; from the last page the increment reaches
        // dataSource.size(), which goToPage turns into 0.
        if (dy > 10 && layoutManager.findLastCompletelyVisibleItemPosition() > currBom
            && currentPage < dataSource.size()) {
            goToPage(++currentPage, false, false);
        }
        // An upward scroll of more than 10 pixels whose first fully visible row lies above the
        // current block's start moves back one page, never below page 0.
        if (dy < -10
            && layoutManager.findFirstCompletelyVisibleItemPosition() < currTop) {
            if (currentPage >= 1) {
                currentPage -= 1;
                goToPage(currentPage, false, false);
            }
        }
        AppMethodBeat.o(133779);
    }

    @Override
    public boolean isSectionHeader(int position) {
        AppMethodBeat.i(133776);
        for (int each : sectionStarts) {
            // Matches the position just before each recorded start, so with starts [0, 4, 7]
            // positions 3 and 6 count as headers, as would -1.
            if (each - 1 == position) {
                AppMethodBeat.o(133776);
                return true;
            }
        }
        AppMethodBeat.o(133776);
        return false;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(133782);
        // Returns the number of pages, not totalCount.
        int count = dataSource.size();
        AppMethodBeat.o(133782);
        return count;
    }

    @Override
    public void goToPage(int page, boolean scrollView, boolean animation) {
        AppMethodBeat.i(133780);
        // A page at or beyond the page count wraps to 0; negative pages pass through unchanged.
        currentPage = (page >= dataSource.size()) ? 0 : page;
        // The view is told to skip animation when animation is false.
        view.setCurrentPage(currentPage, !animation);
        if (scrollView) { view.scrollToPosition(getSectionStart(currentPage)); }
        AppMethodBeat.o(133780);
    }

    @Override
    public void bindHeader(ItemHolder<T> holder, int position) {
        AppMethodBeat.i(133784);
        // position is used directly as the page index, and the holder is told whether that page is
        // the current one.
        holder.accept(dataSource.get(position), position == currentPage);
        AppMethodBeat.o(133784);
    }

    @Override
    public void bindItem(ValueCallback3<E> bindA, int position) {
        AppMethodBeat.i(133786);
        final int section = findSectionIndex(position);
        if (section >= 0) {
            List<E> items = dataSource.getPage(section);
            // Example with starts [0, 4, 7]: position 5 lies in page 1 and binds item 5 - 4 = 1 of
            // that page.
            int     index = position - sectionStarts.get(section);
            if (!CollectionUtils2.isEmpty(items) && index < items.size()) {
                bindA.onValue(items.get(index));
            }
        }
        AppMethodBeat.o(133786);
    }
}
