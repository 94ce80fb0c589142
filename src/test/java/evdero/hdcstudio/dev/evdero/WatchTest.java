/*
 * Robolectric tests of watching campaigns to earn coins: picking one from the list, the player's
 * countdown ring, the payment once the watch time is over, VIP bonus, the outside player, and a
 * campaign that fills meanwhile. Tests set up owners, campaigns and settings on Device.server
 * first, then sign in a viewer, advance time with settle, and check the viewer's coins on the
 * server and on screen.
 */
package evdero.hdcstudio.dev.evdero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.earncoin.view.ProgressView;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    /**
     * Taps cbAgree at once, without NewCampaignTest's wait for it to appear.
     */
    private static void signedIn(Device d, String email) {
        d.signIn(email);
        d.tap("cbAgree");
        d.tap("btnOk");
    }

    @Test
    public void watchingACampaignToTheEndEarnsItsCoins() throws Exception {
        Device d = Device.start();
        StandInServer s = Device.server;
        // 90 seconds earns 15 coins here: 1.5 minutes at 10 coins a minute under the default
        // settings.
        StandInServer.Campaign match = s.addCampaign(s.addUser("owner1@example.com"), "vidSport01", "Match", "", 90, 5, "5", "1");
        signedIn(d, "viewer1@example.com");
        // Before filtering, the list shows demoNews001.
        assertTrue(d.screen().contains("Id : demoNews001"));
        ((Spinner) d.find("spnCategory")).setSelection(5); // Sports
        d.settle();
        assertTrue(d.screen().contains("Id : vidSport01\n  Sports\n  United States\n  90 seconds\n  15\n"));
        assertFalse(d.screen().contains("demoNews001"));

        d.tap("Id : vidSport01");
        ProgressView ring = (ProgressView) d.find("progress_view");
        assertTrue(d.screen().contains("\u25B6 vidSport01"));
        int left = Integer.parseInt(ring.text);
        // The last layout is 400 by 300, so the square ring is 300 wide and its inner left is (400
        // - 300) / 2 = 50.
        ring.layout(0, 0, 400, 300);
        ring.layout(0, 0, 300, 400);
        ring.layout(0, 0, 400, 300);
        assertEquals(50, ring.innerLeft); // the ring stays centred, whatever sizes came before
        d.settle(30);
        assertEquals(left - 30, Integer.parseInt(ring.text));
        // At 90 seconds in all the coins are not yet paid; they arrive one second later.
        d.settle(60);
        assertEquals(1000, s.users.get("viewer1@example.com").point);
        d.settle(1);
        assertEquals(1015, s.users.get("viewer1@example.com").point);
        // progress counts finished views: this one is the campaign's first.
        assertEquals(1, match.progress);
        assertTrue(d.screen().contains("  1015\n") && d.screen().contains("+ 15"));
        // close, then back, returns to MainActivity, which shows the new balance.
        d.tap("close");
        d.back();
        assertTrue(d.top() instanceof MainActivity && d.screen().contains("  1015\n"));
    }

    /** Coins are videoTime / 60 x coinReceiveCampaign, rounded; the wait is those coins' minutes; VIP adds vipAddOn %. */
    @Test
    public void coinsAndWaitFollowTheWatchTimeAndVipAddsItsBonus() throws Exception {
        Device d = Device.start();
        StandInServer s = Device.server;
        s.settings.put("coinReceiveCampaign", "4");
        StandInServer.User owner = s.addUser("owner2@example.com");
        s.addCampaign(owner, "vidTime100", "Odd", "", 100, 5, "1", "1");
        s.addCampaign(owner, "vidShort05", "Short", "", 5, 5, "1", "1");
        // extra "1" makes this user VIP.
        s.addUser("vip2@example.com").extra = "1";
        signedIn(d, "vip2@example.com");
        // 100 seconds at 4 coins a minute is 100 / 60 x 4 = 6.67, rounded to 7.
        assertTrue(d.screen().contains("100 seconds\n  7\n"));
        d.tap("Id : vidTime100");
        d.settle(105); // 7 coins x 60 / 4
        assertEquals(1000, s.users.get("vip2@example.com").point);
        d.settle(1);
        // 1008, not 1007: the VIP bonus adds a coin to the 7 shown.
        assertEquals(1008, s.users.get("vip2@example.com").point);
        assertTrue(d.screen().contains("  1008\n") && d.screen().contains("+ 7"));

        // 5 seconds give no coin, and no coin no wait: the ring still counts its one second down.
        d.tap("close");
        d.back();
        d.tap("Id : vidShort05");
        // 5 / 60 x 4 is 0.33, which rounds to 0, so the balance stays 1008.
        d.settle(3);
        assertTrue(d.screen().contains("  1008\n") && d.screen().contains("+ 0"));
    }

    /** Player type "2": coming back from the outside player before the wait gives no coins; after it, they are given. */
    @Test
    public void watchingOutsideCountsOnlyAfterTheWait() throws Exception {
        Device d = Device.start();
        StandInServer s = Device.server;
        s.settings.put("playerType", "2");
        s.settings.put("coinReceiveCampaign", "60"); // a coin a second: the wait is the video's time
        StandInServer.User owner = s.addUser("owner3@example.com");
        s.addCampaign(owner, "vidQuick01", "Quick", "", 1, 5, "1", "1");
        s.addCampaign(owner, "vidLong001", "Long", "", 60, 5, "1", "1");
        signedIn(d, "viewer3@example.com");
        ShadowSettings.setCanDrawOverlays(true);
        d.tap("Id : vidLong001");
        d.tap("btnGoYoutube");
        d.tap("btnAgree");
        // The newest controller is the viewer; pause and stop stand for leaving for the outside
        // player, restart and resume for coming back.
        ActivityController<?> viewer = d.activities.get(d.activities.size() - 1);
        viewer.pause().stop();
        viewer.restart().resume();
        d.settle();
        d.stopServices();
        // Back before the 60-second wait: no_watch_video is shown and nothing is paid.
        assertTrue(d.screen().contains(d.app.getString(R.string.no_watch_video)));
        d.tap("btnCancel");
        assertTrue(d.screen().contains("+ 20% coin")); // the VIP offer
        d.tap("btnCancel");

        d.tap("skip");
        d.tap("btnGoYoutube");
        // The outside player is opened with a VIEW intent to the video's URL.
        assertEquals("http://www.youtube.com/video/vidQuick01", d.outside.get(d.outside.size() - 1).getDataString());
        viewer.pause().stop();
        Thread.sleep(1100); // the outside player's time is the wall clock's
        d.settle(1);
        viewer.restart().resume(); // back after the wait, but not through the button
        d.settle();
        assertTrue(d.screen().contains(d.app.getString(R.string.no_watch_video)));
        d.tap("btnAgree"); // watch again
        viewer.pause().stop();
        Thread.sleep(1100);
        d.settle(1);
        d.tap("Evdero"); // the button over the other app
        // 1 second at 60 coins a minute is 1 coin: 1000 + 1.
        assertEquals(1001, s.users.get("viewer3@example.com").point);
        assertTrue(d.screen().contains("  1001\n") && d.screen().contains("+ 1"));
    }

    @Test
    public void aCampaignFilledMeanwhileIsRefusedAndTheNextOneOffered() throws Exception {
        Device d = Device.start();
        StandInServer s = Device.server;
        StandInServer.User owner = s.addUser("owner4@example.com");
        s.addCampaign(owner, "vidNext001", "Next", "", 60, 5, "1", "1");
        StandInServer.Campaign full = s.addCampaign(owner, "vidFull001", "Full", "", 60, 1, "1", "1");
        signedIn(d, "viewer4@example.com");
        // Another user's view fills vidFull001 after the viewer's list was loaded, so the list
        // still offers it.
        s.addView(full, s.addUser("other4@example.com"));
        d.tap("Id : vidFull001");
        assertTrue(d.screen().contains(d.app.getString(R.string.campaign_full)));
        d.tap("OK");
        // After OK, the player goes on to vidNext001.
        assertTrue(d.screen().contains("\u25B6 vidNext001"));
    }
}
