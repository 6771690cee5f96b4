/*
 * Supplies a fragment's arguments Bundle as navigation arguments, throwing IllegalStateException
 * if they are null.
 */
package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentNavArgsProvider : () -> Bundle {
    lateinit var fragment: Fragment

    override fun invoke(): Bundle =
        fragment.arguments ?: error("Fragment $fragment has null arguments")
}
