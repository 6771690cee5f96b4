/*
 * Two fixed capping modes for interstitials, matched exhaustively through the sealed interface.
 */
package com.telriro.premiumhelper.util

public sealed interface InterstitialCappingType {

    public object Default : InterstitialCappingType

    public object OnAction : InterstitialCappingType
}
