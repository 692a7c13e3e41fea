/*
 * Gives one set of size queries for RecyclerView items and the layout area, whatever the
 * orientation. forOrientation picks between two anonymous subclasses. The horizontal one treats
 * width and left/right padding as the main axis, and the vertical one uses height and top/bottom
 * padding. The InOther methods answer for the cross axis. Each query reads live values from the
 * layoutManager given at creation, so results follow its current size and padding.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 布局尺寸辅助工具，封装水平布局和垂直布局的一些相同操作
 */
public abstract class LayoutSizeHelper {

    /**
     * LayoutManager
     */
    public final RecyclerView.LayoutManager layoutManager;

    /**
     * 创建布局尺寸辅助工具
     *
     * @param layoutManager LayoutManager
     * @param orientation   布局方向
     */
    public static LayoutSizeHelper forOrientation(RecyclerView.LayoutManager layoutManager, int orientation) {
        // Only LinearLayoutManager.HORIZONTAL and VERTICAL are accepted; any other value throws
        // IllegalArgumentException.
        switch (orientation) {
            case LinearLayoutManager.HORIZONTAL:
                return createHorizontal(layoutManager);
            case LinearLayoutManager.VERTICAL:
                return createVertical(layoutManager);
            default:
                throw new IllegalArgumentException("invalid orientation");
        }
    }

    /**
     * 构造方法
     *
     * @param layoutManager LayoutManager
     */
    public LayoutSizeHelper(RecyclerView.LayoutManager layoutManager) {
        new Rect();
        // This is the only state, and all subclass queries read from it.
        this.layoutManager = layoutManager;
    }

    /**
     * 垂直布局的布局尺寸辅助工具
     *
     * @param layoutManager LayoutManager
     * @return LayoutSizeHelper
     */
    public static LayoutSizeHelper createVertical(RecyclerView.LayoutManager layoutManager) {
        return new LayoutSizeHelper(layoutManager) {
            @Override
            public int getDecoratedMeasurement(View view) {
                AppMethodBeat.i(124582);
                // The cast assumes RecyclerView layout params; any other kind throws
                // ClassCastException.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The decorated height includes item-decoration insets, and margins are added on
                // top. For example, a 100 px item with 4 px of insets and 8 px top and bottom
                // margins measures 120.
                int measurement = layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
                AppMethodBeat.o(124582);
                return measurement;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                AppMethodBeat.i(124585);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Cross axis for a vertical list: width plus decoration insets plus left and right
                // margins.
                int measurement = layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
                AppMethodBeat.o(124585);
                return measurement;
            }

            @Override
            public int getStartPadding() {
                AppMethodBeat.i(124579);
                // Content starts after the top padding in a vertical list.
                int paddingTop = layoutManager.getPaddingTop();
                AppMethodBeat.o(124579);
                return paddingTop;
            }

            @Override
            public int getTotalSpace() {
                AppMethodBeat.i(124603);
                // Example: a 1000 px tall manager with 20 px top and 30 px bottom padding leaves
                // 950 px.
                int space = layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
                AppMethodBeat.o(124603);
                return space;
            }

            @Override
            public int getTotalSpaceInOther() {
                AppMethodBeat.i(124606);
                // Width minus horizontal padding, which is negative when the padding exceeds the
                // width, for instance while the width is still 0.
                int space = layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
                AppMethodBeat.o(124606);
                return space;
            }
        };
    }

    /**
     * 水平布局的布局尺寸辅助工具
     *
     * @param layoutManager LayoutManager
     * @return LayoutSizeHelper
     */
    public static LayoutSizeHelper createHorizontal(RecyclerView.LayoutManager layoutManager) {
        return new LayoutSizeHelper(layoutManager) {
            @Override
            public int getDecoratedMeasurement(View view) {
                AppMethodBeat.i(136542);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Main axis for a horizontal list: decorated width plus left and right margins.
                int measurement = layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
                AppMethodBeat.o(136542);
                return measurement;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                AppMethodBeat.i(136543);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Cross axis for a horizontal list: decorated height plus top and bottom margins.
                int measurement = layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
                AppMethodBeat.o(136543);
                return measurement;
            }

            @Override
            public int getStartPadding() {
                AppMethodBeat.i(136541);
                // Content starts after the left padding in a horizontal list.
                int paddingLeft = layoutManager.getPaddingLeft();
                AppMethodBeat.o(136541);
                return paddingLeft;
            }

            @Override
            public int getTotalSpace() {
                AppMethodBeat.i(136549);
                // Example: 720 px wide with 16 px padding on each side leaves 688 px.
                int space = layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
                AppMethodBeat.o(136549);
                return space;
            }

            @Override
            public int getTotalSpaceInOther() {
                AppMethodBeat.i(136551);
                // Height minus vertical padding, the same value the vertical helper uses as its
                // main space.
                int space = layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
                AppMethodBeat.o(136551);
                return space;
            }
        };
    }

    /**
     * 获取对应布局中的某个item的测量值(包括item及其上下/左右margin)
     *
     * @param view 某个view对象
     */
    public abstract int getDecoratedMeasurement(View view);

    /**
     * 获取对应布局中的某个item与当前布局方向相反的测量值(包括item及其上下/左右margin)
     * 水平布局则获取item的高度测量值
     * 垂直布局则获取item的宽度测量值
     *
     * @param view 某个view对象
     */
    public abstract int getDecoratedMeasurementInOther(View view);

    /**
     * 获取对应布局中的剩余空间的起始偏移量(通常是指padding值)
     * 水平布局则是左边padding
     * 垂直布局则是顶部padding
     */
    public abstract int getStartPadding();

    /**
     * 获取对应布局的可用空间值
     * 水平布局则是LayoutManager的宽度减去左右padding的值
     * 垂直布局则是LayoutManager的高度减去上下padding的值
     */
    public abstract int getTotalSpace();

    /**
     * 获取对应布局的可用空间值
     * 水平布局则是LayoutManager的高度减去上下padding的值
     * 垂直布局则是LayoutManager的宽度减去左右padding的值
     */
    public abstract int getTotalSpaceInOther();
}
