package com.baidu;

/** The holder of an h2_list module's view; it keeps the binding for the module to bind. */
public final class DynamicModuleViewHolder2 extends DynamicViewHolder {
    private final DynamicModuleBinding binding;

    public DynamicModuleViewHolder2(DynamicModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public DynamicModuleBinding getBinding() {
        return binding;
    }
}
