/*
 * Checks whether findFragmentByTag finds any fragment under the tag.
 */
package calendar.agenda.schedule.event.memo

import androidx.fragment.app.FragmentManager

fun FragmentManager.contains(tag: String) = findFragmentByTag(tag) != null
