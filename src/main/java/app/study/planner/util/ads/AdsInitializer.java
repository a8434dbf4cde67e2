package app.study.planner.util.ads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Facebook Audience Network SDK before the first ad is built.
 */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize(@NotNull Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
