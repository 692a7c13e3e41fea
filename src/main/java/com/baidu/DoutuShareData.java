/*
 * Holds share settings that Gson maps from the serialized names, plus transient selection state
 * that Gson skips. pickRandomResource chooses from the list selected for the current host package.
 * It draws without replacement from a pending pool and refills the pool once it is empty.
 * refreshResources resets the pool whenever a different list object is selected, and lastShared
 * stops the same item from coming back twice in a row across a refill.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DoutuShareData {

    @SerializedName("send_type")
    public String sendType;

    @SerializedName("qq_resources")
    public List<ChoiceGroup> qqResources;

    @SerializedName("wechat_resources")
    public List<ChoiceGroup> wechatResources;

    @SerializedName("name")
    public String name;

    @SerializedName("resources")
    public List<ChoiceGroup> resources;

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * pendingResources holds the items of currentResources not yet drawn this round;
     * currentResources is the list last returned by getResourcesForClient; lastShared is the item
     * returned by the previous multi-item draw.
     */
    public transient List<ChoiceGroup> pendingResources;
    public transient List<ChoiceGroup> currentResources;
    public transient ChoiceGroup lastShared;

    public transient SearchGuideCard listener;

    public DoutuShareData setSendType(String sendType) {
        this.sendType = sendType;
        return this;
    }

    public DoutuShareData setName(String name) {
        this.name = name;
        return this;
    }

    public ChoiceGroup pickRandomResource() {
        AppMethodBeat.i(135842);
        Logger17.log("doutu", "current doutu tag : " + getTag());
        refreshResources();
        if (CollectionUtils2.isEmpty(currentResources)) {
            AppMethodBeat.o(135842);
            return null;
        } else if (currentResources.size() == 1) {
            ChoiceGroup returnBean = currentResources.get(0);
            AppMethodBeat.o(135842);
            return returnBean;
        } else {
            if (CollectionUtils2.isEmpty(pendingResources)) {
                pendingResources.addAll(currentResources);
            }
            int randomIndex;
            ChoiceGroup temp;

            // Index is in [0, pool size). If the pick is the same object shared last time, it is
            // dropped from the pool and the draw repeats. For example, after A, B and C empty the
            // pool, the refill holds all three with lastShared C, so drawing C removes it and the
            // next draw comes from A and B.
            randomIndex = (int) (Math.random() * pendingResources.size());
            temp = pendingResources.get(randomIndex);
            //一个category中的随机有种要过滤掉重复的情况，要避免出现两次的（last）这种
            if (temp != lastShared) {
                lastShared = pendingResources.remove(randomIndex);
                Logger17.log("doutu", "get doutu share bean " + currentResources.indexOf(lastShared));
                AppMethodBeat.o(135842);
                return lastShared;
            } else {
                pendingResources.remove(randomIndex);
                temp = pickRandomResource();
                AppMethodBeat.o(135842);
                return temp;
            }
        }
    }

    public final List<ChoiceGroup> getResourcesForClient() {
        AppMethodBeat.i(135845);
        // Each of the two recognised package names gets its own list only when that list is
        // non-empty; an empty host name, any other name or an empty client list falls back to the
        // common resources.
        String client = AppConfig3.getPackageName2();
        if (TextUtils.isEmpty(client)) {
            AppMethodBeat.o(135845);
            return resources;
        }
        Logger17.log("doutu", "current client : " + client);
        if (client.equals("com.tencent.mobileqq")) {
            if (!CollectionUtils2.isEmpty(qqResources)) {
                Logger17.log("doutu", "get qq resources : size " + qqResources.size());
                AppMethodBeat.o(135845);
                return qqResources;
            }
        } else if (client.equals("com.tencent.mm")) {
            if (!CollectionUtils2.isEmpty(wechatResources)) {
                Logger17.log("doutu", "get wechat resources : size " + wechatResources.size());
                AppMethodBeat.o(135845);
                return wechatResources;
            }
        }
        Logger17.log("doutu", "get common resources " + (CollectionUtils2.isEmpty(resources) ? "empty" : "size " + resources.size()));
        AppMethodBeat.o(135845);
        return resources;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTag() {
        return name;
    }

    public boolean isSendTypeFour() {
        AppMethodBeat.i(135840);
        // Null or empty sendType gives false; otherwise only the exact string "4" gives true.
        if (TextUtils.isEmpty(sendType)) {
            AppMethodBeat.o(135840);
            return false;
        }
        boolean equals = sendType.equals("4");
        AppMethodBeat.o(135840);
        return equals;
    }

    public DoutuShareData setResources(List<ChoiceGroup> resources) {
        this.resources = resources;
        return this;
    }

    public final void refreshResources() {
        AppMethodBeat.i(135843);
        if (pendingResources == null) {
            pendingResources = new ArrayList<>();
        }
        List<ChoiceGroup> newPendingList = getResourcesForClient();
        // Lists are compared by reference: the same instance keeps the pool and its progress,
        // while a different instance, such as after switching host package, clears it.
        if (currentResources != newPendingList) {
            pendingResources.clear();
            currentResources = newPendingList;
        }
        AppMethodBeat.o(135843);
    }

    public SearchGuideCard getListener() {
        return listener;
    }

    public void setListener(SearchGuideCard listener) {
        this.listener = listener;
    }
}
