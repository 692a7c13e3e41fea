package com.baidu.input.ime.cloudinput.manage;

import com.baidu.input.ime.cloudinput.CloudOutputService;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud input results of the current input: the cloud items shown, the log of the last
 * cloud request (its type, the words sent and the answer), and the words of the last commit that
 * was submitted to the cloud.
 */
public final class CloudDataManager {
    private static final CloudDataManager INSTANCE = new CloudDataManager();

    /** Words of the last commit sent to the cloud; null once the input ends. */
    public static volatile String lastSubmitWords;

    public final List<CloudOutputService> items = new ArrayList<>();
    public int logType;
    public Object logRequest;
    public Object logResponse;

    public static CloudDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setItems(List<CloudOutputService> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public synchronized List<CloudOutputService> getItems() {
        return new ArrayList<>(items);
    }

    public synchronized void clearItems() {
        items.clear();
    }

    /** Records the log of a cloud request; type 0 with nulls clears it. */
    public synchronized void setCloudLog(int type, Object request, Object response) {
        logType = type;
        logRequest = request;
        logResponse = response;
    }
}
