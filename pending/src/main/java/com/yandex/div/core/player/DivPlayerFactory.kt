/*
 * Defines how video players and their views are created, and offers a STUB factory whose players
 * and views override nothing.
 */
package com.yandex.div.core.player

import android.content.Context
import kotlin.jvm.JvmField

/**
 * Factory of players, which are intended to be used in videos feature.
 */
interface DivPlayerFactory {
    /**
     * Builds a player for the given video sources and playback config.
     */
    fun makePlayer(
        src: List<DivVideoSource>,
        config: DivPlayerPlaybackConfig,
    ): DivPlayer

    fun makePlayerView(context: Context): DivPlayerView

    companion object {
        @JvmField
        val STUB: DivPlayerFactory = object : DivPlayerFactory {
            override fun makePlayer(
                src: List<DivVideoSource>,
                config: DivPlayerPlaybackConfig,
            ): DivPlayer = object : DivPlayer {}

            override fun makePlayerView(context: Context) = object : DivPlayerView(context) {}
        }
    }
}
