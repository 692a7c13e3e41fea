/*
 * Lays out only the child at index 0, full width, flush with the top or bottom of this view.
 * onMeasure sizes this view and measures that child, then onLayout places it according to the
 * gravity field. Any further children are never measured or laid out.
 */
package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 可控制子view相对于自身的位置的ViewGroup
 * 目前仅支持设置位于顶部还是底部
 */
public class GravityLayout extends ViewGroup {
   public int gravity;

   public GravityLayout(Context context) {
      super(context);
      AppMethodBeat.i(37142);
      // Top is the default. onLayout reads this field on the next layout pass. The AbsListView
      // params let this view sit directly in a list: full width, wrap-content height.
      gravity = Gravity.TOP;

      //noinspection deprecation
      setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT,
            LayoutParams.WRAP_CONTENT));
      AppMethodBeat.o(37142);
   }

   public int getGravity() {
      return gravity;
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      AppMethodBeat.i(37148);
      final View child = getChildAt(0);
      if (child == null) {
         AppMethodBeat.o(37148);
         return;
      }

      // Only TOP is tested, so any other value, not just BOTTOM, pins the child's bottom edge to
      // this view's bottom. For example, a height of 200 with a 50-pixel child gives a child top
      // of 150.
      if (gravity == Gravity.TOP) {
         child.layout(0, 0, getMeasuredWidth(), child.getMeasuredHeight());
      } else {
         child.layout(0, getMeasuredHeight() - child.getMeasuredHeight(), getMeasuredWidth(),
               getMeasuredHeight());
      }
      AppMethodBeat.o(37148);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      AppMethodBeat.i(37154);
      final int height = MeasureSpec.getSize(heightMeasureSpec);
      final int width = MeasureSpec.getSize(widthMeasureSpec);
      final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

      final View child = getChildAt(0);
      if (child == null) {
         // With no child, the view takes the full spec width and zero height.
         setMeasuredDimension(width, 0);
         AppMethodBeat.o(37154);
         return;
      }

      // The child is re-measured only when it has requested layout. It gets this view's width spec
      // and an unspecified height, so it reports its natural height.
      if (child.isLayoutRequested()) {
         int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
         measureChild(child, widthMeasureSpec, widthMeasureSpec2);
      }

      int h = 0;
      // The spec height is used unless the mode is unspecified. In that case this view's own
      // positive layout height wins, else the child's height; for example, WRAP_CONTENT (-2) falls
      // back to the child height.
      if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
         final LayoutParams lp = getLayoutParams();
         h = lp.height > 0 ? lp.height : child.getMeasuredHeight();
      } else {
         h = height;
      }

      setMeasuredDimension(width, h);
      AppMethodBeat.o(37154);
   }

   /**
    * 设置GravityLayout中子view的位置位于自身的顶部还是底部,
    * 目前仅支持 {@link Gravity#TOP} 或者
    * {@link Gravity#BOTTOM}.
    * 默认为 {@link Gravity#TOP}。
    */
   public void setGravity(int gravity) {
      this.gravity = gravity;
   }

}
