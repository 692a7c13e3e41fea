/*
 * Builds BrandWordImeService instances for an ObservableImeService host. buildObserver, the
 * PresenterFactory entry point, delegates to newPresenter. newPresenter constructs a new service
 * on every call, so nothing is cached or shared between hosts or calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public final class ImePresenterFactory extends ObserverPresenter implements PresenterFactory {

    /**
     * 构造一个新的输入法输入响应
     *
     * @param imeHost 当前的输入法宿主
     * @return 返回新的输入法逻辑控制器
     */
    @Override
    public ImeServiceBase buildObserver(ObservableImeService imeHost) {
        AppMethodBeat.i(150807);
        BrandWordImeService presenter = newPresenter(imeHost);
        AppMethodBeat.o(150807);
        return presenter;
    }

    /**
     * 构造一个新的输入法输入响应
     *
     * @param imeHost 当前的输入法宿主
     * @return 返回新的输入法逻辑控制器
     */
    public BrandWordImeService newPresenter(ObservableImeService imeHost){
        AppMethodBeat.i(150806);
        BrandWordImeService presenter = new BrandWordImeService(imeHost);
        AppMethodBeat.o(150806);
        return presenter;
    }
}
