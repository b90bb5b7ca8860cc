package com.apps.tv9live.tv9marathiliveapp;

import com.squareup.picasso.Picasso;

/**
 * The app's Application. It reads the channel name and the comScore C3 value from the resources,
 * and sets up Picasso, whose own start-up provider is not merged into this manifest.
 */
public class Application extends android.app.Application {
    public static String appChannelName;
    public static String C3;

    @Override
    public void onCreate() {
        super.onCreate();
        appChannelName = getString(R.string.app_channel_name);
        C3 = getString(R.string.comscore_c3);
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
    }
}
