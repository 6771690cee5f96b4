/*
 * Immutable holder for four numeric settings and two ad unit strings, which @Keep protects from
 * shrinker renaming.
 */
package com.calldorado

import androidx.annotation.Keep

@Keep
data class CdoAdManagerConfig(
        val preloadAmount: Int,
        val failThreshold: Int,
        val backFillDelay: Long,
        val initialBackFillDelay: Long,
        val applovinAdUnit: String,
        val gamAdUnit: String
)
