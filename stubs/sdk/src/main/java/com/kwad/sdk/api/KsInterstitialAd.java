/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), written for this project.
 * An interstitial ad; the app only declares a field of this type, so it has no members here.
 */
package com.kwad.sdk.api;

public interface KsInterstitialAd {
}
