/*
 * A RecyclerView holder that only wraps the given item view; its constructor adds nothing beyond
 * paired AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder10 extends RecyclerView.ViewHolder {
   public ItemViewHolder10(@NotNull View itemView) {
      super(itemView);
      AppMethodBeat.i(153195);
      AppMethodBeat.o(153195);
   }
}
