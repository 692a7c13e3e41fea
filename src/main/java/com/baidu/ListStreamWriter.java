/*
 * Abstract cache writer that serializes a payload holding a List by passing each element, in
 * order, to the subclass's writeItem. The items list also serves as the lock object for reset and
 * isBusy.
 */
package com.baidu;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.List;

abstract public class ListStreamWriter extends FileCache {

    public List<Object> items;

    @Override
    public void writeRecord(BufferedOutputStream fos, ClickPayload payload) throws Exception{
        // Payloads that are null, carry no value, or are not a List write nothing.
        if (payload != null && payload.getPayload() != null){
            if (payload.getPayload() instanceof List){
                List list = (List)payload.getPayload();
                if (list != null && list.size() > 0){
                    for (int i = 0; i < list.size(); i++){
                        writeItem(list.get(i), fos);
                    }
                }
            }
        }
    }

    @Override
    public void reset(){
        try{
            // The lock is items itself; if items is null, synchronized throws
            // NullPointerException, which the catch below swallows.
            synchronized (getLock()){
                if (items != null){
                    items.clear();
                }
            }
        }catch (Exception e){
            // ignore;
        }
    }

    @Override
    public Object getLock(){
        return items;
    }

    @Override
    public boolean isBusy(){
        synchronized (getLock()){
            // True when items is null or empty, false when it holds anything.
            return !(items != null && items.size() != 0);
        }
    }

    public abstract void writeItem(Object obj, BufferedOutputStream fos) throws IOException;

}
