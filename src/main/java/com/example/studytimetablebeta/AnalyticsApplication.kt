package com.example.studytimetablebeta

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

/**
 * The application class named in the manifest. MainActivity casts its application to this class
 * and reads the Google Analytics tracker through getTracker().
 */
class AnalyticsApplication : Application() {
    private var tracker: Tracker? = null

    /**
     * Gets the default Tracker for this Application, created on first use.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
            val analytics = GoogleAnalytics.getInstance(this)
            tracker = analytics.newTracker(TRACKING_ID)
        }
        return tracker
    }

    companion object {
        // Google Analytics property id; a placeholder, as no property is set up for this build.
        private const val TRACKING_ID = "UA-000000000-1"
    }
}
