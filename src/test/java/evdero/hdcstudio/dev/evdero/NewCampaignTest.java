/*
 * Robolectric tests of making a campaign: finding a video by URL on NewCampaignActivity, its
 * search history, and CreateCampaignActivity's cost check and the server's refusals. signedIn gets
 * a user past the terms; rows and campaignsOf read the adapter's rows and the user's campaigns on
 * Device.server, so each test can check both the screen and the coins and campaigns the server
 * holds.
 */
package evdero.hdcstudio.dev.evdero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import evdero.hdcstudio.dev.evdero.basemodel.CampaignResult;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.CreateCampaignActivity;
import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.NewCampaignActivity;
import standin.StandInServer;
import unnamed.CampaignItem;

@RunWith(RobolectricTestRunner.class)
public class NewCampaignTest {
    /**
     * A t parameter follows v, so the id must stop at the ampersand: abc123.
     */
    private static final String URL = "https://www.youtube.com/watch?v=abc123&t=5";

    /**
     * Polls at most 40 times a quarter second, 10 seconds in all, until the terms checkbox
     * appears, then agrees.
     */
    private static Device signedIn(String email) throws Exception {
        Device d = Device.start();
        d.signIn(email);
        for (int i = 0; i < 40 && d.find("cbAgree") == null; i++) {
            d.settle(0.25);
        }
        d.tap("cbAgree");
        d.tap("btnOk");
        return d;
    }

    /**
     * Source ids of the adapter's rows, in list order.
     */
    private static List<String> rows(NewCampaignActivity a) {
        List<String> ids = new ArrayList<>();
        for (CampaignItem item : a.adapter.items) {
            ids.add(item.sourceId);
        }
        return ids;
    }

    /**
     * Keeps the server campaigns whose owner is u, in the order of the campaigns map's values.
     */
    private static List<StandInServer.Campaign> campaignsOf(StandInServer.User u) {
        List<StandInServer.Campaign> mine = new ArrayList<>();
        for (StandInServer.Campaign c : Device.server.campaigns.values()) {
            if (c.userId == u.id) {
                mine.add(c);
            }
        }
        return mine;
    }

    @Test
    public void pastedVideoBecomesACampaign() throws Exception {
        Device d = signedIn("newc-job@example.com");
        d.tap("action_campaign");
        d.tap("fabAdd");
        d.type("searchView", URL);
        d.tap("btnSearch");
        d.tap("abc123");
        d.type("edValue", "20");
        // At the default 60 seconds of watch time a view costs 10 coins: 20 views cost 200.
        assertTrue(d.screen().contains("Cost: 200 coins"));
        d.tap("btnSave");
        d.tap("btnAgree");
        StandInServer.User u = Device.server.users.get("newc-job@example.com");
        StandInServer.Campaign c = campaignsOf(u).get(0);
        assertEquals("abc123 20 60", c.videoId + " " + c.total + " " + c.videoTime);
        // 800 is the new user's 1000 coins less the 200 cost.
        assertEquals(800, u.point);
        assertTrue(d.top() instanceof MainActivity);
        // The whole screen is the message, printed if the check fails.
        assertTrue(d.screen(), d.screen().contains("0/20 views") && d.screen().contains("800"));
    }

    @Test
    public void historyKeepsSearchesUntilDeleted() throws Exception {
        Device d = Device.start();
        // Opened directly, without signing in.
        Intent open = new Intent(d.app, NewCampaignActivity.class);
        NewCampaignActivity a = (NewCampaignActivity) d.open(open);
        d.type("searchView", URL);
        d.tap("btnSearch");
        assertEquals(Arrays.asList("abc123"), rows(a));
        d.type("searchView", "https://youtu.be/xyz789");
        d.tap("btnSearch");
        d.type("searchView", "hello");
        d.tap("btnSearch");
        // hello is refused with a toast, and the list is cleared.
        assertEquals("That is not a valid YouTube video URL.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.adapter.items.size());
        // An empty search box shows the history, newest first.
        d.type("searchView", "");
        assertEquals(Arrays.asList("xyz789", "abc123"), rows(a));
        d.tap("ivDelete"); // the last row's
        assertEquals(Arrays.asList("xyz789"), rows(a));
        d.back();
        // History outlives the activity: a new NewCampaignActivity shows the same row.
        assertEquals(Arrays.asList("xyz789"), rows((NewCampaignActivity) d.open(open)));
    }

    @Test
    public void videoIdIsTakenFromYoutubeUrlsOnly() throws Exception {
        Device d = Device.start();
        NewCampaignActivity a = (NewCampaignActivity) d.open(new Intent(d.app, NewCampaignActivity.class));
        // Input and expected id, empty meaning refused: an empty v, another host and a bare id are
        // refused; youtu.be with a query and an embed path with a fragment give the id before ? or
        // #.
        String[][] cases = {{URL, "abc123"}, {"https://www.youtube.com/watch?v=&t=5", ""}, {"https://example.com/page", ""},
                {"abc123", ""}, {"http://youtu.be/x_Y-9?t=1", "x_Y-9"}, {"https://youtube.com/embed/e1#a", "e1"}};
        for (String[] c : cases) {
            a.adapter.clearItems();
            // searchVideo returns true only when it found an id; the input is the failure message.
            assertEquals(c[0], !c[1].isEmpty(), a.searchVideo(c[0]));
            assertEquals(c[0], c[1], a.adapter.items.isEmpty() ? "" : a.adapter.items.get(0).sourceId);
        }
        // The last case's thumbnail URL is built from its id, e1.
        assertEquals("https://img.youtube.com/vi/e1/0.jpg", a.adapter.items.get(0).thumbUrl);
        d.settle();
    }

    @Test
    public void costFollowsWatchTimeAndRefusalsTakeNoCoins() throws Exception {
        Device d = signedIn("newc-cost@example.com");
        d.tap("action_campaign");
        Intent form = new Intent(d.app, CreateCampaignActivity.class)
                .putExtra("intent_key_camp_info", new CampaignResult("vid42", "https://img.youtube.com/vi/vid42/0.jpg"));
        CreateCampaignActivity a = (CreateCampaignActivity) d.open(form);
        // Both 1001 and 5 views are refused on the spot.
        d.type("edValue", "1001");
        assertEquals("Invalid number", a.tvCoinConverted.getText().toString());
        d.type("edValue", "5");
        assertEquals("Invalid number", a.tvCoinConverted.getText().toString());
        a.spnWatchTime.setSelection(1); // 5 stays under the server's minimum of 10
        d.settle();
        assertEquals("Invalid number", a.tvCoinConverted.getText().toString());
        // Saving with an invalid number still reaches the confirm dialog; agreeing only shows a
        // toast.
        d.tap("btnSave");
        d.tap("btnAgree");
        assertEquals("Please enter a valid number of views.", ShadowToast.getTextOfLatestToast());
        a.spnWatchTime.setSelection(2);
        d.type("edValue", "20");
        // Index 2, 120 seconds, costs 20 coins a view: 20 views cost 400, twice the 200 for 60
        // seconds.
        assertEquals("Cost: 400 coins", a.tvCoinConverted.getText().toString());
        d.tap("btnSave");
        d.tap("btnAgree");
        StandInServer.User u = Device.server.users.get("newc-cost@example.com");
        // 1000 less the 400 cost.
        assertEquals(600, u.point);
        assertEquals(120, campaignsOf(u).get(0).videoTime);

        // The same video again: the server refuses it while a campaign for it runs, shown in a
        // dialog, with nothing taken.
        d.open(form);
        d.type("edValue", "20");
        d.tap("btnSave");
        d.tap("btnAgree");
        assertTrue(d.screen().contains("You already have a running campaign for this video."));
        d.tap("btnAgree");
        // Spaces are trimmed, so this is not refused as invalid: 61 views at 20 coins is 1220,
        // more than the 600 left.
        d.type("edValue", " 61 ");
        d.tap("btnSave");
        d.tap("btnAgree");
        assertEquals("You don't have enough coins.", ShadowToast.getTextOfLatestToast());
        assertEquals(600, u.point);
        // Neither refusal took coins or made a campaign.
        assertEquals(1, campaignsOf(u).size());
    }
}
