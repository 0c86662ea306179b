/*
 * Immutable ad response that crosses process boundaries as a Parcelable. Every value is set once
 * by the constructor and written by writeToParcel as numbered fields inside one enclosing block,
 * which CREATOR reads back. The wire layout comes from the field ids used in writeToParcel, not
 * from the declaration order, so ids must not change. Only trackingUrls and blockedUrls are
 * normalised on the way in; every other argument is stored exactly as given.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.shimmer.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdResponse extends n5.SafeParcelable {
    /**
     * Android looks up this public static CREATOR by name to rebuild instances from a parcel
     * produced by writeToParcel.
     */
    public static final Parcelable.Creator<AdResponse> CREATOR = new AdResponseCreator();
    public final int version;
    public final Bundle extras;
    public final s4.AdSize adSize;
    public final s4.AdRequestParams adRequest;
    public final String adUnitId;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final String contentUrl;
    public final String nonce;
    public final String transactionId;
    public final AppSettings appSettings;
    public final Bundle pluginExtras;
    public final int orientation;
    /**
     * Stored as passed, so this may be null, unlike trackingUrls and blockedUrls.
     */
    public final List impressionUrls;
    /**
     * Never null: the constructor turns a null argument into an empty list and wraps anything else
     * in an unmodifiable view.
     */
    public final List trackingUrls;
    public final Bundle debugData;
    public final boolean testMode;
    public final int cacheTimeout;
    public final int retryCount;
    public final float density;
    public final String mediationName;
    public final String placementId;
    public final long timeoutMillis;
    public final List blockedUrls;
    public final String userAgent;
    public final ConsentState consent;
    public final long expirationTime;
    public final String locale;
    public final boolean allowCaching;
    public final boolean forceRefresh;
    public final String sdkVersion;
    public final int maxAdWidth;
    public final int maxAdHeight;
    public final boolean shouldRender;
    public final String bundleId;
    public final String category;
    public final boolean darkMode;
    public final String landingUrl;
    public final Bundle nativeExtras;
    public final String signature;
    public final int rotation;
    public final String cookieDomain;
    public final Bundle serviceExtras;
    public final boolean isAuthenticated;
    public final List errorCodes;
    public final s4.VideoOptions videoOptions;
    public final String refererUrl;
    public final AdFormat adFormat;
    public final List keywords;
    public final boolean autoPlay;
    public final boolean muted;
    public final ArrayList assets;
    public final boolean closeable;
    public final String clientPrefix;
    public final String mimeType;
    public final int priority;
    public final float aspectRatio;
    public final Bundle analyticsExtras;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // sp is the value returned by a_2.x for the outer block and is handed to a_2.y after the
        // last field, so every field write must stay between those two calls.
        int sp = a_2.x(dest, 20293);
        a_2.p(dest, 1, version);
        a_2.m(dest, 2, extras);
        a_2.r(dest, 3, adSize, flags);
        a_2.r(dest, 4, adRequest, flags);
        a_2.s(dest, 5, adUnitId);
        a_2.r(dest, 6, applicationInfo, flags);
        a_2.r(dest, 7, packageInfo, flags);
        a_2.s(dest, 8, contentUrl);
        a_2.s(dest, 9, nonce);
        a_2.s(dest, 10, transactionId);
        a_2.r(dest, 11, appSettings, flags);
        a_2.m(dest, 12, pluginExtras);
        a_2.p(dest, 13, orientation);
        a_2.u(dest, 14, impressionUrls);
        a_2.m(dest, 15, debugData);
        a_2.l(dest, 16, testMode);
        // Ids are not contiguous: 17, 22 to 24, 32, 38 and 62 are never written anywhere in this
        // method.
        a_2.p(dest, 18, cacheTimeout);
        a_2.p(dest, 19, retryCount);
        // The density float skips the helpers: its header int is written by hand and then the
        // four-byte float follows.
        float f = density;
        // header of field 20: size 4 in the upper half, id in the lower half
        dest.writeInt(262164);
        dest.writeFloat(f);
        a_2.s(dest, 21, mediationName);
        // timeoutMillis takes id 25 and placementId takes 26, the reverse of their declaration
        // order; only the ids matter to the layout.
        a_2.q(dest, 25, timeoutMillis);
        a_2.s(dest, 26, placementId);
        a_2.u(dest, 27, blockedUrls);
        a_2.s(dest, 28, userAgent);
        a_2.r(dest, 29, consent, flags);
        a_2.u(dest, 30, trackingUrls);
        a_2.q(dest, 31, expirationTime);
        a_2.s(dest, 33, locale);
        // aspectRatio is written with a hand-built header, just like density, and is placed
        // between locale (33) and maxAdWidth (35) by id.
        float ar = aspectRatio;
        // header of field 34: size 4 in the upper half, id in the lower half
        dest.writeInt(262178);
        dest.writeFloat(ar);
        a_2.p(dest, 35, maxAdWidth);
        a_2.p(dest, 36, maxAdHeight);
        a_2.l(dest, 37, forceRefresh);
        a_2.s(dest, 39, sdkVersion);
        a_2.l(dest, 40, allowCaching);
        a_2.s(dest, 41, bundleId);
        a_2.l(dest, 42, darkMode);
        a_2.p(dest, 43, rotation);
        a_2.m(dest, 44, serviceExtras);
        a_2.s(dest, 45, category);
        a_2.r(dest, 46, videoOptions, flags);
        a_2.l(dest, 47, shouldRender);
        a_2.m(dest, 48, nativeExtras);
        a_2.s(dest, 49, signature);
        a_2.s(dest, 50, clientPrefix);
        a_2.s(dest, 51, cookieDomain);
        a_2.l(dest, 52, isAuthenticated);
        // When errorCodes is null, nothing at all is written for id 53. Otherwise the block holds
        // the element count followed by one int for each element.
        List errs = errorCodes;
        if (errs != null) {
            int sp2 = a_2.x(dest, 53);
            int sz = errs.size();
            dest.writeInt(sz);
            for (int i = 0; i < sz; ++i) {
                // Each element is unboxed from Integer. A null element throws NullPointerException
                // and a non-Integer element throws ClassCastException, which stops the write
                // partway through.
                dest.writeInt(((Integer) errs.get(i)).intValue());
            }
            // sp2 from the id-53 a_2.x call is passed to a_2.y here, pairing them the same way sp
            // pairs the outer block.
            a_2.y(dest, sp2);
        }
        a_2.s(dest, 54, refererUrl);
        a_2.u(dest, 55, keywords);
        a_2.p(dest, 56, priority);
        a_2.l(dest, 57, autoPlay);
        a_2.l(dest, 58, muted);
        a_2.l(dest, 59, closeable);
        a_2.u(dest, 60, assets);
        a_2.s(dest, 61, mimeType);
        a_2.r(dest, 63, adFormat, flags);
        a_2.s(dest, 64, landingUrl);
        a_2.m(dest, 65, analyticsExtras);
        // Keep this as the final statement so that every field sits between the paired a_2.x and
        // a_2.y calls that use sp.
        a_2.y(dest, sp);
    }

    /**
     * The parameter order differs from both the field declarations and the parcel ids; for
     * example, aspectRatio comes right after locale. Many neighbouring parameters share types such
     * as String, boolean and int, so a swapped pair still compiles.
     */
    public AdResponse(int version, Bundle extras, s4.AdSize adSize, s4.AdRequestParams adRequest, String adUnitId,
                      ApplicationInfo applicationInfo, PackageInfo packageInfo, String contentUrl,
                      String nonce, String transactionId, AppSettings appSettings, Bundle pluginExtras,
                      int orientation, ArrayList impressionUrls, Bundle debugData, boolean testMode,
                      int cacheTimeout, int retryCount, float density, String mediationName, long timeoutMillis,
                      String placementId, ArrayList blockedUrls, String userAgent, ConsentState consent,
                      ArrayList trackingUrls, long expirationTime, String locale, float aspectRatio,
                      boolean allowCaching, int maxAdWidth, int maxAdHeight, boolean forceRefresh,
                      String sdkVersion, String bundleId, boolean darkMode, int rotation, Bundle serviceExtras,
                      String category, s4.VideoOptions videoOptions, boolean shouldRender, Bundle nativeExtras,
                      String signature, String clientPrefix, String cookieDomain, boolean isAuthenticated,
                      ArrayList errorCodes, String refererUrl, ArrayList keywords, int priority,
                      boolean autoPlay, boolean muted, boolean closeable, ArrayList assets, String mimeType,
                      AdFormat adFormat, String landingUrl, Bundle analyticsExtras) {
        this.version = version;
        this.extras = extras;
        this.adSize = adSize;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.contentUrl = contentUrl;
        this.nonce = nonce;
        this.transactionId = transactionId;
        this.appSettings = appSettings;
        this.pluginExtras = pluginExtras;
        this.orientation = orientation;
        this.impressionUrls = impressionUrls;
        // Null becomes the shared empty list. Otherwise the field is an unmodifiable view over the
        // caller's ArrayList, so later changes the caller makes to that list still show through.
        this.trackingUrls = trackingUrls == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(trackingUrls);
        this.debugData = debugData;
        this.testMode = testMode;
        this.cacheTimeout = cacheTimeout;
        this.retryCount = retryCount;
        this.density = density;
        this.mediationName = mediationName;
        this.timeoutMillis = timeoutMillis;
        this.placementId = placementId;
        // Same normalisation as trackingUrls. impressionUrls, keywords, assets and errorCodes get
        // no such treatment and keep null if it is passed.
        this.blockedUrls = blockedUrls == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(blockedUrls);
        this.userAgent = userAgent;
        this.consent = consent;
        this.expirationTime = expirationTime;
        this.locale = locale;
        this.aspectRatio = aspectRatio;
        this.allowCaching = allowCaching;
        this.maxAdWidth = maxAdWidth;
        this.maxAdHeight = maxAdHeight;
        this.forceRefresh = forceRefresh;
        this.sdkVersion = sdkVersion;
        this.bundleId = bundleId;
        this.darkMode = darkMode;
        this.rotation = rotation;
        this.serviceExtras = serviceExtras;
        this.category = category;
        this.videoOptions = videoOptions;
        this.shouldRender = shouldRender;
        this.nativeExtras = nativeExtras;
        this.signature = signature;
        this.clientPrefix = clientPrefix;
        this.cookieDomain = cookieDomain;
        this.isAuthenticated = isAuthenticated;
        // A null here makes writeToParcel leave out id 53 entirely.
        this.errorCodes = errorCodes;
        this.refererUrl = refererUrl;
        this.keywords = keywords;
        this.priority = priority;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.closeable = closeable;
        this.assets = assets;
        this.mimeType = mimeType;
        this.adFormat = adFormat;
        this.landingUrl = landingUrl;
        this.analyticsExtras = analyticsExtras;
    }
}
