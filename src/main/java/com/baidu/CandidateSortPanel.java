/*
 * Builds a two-page screen, a sort page and a manage page, under a shared title bar. The
 * constructor stacks the inflated title over an empty container, then wires the title's views;
 * getView2 returns that root. Clicks and release request pages through setVisible or
 * notifyPageChange, while setCurrentPage rebuilds the container for a page and records it in mode.
 * category picks each page's content: 0 takes one branch, any other value the other.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeLayoutActivity;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.VivoCustomActivityTitle;
import com.baidu.input_vivo.R;

import org.aspectj.lang.JoinPoint;

public final class CandidateSortPanel extends PageNavigator implements android.view.View.OnClickListener {

    /** Trace site of the removeAllViews call in setCurrentPage. */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final int category;
    public TextView titleView;
    public TextView manageButton;
    /**
     * Only ever set to 1 or 2 in this class, starting at 2, so getPageCount returns the current
     * page.
     */
    public int mode = 2;
    public ViewGroup contentView;
    public LinearLayout rootLayout;
    public LinearLayout containerLayout;

    static {
        AppMethodBeat.i(82994);
        // Fills ajc$tjp_0 at class load, before setCurrentPage can dispatch it.
        initTracePoints();
        AppMethodBeat.o(82994);
    }

    public CandidateSortPanel(com.baidu.input.ImeLayoutActivity activity, int category) {
        super(activity);
        AppMethodBeat.i(82936);

        rootLayout = new LinearLayout(activity, null);
        // 1 is vertical, stacking the title above the container.
        rootLayout.setOrientation(1);
        rootLayout.setBackgroundColor(-1315859);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.ime_custom_activity_title, null);
        // Full width (-1), content height (-2).
        rootLayout.addView(view, new LinearLayout.LayoutParams(-1, -2));

        containerLayout = new LinearLayout(activity, null);
        // Zero height with weight 1 gives the container all the height left under the title.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
        rootLayout.addView(containerLayout, layoutParams);

        this.category = category;
        initViews();
        AppMethodBeat.o(82936);
    }

    public static void initTracePoints() {
        AppMethodBeat.i(83005);
        JoinPointFactory factory = new JoinPointFactory("CandSortWrapper.java", CandidateSortPanel.class);
        // Static part for the removeAllViews call on a LinearLayout that setCurrentPage reports to
        // TraceDispatcher.
        ajc$tjp_0 = factory.createMethodId("method-call", factory.makeMethodSignature("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 78);
        AppMethodBeat.o(83005);
    }

    @Override
    public View getView2() {
        return rootLayout;
    }

    @Override
    public int getPageCount() {
        return mode;
    }

    public void setManageButtonEnabled(boolean enabled) {
        AppMethodBeat.i(82992);
        if (manageButton != null) {
            manageButton.setEnabled(enabled);
        }
        AppMethodBeat.o(82992);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void release() {
        AppMethodBeat.i(82980);
        // Re-requests the page already showing.
        notifyPageChange(mode);
        AppMethodBeat.o(82980);
    }

    public final void initViews() {
        AppMethodBeat.i(82949);
        View bannerIcon = rootLayout.findViewById(R.id.banner_imageview);
        // INVISIBLE keeps the icon's space in the title layout.
        bannerIcon.setVisibility(View.INVISIBLE);

        VivoCustomActivityTitle titleBar = (VivoCustomActivityTitle) rootLayout.findViewById(R.id.banner_activity);
        // onClick tells the back id and the title-button id apart.
        titleBar.setListener(this);

        titleView = (ImeTextView) titleBar.findViewById(R.id.banner_heading);
        manageButton = (ImeTextView) titleBar.findViewById(R.id.bt_title);
        manageButton.setOnClickListener(this);
        manageButton.setVisibility(View.VISIBLE);
        manageButton.setText(R.string.cand_sort);
        AppMethodBeat.o(82949);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(82987);
        int id = view.getId();
        if (id == R.id.banner_back) {
            setVisible(false);
        } else if (id == R.id.bt_title) {
            ImeConfig config = ImeGlobal.abTestConfig;
            if (config != null) {
                // Event 366 is counted only when ImeGlobal.abTestConfig is set; the page change
                // happens either way.
                config.count((short) 366);
            }
            setVisible(true);
        }
        AppMethodBeat.o(82987);
    }

    @Override
    public final void setCurrentPage(int i) {
        AppMethodBeat.i(82965);
        LinearLayout containerLayout = this.containerLayout;
        JoinPoint point = JoinPointFactory.newInvoker(ajc$tjp_0, this, containerLayout);
        TraceDispatcher.getInstance().dispatch(point);
        // The container is emptied on every call, including the default branch.
        containerLayout.removeAllViews();
        switch (i) {
            case 1:
                this.titleView.setText(getActivity().getString(R.string.cand_sort));
                this.manageButton.setVisibility(View.GONE);
                if (this.category == 0) {
                    this.contentView = EmojiSortLayout.createSettingsLayout(getActivity());
                } else {
                    this.contentView = EmojiSortLayout.createDefault(getActivity());
                }
                break;
            case 2:
                this.manageButton.setVisibility(View.VISIBLE);
                if (this.category == 0) {
                    this.titleView.setText(getActivity().getString(R.string.cand_manage));
                    this.contentView = SortTabFactory.createCandidateManager(this);
                } else {
                    this.titleView.setText(getActivity().getString(R.string.front_customtool_manage));
                    this.contentView = SortTabFactory.createToolManager(this);
                }
                break;
            default:
                // Unknown page: finishes the activity and returns before mode is updated or a view
                // is added, leaving the container empty.
                getActivity().finish();
                AppMethodBeat.o(82965);
                return;
        }
        this.mode = i;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        this.containerLayout.addView(this.contentView, layoutParams);
        AppMethodBeat.o(82965);
    }

    @Override
    public void setVisible(boolean visible) {
        AppMethodBeat.i(82972);
        // On page 1, true stays on 1 and false goes to 2; on page 2, true goes to 1 and false
        // gives 0, which setCurrentPage would treat as unknown and finish the activity; any other
        // mode gives 1.
        notifyPageChange(mode == 1 ? (visible ? 1 : 2) : mode == 2 ? (visible ? 1 : 0) : 1);
        AppMethodBeat.o(82972);
    }
}
