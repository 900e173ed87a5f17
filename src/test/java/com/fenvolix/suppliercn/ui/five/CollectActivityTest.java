/*
 * Checks both pages of the follow screen: the list of people the user follows, and the list of
 * people following the user. Only the first list offers unfollow, and unfollowing empties it.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CollectActivityTest extends AppTest {

    private CollectActivity activity;

    /**
     * Switches the pager without animation, idles, then returns the list of the fragment whose
     * user-visible hint is set, that is the page now shown. It returns null if no fragment has the
     * hint.
     */
    private RecyclerView page(int i) {
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(i, false);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return layout(f.getView().findViewById(R.id.rv));
            }
        }
        return null;
    }

    @Test
    public void listsWhomIFollowAndWhoFollowsMeAndUnfollows() {
        loggedIn();
        activity = start(CollectActivity.class);
        RecyclerView followers = page(1);
        assertEquals("李女士", text(followers, 0, R.id.tv_name));
        // On the followers page the cancel control is INVISIBLE, so it keeps its space but cannot
        // be tapped.
        assertEquals(View.INVISIBLE, row(followers, 0).findViewById(R.id.tv_cancel).getVisibility());
        RecyclerView mine = page(0);
        assertEquals("李女士", text(mine, 0, R.id.tv_name));
        row(mine, 0).findViewById(R.id.tv_cancel).performClick();
        idle();
        // The list is laid out again so the count reflects the row removed after the unfollow.
        assertEquals(0, layout(mine).getAdapter().getItemCount());
    }
}
