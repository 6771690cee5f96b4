/*
 * Holds one shared FragmentLifecycleCallbacks object. It reports a resumed fragment only when the
 * fragment is visible and has a true userVisibleHint, and it skips the fragment last reported.
 * observeFragmentViewCreated swaps in the listener and registers the object recursively on a
 * FragmentActivity's support manager, so the latest call's listener serves every activity.
 */
package com.telriro.premiumhelper.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Notifies the listener once for each newly resumed fragment that is visible to the user.
 */
private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
    private var onFragmentViewCreated: (Fragment.() -> Unit)? = null
    // Set only after a report, so a fragment skipped while hidden is checked again on its next
    // resume.
    private var lastFragment: Fragment? = null

    fun setOnFragmentViewCreated(onFragmentViewCreated: (Fragment.() -> Unit)?) {
        this.onFragmentViewCreated = onFragmentViewCreated
    }

    override fun onFragmentResumed(fm: FragmentManager, currentFragment: Fragment) {
        super.onFragmentResumed(fm, currentFragment)
        if (lastFragment != currentFragment) {
            if (currentFragment.isVisible) {
                if (currentFragment.userVisibleHint) {
                    onFragmentViewCreated?.invoke(currentFragment)
                    lastFragment = currentFragment
                }
            }
        }
    }
}

internal fun Activity.observeFragmentViewCreated(onFragmentViewCreated: Fragment.() -> Unit) {
    if (this is FragmentActivity) {
        // Unregistering first keeps a repeat call on the same activity from registering the shared
        // object twice.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        with(supportFragmentManager) {
            fragmentLifecycleCallbacks.setOnFragmentViewCreated(onFragmentViewCreated)
            registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        }
    }
}
