/*
 * Wraps a block and is callable itself, with each invocation delegated to the block.
 */
package com.telriro.premiumhelper.util

private class PHResultThenBlock(
    val block: (() -> Any?)
) : (() -> Any?) by block
