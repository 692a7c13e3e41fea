package com.baidu;

/**
 * Pairs an int code with a BinaryHeap result.
 */
public interface StateHolder3 {

    /**
     * @param code code
     */
    void setCode(int code);

    /**
     * @return result
     */
    BinaryHeap<?> getResult();

    /**
     * @return code
     */
    int getCode();

    /**
     * @param result result
     */
    void setResult(BinaryHeap<?> result);
}
