package com.baidu;

/**
 * Takes the notices that {@link GlobalInfoManager} hands out. A receiver that does not show a
 * notice gives it back with {@link GlobalInfoManager#add} and asks for the next one.
 */
public interface GlobalInfoReceiver {

    void receiveMsgInfo(MsgInfo msg);

    void receiveGlobalInfo(GlobalInfo msg);
}
