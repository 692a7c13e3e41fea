/*
 * International module that creates ImeIntlObserver as its observer and passes selection updates
 * on to it, where they are forwarded only while the IME is ready.
 */
package com.baidu.input.cocomodule.international;

import com.baidu.BaseObserver;
import com.baidu.BaseModule;
import com.baidu.input.modular.ObservableImeService;

/**
 * 国际化服务模块。
 *
 * <p>托管 {@link ImeIntlObserver} 的生命周期。
 */
public class IntlModule extends BaseModule implements IIntl {

    @Override
    protected BaseObserver createObserver(ObservableImeService imeService) {
        return createIntlObserver(imeService);
    }

    /**
     * 创建国际化观察者（子类可覆盖）。
     */
    protected ImeIntlObserver createIntlObserver(ObservableImeService imeService) {
        // Subclasses that override this method still return an ImeIntlObserver, which keeps the
        // cast in updateSelection valid.
        return new ImeIntlObserver(imeService);
    }

    @Override
    public void updateSelection(int oldSelStart, int oldSelEnd,
                                int newSelStart, int newSelEnd,
                                int candidatesStart, int candidatesEnd) {
        // Overriding createObserver with a different observer type makes this cast throw
        // ClassCastException.
        ImeIntlObserver observer = (ImeIntlObserver) getObserver();
        observer.updateSelection(oldSelStart, oldSelEnd,
                newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }
}
