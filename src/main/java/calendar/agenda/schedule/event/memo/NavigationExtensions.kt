/*
 * Navigates only when the current destination, or else the root graph, defines the action, and by
 * default skips navigation that would land on the current destination again.
 */
package calendar.agenda.schedule.event.memo

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.Navigator

/**
 * Safely runs navigation to given [directions].
 */
fun NavController.navigateSafe(directions: NavDirections, allowSameDest: Boolean = false, extras: Navigator.Extras? = null) {
    // Returns silently when the action is unknown here, instead of letting navigate throw.
    val action = (currentDestination ?: graph).getAction(directions.actionId) ?: return
    var destId = action.destinationId
    val dest = graph.findNode(destId)
    // A nested graph is entered at its start destination, so that ID is the one compared with the
    // current destination.
    if (dest is NavGraph)
        destId = dest.startDestinationId

    if (allowSameDest || currentDestination?.id != destId) {
        if (extras != null)
            navigate(directions, extras)
        else
            navigate(directions)
    }
}
