package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DynamicModuleChunker implements DynamicModuleBuilder {
    @Override // com.baidu.DynamicModuleBuilder
    public List<DynamicDetailModule> createModules(DynamicModuleType moduleType, List<DynamicResourceModel> data, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(97789);
        KtChecks.checkParameterNotNull(moduleType, "moduleType");
        KtChecks.checkParameterNotNull(data, "data");
        List<DynamicDetailModule> singletonList = CollectionUtilsKt.toSingletonList(new DynamicModuleItem2(moduleType, CollectionsKt.c((Iterable) data, 3), dynamicDetailModuleModel));
        AppMethodBeat.o(97789);
        return singletonList;
    }
}
