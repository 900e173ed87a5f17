// Stand-in for the Hyphenate chat SDK's EMGroupManager, written from its callers.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** The stand-in keeps single chats only; there are no groups to load. */
    public void loadAllGroups() {
    }
}
