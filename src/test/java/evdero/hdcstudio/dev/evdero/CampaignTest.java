/*
 * Robolectric tests of the Campaign tab. Campaigns, viewers and users are put straight into
 * Device.server, and the results are read back from the screen dump, the fragment's adapter and
 * the server's maps. The tests cover list order and state icons, the detail screen with masked
 * viewer names, reporting a viewer into the owner's blacklist, deleting a campaign, a delete the
 * server refuses, and paging by 20 with refresh.
 */
package evdero.hdcstudio.dev.evdero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.myaccount.CampaignAdapter;
import evdero.hdcstudio.dev.evdero.myaccount.CampaignFragment;
import standin.StandInServer;

/** The Campaign tab: my campaigns, a campaign's detail and reporting a viewer, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    /**
     * A thumbnail on the one host Device's DNS rule lets through, so image loads are really
     * attempted.
     */
    static final String THUMB = "http://127.0.0.1:1/thumb.jpg";

    /** A fresh server and a new account signed in, past the first-run terms. */
    static Device signedIn(String email) throws Exception {
        Device d = Device.start();
        d.signIn(email);
        d.tap("cbAgree");
        d.tap("btnOk");
        return d;
    }

    /**
     * The cast needs MainActivity on top; with another activity on top this throws
     * ClassCastException.
     */
    static CampaignFragment tab(Device d) {
        return ((MainActivity) d.top()).campaignFragment;
    }

    @Test
    public void listsMyCampaignsOpensOneAndReportsItsViewer() throws Exception {
        Device d = signedIn("camp-job@example.com");
        StandInServer s = Device.server;
        StandInServer.User me = s.users.get("camp-job@example.com"), bob = s.addUser("bob.viewer@example.com");
        // Read from the screen asserts: target 1 with one view makes "1/1 views", the finished
        // state, and category "1" shows as Music.
        StandInServer.Campaign done = s.addCampaign(me, "vidDone", "Done video", THUMB, 60, 1, "1", "0");
        s.addView(done, bob);
        s.addCampaign(me, "vidRun", "Running video", THUMB, 60, 10, "2", "0");
        d.tap("action_campaign");
        // The campaign added last comes first, so the list runs newest first.
        assertTrue(d.screen(), d.screen().contains("vidRun\n  Gaming\n  0/10 views\n  vidDone\n  Music\n  1/1 views\n"));
        CampaignAdapter.ViewHolder run = (CampaignAdapter.ViewHolder) tab(d).recyclerView.findViewHolderForAdapterPosition(0);
        CampaignAdapter.ViewHolder fin = (CampaignAdapter.ViewHolder) tab(d).recyclerView.findViewHolderForAdapterPosition(1);
        // Row 0 is still collecting views and gets ic_working; row 1 reached its target and gets
        // ic_completed.
        assertEquals(R.mipmap.ic_working, shadowOf(run.ivState.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_completed, shadowOf(fin.ivState.getDrawable()).getCreatedFromResId());

        d.tap("vidDone");
        String detail = d.screen();
        // The viewer's 22-character address shows its first three and last three characters around
        // 16 stars.
        assertTrue(detail, detail.contains("Done video\n  vidDone\n  Music\n") && detail.contains("Finished\n  1\n   / \n  1\n  Viewers\n  bob****************com\n  Viewed at "));
        d.tap("ivOptions");
        d.tap("lnrReport");
        // Agreeing to the report puts the viewer's id into the owner's blacklist on the server.
        d.tap("btnAgree");
        assertEquals(Collections.singletonList(bob.id), me.blackList);
        assertEquals("User reported", ShadowToast.getTextOfLatestToast());

        d.back();
        d.tap("ivOptions"); // the lowest row's: vidDone
        // Confirming this row's removal deletes the campaign on the server and drops its row, so
        // one row remains.
        d.tap("btnAgree");
        assertFalse(s.campaigns.containsKey(done.campaignId));
        assertFalse(d.screen().contains("vidDone"));
        assertEquals(1, tab(d).adapter.getItemCount());
    }

    @Test
    public void pagingStopsAtTheEndAndRefreshStartsOver() throws Exception {
        Device d = signedIn("camp-paging@example.com");
        StandInServer.User me = Device.server.users.get("camp-paging@example.com");
        // 21 campaigns: the first page holds 20 and the first scroll adds the last one. The second
        // scroll adds nothing, because the short page ended paging.
        for (int i = 0; i < 21; i++) Device.server.addCampaign(me, "vid" + i, "Video " + i, THUMB, 60, 10, "1", "0");
        d.tap("action_campaign");
        assertEquals(20, tab(d).adapter.getItemCount());
        d.scroll("recyclerView");
        assertEquals(21, tab(d).adapter.getItemCount());
        d.scroll("recyclerView");
        assertEquals(21, tab(d).adapter.getItemCount());

        Device.server.addCampaign(me, "vidNew", "Newest", THUMB, 60, 10, "1", "0");
        // Refresh starts again from page one: 20 of the 22 campaigns, with the newest first.
        tab(d).onRefresh();
        d.settle();
        assertEquals(20, tab(d).adapter.getItemCount());
        assertEquals("vidNew", tab(d).adapter.items.get(0).getSourceId());
    }

    @Test
    public void failedRemovalKeepsTheRow() throws Exception {
        Device d = signedIn("camp-remove@example.com");
        StandInServer.Campaign gone = Device.server.addCampaign(Device.server.users.get("camp-remove@example.com"),
                "vidGone", "Gone", THUMB, 60, 10, "1", "0");
        d.tap("action_campaign");
        // The campaign is deleted behind the list's back, so the app's delete call fails while the
        // row is still shown.
        Device.server.campaigns.remove(gone.campaignId);
        d.tap("ivOptions");
        d.tap("btnAgree");
        assertEquals("Remove campaign fail. Try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen().contains("vidGone"));
    }

    @Test
    public void viewerNamesAreMaskedBetweenTheirFirstAndLastThreeLetters() throws Exception {
        Device d = signedIn("camp-mask@example.com");
        StandInServer s = Device.server;
        StandInServer.Campaign c = s.addCampaign(s.users.get("camp-mask@example.com"), "vidMask", "Masked", THUMB, 60, 10, "1", "0");
        // Three masking cases. A six-letter gmail name shows whole. A seven-letter one gets one
        // star, "abc*efg". Another domain keeps the whole address: 20 characters become 3 + 14
        // stars + 3.
        for (String viewer : new String[]{"abcdef@gmail.com", "abcdefg@gmail.com", "longname@example.com"}) {
            s.addView(c, s.addUser(viewer));
        }
        d.tap("action_campaign");
        d.tap("vidMask");
        // Lays the viewer list out and scrolls to its end, so every viewer row is built and
        // appears in the dump.
        d.scroll("rcvViewers");
        assertTrue(d.screen(), d.screen().contains("Viewers\n  lon**************com\n  Viewed at "));
        assertTrue(d.screen().contains("\n  abc*efg\n  Viewed at "));
        assertTrue(d.screen().contains("\n  abcdef\n  Viewed at "));
    }
}
