/*
 * Turns AppBarLayout offset changes into one of three states plus a progress fraction, and reports
 * both to a subclass. onStateChanged fires only when the state differs from the last state seen.
 * onScrollProgress fires only when the fraction changes, and it receives the state as already
 * updated.
 */
package com.dalvodex.card.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class CallerBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset of 0 reports EXPANDED, but a first mid-range offset
     * reports nothing.
     */
    private var currentState = State.IDLE
    private var lastOffset: Float = 0f;

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            currentState = State.EXPANDED
        } else if (abs(i) >= appBarLayout.totalScrollRange) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            currentState = State.COLLAPSED
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            currentState = State.IDLE
        }

        // Offsets run from 0 down to minus the scroll range, so an offset of -150 with a range of
        // 300 gives 0.5. Because lastOffset starts at 0, an initial progress of 0 is not reported.
        var progress = abs(i.toFloat() / appBarLayout.totalScrollRange)
        if (progress != lastOffset) {
            lastOffset = progress
            onScrollProgress(currentState, progress)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
    abstract fun onScrollProgress(state: State, progress: Float)
}
