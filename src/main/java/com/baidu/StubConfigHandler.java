/*
 * Implements ClipboardService. Its only member is the constructor, which ignores the registry it
 * is given.
 */
package com.baidu;

public class StubConfigHandler implements ClipboardService {

    public StubConfigHandler(CallSiteRegistry callSiteRegistry) {

    }

}
