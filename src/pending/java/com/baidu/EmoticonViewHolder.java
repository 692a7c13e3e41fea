/*
 * View holder for an emoticon item that keeps its binding and two view delegates, left and right,
 * and passes the binding's root view to DynamicViewHolder.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewDelegate;

/**
* 表情ViewHolder
*/
public final class EmoticonViewHolder extends DynamicViewHolder {
	public final EmoticonBinding getBinding() {
		return binding;
		
	}

	public final EmoticonViewDelegate getLeftDelegate() {
		return leftDelegate;
	}

	public final EmoticonViewDelegate getRightDelegate() {
		return rightDelegate;
	}

	public final EmoticonBinding binding;
	public final EmoticonViewDelegate leftDelegate;
	public final EmoticonViewDelegate rightDelegate;

	/**
	 * binding must be non-null, because getRoot is called on it before any field is set; both
	 * delegates are stored as given.
	 */
	public EmoticonViewHolder(final EmoticonBinding binding, final EmoticonViewDelegate leftDelegate, final EmoticonViewDelegate rightDelegate) {
		super(binding.getRoot());
		AppMethodBeat.i(98502);
		this.binding = binding;
		this.leftDelegate = leftDelegate;
		this.rightDelegate = rightDelegate;
		AppMethodBeat.o(98502);
	}
}
