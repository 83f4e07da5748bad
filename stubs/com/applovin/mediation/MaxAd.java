// Stand-in for AppLovin MAX's MaxAd (not served): the ad handed to the listeners; the app reads
// nothing from it.
package com.applovin.mediation;

public interface MaxAd {
}
