/*
 * Checks that the contacts screen lists three contacts and that a row's chat button starts
 * ChatActivity with that row's shown name as nick_name and a non-empty id.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Intent;
import android.view.View;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyFriendTest extends AppTest {

    @Test
    public void contactsAreListedAndChatOpens() {
        loggedIn();
        MyFriendActivity activity = start(MyFriendActivity.class);
        assertEquals(3, rows(activity));
        View first = row(activity, 0);
        // The name is read from the row before the click so the extra can be compared with what
        // the list showed.
        String name = text(first, R.id.tv_name);
        first.findViewById(R.id.tv_chat).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(name, chat.getStringExtra("nick_name"));
        assertTrue(chat.getStringExtra("id").length() > 0);
    }
}
