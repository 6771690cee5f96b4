/*
 * Immutable data class carrying one ad unit string, which @Keep shields from shrinker removal or
 * renaming.
 */
package com.pelririx.adssdk.ads.model.config.providers.nativeconfigs

import androidx.annotation.Keep

@Keep
data class ApplovinNativeConfig(
    val adUnit: String
)
