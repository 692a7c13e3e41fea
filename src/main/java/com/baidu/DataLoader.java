/*
 * Interface for loading typed lists: a result callback, submit or append data, and start and stop.
 */
package com.baidu;

import java.util.List;

/**
 * data controller
 */
public interface DataLoader<T> {
    
    void setCallback(ResultCallback13<List<T>> result);
    
    void submit(List<T> data);
    
    void append(List<T> data);
    
    void start();
    
    void stop();
}
