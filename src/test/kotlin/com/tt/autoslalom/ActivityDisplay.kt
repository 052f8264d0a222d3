package com.tt.autoslalom

import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/**
 * Host setting, named in robolectric.properties: on a device an activity's context belongs to its
 * display, under Robolectric it does not, and Context.getDisplay throws. This answers with the
 * screen that the test's qualifiers give, as a device would.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class ActivityDisplay : ShadowContextImpl() {
    /**
     * Every context, whether or not it belongs to an activity, gets the same default display, so
     * no call to getDisplay throws.
     */
    @Implementation
    fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}
