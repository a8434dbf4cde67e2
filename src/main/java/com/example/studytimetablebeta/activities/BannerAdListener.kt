/*
 * Receives the study screen's banner ad callbacks and ignores every one of them, including load
 * errors, clicks and impressions.
 */
package com.example.studytimetablebeta.activities

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class BannerAdListener : AdListener {
    override fun onError(ad: Ad, error: AdError) {

    }

    override fun onAdLoaded(ad: Ad) {

    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onLoggingImpression(ad: Ad) {

    }

}
