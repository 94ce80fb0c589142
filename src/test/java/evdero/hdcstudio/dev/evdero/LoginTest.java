/*
 * Robolectric tests of the sign-in path. Each test starts a Device, lets the launcher settle on
 * LoginActivity, then signs in or taps, and checks three things: the top activity, the latest
 * toast and what Device.server recorded. sign changes the certificates the package manager reports
 * for the app, and the results show they decide whether sign-in goes through. assertForm checks
 * that the form came back with the expected toast. Every test uses its own email, so users one
 * test registers on the server cannot be mistaken for another test's.
 */
package evdero.hdcstudio.dev.evdero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import unnamed.ErrorMessages;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Overwrites the signatures in the package info that Robolectric returns for the app, so the
     * app reads these as its signing certificates; called with none, the array is empty, which is
     * the no-certificate case below.
     */
    private static void sign(Device d, Signature... signatures) {
        shadowOf(d.app.getPackageManager()).getInternalMutablePackageInfo(d.app.getPackageName()).signatures = signatures;
    }

    /**
     * toast is compared with ShadowToast's latest text, so null means no toast was shown since the
     * last reset.
     */
    private static void assertForm(Device d, String toast) {
        assertTrue(d.top() instanceof LoginActivity);
        assertNotNull(d.find("sign_in_button"));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherShowsSignInFormAndNewUserSignsInThroughServer() throws Exception {
        Device d = Device.start();
        // Three seconds lets the launcher finish starting before the form is checked.
        d.settle(3);
        assertForm(d, null);
        d.signIn("login-new@example.com");
        assertTrue(d.top() instanceof MainActivity);
        // The token saved in preferences must be the one the server issued to that user.
        assertEquals(Device.server.users.get("login-new@example.com").accessToken, PreferenceHelper.getString("pref_app_token"));
    }

    @Test
    public void savedEmailSignsInByItself() throws Exception {
        // commit() finishes the write before Device.start() launches the app, so the app finds the
        // email at start-up.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_user_email", "login-saved@example.com").commit();
        Device d = Device.start();
        // No settle or signIn: with a saved email the app reaches MainActivity by itself, and the
        // server has created the account.
        assertTrue(d.top() instanceof MainActivity);
        assertTrue(Device.server.users.containsKey("login-saved@example.com"));
    }

    @Test
    public void invitedAccountSeesRewardDialogWithItsCoins() throws Exception {
        Device d = Device.start();
        // Added before signIn, so the account is already on the invite list when it signs in.
        Device.server.invitedEmails.add("login-invited@example.com");
        d.settle(3);
        d.signIn("login-invited@example.com");
        // The reward dialog shows start coins plus invite reward as one number.
        assertTrue(d.screen().contains(String.valueOf(Device.server.startCoins + Device.server.inviteReward)));
        d.tap("agree");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void refusedLoginOrNoApiKeyShowsFormAgain() throws Exception {
        Device d = Device.start();
        d.settle(3);
        // A certificate other than Device.CERTIFICATE: sign-in is refused with code 608's message
        // and no user is created.
        sign(d, new Signature("3082aaaabbbbccccddddeeeeffff0000"));
        d.signIn("login-refused@example.com");
        assertForm(d, ErrorMessages.forCode(608));
        assertFalse(Device.server.users.containsKey("login-refused@example.com"));

        sign(d, new Signature(Device.CERTIFICATE));
        // With the server's API keys gone, sign-in ends on the form with no toast, and neither
        // email nor token is kept.
        Device.server.apiKeys.clear();
        // Reset so the earlier 608 toast cannot answer the null check below.
        ShadowToast.reset();
        d.signIn("login-nokey@example.com");
        assertForm(d, null);
        assertEquals("", PreferenceHelper.getString("pref_user_email"));
        assertEquals("", PreferenceHelper.getString("pref_app_token"));
    }

    @Test
    public void noNetworkOrNoCertificateSendsNothing() throws Exception {
        Device d = Device.start();
        d.settle(3);
        ConnectivityManager cm = d.app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network, tapping sign in only shows no_internet, and d.outside stays
        // empty: no intent was started outside the app.
        shadowOf(cm).setActiveNetworkInfo(null);
        d.tap("sign_in_button");
        assertForm(d, d.app.getString(R.string.no_internet));
        assertTrue(d.outside.isEmpty());

        // Restores the network saved above, then removes every signature; the app shows
        // create_secure_email_err and the server gets no user.
        shadowOf(cm).setActiveNetworkInfo(connected);
        sign(d);
        d.signIn("login-unsigned@example.com");
        assertForm(d, d.app.getString(R.string.create_secure_email_err));
        assertFalse(Device.server.users.containsKey("login-unsigned@example.com"));
    }
}
