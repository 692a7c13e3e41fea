/*
 * View holder that hands an EmotionTrialItemBinding's root view to DynamicViewHolder and keeps the
 * binding for later access.
 */
package com.baidu;

public final class BindingViewHolder7 extends DynamicViewHolder {
    public final EmotionTrialItemBinding binding;

    public BindingViewHolder7(EmotionTrialItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public final EmotionTrialItemBinding getBinding() {
        return binding;
    }
}
