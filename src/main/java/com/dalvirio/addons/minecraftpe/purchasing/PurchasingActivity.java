package com.dalvirio.addons.minecraftpe.purchasing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingClient;

import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

import java.util.ArrayList;

import listeners.PurchaseUpdateListener;
import model.SubscriptionItem;

/**
 * The subscriptions that the splash stored, each with a buy button.
 */
public class PurchasingActivity extends AppCompatActivity {

    public BillingClient billingClient;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchasing);
        status = findViewById(R.id.txtStatus);
        billingClient = new BillingClient(this, new PurchaseUpdateListener(this), true);
        LinearLayout list = findViewById(R.id.subscriptionList);
        ArrayList<SubscriptionItem> subscriptions = WelcomeActivity.preferencesStore.getSubscriptions();
        if (subscriptions != null) {
            for (SubscriptionItem item : subscriptions) {
                View row = LayoutInflater.from(this).inflate(R.layout.item_subscription, list, false);
                ((TextView) row.findViewById(R.id.txtTitleOne)).setText(item.titleOne);
                ((TextView) row.findViewById(R.id.txtTitleTwo)).setText(item.titleTwo);
                ((TextView) row.findViewById(R.id.txtTitleThree)).setText(item.titleThree);
                ((TextView) row.findViewById(R.id.txtTitleFour)).setText(item.titleFour);
                row.findViewById(R.id.btnBuy).setOnClickListener(v -> billingClient.launchBillingFlow(this, item.code));
                list.addView(row);
            }
        }
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }

    public void showResult(boolean bought) {
        status.setText(bought ? R.string.purchase_done : R.string.purchase_not_done);
    }
}
