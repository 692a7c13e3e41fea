/*
 * Abstract loader base that always passes 3 to AbstractAdLoader's constructor.
 */
package com.baidu;

public abstract class AbstractTypedModel extends AbstractAdLoader {

    public AbstractTypedModel() {
        super(3);
    }

}
