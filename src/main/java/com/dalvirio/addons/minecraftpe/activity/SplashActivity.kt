/*
 * Runs the app's launch screen. onCreate inflates the layout by hand, sends the stored device
 * token if there is one, and queues a request for the app setup. parseAndStoreConfig writes that
 * setup JSON into shared preferences and the companion counters, then calls startSplashFlow, which
 * reads the same preferences back, so the parse has to finish first. startSplashFlow opens a
 * billing connection that queries subscription purchases. It then either shows a blocking update
 * dialog or, after an optional app-open ad fetch, fills the progress bar over 3500 ms and posts a
 * Next task at the same moment.
 */
package com.dalvirio.addons.minecraftpe.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.AdsApplication
import app.UpdateClick
import billing.BillingClient
import billing.BillingResult
import billing.BillingStateListener
import billing.QueryParams
import binding.SplashBinding
import app.ui.SplashResponseCallback
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.lib.master.ads.oads.ADGOPEN
import com.dalvirio.addons.minecraftpe.R
import com.dalvirio.addons.minecraftpe.utils.MCMA
import app.store.AppConfig
import app.store.AppInfoRequest
import app.store.DeviceTokenRequest
import app.store.ResponseListener
import errors.AppSetupErrorListener
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.google.gson.Gson
import listeners.PurchaseUpdateListener
import listeners.TokenResponseListener
import model.BannerItem
import model.SubscriptionItem
import org.json.JSONException
import org.json.JSONObject
import purchases.PurchaseHistoryListener
import tasks.Next
import androidx.viewbinding.ViewBindings

/**
 * The lint suppression covers the whole activity, including the view lookups made against the
 * update dialog's own layout.
 */
@SuppressLint("MissingInflatedId")
class SplashActivity : AppCompatActivity() {
    /**
     * Built by hand in onCreate from the inflated root and its progress bar; it must be assigned
     * before startSplashFlow, whose timer branch animates binding.progressBar.
     */
    lateinit var binding: SplashBinding

    /**
     * Null until startSplashFlow creates it; onDestroy uses a safe call, so a screen closed before
     * setup ends without touching billing.
     */
    var billingClient: BillingClient? = null
    /**
     * Filled by parseAndStoreConfig and never cleared, so a second parse on the same instance
     * appends to the earlier entries before the whole list is serialized again.
     */
    val subscriptions = ArrayList<SubscriptionItem>()
    val banners = ArrayList<BannerItem>()


    /**
     * Reads the update and ad flags that parseAndStoreConfig has just stored; calling it before a
     * parse leaves every flag at its false default, so only the timer branch runs.
     */
    fun startSplashFlow() {
        billingClient = BillingClient(this, PurchaseUpdateListener(), true)
        // The listener is called asynchronously, so the update dialog or the timer below starts
        // without waiting for billing setup.
        billingClient!!.startConnection(object : BillingStateListener {
            override fun onBillingServiceDisconnected() {}
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only result code 0 leads to the purchase query; any other code, like a
                // disconnect, is ignored here and nothing retries.
                if (billingResult.code == 0) {
                    val paramsBuilder = QueryParams.QueryParamsBuilder()
                    paramsBuilder.productType = "subs"
                    billingClient!!.queryPurchases(
                        paramsBuilder.build(),
                        PurchaseHistoryListener()
                    )
                }
            }
        })

        // When this flag is set, the splash stops at the dialog: this branch posts no progress
        // animation and no Next task.
        if (WelcomeActivity.adsPreferences.preferences.getBoolean("isAppUpdate", false)) {
            // The defaults are literal placeholder texts, used only if the keys were never stored;
            // the stored update_url reaches UpdateClick as packageName.
            val packageName: String = WelcomeActivity.adsPreferences.preferences.getString("appUpdateUrl", "AppUpdateUrl")!!
            val dialogTitle: String? = WelcomeActivity.adsPreferences.preferences.getString("appUpdateTitle", "AppUpdateTitle")
            val dialogDescription: String? = WelcomeActivity.adsPreferences.preferences.getString("appUpdateDescription", "AppUpdateDescription")
            val buttonName: String? = WelcomeActivity.adsPreferences.preferences.getString("appUpdateButton", "AppUpdateButton")
            val dialog = Dialog(this)
            // The transparent window background leaves only the dialog layout's own drawing
            // visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dailog_update)
            // Not cancelable, so back presses and outside touches do not dismiss it; the update
            // button is the only control wired here.
            dialog.setCancelable(false)

            val image: ShapeableImageView = dialog.findViewById(R.id.dialogImage)
            val title: MaterialTextView = dialog.findViewById(R.id.dialogTitle)
            val description: MaterialTextView = dialog.findViewById(R.id.dialogDescription)
            val update: MaterialTextView = dialog.findViewById(R.id.updateNow)

            image.setBackgroundResource(R.drawable.icon_update)
            title.setText(dialogTitle)
            description.setText(dialogDescription)
            update.setText(buttonName)
            update.setOnClickListener(UpdateClick(this, packageName))

            dialog.show()
        } else {
            // An ad fetch needs a stored ads config, no purchase in progress, and both isAppOpen
            // and isSplashAds set to true.
            if (WelcomeActivity.adsPreferences.hasAdsConfig()) {
                if (!WelcomeActivity.preferencesStore.isPurchasing() && WelcomeActivity.adsPreferences.preferences.getBoolean("isAppOpen", false)
                    && WelcomeActivity.adsPreferences.preferences.getBoolean("isSplashAds", false)
                ) {
                    // Takes the text before the first "@" and splits it on "#". For example,
                    // "a#unitX#true@rest" gives ["a", "unitX", "true"], so appOpen is "unitX" and
                    // universal_ads is true. dropLastWhile removes trailing empty pieces, so
                    // "a#unitX#" yields only two fields, and reading data[2] then throws an index
                    // exception that nothing here catches.
                    val data = WelcomeActivity.adsPreferences.getOpenAdsText().split("@".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0].split("#".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    val appOpen = data[1]
                    // String.toBoolean gives true only for "true" in any letter case; any other
                    // text gives false.
                    val universal_ads = data[2].toBoolean()
                    // A stored counter of exactly 3 skips the fetch; any other value, including
                    // the default 0, allows it.
                    if (WelcomeActivity.adsPreferences.preferences.getInt(
                                "purchasingCounter", 0
                            ) != 3 && universal_ads
                    ) {
                        val manager = AdsApplication.openAds
                        // A fetch starts when no loaded ad is available or when one is currently
                        // showing; this method only starts the fetch and never shows the ad.
                        if (ADGOPEN.isShowingAd || !manager.isAdAvailable()) {
                            manager.fetchAd(appOpen)
                        }
                    }
                }
            }

            // Animates from the bar's current progress up to 100 over 3500 ms. The Next runnable
            // is posted with the same delay, so it fires as the bar fills, and changing one
            // duration without the other puts them out of step.
            val barAnimation = ObjectAnimator.ofInt(binding.progressBar, "progress", 100)
            barAnimation.setDuration(3500)
            barAnimation.start()
            Handler().postDelayed(Next(1, this), 3500)

        }

    }

    /**
     * Parses the app setup JSON, stores it in preferences, then starts the splash flow. Any
     * missing key or wrong type throws JSONException, which is logged and offers the same
     * no-response dialog as a failed request, so startSplashFlow is not reached.
     */
    fun parseAndStoreConfig(appSetup: String) {
        // Every key is read before most of the writes below. Still, the companion counters are set
        // as soon as they are read, and appBanner is saved before the subscription entries are
        // parsed, so a bad subscription entry throws after those values have already changed.
        try {
            val data = JSONObject(appSetup)
            val apps = data.getJSONObject("apps")
            val version = data.getJSONObject("version")
            val ads = data.getJSONObject("ads")
            // getJSONArray throws when the key is missing or does not hold an array, and the catch
            // below handles that.
            val jsonArrayBanner = data.getJSONArray("banner")
            val jsonArraySubscription = data.getJSONArray("subscription")

            val app_package = apps.getString("app_package")
            val app_email = apps.getString("app_email")
            val app_store = apps.getString("app_store")
            val app_privacy = apps.getString("app_privacy")
            val app_terms = apps.getString("app_terms")

            val app_ads = version.getString("app_ads")
            val app_open = version.getString("app_open")
            val app_subscription = version.getString("app_subscription")
            val splash_ads = version.getString("splash_ads")
            val screen_ads = version.getString("screen_ads")
            val app_review = version.getString("app_review")
            val app_banner = version.getString("app_banner")
            // getInt also accepts numeric strings, but it throws for anything that cannot be read
            // as a number.
            adsCountOne = version.getInt("ads_count_one")
            adsCountTwo = version.getInt("ads_count_two")
            adsCountThree = version.getInt("ads_count_three")
            adsCountFour = version.getInt("ads_count_four")
            reviewCount = version.getInt("review_count")
            val is_vpn = version.getString("is_vpn")
            val is_crawler = version.getString("is_crawler")
            val app_update = version.getString("app_update")
            val update_title = version.getString("update_title")
            val update_description = version.getString("update_description")
            val update_button = version.getString("update_button")
            val update_url = version.getString("update_url")

            val banner_ads_one = ads.getString("banner_ads_one")
            val banner_ads_two = ads.getString("banner_ads_two")
            val banner_ads_three = ads.getString("banner_ads_three")
            val banner_ads_four = ads.getString("banner_ads_four")
            val banner_ads_five = ads.getString("banner_ads_five")
            val native_ads_one = ads.getString("native_ads_one")
            val native_ads_two = ads.getString("native_ads_two")
            val native_ads_three = ads.getString("native_ads_three")
            val native_ads_four = ads.getString("native_ads_four")
            val native_ads_five = ads.getString("native_ads_five")
            val native_ads_six = ads.getString("native_ads_six")
            val native_ads_seven = ads.getString("native_ads_seven")
            val native_ads_eight = ads.getString("native_ads_eight")
            val native_ads_nine = ads.getString("native_ads_nine")
            val native_ads_ten = ads.getString("native_ads_ten")
            val interstitial_ads_one = ads.getString("interstitial_ads_one")
            val interstitial_ads_two = ads.getString("interstitial_ads_two")
            val interstitial_ads_three = ads.getString("interstitial_ads_three")
            val interstitial_ads_four = ads.getString("interstitial_ads_four")
            val interstitial_ads_five = ads.getString("interstitial_ads_five")
            val interstitial_ads_six = ads.getString("interstitial_ads_six")
            val interstitial_ads_seven = ads.getString("interstitial_ads_seven")
            val interstitial_ads_eight = ads.getString("interstitial_ads_eight")
            val interstitial_ads_nine = ads.getString("interstitial_ads_nine")
            val interstitial_ads_ten = ads.getString("interstitial_ads_ten")
            val open_ads_one = ads.getString("open_ads_one")
            val rewards_ads_one = ads.getString("rewards_ads_one")

            // Only the image and URL go into BannerItem. Even so, every entry must still carry an
            // integer banner_id and the other string keys, or the whole parse fails.
            for (i in 0 until jsonArrayBanner.length()) {
                val dataBanner = jsonArrayBanner.getJSONObject(i)
                val bannerID = dataBanner.getInt("banner_id")
                val bannerTitle = dataBanner.getString("banner_title")
                val bannerImage = dataBanner.getString("banner_image")
                val bannerURL = dataBanner.getString("banner_url")
                val bannerStatus = dataBanner.getString("banner_status")
                banners.add(BannerItem(bannerImage, bannerURL))
            }
            // Gson serializes the entire banners list as one JSON array that replaces any earlier
            // appBanner value.
            WelcomeActivity.preferencesStore.preferences.edit().putString("appBanner", Gson().toJson(banners)).apply()
            if (jsonArraySubscription != null) {
                for (i in 0 until jsonArraySubscription.length()) {
                    // Every entry needs all nine keys, with subscription_id readable as an int,
                    // even though only the code and the four titles are kept.
                    val dataSubscription = jsonArraySubscription.getJSONObject(i)
                    val subscriptionID = dataSubscription.getInt("subscription_id")
                    val appID = dataSubscription.getString("app_id")
                    val subscriptionCode = dataSubscription.getString("subscription_code")
                    val subscriptionTitleOne = dataSubscription.getString("subscription_title_one")
                    val subscriptionTitleTwo = dataSubscription.getString("subscription_title_two")
                    val subscriptionTitleThree = dataSubscription.getString("subscription_title_three")
                    val subscriptionTitleFour = dataSubscription.getString("subscription_title_four")
                    val subscriptionPrimary = dataSubscription.getString("subscription_primary")
                    val subscriptionStatus = dataSubscription.getString("subscription_status")
                    subscriptions.add(
                        SubscriptionItem(
                            subscriptionCode,
                            subscriptionTitleOne,
                            subscriptionTitleTwo,
                            subscriptionTitleThree,
                            subscriptionTitleFour,
                        )
                    )

                }
            }
            WelcomeActivity.preferencesStore.preferences.edit().putString("appSubscription", Gson().toJson(subscriptions)).apply()

            // The first counter is written through setUniversalCounter, while the other three and
            // the review counter go straight to their own keys.
            WelcomeActivity.preferencesStore.setUniversalCounter(adsCountOne)
            WelcomeActivity.preferencesStore.preferences.edit().putInt("universalCounterTwo", adsCountTwo).apply()
            WelcomeActivity.preferencesStore.preferences.edit().putInt("universalCounterThree", adsCountThree).apply()
            WelcomeActivity.preferencesStore.preferences.edit().putInt("universalCounterFour", adsCountFour).apply()
            WelcomeActivity.preferencesStore.preferences.edit().putInt("reviewCounter", reviewCount).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appPackage", app_package).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appStore", app_store).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("AppEmail", app_email).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appPrivacy", app_privacy).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appTerms", app_terms).apply()

            // These flags use toBoolean, so "TRUE" stores true, while "1" or "yes" stores false.
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isAppAds", app_ads.toBoolean()).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isAppOpen", app_open.toBoolean()).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isAppSubscription", app_subscription.toBoolean()).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isSplashAds", splash_ads.toBoolean()).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isScreenAds", screen_ads.toBoolean()).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isAppBanner", app_banner.toBoolean()).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isAppReview", app_review.toBoolean()).apply()
            // Both review keys come from the same app_review value, so they always start out equal
            // after a parse.
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isActiveReview", app_review.toBoolean()).apply()

            // This flag uses an exact, case-sensitive comparison, so "True" stores false here even
            // though toBoolean would accept it.
            WelcomeActivity.adsPreferences.preferences.edit().putBoolean("isAppUpdate", app_update == "true").apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appUpdateTitle", update_title).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appUpdateDescription", update_description).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appUpdateButton", update_button).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("appUpdateUrl", update_url).apply()


            // Ad unit strings are stored exactly as received, empty strings included.
            WelcomeActivity.adsPreferences.preferences.edit().putString("bannerAdsOne", banner_ads_one).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("bannerAdsTwo", banner_ads_two).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("bannerAdsThree", banner_ads_three).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("bannerAdsFour", banner_ads_four).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("bannerAdsFive", banner_ads_five).apply()


            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsOne", native_ads_one).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsTwo", native_ads_two).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsThree", native_ads_three).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsFour", native_ads_four).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsFive", native_ads_five).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsSix", native_ads_six).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsSeven", native_ads_seven).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsEight", native_ads_eight).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsNine", native_ads_nine).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("nativeAdsTen", native_ads_ten).apply()


            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsOne", interstitial_ads_one).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsTwo", interstitial_ads_two).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsThree", interstitial_ads_three).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsFour", interstitial_ads_four).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsFive", interstitial_ads_five).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsSix", interstitial_ads_six).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsSeven", interstitial_ads_seven).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsEight", interstitial_ads_eight).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsNine", interstitial_ads_nine).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("interstitialAdsTen", interstitial_ads_ten).apply()


            WelcomeActivity.adsPreferences.preferences.edit().putString("openAdsOne", open_ads_one).apply()
            WelcomeActivity.adsPreferences.preferences.edit().putString("rewardsAdsOne", rewards_ads_one).apply()

            // apply() updates the in-memory SharedPreferences at once and writes to disk later, so
            // startSplashFlow already reads the values stored above. It is reached only when every
            // key parsed.
            startSplashFlow()
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e("TAG", "setData: " + e.message)
            // The exception is wrapped in a VolleyError so that a parse failure takes the same
            // failure path as a failed network request.
            SplashResponseCallback(this).onFailure(VolleyError(e))
        }
    }

    /**
     * Splash work starts from network callbacks. The two requests are queued independently, and
     * nothing here waits for the token request.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated with no parent; the root must be a CircularRevealLinearLayout, or the cast
        // below throws ClassCastException.
        val view: View = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
        // A layout without the progressBar id fails fast, with the resource name in the message
        // instead of a later null access.
        if (bar == null) {
            val resourceName = view.resources.getResourceName(R.id.progressBar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as CircularRevealLinearLayout
        binding = SplashBinding(layout, bar)
        setContentView(layout)
        //region [[ API : Send Token ]]
        if (WelcomeActivity.preferencesStore.preferences.getString(
                "UserTokenID", ""
            )!!.trim().isNotEmpty()
        ) {
            val appConfig = AppConfig.instance
            val deviceID = MCMA.instance.deviceId
            val tokenID = WelcomeActivity.preferencesStore.preferences.getString("UserTokenID", "")!!
            // The endpoint is built by appending a fixed path to the configured token base URL.
            val tokenUrl = appConfig.tokenApiUrl + "/json/send-token/"
            val responseListener = TokenResponseListener()
            val errorListener = TokenResponseListener()
            val tokenRequest = DeviceTokenRequest(errorListener, responseListener, appConfig, deviceID, tokenID, tokenUrl)
            // Stored on the shared AppConfig and queued from that field, so whatever later reads
            // appConfig.tokenRequest sees this same request object.
            appConfig.tokenRequest = tokenRequest
            // DefaultRetryPolicy(0, 0, 1f) sets an initial timeout of 0 ms, zero retries and a
            // backoff multiplier of 1, so the request is attempted once.
            tokenRequest.retryPolicy = DefaultRetryPolicy(0, 0, 1f)
            appConfig.requestQueue!!.add(appConfig.tokenRequest)
        }
        //endregion [[ API : Send Token ]]
        val appConfig = AppConfig.instance
        // One callback object is handed to both the response listener and the error listener of
        // the setup request.
        val splashCallback = SplashResponseCallback(this)
        // AppConfig must already hold a request queue; if it is null, the !! throws and the
        // activity fails to start.
        val requestQueue: RequestQueue = appConfig.requestQueue!!
        val appsUrl = appConfig.appApiUrl + "/apps"
        val appInfoRequest = AppInfoRequest(
            appConfig,
            appsUrl,
            ResponseListener(splashCallback),
            AppSetupErrorListener(splashCallback)
        )
        // With zero retries, one failed attempt goes straight to AppSetupErrorListener.
        appInfoRequest.retryPolicy = DefaultRetryPolicy(0, 0, 1f)
        // onCreate returns right after queuing; the splash only moves on once this request
        // delivers a response or an error.
        requestQueue.add(appInfoRequest)

    }

    override fun onDestroy() {
        // The billing connection opened by the splash flow is ended with the screen.
        billingClient?.endConnection()
        super.onDestroy()
    }

    companion object {
        @JvmField
        var adsCountOne = 0

        @JvmField
        var adsCountTwo = 0

        @JvmField
        var adsCountThree = 0

        @JvmField
        var adsCountFour = 0

        @JvmField
        var reviewCount = 0
    }

}
