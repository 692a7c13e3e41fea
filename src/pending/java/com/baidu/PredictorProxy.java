/*
 * Forwards the five colour getters to a delegate that `init` picks: `ThemeColors1` if it is
 * enabled, otherwise `ThemeColors2`. `init` must run before any getter, since `delegate` stays
 * null until then.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PredictorProxy extends AbstractInitializer implements ColorScheme {
    public ColorScheme delegate;

    @Override
    public int getSecondValue() {
        AppMethodBeat.i(104127);
        int secondValue = this.delegate.getSecondValue();
        AppMethodBeat.o(104127);
        return secondValue;
    }

    @Override
    public int getFifthValue() {
        AppMethodBeat.i(104169);
        int fifthValue = this.delegate.getFifthValue();
        AppMethodBeat.o(104169);
        return fifthValue;
    }

    @Override
    public int getThirdValue() {
        AppMethodBeat.i(104151);
        int thirdValue = this.delegate.getThirdValue();
        AppMethodBeat.o(104151);
        return thirdValue;
    }

    @Override
    public int getFirstValue() {
        AppMethodBeat.i(104166);
        int firstValue = this.delegate.getFirstValue();
        AppMethodBeat.o(104166);
        return firstValue;
    }

    @Override
    public int getFourthValue() {
        AppMethodBeat.i(104152);
        int fourthValue = this.delegate.getFourthValue();
        AppMethodBeat.o(104152);
        return fourthValue;
    }

    @Override
    public void init() {
        AppMethodBeat.i(104124);
        this.delegate = new ThemeColors1();
        // The fallback is used without checking whether it is enabled itself.
        if (!this.delegate.isEnabled()) {
            this.delegate = new ThemeColors2();
        }
        AppMethodBeat.o(104124);
    }

    @Override
    public boolean isEnabled() {
        // The proxy always reports itself as enabled, whatever delegate it holds.
        return true;
    }
}
