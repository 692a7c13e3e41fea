/*
 * Keeps a running float sum and count for an average; when count reaches Integer.MAX_VALUE both
 * are halved, so their ratio roughly holds.
 */
package com.baidu;

public class AverageCounter{
    public float total;
    public int count;
    
    public void add(float f){
        total += f;
        count++;
        if (count == Integer.MAX_VALUE){
        	total /= 2;
            count = count / 2;
        }
    }
}
