/*
 * Module-internal data class holding one ad unit string, which @Keep protects from shrinking.
 */
package com.pelririx.adssdk.ads.model.config.providers.nativeconfigs

import androidx.annotation.Keep

@Keep
internal data class GamNativeConfig(
    val adUnit: String
)
