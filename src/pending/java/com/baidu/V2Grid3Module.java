/*
 * Describes the V2_GRID3 dynamic module: its type, a span count of 2 and a DynamicModuleGrouper2
 * delegate, all fixed in the constructor. createViewHolder inflates the grid binding into the
 * given parent without attaching it. It then builds two V2Grid3ViewDelegate instances from the
 * parent's context and wraps the binding and the delegates in a DelegateViewHolder2.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.delegate.V2Grid3ViewDelegate;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import kotlin.jvm.internal.Intrinsics;

public final class V2Grid3Module extends DynamicModule {
    public final DynamicModuleType moduleType;
    public final int spanCount;
    public final DynamicModuleMapperContract delegate;

    public V2Grid3Module() {
        AppMethodBeat.i(98977);
        moduleType = DynamicModuleType.V2_GRID3;
        // The span count of 2 matches the two view delegates created in createViewHolder, though
        // the two values are set separately.
        spanCount = 2;
        delegate = new DynamicModuleGrouper2();
        AppMethodBeat.o(98977);
    }

    @Override
    public int getSpanCount() {
        return this.spanCount;
    }

    @Override
    public DynamicModuleMapperContract getDelegate() {
        return this.delegate;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(98995);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        DynamicModuleGrid3Binding inflate = DynamicModuleGrid3Binding.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        // One delegate is built per slot, always two, each from the parent's context. Changing
        // spanCount alone does not change this count.
        V2Grid3ViewDelegate[] delegates = new V2Grid3ViewDelegate[2];
        for (int i = 0; i < 2; i++) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            delegates[i] = new V2Grid3ViewDelegate(context, null, 2, null);
        }
        DelegateViewHolder2 delegateViewHolder2 = new DelegateViewHolder2(inflate, delegates);
        AppMethodBeat.o(98995);
        return delegateViewHolder2;
    }
}
