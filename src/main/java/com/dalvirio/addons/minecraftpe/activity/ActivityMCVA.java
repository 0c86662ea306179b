package com.dalvirio.addons.minecraftpe.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dalvirio.addons.minecraftpe.R;

import device.PackageUtils;

import listener.AdCallbackHolder;
import listener.BackClickListener;
import listener.NextClickListener;
import listener.RootClickListener;
import listener.ShowNextClickListener;

import adapter.TrendingAdapter;

import databinding.ActivityDetailsBinding;

import http.Request;
import http.RequestQueue;
import http.RetryPolicy;

import httptoolbox.RequestQueueFactory;

import views.ViewBinder;

import ads.FacebookInterstitialAd;
import ads.FacebookNativeAd;
import ads.GoogleInterstitialAd;
import ads.GoogleNativeAd;

import json.JsonConverter;

import data.AdSettings;
import data.DataRepository;
import data.NewDataRequest;
import data.ResponseListener;

import model.ViewData;

import response.SuccessListener;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NewApi")
public class ActivityMCVA extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    public GoogleInterstitialAd interstitialAd;
    public int adCounter;
    public ActivityDetailsBinding binding;
    public ViewData dataModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FIND ALL THIS LAYOUT VIEWS
        LayoutInflater layoutInflater = getLayoutInflater();
        // INFLATED WITHOUT A PARENT, SO THE ROOT'S LAYOUT PARAMS ARE IGNORED UNTIL SETCONTENTVIEW
        // ATTACHES IT.
        View view = layoutInflater.inflate(R.layout.activity_view, null, false);
        ShapeableImageView btnBack = (ShapeableImageView) ViewBinder.findChildViewById(view, R.id.btnBack);
        MaterialCardView btnNext = (MaterialCardView) ViewBinder.findChildViewById(view, R.id.btnNext);
        FrameLayout frame = (FrameLayout) ViewBinder.findChildViewById(view, R.id.frame);
        ShapeableImageView imageThumbnail = (ShapeableImageView) ViewBinder.findChildViewById(view, R.id.imageThumbnail);
        RecyclerView recyclerViewTrending = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyclerViewTrending);
        MaterialTextView txtDescription = (MaterialTextView) ViewBinder.findChildViewById(view, R.id.txtDescription);
        MaterialCardView txtReadMore = (MaterialCardView) ViewBinder.findChildViewById(view, R.id.txtReadMore);
        MaterialTextView txtSize = (MaterialTextView) ViewBinder.findChildViewById(view, R.id.txtSize);
        MaterialTextView txtTitle = (MaterialTextView) ViewBinder.findChildViewById(view, R.id.txtTitle);
        MaterialTextView txtVersion = (MaterialTextView) ViewBinder.findChildViewById(view, R.id.txtVersion);

        // THE FIRST MISSING VIEW IS REPORTED
        int missingId = -1;
        // CHECKED IN DECLARATION ORDER, SO ONLY THE FIRST MISSING ID IS NAMED EVEN WHEN SEVERAL
        // ARE ABSENT.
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
            // THE MESSAGE CARRIES THE FULL RESOURCE NAME, NOT THE NUMERIC ID, SO THE BROKEN LAYOUT
            // ENTRY CAN BE FOUND DIRECTLY.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // THE ROOT OF ACTIVITY_VIEW MUST BE A NESTEDSCROLLVIEW, OR THIS CAST THROWS
        // CLASSCASTEXCEPTION.
        NestedScrollView root = (NestedScrollView) view;
        binding = new ActivityDetailsBinding(root, btnBack, btnNext, frame, imageThumbnail, recyclerViewTrending,
                txtDescription, txtReadMore, txtSize, txtTitle, txtVersion);
        // EVERY BINDING FIELD IS NON-NULL FROM HERE ON, SINCE THE CHECK ABOVE THROWS OTHERWISE.
        setContentView(root);

        // FIND VIEW DATA MODEL
        dataModel = (ViewData) this.getIntent().getSerializableExtra("dataModel");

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
        // THE DESCRIPTION IS TREATED AS HTML, SO TAGS IN IT ARE RENDERED AND NOT SHOWN AS TEXT.
        binding.txtDescription.setText(description);

        // SET CLICK LISTENERS
        binding.btnNext.setOnClickListener(new BackClickListener(this));
        binding.txtReadMore.setOnClickListener(new NextClickListener(this));

        // SEND NEW DATA VIEW REQUEST
        DataRepository repository = DataRepository.INSTANCE;
        // THE CALLER MUST PUT A SERIALIZABLE VIEWDATA UNDER "DATAMODEL". WITHOUT IT THE THUMBNAIL
        // LOAD ABOVE ALREADY THROWS.
        String uniqueId = dataModel.uniqueId;
        AdCallbackHolder callback = new AdCallbackHolder();
        // A NEW QUEUE IS BUILT ON EVERY OPENING OF THIS SCREEN, SO ONE VIEW REQUEST IS SENT EACH
        // TIME.
        RequestQueue queue = RequestQueueFactory.newRequestQueue(this);
        // BASEURL SHOULD HAVE NO TRAILING SLASH, OR THE PATH GETS A DOUBLE ONE.
        String url = repository.baseUrl + "/new-data-view/";
        SuccessListener successListener = new SuccessListener(callback);
        ResponseListener errorListener = new ResponseListener(callback);
        Request request = new NewDataRequest(repository, uniqueId, url, successListener, errorListener);
        request.retryPolicy = new RetryPolicy(0);
        queue.add(request);

        // THE SECOND LISTENER REPLACES THE FIRST
        binding.btnBack.setOnClickListener(new RootClickListener(this, INITIAL_VALUE));
        binding.btnBack.setOnClickListener(new ShowNextClickListener(this));

        // MAKE SET RECYCLER VIEW
        binding.recyclerViewTrending.setKeyboardNavigationCluster(false);
        // TWO COLUMNS PER ROW IN THE TRENDING GRID.
        binding.recyclerViewTrending.setLayoutManager(new GridLayoutManager(this, 2));
        // STAYS NULL WHEN NO TRENDING ENTRY IS STORED, AND THE ADAPTER RECEIVES THAT NULL.
        ArrayList<ViewData> dataList = null;

        // GET SP
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                this.getString(R.string.prefFile), Context.MODE_PRIVATE);

        // CHECK TRENDING IS THERE
        if (sharedPreferences.contains("Trending")) {
            String prefTrending = sharedPreferences.getString("Trending", null);
            JsonConverter gson = new JsonConverter();
            // THE STORED VALUE MUST BE A JSON ARRAY OF VIEWDATA. THE ARRAY IS COPIED INTO AN
            // ARRAYLIST SO THE LIST CAN GROW OR SHRINK.
            ViewData[] resultArray = (ViewData[]) gson.fromJson(prefTrending, ViewData[].class);
            dataList = new ArrayList<>(Arrays.asList(resultArray));
        }

        // SHOW TRENDING
        TrendingAdapter adapter = new TrendingAdapter(this, dataList);
        binding.recyclerViewTrending.setAdapter(adapter);

        // CHECK IF AD SHOULD BE SHOWN
        boolean isHuaweiDevice = PackageUtils.isHuaweiDevice(this.getPackageManager());
        // ACTIVITYMCW0 MUST HAVE RUN IN THIS PROCESS FIRST, OR ADMANAGER AND ADSETTINGS ARE STILL
        // NULL HERE.
        int prefAdCounter = ActivityMCW0.adManager.getAdCounter();
        adCounter = prefAdCounter;
        // THE COUNTER CYCLES 0 TO AD_INTERVAL. WITH AN INTERVAL OF 2, THE STORED VALUES 0, 1, 2
        // MEAN THE THIRD OPENING HITS THIS BRANCH AND RESETS TO 0.
        if (adCounter == ActivityMCSS.AD_INTERVAL) {
            // THE RESET HAPPENS EVEN WHEN ADS ARE DISABLED, SO THE CYCLE KEEPS RUNNING.
            adCounter = 0;
            if (ActivityMCW0.adSettings.isAdsEnabled() && ActivityMCW0.adSettings.isInterstitialEnabled()
                    && ActivityMCW0.adSettings.isInterstitialAllowed()) {
                if (ActivityMCW0.adSettings.getAdNetwork().equals("Google")) {
                    String id = ActivityMCW0.adSettings.getGoogleInterstitialId();
                    interstitialAd = new GoogleInterstitialAd(this, id);
                    interstitialAd.load();
                    interstitialAd.show();
                }
            }
            if (ActivityMCW0.adSettings.isAdsEnabled() && ActivityMCW0.adSettings.isInterstitialEnabled()
                    && ActivityMCW0.adSettings.isInterstitialAllowed()) {
                if (ActivityMCW0.adSettings.getAdNetwork().equals("Facebook")) {
                    // ON THE FACEBOOK NETWORK ONLY HUAWEI DEVICES GET A FACEBOOK INTERSTITIAL.
                    // OTHER DEVICES USE THE GOOGLE INTERSTITIAL ID.
                    if (isHuaweiDevice) {
                        AdSettings settings = ActivityMCW0.adSettings;
                        String id = settings.preferences.getString(
                                settings.context.getString(R.string.prefFacebookInterstitialSix), "FacebookInterstitialSix");
                        new FacebookInterstitialAd(this, id);
                    } else {
                        String id = ActivityMCW0.adSettings.getGoogleInterstitialId();
                        interstitialAd = new GoogleInterstitialAd(this, id);
                        interstitialAd.load();
                        interstitialAd.show();
                    }
                }
            }
        } else {
            adCounter++;
        }
        // SAVED ON EVERY OPENING, RESET OR NOT, SO THE NEXT DETAILS SCREEN CONTINUES THE CYCLE.
        ActivityMCW0.adManager.setAdCounter(adCounter);

        if (ActivityMCW0.adSettings.isAdsEnabled() && ActivityMCW0.adSettings.isNativeEnabled()
                && ActivityMCW0.adSettings.getAdNetwork().equals("Google")) {
            // THE AD FRAME IS MADE VISIBLE ONLY WHEN A NATIVE AD IS REQUESTED. OTHERWISE IT KEEPS
            // ITS LAYOUT VISIBILITY.
            binding.frame.setVisibility(View.VISIBLE);
            // THIS IS THE SAME VIEW AS BINDING.FRAME, BECAUSE THE ROOT IS ALREADY SET AS CONTENT.
            FrameLayout container = this.findViewById(R.id.frame);
            AdSettings settings = ActivityMCW0.adSettings;
            String id = settings.preferences.getString(
                    settings.context.getString(R.string.prefGoogleNativeFour), "GoogleNativeFour");
            new GoogleNativeAd(this, container, R.layout.container_google_native_button, id);
        } else if (ActivityMCW0.adSettings.isAdsEnabled() && ActivityMCW0.adSettings.isNativeEnabled()
                && ActivityMCW0.adSettings.getAdNetwork().equals("Facebook")) {
            binding.frame.setVisibility(View.VISIBLE);
            // THE SAME HUAWEI RULE AS FOR INTERSTITIALS: NON-HUAWEI DEVICES FALL BACK TO THE
            // GOOGLE NATIVE ID.
            if (isHuaweiDevice) {
                FrameLayout container = this.findViewById(R.id.frame);
                AdSettings settings = ActivityMCW0.adSettings;
                String id = settings.preferences.getString(
                        settings.context.getString(R.string.prefFacebookNativeFour), "FacebookNativeFour");
                new FacebookNativeAd(this, container, R.layout.container_facebook_native_button, id);
            } else {
                FrameLayout container = this.findViewById(R.id.frame);
                AdSettings settings = ActivityMCW0.adSettings;
                String id = settings.preferences.getString(
                        settings.context.getString(R.string.prefGoogleNativeFour), "GoogleNativeFour");
                new GoogleNativeAd(this, container, R.layout.container_google_native_button, id);
            }
        }
    }
}
