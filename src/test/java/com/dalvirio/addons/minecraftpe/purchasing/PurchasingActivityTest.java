package com.dalvirio.addons.minecraftpe.purchasing;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.TestBackend;
import backend.BackendServer;
import billing.BillingResult;
import billing.Purchase;
import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.SplashActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasingActivityTest {
    private BackendServer server;
    private PurchasingActivity screen;
    private LinearLayout list;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestBackend.waitFor(() -> WelcomeActivity.preferencesStore.getSubscriptions() != null);
        screen = Robolectric.buildActivity(PurchasingActivity.class).setup().get();
        list = screen.findViewById(R.id.subscriptionList);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSetupSubscriptionsWithTitlesAndCloses() {
        assertEquals(2, list.getChildCount());
        assertEquals("Monthly", text(list.getChildAt(0), R.id.txtTitleOne));
        View yearly = list.getChildAt(1);
        assertEquals("Yearly|Remove all ads|Unlock premium packs|Billed every year", text(yearly, R.id.txtTitleOne) + "|"
                + text(yearly, R.id.txtTitleTwo) + "|" + text(yearly, R.id.txtTitleThree) + "|" + text(yearly, R.id.txtTitleFour));
        screen.findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void buyEndsNotPurchasedAndPremiumStaysOff() {
        list.getChildAt(1).findViewById(R.id.btnBuy).performClick();
        assertEquals("Not purchased", screen.status.getText().toString());
        assertFalse(WelcomeActivity.preferencesStore.isPurchasing());
    }

    @Test
    public void onlyAnOkPurchasedResultTurnsPremiumOn() {
        Purchase bought = new Purchase("premium_monthly", "subs", Purchase.PURCHASED);
        screen.billingClient.listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED, ""), List.of(bought));
        screen.billingClient.listener.onPurchasesUpdated(new BillingResult(BillingResult.OK, ""), List.of(new Purchase("premium_monthly", "subs", 2)));
        screen.billingClient.listener.onPurchasesUpdated(new BillingResult(BillingResult.OK, ""), null);
        assertFalse(WelcomeActivity.preferencesStore.isPurchasing());
        assertEquals("Not purchased", screen.status.getText().toString());
        screen.billingClient.listener.onPurchasesUpdated(new BillingResult(BillingResult.OK, ""), List.of(bought));
        assertTrue(WelcomeActivity.preferencesStore.isPurchasing());
        assertEquals("Purchased: premium is on", screen.status.getText().toString());
    }
}
