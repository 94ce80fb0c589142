/*
 * Robolectric tests that buy coin packs and VIP through Device. Each test signs in a new account,
 * which the server starts at 1000 coins. A purchase is queued with
 * BillingClientImpl.setNextPurchase before the pack is tapped; when nothing is queued, the flow
 * ends in the "Buy coin cancel" toast. Results are checked in four places: toasts, screen text,
 * the server's user record and MainActivity's views.
 */
package evdero.hdcstudio.dev.evdero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import unnamed.BillingClientImpl;

/** Buying coins on the Buy coin tab and VIP from the drawer, through the billing stand-in and the server. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinTest {
    /**
     * Starts a fresh server and device, signs in and accepts the first-run terms, which leaves
     * MainActivity on top.
     */
    private static Device signedIn(String email) throws Exception {
        Device device = Device.start();
        device.settle(3);
        device.signIn(email);
        device.tap("cbAgree");
        device.tap("btnOk");
        return device;
    }

    private static Purchase purchase(String orderId, String productId) throws Exception {
        // The purchase token is built from the order id, so buying the same Purchase object twice
        // also repeats the token.
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId
                + "\",\"purchaseToken\":\"token-" + orderId + "\",\"packageName\":\"evdero.hdcstudio.dev.evdero\","
                + "\"purchaseTime\":1600000000000,\"acknowledged\":false}", "signature");
    }

    /**
     * The purchase is queued first because the billing flow only starts once the terms dialog's OK
     * is tapped.
     */
    private static void buy(Device device, String pack, Purchase purchase) {
        BillingClientImpl.setNextPurchase(purchase);
        device.tap(pack);
        device.tap("cbAgree");
        device.tap("btnOk");
    }

    /**
     * Reads the balance from the server's record, so it checks the credit itself and not just the
     * label.
     */
    private static long coins(String email) {
        return Device.server.users.get(email).point;
    }

    @Test
    public void buyCoinsCreditsThePack() throws Exception {
        Device device = signedIn("buy-coin@example.com");
        device.tap("action_buy_coin");
        assertTrue(device.screen().contains("5000 coins\n  $3.99"));
        device.tap("5000 coins");
        // OK without the ticked box is refused with a toast and starts nothing.
        device.tap("btnOk");
        assertEquals("Please tick the box to accept the terms.", ShadowToast.getTextOfLatestToast());
        device.tap("cbAgree");
        device.tap("btnOk");
        // Nothing is queued here, so the flow cancels and the balance stays at the starting 1000.
        assertEquals("Buy coin cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, coins("buy-coin@example.com"));

        buy(device, "5000 coins", purchase("GPA.1111-0001", "coin_5000"));
        assertTrue(device.screen().contains("Congratulations!\n  + 5000"));
        // 1000 at the start plus the 5000 pack gives 6000, both on the server and in coinText.
        assertEquals(6000, coins("buy-coin@example.com"));
        assertEquals("6000", ((MainActivity) device.top()).coinText.getText().toString());
    }

    @Test
    public void repeatedOrForeignOrdersAreRefused() throws Exception {
        Device device = signedIn("buy-twice@example.com");
        device.tap("action_buy_coin");
        Purchase once = purchase("GPA.2222-0001", "coin_1000");
        buy(device, "1000 coins", once);
        // Closes the success dialog so that the pack row can be tapped again.
        device.tap("btnOk");
        // The same order is sent a second time and is refused. Its error dialog offers e-mail,
        // which leaves the app as a chooser whose wrapped EXTRA_INTENT carries the order id.
        buy(device, "1000 coins", once);
        assertTrue(device.screen().contains("Something went wrong. Please try again."));
        device.tap("Send e-mail");
        Intent mail = device.outside.get(device.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Order id : GPA.2222-0001"));
        // Only the first of the two identical orders counted: 1000 + 1000 = 2000.
        assertEquals(2000, coins("buy-twice@example.com"));

        // An order id without the earlier prefix gets the hacking warning instead of credit.
        // Answering yes closes it and leaves only the activity window.
        buy(device, "1000 coins", purchase("1234-5678", "coin_1000"));
        assertTrue(device.screen().contains("Please stop using hacking tools."));
        device.tap(device.app.getString(android.R.string.yes));
        assertEquals(1, device.windows().size());
        assertEquals(2000, coins("buy-twice@example.com"));
        assertEquals("2000", ((MainActivity) device.top()).coinText.getText().toString());
    }

    @Test
    public void vipFromTheDrawerTurnsTheBadgeOn() throws Exception {
        Device device = signedIn("buy-vip@example.com");
        device.tap("nav_vip");
        assertTrue(device.screen().contains("$4.99\n  + 20% coin"));
        // With no queued purchase the upgrade cancels, and the VIP badge stays GONE.
        device.tap("btn_upgrade");
        assertEquals("Buy coin cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((MainActivity) device.top()).vipTextView.getVisibility());

        device.tap("nav_vip");
        BillingClientImpl.setNextPurchase(purchase("GPA.3333-0001", "vip_item"));
        device.tap("btn_upgrade");
        assertTrue(device.screen().contains("Congratulations!"));
        // The server records VIP as extra "1", and the badge turns VISIBLE without a restart.
        assertEquals("1", Device.server.users.get("buy-vip@example.com").extra);
        assertEquals(View.VISIBLE, ((MainActivity) device.top()).vipTextView.getVisibility());
    }
}
