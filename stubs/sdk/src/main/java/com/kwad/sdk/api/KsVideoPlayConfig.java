/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), written for this project.
 * Play settings of a video ad; the app passes none (null).
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
