package com.mopub.mobileads

import android.location.Location
import android.view.View
import com.mopub.common.MoPub
import java.util.TreeMap

/**
 * These extensions do nothing, or return a default, when adViewController is null.
 */
fun MoPubAd.loadAd() {
    adViewController?.let { ctr ->
        ctr.E(resolveAdSize())
        ctr.loadAd()
    }
}

fun MoPubAd.loadFailUrl(errorCode: MoPubErrorCode): Boolean {
    // Returns false when there is no controller.
    return adViewController?.t(errorCode) ?: false
}

fun MoPubAd.setLocalExtras(localExtras: MutableMap<String, Any>) {
    adViewController?.let { ctr ->
        ctr.C(localExtras)
    }
}

fun MoPubAd.setUserDataKeywords(userDataKeywords: String?) {
    adViewController?.let { ctr ->
        ctr.userDataKeywords = userDataKeywords
    }
}


fun MoPubAd.getAdHeight(): Int {
    // Height and width are 0 when there is no controller.
    return adViewController?.adHeight ?: 0
}

fun MoPubAd.getAdUnitId(): String? {
    return adViewController?.adUnitId
}

fun MoPubAd.getAdWidth(): Int {
    return adViewController?.adWidth ?: 0
}

fun MoPubAd.getKeywords(): String? {
    return adViewController?.keywords
}

fun MoPubAd.getLocalExtras(): MutableMap<String, Any> {
    // With no controller, returns a new empty TreeMap, so writes to it are not kept.
    return adViewController?.n() ?: TreeMap()
}

fun MoPubAd.getLocation(): Location? {
    return adViewController?.location
}

fun MoPubAd.getUserDataKeywords(): String? {
    // Returns null whenever personal information may not be collected, even if keywords were set.
    return if (MoPub.canCollectPersonalInformation()) {
        adViewController?.userDataKeywords
    } else {
        null
    }
}

fun MoPubAd.setAdContentView(view: View) {
    adViewController?.let { ctr ->
        ctr.setAdContentView(view)
    }
}

fun MoPubAd.setAdUnitId(adUnitId: String) {
    adViewController?.let { ctr ->
        ctr.adUnitId = adUnitId
    }
}

fun MoPubAd.setKeywords(keywords: String?) {
    adViewController?.let { ctr ->
        ctr.keywords = keywords
    }
}

fun MoPubAd.pauseAutoRefresh() {
    adViewController?.let { ctr ->
        ctr.x()
    }
}

fun MoPubAd.resumeAutoRefresh() {
    adViewController?.let { ctr ->
        ctr.z()
    }
}
