// Stand-in for the Hyphenate chat SDK's EMOptions (client settings passed to init), written from its callers.
package com.hyphenate.chat;

/**
 * The stand-in client has no server, so there is nothing to configure; the object is only passed
 * through EMClient.init / EaseUI.init.
 */
public class EMOptions {

    public EMOptions() {
    }
}
