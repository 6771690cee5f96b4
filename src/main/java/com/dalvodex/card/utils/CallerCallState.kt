/*
 * Three call states, off-hook, ringing and idle, visible only within this module.
 */
package com.dalvodex.card.utils

internal enum class CallerCallState {
    STATE_OFFHOOK, STATE_RINGING, STATE_IDLE
}
