/*
 * FILLS A DETAILS SCREEN FOR ONE PACKITEM RECEIVED IN THE INTENT, REPORTS THAT VIEW TO THE SERVER,
 * AND LISTS TRENDING ITEMS SAVED AS JSON IN SHARED PREFERENCES. ONCREATE RUNS IN A FIXED ORDER: IT
 * INFLATES AND CHECKS THE LAYOUT, BUILDS THE BINDING AND SETS IT AS CONTENT, SHOWS THE ITEM'S
 * FIELDS, ATTACHES LISTENERS, QUEUES THE VIEW REQUEST, THEN CHOOSES ADS. AD DECISIONS READ
 * WELCOMEACTIVITY'S STATIC ADSPREFERENCES AND PREFERENCESSTORE, AND A PERSISTED COUNTER DECIDES ON
 * WHICH OPENINGS AN INTERSTITIAL IS TRIED. OPEN STARTS THIS SCREEN FROM ANOTHER ONE.
 */
package com.dalvirio.addons.minecraftpe.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dalvirio.addons.minecraftpe.R;

import device.PackageUtils;

import app.adapter.RecyclerAdapter;
import app.model.PackItem;
import app.splash.dialog.BaseActivity;
import app.store.AdsPreferences;
import app.store.AppConfig;
import app.store.UniqueIdRequest;
import app.ui.BackButtonListener;
import app.ui.DownloadButtonListener;
import app.ui.EmptyResponseCallback;
import app.ui.NavigateBackClickListener;
import app.ui.NextClickListener;
import app.ui.PurchaseButtonListener;

import databinding.ActivityDetailsBinding;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import androidx.viewbinding.ViewBindings;

import ads.FacebookInterstitialAd;
import ads.FacebookNativeAd;
import ads.GoogleInterstitialAd;
import ads.GoogleNativeAd;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * THE NEWAPI SUPPRESSION COVERS THE WHOLE CLASS, INCLUDING THE SETKEYBOARDNAVIGATIONCLUSTER CALL,
 * WHICH THE PLATFORM ADDED IN API 26.
 */
@SuppressLint("NewApi")
public class NextActivity extends BaseActivity {

    /**
     * PASSED AS THE INT ARGUMENT OF THE NAVIGATEBACKCLICKLISTENER THAT IS SET ON THE BACK BUTTON.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * SET ONLY WHEN ONCREATE CREATES A GOOGLE INTERSTITIAL; OTHERWISE IT STAYS NULL.
     */
    public GoogleInterstitialAd interstitialAd;
    /**
     * HOLDS THE UNIVERSAL COUNTER READ FROM PREFERENCESSTORE, WHICH ONCREATE EITHER ADVANCES OR
     * RESETS AND THEN WRITES BACK.
     */
    public int adCounter;
    public ActivityDetailsBinding binding;
    public PackItem dataModel;

    /**
     * Opens the details of an item from another screen's list, passing on that screen's dataType.
     */
    public static void open(Activity from, PackItem item) {
        // IF THE SOURCE SCREEN'S INTENT HAS NO "DATATYPE" EXTRA, NULL IS FORWARDED, AND THAT NULL
        // LATER GOES INTO THE VIEW REQUEST.
        Intent intent = new Intent(from, NextActivity.class);
        intent.putExtra("dataModel", item);
        intent.putExtra("dataType", from.getIntent().getStringExtra("dataType"));
        from.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FIND ALL THIS LAYOUT VIEWS
        LayoutInflater layoutInflater = getLayoutInflater();
        // INFLATED WITHOUT A PARENT; SETCONTENTVIEW ATTACHES THE ROOT ONLY AFTER EVERY REQUIRED
        // CHILD HAS BEEN FOUND.
        View view = layoutInflater.inflate(R.layout.activity_view, null, false);
        ShapeableImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        MaterialCardView btnNext = ViewBindings.findChildViewById(view, R.id.btnNext);
        FrameLayout frame = ViewBindings.findChildViewById(view, R.id.frame);
        ShapeableImageView imageThumbnail = ViewBindings.findChildViewById(view, R.id.imageThumbnail);
        RecyclerView recyclerViewTrending = ViewBindings.findChildViewById(view, R.id.recyclerViewTrending);
        MaterialTextView txtDescription = ViewBindings.findChildViewById(view, R.id.txtDescription);
        MaterialCardView txtReadMore = ViewBindings.findChildViewById(view, R.id.txtReadMore);
        MaterialTextView txtSize = ViewBindings.findChildViewById(view, R.id.txtSize);
        MaterialTextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
        MaterialTextView txtVersion = ViewBindings.findChildViewById(view, R.id.txtVersion);

        // THE FIRST MISSING VIEW IS REPORTED
        int missingId = -1;
        // -1 MEANS NOTHING IS MISSING, A VALUE NO GENERATED RESOURCE ID TAKES. EXAMPLE: IF BOTH
        // FRAME AND TXTSIZE ARE ABSENT, THE CHAIN STOPS AT FRAME, SO MISSINGID BECOMES R.ID.FRAME.
        if (btnBack == null) {
            missingId = R.id.btnBack;
        } else if (btnNext == null) {
            missingId = R.id.btnNext;
        } else if (frame == null) {
            missingId = R.id.frame;
        } else if (imageThumbnail == null) {
            missingId = R.id.imageThumbnail;
        } else if (recyclerViewTrending == null) {
            missingId = R.id.recyclerViewTrending;
        } else if (txtDescription == null) {
            missingId = R.id.txtDescription;
        } else if (txtReadMore == null) {
            missingId = R.id.txtReadMore;
        } else if (txtSize == null) {
            missingId = R.id.txtSize;
        } else if (txtTitle == null) {
            missingId = R.id.txtTitle;
        } else if (txtVersion == null) {
            missingId = R.id.txtVersion;
        }
        if (missingId != -1) {
            // GETRESOURCENAME GIVES THE FULL "PACKAGE:TYPE/ENTRY" NAME, SO THE MESSAGE SAYS WHICH
            // VIEW THE LAYOUT LACKS.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // THE CAST REQUIRES THE LAYOUT'S ROOT TO BE A NESTEDSCROLLVIEW; ANY OTHER ROOT THROWS A
        // CLASSCASTEXCEPTION HERE.
        NestedScrollView root = (NestedScrollView) view;
        binding = new ActivityDetailsBinding(root, btnBack, btnNext, frame, imageThumbnail, recyclerViewTrending,
                txtDescription, txtReadMore, txtSize, txtTitle, txtVersion);
        // MUST COME BEFORE THE FINDVIEWBYID CALLS FOR BTNPREMIUM AND FRAME BELOW, BECAUSE THEY
        // SEARCH THE ACTIVITY'S CONTENT.
        setContentView(root);

        // FIND VIEW DATA MODEL
        dataModel = (PackItem) this.getIntent().getSerializableExtra("dataModel");

        // LOAD IMAGE ADDONS
        Glide.with(this).load(dataModel.thumbnail).into(binding.imageThumbnail);

        // LOAD TITLE ADDONS
        binding.txtTitle.setText(dataModel.title);

        // LOAD SIZE ADDONS
        binding.txtSize.setText(dataModel.size);

        // LOAD VERSION ADDONS
        binding.txtVersion.setText(dataModel.version);

        // LOAD DESCRIPTION ADDONS
        CharSequence description = Html.fromHtml(dataModel.description);
        // HTML.FROMHTML LETS MARKUP IN THE DESCRIPTION RENDER AS STYLED TEXT RATHER THAN AS RAW
        // TAGS.
        binding.txtDescription.setText(description);

        // SET CLICK LISTENERS
        binding.btnNext.setOnClickListener(new DownloadButtonListener(this));
        binding.txtReadMore.setOnClickListener(new NextClickListener(this));
        // BTNPREMIUM IS NOT PART OF THE BINDING, SO IT IS LOOKED UP THROUGH THE CONTENT VIEW SET
        // ABOVE.
        findViewById(R.id.btnPremium).setOnClickListener(new PurchaseButtonListener(this));

        // SEND NEW DATA VIEW REQUEST
        AppConfig repository = AppConfig.instance;
        // THE CALLER MUST PUT A SERIALIZABLE PACKITEM UNDER "DATAMODEL". WITHOUT IT THE THUMBNAIL
        // LOAD ABOVE ALREADY THROWS.
        String uniqueId = dataModel.uniqueId;
        // THE METHOD REFERENCES BELOW TURN THIS CALLBACK'S ONSUCCESS AND ONFAILURE INTO VOLLEY'S
        // SUCCESS AND ERROR LISTENERS.
        EmptyResponseCallback callback = new EmptyResponseCallback();
        // ONE VIEW REQUEST IS SENT ON EVERY OPENING OF THIS SCREEN, THROUGH THE SHARED QUEUE.
        RequestQueue queue = repository.requestQueue;
        // BASEURL IS JOINED AS IT IS, SO A BASEURL ENDING IN "/" WOULD GIVE "//NEW-DATA-VIEW/".
        String url = repository.baseUrl + "/new-data-view/";
        Response.Listener<String> successListener = callback::onSuccess;
        Response.ErrorListener errorListener = callback::onFailure;
        // THE REQUEST CARRIES THE ITEM'S UNIQUEID, THE "DATATYPE" EXTRA FORWARDED BY OPEN, AND THE
        // APPCONFIG INSTANCE.
        Request<String> request = new UniqueIdRequest(errorListener, successListener, repository, uniqueId,
                getIntent().getStringExtra("dataType"), url);
        // WITH ZERO RETRIES AND A BACKOFF OF 1, A FAILED REQUEST IS NOT SENT AGAIN AND ITS FAILURE
        // GOES STRAIGHT TO THE ERROR LISTENER.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        queue.add(request);

        // THE SECOND LISTENER REPLACES THE FIRST
        binding.btnBack.setOnClickListener(new NavigateBackClickListener(this, INITIAL_VALUE));
        binding.btnBack.setOnClickListener(new BackButtonListener(this));

        // MAKE SET RECYCLER VIEW
        binding.recyclerViewTrending.setKeyboardNavigationCluster(false);
        // TWO COLUMNS, SO THE TRENDING ITEMS FILL EACH ROW TWO AT A TIME.
        binding.recyclerViewTrending.setLayoutManager(new GridLayoutManager(this, 2));
        // STAYS NULL WHEN NO "TRENDING" KEY IS SAVED, AND IN THAT CASE THE ADAPTER RECEIVES NULL.
        ArrayList<PackItem> dataList = null;

        // GET SP
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                this.getString(R.string.prefFile), Context.MODE_PRIVATE);

        // CHECK TRENDING IS THERE
        if (sharedPreferences.contains("Trending")) {
            // AN ABSENT KEY NEVER REACHES THE NULL DEFAULT, SINCE CONTAINS WAS CHECKED FIRST.
            String prefTrending = sharedPreferences.getString("Trending", null);
            Gson gson = new Gson();
            // THE STORED VALUE MUST BE A JSON ARRAY OF PACKITEM. THE ARRAY IS COPIED INTO AN
            // ARRAYLIST SO THE LIST CAN GROW OR SHRINK.
            PackItem[] resultArray = gson.fromJson(prefTrending, PackItem[].class);
            dataList = new ArrayList<>(Arrays.asList(resultArray));
        }

        // SHOW TRENDING
        RecyclerAdapter adapter = new RecyclerAdapter(this, dataList);
        binding.recyclerViewTrending.setAdapter(adapter);

        // CHECK IF AD SHOULD BE SHOWN
        boolean isHuaweiDevice = PackageUtils.isHuaweiDevice(this.getPackageManager());
        // ADSAPPLICATION CREATES PREFERENCESSTORE AND ADSPREFERENCES BEFORE ANY SCREEN RUNS.
        int prefAdCounter = WelcomeActivity.preferencesStore.getUniversalCounter();
        adCounter = prefAdCounter;
        // THE COUNTER GROWS BY ONE PER OPENING UNTIL THE STORED VALUE EQUALS
        // SPLASHACTIVITY.ADSCOUNTONE; THEN IT RESETS TO 0 AND AN INTERSTITIAL IS TRIED. EXAMPLE
        // WITH ADSCOUNTONE AT 3: STORED VALUES 0, 1 AND 2 BECOME 1, 2 AND 3 WITHOUT ADS; THE
        // FOURTH OPENING READS 3, STORES 0 AND TRIES AN AD, SO ONE OPENING IN FOUR.
        if (adCounter == SplashActivity.adsCountOne) {
            adCounter = 0;
            if (WelcomeActivity.adsPreferences.isAppAdsEnabled() && WelcomeActivity.adsPreferences.isInterstitialEnabled()
                    && WelcomeActivity.adsPreferences.isInterstitialAllowed()) {
                if (WelcomeActivity.adsPreferences.getAdNetwork().equals("Google")) {
                    String id = WelcomeActivity.adsPreferences.getGoogleInterstitialId();
                    interstitialAd = new GoogleInterstitialAd(this, id);
                    interstitialAd.load();
                    interstitialAd.show();
                }
            }
            // THE SAME THREE FLAGS AS ABOVE; AT MOST ONE OF THE TWO NETWORK BRANCHES CAN MATCH,
            // SINCE GETADNETWORK IS COMPARED WITH "GOOGLE" THERE AND "FACEBOOK" HERE.
            if (WelcomeActivity.adsPreferences.isAppAdsEnabled() && WelcomeActivity.adsPreferences.isInterstitialEnabled()
                    && WelcomeActivity.adsPreferences.isInterstitialAllowed()) {
                if (WelcomeActivity.adsPreferences.getAdNetwork().equals("Facebook")) {
                    // WITH "FACEBOOK" SELECTED, ONLY HUAWEI DEVICES GET A FACEBOOK INTERSTITIAL;
                    // OTHER DEVICES GET A GOOGLE ONE WITH THE GOOGLE INTERSTITIAL ID.
                    if (isHuaweiDevice) {
                        AdsPreferences settings = WelcomeActivity.adsPreferences;
                        // THE SECOND ARGUMENT IS THE FALLBACK RETURNED WHEN THE PREFERENCE KEY IS
                        // NOT STORED.
                        String id = settings.preferences.getString(
                                settings.context.getString(R.string.prefFacebookInterstitialSix), "FacebookInterstitialSix");
                        new FacebookInterstitialAd(this, id);
                    } else {
                        String id = WelcomeActivity.adsPreferences.getGoogleInterstitialId();
                        interstitialAd = new GoogleInterstitialAd(this, id);
                        interstitialAd.load();
                        interstitialAd.show();
                    }
                }
            }
        } else {
            adCounter++;
        }
        // WRITTEN ON EVERY OPENING, WHETHER THE COUNTER WAS RESET OR INCREMENTED, SO THE NEXT
        // OPENING CONTINUES FROM THIS VALUE.
        WelcomeActivity.preferencesStore.setUniversalCounter(adCounter);

        // NATIVE ADS DO NOT DEPEND ON THE COUNTER AND ARE TRIED ON EVERY OPENING WHEN ENABLED;
        // ONLY THESE BRANCHES MAKE THE FRAME VISIBLE.
        if (WelcomeActivity.adsPreferences.isAppAdsEnabled() && WelcomeActivity.adsPreferences.isNativeEnabled()
                && WelcomeActivity.adsPreferences.getAdNetwork().equals("Google")) {
            binding.frame.setVisibility(View.VISIBLE);
            // R.ID.FRAME IS THE SAME VIEW AS BINDING.FRAME, LOOKED UP AGAIN THROUGH THE CONTENT
            // VIEW.
            FrameLayout container = this.findViewById(R.id.frame);
            AdsPreferences settings = WelcomeActivity.adsPreferences;
            String id = settings.preferences.getString(
                    settings.context.getString(R.string.prefGoogleNativeFour), "GoogleNativeFour");
            new GoogleNativeAd(this, container, R.layout.container_google_native_button, id);
        } else if (WelcomeActivity.adsPreferences.isAppAdsEnabled() && WelcomeActivity.adsPreferences.isNativeEnabled()
                && WelcomeActivity.adsPreferences.getAdNetwork().equals("Facebook")) {
            binding.frame.setVisibility(View.VISIBLE);
            // AS WITH INTERSTITIALS, ONLY HUAWEI DEVICES GET A FACEBOOK NATIVE AD; OTHER DEVICES
            // GET THE GOOGLE NATIVE AD WITH ITS GOOGLE ID.
            if (isHuaweiDevice) {
                FrameLayout container = this.findViewById(R.id.frame);
                AdsPreferences settings = WelcomeActivity.adsPreferences;
                String id = settings.preferences.getString(
                        settings.context.getString(R.string.prefFacebookNativeFour), "FacebookNativeFour");
                new FacebookNativeAd(this, container, R.layout.container_facebook_native_button, id);
            } else {
                FrameLayout container = this.findViewById(R.id.frame);
                AdsPreferences settings = WelcomeActivity.adsPreferences;
                String id = settings.preferences.getString(
                        settings.context.getString(R.string.prefGoogleNativeFour), "GoogleNativeFour");
                new GoogleNativeAd(this, container, R.layout.container_google_native_button, id);
            }
        }
    }
}
