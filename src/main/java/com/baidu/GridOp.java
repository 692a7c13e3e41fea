/*
 * Bundles one grid operation: a break point, a pair, child settings, and optionally a layout with
 * its index. Builder creates fresh BreakPoint, GridPair and GridChildInfo objects and forwards
 * each setter to a differently named one: pair weight to span, first to offset, second to order,
 * name to reference, value to margin, tag to adapter, type to gutter and index to column. Its
 * getBreakPoint builds the GridOp without a layout, which setIndexAndLayout adds afterward.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GridOp {

  public GridChildInfo gridSetting;
  public GridLayoutParams gridLayout;
  /**
   * Stays 0 until setIndexAndLayout runs, since neither constructor sets it.
   */
  public int gridIndex;
  public GridPair gridPair;
  public BreakPoint breakPoint;

  public BreakPoint getBreakPoint() {
    return breakPoint;
  }

  public GridChildInfo getGridSetting() {
    return this.gridSetting;
  }

  public GridLayoutParams getGridLayout() {
    return this.gridLayout;
  }

  public GridPair getGridPair() {
    return this.gridPair;
  }

  public int getGridIndex() {
    return this.gridIndex;
  }

  /**
   * Leaves gridLayout null and gridIndex 0. This is the form Builder.getBreakPoint uses.
   */
  public GridOp(BreakPoint breakPoint, GridPair gridPair, GridChildInfo gridSetting) {
    this.breakPoint = breakPoint;
    this.gridPair = gridPair;
    this.gridSetting = gridSetting;
  }

  public GridOp(BreakPoint breakPoint, GridLayoutParams gridLayout, GridPair gridPair,
                GridChildInfo gridSetting) {
    this.breakPoint = breakPoint;
    this.gridLayout = gridLayout;
    this.gridPair = gridPair;
    this.gridSetting = gridSetting;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(9484);
    StringBuffer sb = new StringBuffer("GridOp{");
    if (breakPoint != null) {
      sb.append("BreakPoint=");
      sb.append(breakPoint.toString());
      sb.append("\n");
    }
    if (gridLayout != null) {
      sb.append(", GridLayout=");
      sb.append(gridLayout.toString());
      sb.append("\n");
    }
    if (gridPair != null) {
      sb.append(", GridPair=");
      sb.append(gridPair.toString());
      sb.append("\n");
    }
    sb.append('}');
    String toString = sb.toString();
    AppMethodBeat.o(9484);
    return toString;
  }

  public void setBreakPoint(BreakPoint breakPoint) {
    this.breakPoint = breakPoint;
  }

  /**
   * Returns this so it can be chained onto the result of Builder.getBreakPoint().
   */
  public GridOp setIndexAndLayout(int index, GridLayoutParams layout) {
    this.gridIndex = index;
    this.gridLayout = layout;
    return this;
  }

  public static class Builder {
    public GridPair gridPair2;
    public BreakPoint breakPoint;
    public GridChildInfo gridSetting2;

    public Builder(int index) {
      AppMethodBeat.i(8296);
      breakPoint = new BreakPoint(index);
      gridPair2 = new GridPair();
      gridSetting2 = new GridChildInfo();
      AppMethodBeat.o(8296);
    }

    public Builder setPairWeight(float pairWeight) {
      AppMethodBeat.i(8299);
      this.gridPair2.setSpan(pairWeight);
      AppMethodBeat.o(8299);
      return this;
    }

    public Builder setBreakPointName(String name) {
      AppMethodBeat.i(8326);
      this.breakPoint.setReference(name);
      AppMethodBeat.o(8326);
      return this;
    }

    public Builder setBreakPointValue(int value) {
      AppMethodBeat.i(8347);
      this.breakPoint.setMargin(value);
      AppMethodBeat.o(8347);
      return this;
    }

    public Builder setPairFirst(int first) {
      AppMethodBeat.i(8305);
      this.gridPair2.setOffset(first);
      AppMethodBeat.o(8305);
      return this;
    }

    public Builder setPairSecond(int second) {
      AppMethodBeat.i(8308);
      this.gridPair2.setOrder(second);
      AppMethodBeat.o(8308);
      return this;
    }

    public Builder setBreakPointTag(String tag) {
      AppMethodBeat.i(8335);
      this.breakPoint.setAdapter(tag);
      AppMethodBeat.o(8335);
      return this;
    }

    public Builder setBreakPointType(int type) {
      AppMethodBeat.i(8344);
      this.breakPoint.setGutter(type);
      AppMethodBeat.o(8344);
      return this;
    }

    public Builder setBreakPointIndex(int index) {
      AppMethodBeat.i(8340);
      this.breakPoint.setColumn(index);
      AppMethodBeat.o(8340);
      return this;
    }

    /**
     * Builds the GridOp from the builder's own objects, which the constructor stores without
     * copying. Later setter calls on this builder therefore also change the returned op.
     */
    public GridOp getBreakPoint() {
      AppMethodBeat.i(8363);
      GridOp gridOp = new GridOp(breakPoint, gridPair2, gridSetting2);
      AppMethodBeat.o(8363);
      return gridOp;
    }
  }
}
