/*
 * Robolectric tests of the leaderboard and blacklist screens, both reached through the drawer with
 * tapNavigation() and an item id. Users and their view and coin counts are set straight on
 * Device.server. The tests check the order in each tab, that a recreated activity still has two
 * tabs with one shown, paging in steps of 10 with refresh, and the blacklist with and without
 * entries.
 */
package evdero.hdcstudio.dev.evdero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import evdero.hdcstudio.dev.evdero.blacklist.BlackListActivity;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.leaderboard.LeaderBoardActivity;
import evdero.hdcstudio.dev.evdero.leaderboard.LeaderboardFragment;
import standin.StandInServer;

/** The leaderboard and the blacklist, both opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    /**
     * Adds a user and sets its view and coin counts directly on the server record.
     */
    static void rank(String email, long views, long coins) {
        StandInServer.User u = Device.server.addUser(email);
        u.viewCount = views;
        u.point = coins;
    }

    static void open(Device d, String drawerItem) {
        d.tapNavigation();
        d.tap(drawerItem);
    }

    @Test
    public void ranksUsersByViewsThenByCoins() throws Exception {
        Device d = CampaignTest.signedIn("lb-me@example.com");
        rank("lb-a@example.com", 30, 2000);
        rank("lb-b@example.com", 20, 5000);
        rank("lb-c@example.com", 10, 3000);
        open(d, "lnrNaviLeaderBoard");
        // Views tab in falling view order with two-digit ranks. The signed-in account comes
        // fourth, after the three ranked users.
        assertTrue(d.screen(), d.screen().contains("01\n  lb-a@example.com\n  30\n  views\n  02\n  lb-b@example.com\n  20\n"
                + "  views\n  03\n  lb-c@example.com\n  10\n  views\n  04\n"));
        d.tap("action_coin");
        // Coin tab in falling coin order: 5000, 3000, 2000, then the signed-in account's starting
        // 1000.
        assertTrue(d.screen(), d.screen().contains("01\n  lb-b@example.com\n  5000\n  02\n  lb-c@example.com\n  3000\n"
                + "  03\n  lb-a@example.com\n  2000\n  04\n  lb-me@example.com\n  1000\n"));

        // Turned, the screen is made anew over the tabs the system restores: still two tabs, one shown.
        d.activities.get(d.activities.size() - 1).recreate();
        d.settle();
        int shown = 0;
        List<Fragment> tabs = ((LeaderBoardActivity) d.top()).getSupportFragmentManager().getFragments();
        for (Fragment tab : tabs) shown += tab.isHidden() ? 0 : 1;
        // Compared as one string, so a failure shows both counts at once.
        assertEquals("2 tabs, 1 shown", tabs.size() + " tabs, " + shown + " shown");
    }

    @Test
    public void pagingStopsAtTheEndAndRefreshStartsOver() throws Exception {
        Device d = CampaignTest.signedIn("lb-paging@example.com");
        // 12 ranked users plus the signed-in one make 13. The first page shows 10 and one scroll
        // loads the other 3.
        for (int i = 1; i <= 12; i++) rank("lb-page" + i + "@example.com", i, i);
        open(d, "lnrNaviLeaderBoard");
        LeaderboardFragment views = ((LeaderBoardActivity) d.top()).viewFragment;
        assertEquals(10, views.adapter.getItemCount());
        d.scroll("rcvViewers");
        int all = Device.server.users.size();
        assertEquals(all, views.adapter.getItemCount());
        d.scroll("rcvViewers");
        // The second page held fewer than 10, so another scroll loads nothing.
        assertEquals(all, views.adapter.getItemCount());

        rank("lb-top@example.com", 99, 0);
        views.onRefresh();
        d.settle();
        // Refresh starts again at page one, with the new 99-view user first.
        assertEquals(10, views.adapter.getItemCount());
        assertEquals("lb-top@example.com", views.adapter.items.get(0).email);
    }

    @Test
    public void blacklistListsReportedUsersOrNothing() throws Exception {
        Device d = CampaignTest.signedIn("bl-me@example.com");
        // The blacklist holds user ids; the screen shows their addresses.
        Device.server.users.get("bl-me@example.com").blackList.add(Device.server.addUser("bl-bob@example.com").id);
        open(d, "lnrNaviBlacklist");
        assertTrue(d.screen(), d.screen().contains("Blacklist\n  bl-bob@example.com\n"));
        // On the blacklist screen the toolbar button goes back up to MainActivity.
        d.tapNavigation();
        assertTrue(d.top() instanceof MainActivity);

        Device.server.users.get("bl-me@example.com").blackList.clear();
        open(d, "lnrNaviBlacklist");
        // With the list cleared, reopening the blacklist shows no rows.
        assertEquals(0, ((BlackListActivity) d.top()).adapter.getItemCount());
    }
}
