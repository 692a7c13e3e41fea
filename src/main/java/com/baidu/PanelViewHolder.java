/*
 * A RecyclerView view holder whose item view is the binding's text view; it keeps the binding so
 * that getBinding can return it.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PanelViewHolder extends RecyclerView.ViewHolder
{
	public final FeedbackOptionViewHolder binding;
	
	public PanelViewHolder(FeedbackOptionViewHolder binding)
	{
		super(binding.getTextView());
		AppMethodBeat.i(86479);
		this.binding = binding;
		AppMethodBeat.o(86479);
	}
	
	public final FeedbackOptionViewHolder getBinding()
	{
		return this.binding;
	}
}
