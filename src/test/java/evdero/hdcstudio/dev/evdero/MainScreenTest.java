/*
 * Robolectric tests of MainActivity after sign-in: the terms dialog, the three tabs (including
 * across a recreate), the drawer's account details and actions, the back key's rate dialog and
 * exit, and sign-out when the server stops accepting the token. Tests read Device.server's user
 * records to know the expected coins, join date and token, and read d.outside for the intents that
 * leave the app. assertForm is the shared check that a session ended back on an empty sign-in
 * form.
 */
package evdero.hdcstudio.dev.evdero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import evdero.hdcstudio.dev.evdero.blacklist.BlackListActivity;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import evdero.hdcstudio.dev.evdero.leaderboard.LeaderBoardActivity;
import standin.StandInServer;
import unnamed.AvatarDrawable;
import unnamed.ErrorMessages;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Action and data of the latest intent sent outside the app, joined by a space; an intent
     * without data gives the word null, as the share and mail checks expect.
     */
    private static String lastOutside(Device d) {
        Intent i = d.outside.get(d.outside.size() - 1);
        return i.getAction() + " " + i.getDataString();
    }

    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /**
     * Waits three seconds, then checks that the form is back and the saved email was cleared.
     */
    private static void assertForm(Device d) {
        d.settle(3);
        assertTrue(d.top() instanceof LoginActivity);
        assertNotNull(d.find("sign_in_button"));
        assertEquals("", PreferenceHelper.getString("pref_user_email"));
    }

    @Test
    public void homeShowsAccountTabsAndDrawerActions() throws Exception {
        Device d = Device.start();
        d.signIn("home-job@example.com");
        StandInServer.User user = Device.server.users.get("home-job@example.com");
        // OK before ticking the agreement only shows str_pls_check_term; the dialog stays open.
        d.tap("btnOk");
        assertEquals(d.app.getString(R.string.str_pls_check_term), ShadowToast.getTextOfLatestToast());
        d.tap("cbAgree");
        d.tap("btnOk");
        MainActivity main = (MainActivity) d.top();
        // cbAgree gone means the terms dialog closed; the video tab is the one shown first.
        assertNull(d.find("cbAgree"));
        assertTrue(main.videoFragment.isVisible());
        assertEquals(String.valueOf(user.point), text(d, "coin"));

        d.tap("action_buy_coin");
        assertTrue(main.buyCoinFragment.isVisible() && !main.videoFragment.isVisible());
        d.tap("action_campaign");
        assertTrue(main.campaignFragment.isVisible() && !main.buyCoinFragment.isVisible());
        d.activities.get(d.activities.size() - 1).recreate(); // turned: the tabs come back, none twice
        d.settle();
        // top() must be read again: recreate builds a new MainActivity, and the old reference is
        // the destroyed one.
        main = (MainActivity) d.top();
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        // The selected tab survives the recreate.
        assertTrue(main.campaignFragment.isVisible() && !main.buyCoinFragment.isVisible());
        d.tap("action_view");
        assertTrue(main.videoFragment.isVisible() && !main.campaignFragment.isVisible());

        d.tapNavigation();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        // joinAt counts seconds and Date wants milliseconds, hence the 1000.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(user.joinAt * 1000));
        assertEquals("home-job@example.com", text(d, "account_name"));
        assertEquals(d.app.getString(R.string.string_joint_at) + " : " + date, text(d, "jointAt"));
        // The avatar letter is the email's first letter in upper case: home-job gives H.
        assertEquals("H", ((AvatarDrawable) ((ImageView) d.find("thumbnail")).getDrawable()).letter);
        d.tap("nav_policy");
        assertEquals("android.intent.action.VIEW https://policy.example/privacy/", lastOutside(d));
        d.tapNavigation();
        d.tap("nav_rate");
        assertEquals("android.intent.action.VIEW market://details?id=" + d.app.getPackageName(), lastOutside(d));
        d.tapNavigation();
        d.tap("nav_share");
        // Share and mail start intents without data, so only the action is compared; mail goes
        // through a chooser.
        assertEquals(Intent.ACTION_SEND + " null", lastOutside(d));
        d.tapNavigation();
        d.tap("nav_mail");
        assertEquals(Intent.ACTION_CHOOSER + " null", lastOutside(d));
        d.tapNavigation();
        d.tap("lnrNaviBlacklist");
        assertTrue(d.top() instanceof BlackListActivity);
        // back() returns to MainActivity so the drawer can be opened for the next item.
        d.back();
        d.tapNavigation();
        d.tap("lnrNaviLeaderBoard");
        assertTrue(d.top() instanceof LeaderBoardActivity);
        d.back();

        d.tapNavigation();
        d.tap("nav_logout");
        assertForm(d);
    }

    @Test
    public void termsCancelAsksAgainOnNextStartAndAgreementIsKept() throws Exception {
        Device d = Device.start();
        d.signIn("home-terms@example.com");
        // Cancel closes the terms without creating the video tab, and nothing is saved, so the
        // next start asks again.
        d.tap("btnCancel");
        assertNull(d.find("cbAgree"));
        assertNull(((MainActivity) d.top()).videoFragment);
        // A new start with the saved email goes straight to MainActivity and shows the terms
        // dialog again.
        d = Device.start();
        d.tap("cbAgree");
        d.tap("btnOk");
        // Agreement is stored as "1" under pref_agreed_term; the third start reads it and skips
        // the dialog.
        assertEquals("1", PreferenceHelper.getString("pref_agreed_term"));
        d = Device.start();
        assertNull(d.find("cbAgree"));
        assertTrue(((MainActivity) d.top()).videoFragment.isVisible());
    }

    @Test
    public void backRatesThenTwoPressesWithinTheDelayExit() throws Exception {
        // Saved email and agreement make the app open MainActivity directly, past form and terms.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_user_email", "home-back@example.com").putString("pref_agreed_term", "1").commit();
        Device d = Device.start();
        MainActivity main = (MainActivity) d.top();
        // The first back opens the rate dialog; five stars and agree send the user to the store
        // page.
        d.back();
        d.tap("star5");
        d.tap("agree");
        assertEquals("android.intent.action.VIEW market://details?id=" + d.app.getPackageName(), lastOutside(d));
        d.back();
        // Three stars and agree send nothing outside: outside still holds only the store intent
        // from above.
        d.tap("star3");
        d.tap("agree");
        assertEquals(1, d.outside.size());
        d.back();
        // After ticking checkbox and dismissing, back no longer opens the rate dialog but shows
        // the exit hint.
        d.tap("checkbox");
        d.tap("dismiss");
        String hint = d.app.getString(R.string.press_again_to_exit);
        d.back();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        // Two seconds is longer than the exit delay, so the next back only shows the hint again
        // and does not exit.
        d.settle(2);
        ShadowToast.reset();
        d.back();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second back within the delay finishes MainActivity.
        d.back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void staleTokenEndsSessionWithMessage() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_user_email", "home-stale@example.com").putString("pref_agreed_term", "1").commit();
        Device d = Device.start();
        // Changing the server's token makes the app's saved one stale: the next request, opening
        // campaigns, gets 401, shows its message and signs out.
        Device.server.users.get("home-stale@example.com").accessToken = "changed";
        d.tap("action_campaign");
        assertEquals(ErrorMessages.forCode(401), ShadowToast.getTextOfLatestToast());
        assertForm(d);
    }
}
