/*
 * Returns the activity's theme when it implements AppThemeProvider, otherwise -1.
 */
package com.telriro.premiumhelper.util

import android.app.Activity

public fun Activity.getAppTheme(): Int = (this as? AppThemeProvider)?.theme ?: -1
