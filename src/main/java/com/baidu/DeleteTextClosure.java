package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-advice closure of SearchInputConnection2's woven deleteSurroundingText call: it proceeds
 * to deleteSurroundingTextAdvice with the state the call site packed.
 */
public class DeleteTextClosure extends AroundClosure {
    public DeleteTextClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots: 0 and 1 the connections, 2 and 3 the boxed lengths before and after the
        // cursor, 4 the join point.
        return Conversions.booleanObject(SearchInputConnection2.deleteSurroundingTextAdvice((SearchInputConnection2) state[0], (SearchInputConnection2) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), (JoinPoint) state[4]));
    }
}
