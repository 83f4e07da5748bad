/*
 * Extension functions that forward MoPubAd settings and queries to its ad view controller. Each
 * one calls getAdViewController() and does nothing or returns a fallback when that call gives
 * null. The fallbacks are 0 for sizes, false for loadFailUrl, null for strings and location, and a
 * new empty TreeMap for local extras.
 */
package com.mopub.mobileads

import android.location.Location
import android.view.View
import com.mopub.common.MoPub
import java.util.TreeMap

fun MoPubAd.loadAd() {
    getAdViewController()?.let { ctr ->
        ctr.setRequestedAdSize(resolveAdSize())
        ctr.loadAd()
    }
}

fun MoPubAd.loadFailUrl(errorCode: MoPubErrorCode): Boolean {
    return getAdViewController()?.loadFailUrl(errorCode) ?: false
}

fun MoPubAd.setLocalExtras(localExtras: MutableMap<String, Any>) {
    getAdViewController()?.let { ctr ->
        ctr.setLocalExtras(localExtras)
    }
}

fun MoPubAd.setUserDataKeywords(userDataKeywords: String?) {
    getAdViewController()?.let { ctr ->
        ctr.userDataKeywords = userDataKeywords
    }
}


fun MoPubAd.getAdHeight(): Int {
    return getAdViewController()?.adHeight ?: 0
}

fun MoPubAd.getAdUnitId(): String? {
    return getAdViewController()?.adUnitId
}

fun MoPubAd.getAdWidth(): Int {
    return getAdViewController()?.adWidth ?: 0
}

fun MoPubAd.getKeywords(): String? {
    return getAdViewController()?.keywords
}

fun MoPubAd.getLocalExtras(): MutableMap<String, Any> {
    // The fallback map is new on each call, so writes to it are not kept.
    return getAdViewController()?.localExtras ?: TreeMap()
}

fun MoPubAd.getLocation(): Location? {
    return getAdViewController()?.location
}

fun MoPubAd.getUserDataKeywords(): String? {
    // Keywords are returned only when MoPub allows collecting personal information; otherwise the
    // result is null even if keywords were set.
    return if (MoPub.canCollectPersonalInformation()) {
        getAdViewController()?.userDataKeywords
    } else {
        null
    }
}

fun MoPubAd.setAdContentView(view: View) {
    getAdViewController()?.let { ctr ->
        ctr.setAdContentView(view)
    }
}

fun MoPubAd.setAdUnitId(adUnitId: String) {
    getAdViewController()?.let { ctr ->
        ctr.adUnitId = adUnitId
    }
}

fun MoPubAd.setKeywords(keywords: String?) {
    getAdViewController()?.let { ctr ->
        ctr.keywords = keywords
    }
}

fun MoPubAd.pauseAutoRefresh() {
    getAdViewController()?.let { ctr ->
        ctr.pauseRefresh()
    }
}

fun MoPubAd.resumeAutoRefresh() {
    getAdViewController()?.let { ctr ->
        ctr.resumeRefresh()
    }
}
