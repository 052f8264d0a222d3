// Stand-in for Google Mobile Ads, an ad service that no registry here serves and that is not
// rebuilt: every load succeeds with an interstitial that shows nothing.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /**
     * Does nothing, unlike Google Mobile Ads.
     */
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

class LoadAdError
