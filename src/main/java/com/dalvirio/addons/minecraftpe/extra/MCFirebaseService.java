/*
 * TURNS EACH FIREBASE DATA MESSAGE INTO ONE SYSTEM NOTIFICATION AND SAVES EACH NEW MESSAGING TOKEN
 * IN SHARED PREFERENCES. ONMESSAGERECEIVED COPIES THE "TITLE", "MESSAGE", "URL" AND "IMAGE"
 * ENTRIES INTO FIELDS, CREATES THE CHANNEL, PICKS WHAT A TAP OPENS, DOWNLOADS THE IMAGE IF THERE
 * IS ONE, AND POSTS THE NOTIFICATION. ANY EXCEPTION ON THAT PATH IS PRINTED, AND THAT MESSAGE THEN
 * PRODUCES NO NOTIFICATION.
 */
package com.dalvirio.addons.minecraftpe.extra;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class MCFirebaseService extends FirebaseMessagingService {

    /**
     * FIRST SET FROM WHETHER THE KEY IS PRESENT, THEN OVERWRITTEN SO THAT EACH IS TRUE ONLY FOR A
     * NON-EMPTY VALUE.
     */
    public boolean hasUrl, hasImage;
    public MCFirebaseService service;
    public NotificationManager notificationManager;
    public String channelId = "notification_channel_id", channelName = "notification_channel_name";
    /**
     * RESET BY EACH MESSAGE; AN ABSENT "TITLE" OR "MESSAGE" BECOMES NULL, WHILE AN ABSENT "URL" OR
     * "IMAGE" BECOMES "".
     */
    public String title = "", message = "", url = "", urlImage = "";

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            service = MCFirebaseService.this;
            title = remoteMessage.getData().getOrDefault("title", null);
            message = remoteMessage.getData().getOrDefault("message", null);
            url = remoteMessage.getData().getOrDefault("url", "");
            urlImage = remoteMessage.getData().getOrDefault("image", "");
            hasUrl = remoteMessage.getData().containsKey("url");
            hasImage = remoteMessage.getData().containsKey("image");
            if (!title.equalsIgnoreCase("")) {
                Objects.requireNonNull(title);
            }
            if (!message.equalsIgnoreCase("")) {
                Objects.requireNonNull(message);
            }
            // EXAMPLE: A "URL" KEY WITH AN EMPTY VALUE GIVES TRUE FROM CONTAINSKEY ABOVE BUT FALSE
            // HERE, SO A TAP OPENS WELCOMEACTIVITY.
            hasUrl = !url.equalsIgnoreCase("") && !url.isEmpty();
            hasImage = !urlImage.equalsIgnoreCase("") && !urlImage.isEmpty();
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // CHANNELS EXIST ONLY FROM ANDROID 8.0; CREATING ONE WITH AN EXISTING ID ADDS NO
            // SECOND CHANNEL, SO THIS CAN RUN ON EVERY MESSAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            Intent activityIntent;
            // A URL OPENS IN WHICHEVER APP HANDLES ACTION_VIEW FOR IT; WITHOUT ONE, A TAP STARTS
            // WELCOMEACTIVITY.
            if (hasUrl) {
                activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } else {
                activityIntent = new Intent(this, WelcomeActivity.class);
            }
            // APPS TARGETING ANDROID 12 OR LATER MUST GIVE A PENDINGINTENT A MUTABILITY FLAG, AND
            // THIS ONE IS MADE IMMUTABLE.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
            Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_notification));
            builder.setSound(notificationSoundURI);
            builder.setAutoCancel(true);
            builder.setChannelId(channelId);
            // A RED LIGHT, 3000 MS ON AND 3000 MS OFF; THE VIBRATION PATTERN BELOW ALTERNATES WAIT
            // AND VIBRATE TIMES, STARTING WITH A 1000 MS WAIT.
            builder.setLights(Color.RED, 3000, 3000);
            builder.setColor(service.getResources().getColor(R.color.material_green));
            builder.setSmallIcon(R.drawable.icon_notification);
            builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            builder.setContentTitle(title);
            builder.setTicker(message);
            NotificationCompat.Style style;
            if (hasImage) {
                NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
                Bitmap picture = null;
                try {
                    URL url = new URL(urlImage);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    picture = BitmapFactory.decodeStream(input);
                    input.close();
                    connection.disconnect();
                } catch (IOException ignored) {
                }
                // AN IOEXCEPTION DURING THE DOWNLOAD LEAVES PICTURE NULL, AND THE NOTIFICATION IS
                // STILL BUILT WITH THE BIG-PICTURE STYLE.
                s.bigPicture(picture);
                s.setSummaryText(Html.fromHtml(message));
                style = s;
            } else {
                NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
                s.bigText(Html.fromHtml(message));
                style = s;
            }
            builder.setStyle(style);
            builder.setContentText(Html.fromHtml(message));
            builder.setContentIntent(pendingIntent);
            // WITH THE FIXED ID 1, EACH NEW MESSAGE REPLACES THE PREVIOUS NOTIFICATION INSTEAD OF
            // ADDING ANOTHER.
            notificationManager.notify(1, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewToken(String token) {
        // APPLY SAVES ASYNCHRONOUSLY, AND EACH NEW TOKEN OVERWRITES THE LAST ONE UNDER
        // "USERTOKENID".
        service = MCFirebaseService.this;
        // STORED WHERE THE SPLASH READS IT, TO BE SENT ON THE NEXT START.
        WelcomeActivity.preferencesStore.preferences.edit().putString("UserTokenID", token).apply();
    }

}
