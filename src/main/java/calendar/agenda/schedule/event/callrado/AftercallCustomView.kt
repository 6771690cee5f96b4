/*
 * Builds the view shown after a call: it inflates a layout whose create tiles each open
 * StartActivity with extras that choose what to create, and shows a Lottie hint on the memo, goal
 * and reminder tiles until the matching feature has been visited. The rest of the class turns
 * notes into list items: createActiveListItems adds headers and passes each note through
 * addNoteItem and createItem, which picks createTextItem or createListItem by note type. List
 * previews read their sort, line limit and layout settings from default shared preferences through
 * PrefsManager each time an item is built.
 */
package calendar.agenda.schedule.event.callrado

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.ListNoteItem
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.NoteWithLabels
import calendar.agenda.schedule.event.memo.model.entity.PinnedStatus
import calendar.agenda.schedule.event.memo.ui.home.HomeViewModel
import calendar.agenda.schedule.event.memo.ui.note.HighlightHelper
import calendar.agenda.schedule.event.memo.ui.note.Highlighted
import calendar.agenda.schedule.event.memo.ui.note.adapter.MessageItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItemList
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItemText
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListLayoutMode
import calendar.agenda.schedule.event.ui.activity.StartActivity
import calendar.agenda.schedule.event.utils.AppPreferences

import com.airbnb.lottie.LottieAnimationView
import com.calldorado.ui.views.custom.CalldoradoCustomView

import kotlin.math.min

class AftercallCustomView(context: Context) : CalldoradoCustomView(context) {

    /**
     * Every lookup and listener is set up inside one try, so a missing view or a preference error
     * stops setup at that point but the inflated layout is still returned.
     */
    override fun getRootView(): View {
        val ln =
            inflate(context, R.layout.after_call_view, linearViewGroup) as LinearLayout
            try {
                val tvCreateEvent = ln.findViewById<TextView>(R.id.tvCreateEvent)
                tvCreateEvent.setOnClickListener {
                    // NEW_TASK is set because the context may not be an Activity, and starting an
                    // activity from a non-activity context needs it.
                    val intent = Intent(context, StartActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("createNewEvent", true)
                    context.startActivity(intent)
                    // Only an Activity context can be finished; any other context just starts
                    // StartActivity and stays as it is.
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }

                val mCLMemo = ln.findViewById<ConstraintLayout>(R.id.mCLMemo)
                mCLMemo.setOnClickListener {
                    val intent = Intent(context, StartActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Unlike the create-event text, this tile also sets CLEAR_TASK, which together
                    // with NEW_TASK empties the existing task before StartActivity starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("createNewEvent", true)
                    // Every tile sends createNewEvent as true, and this extra is the only
                    // difference from the other tiles.
                    intent.putExtra("MemoCreate", true)
                    context.startActivity(intent)
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
                val mCLGoal = ln.findViewById<ConstraintLayout>(R.id.mCLGoal)
                mCLGoal.setOnClickListener {
                    val intent = Intent(context, StartActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("createNewEvent", true)
                    intent.putExtra("GoalCreate", true)
                    context.startActivity(intent)
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
                val mCLReminder = ln.findViewById<ConstraintLayout>(R.id.mCLReminder)
                mCLReminder.setOnClickListener {
                    val intent = Intent(context, StartActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("createNewEvent", true)
                    intent.putExtra("ReminderCreate", true)
                    context.startActivity(intent)
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
                val mCLTask = ln.findViewById<ConstraintLayout>(R.id.mCLTask)
                mCLTask.setOnClickListener {
                    val intent = Intent(context, StartActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("createNewEvent", true)
                    intent.putExtra("TaskCreate", true)
                    context.startActivity(intent)
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
                val mCLThemes = ln.findViewById<ConstraintLayout>(R.id.mCLThemes)
                mCLThemes.setOnClickListener {
                    val intent = Intent(context, StartActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("createNewEvent", true)
                    intent.putExtra("ThemesCreate", true)
                    context.startActivity(intent)
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }

                val lottieMemo = ln.findViewById<LottieAnimationView>(R.id.lottieMemo)
                val lottieGoal = ln.findViewById<LottieAnimationView>(R.id.lottieGoal)
                val lottieReminder = ln.findViewById<LottieAnimationView>(R.id.lottieReminder)

                // A tile's animation stays visible until its visited flag is true, so it keeps
                // showing until that feature has been opened.
                val isVisitedMemo = AppPreferences.getVisitMemo(context)
                if (isVisitedMemo){
                    lottieMemo.visibility =View.GONE
                }else{
                    lottieMemo.visibility =View.VISIBLE
                }

                val isVisitedGoal = AppPreferences.getVisitGoal(context)
                if (isVisitedGoal){
                    lottieGoal.visibility =View.GONE
                }else{
                    lottieGoal.visibility =View.VISIBLE
                }

                val isVisitedReminder = AppPreferences.getVisitReminder(context)
                if (isVisitedReminder){
                    lottieReminder.visibility =View.GONE
                }else{
                    lottieReminder.visibility =View.VISIBLE
                }

            } catch (e: Exception) { e.printStackTrace() }

            return ln
        }

    /**
     * Expects notes with all pinned notes first. The pinned header is added only if the first note
     * is pinned, and the other header is added once, before the first unpinned note after it. For
     * example, [pinned, pinned, unpinned] gives [pinned header, note, note, other header, note],
     * while [unpinned, pinned] gives no headers at all.
     */
    private fun createActiveListItems(notes: List<NoteWithLabels>): List<NoteListItem> {
        val listItems = mutableListOf<NoteListItem>()

        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val manager = PrefsManager(defaultPreferences)
        if (manager.autoExportFailed) {
            // The export-failure message goes first, ahead of any header, and uses the fixed id
            // -9L.
            listItems.add(MessageItem(-9L, R.string.auto_export_fail))
        }

        var addedPinnedHeader = false
        var addedOtherHeader = false
        if (notes.isNotEmpty() && notes.first().note.pinned == PinnedStatus.PINNED) {
            addedPinnedHeader = true
            listItems.add(HomeViewModel.PINNED_HEADER_ITEM)
        }
        for (noteWithLabels in notes) {
            if (addedPinnedHeader && !addedOtherHeader && noteWithLabels.note.pinned == PinnedStatus.UNPINNED) {
                addedOtherHeader = true
                listItems.add(HomeViewModel.NOT_PINNED_HEADER_ITEM)
            }

            listItems.addNoteItem(noteWithLabels)
        }
        return listItems
    }

    /**
     * Declared as a member extension, so it can only be called inside this class. Items are always
     * built unchecked, and minus drops the first label equal to excludeLabel.
     */
    fun MutableList<NoteListItem>.addNoteItem(
        noteWithLabels: NoteWithLabels,
        showMarkAsDone: Boolean = false,
        excludeLabel: Label? = null
    ) {
        val note = noteWithLabels.note
        val labels = if (excludeLabel == null) noteWithLabels.labels else noteWithLabels.labels - excludeLabel
        add(createItem(note, labels, false, showMarkAsDone))
    }

    fun createItem(
        note: Note,
        labels: List<Label>,
        checked: Boolean,
        showMarkAsDone: Boolean = false
    ): NoteItem {
        // The when is used as a value, so it must cover every NoteType, and a new type needs its
        // own branch here.
        return when (note.type) {
            NoteType.TEXT -> createTextItem(note, labels, checked, showMarkAsDone)
            NoteType.LIST -> createListItem(note, labels, checked, showMarkAsDone)
        }
    }
    private fun createListItem(
        note: Note,
        labels: List<Label>,
        checked: Boolean,
        showMarkAsDone: Boolean
    ): NoteItemList {
        // A copy is sorted and trimmed, so the note's own list is never reordered or shortened.
        val items = note.listItems.toMutableList()
        val totalCount = items.size

        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val moveCheckedToBottom = PrefsManager(defaultPreferences).moveCheckedToBottom

        // sortBy is stable and false sorts before true, so unchecked items move up and keep their
        // order within each group. This reorders a copy, not note.listItems itself.
        if (moveCheckedToBottom && items.size > 1)
            items.sortBy { it.checked }

        // The highlights are always an empty list here, and getListItemCount does not use them.
        val highlights = getListItemHighlights(items)
        val count = getListItemCount(items, highlights)

        // Items past the preview count are dropped; remember whether they were all checked
        val remaining = items.subList(count, items.size)
        val completed = remaining.all { it.checked }
        remaining.clear()

        // The number of dropped items. For example, with 5 items and a count of 3, leftCount is 2,
        // and completed is true only if both dropped items are checked.
        val leftCount = totalCount - items.size
        val title = createTitle(note)
        // The threshold is 10 in grid mode and 20 in any other mode. Each item's text is
        // ellipsized from the start with an empty highlight list.
        val startEllipsisThreshold = getStartEllipsisThreshold(10)
        val itemContent = items.map {
            HighlightHelper.getStartEllipsizedText(
                it.content,
                ArrayList(),
                startEllipsisThreshold,
                4
            )
        }
        val itemChecked = items.map { it.checked }

        return NoteItemList(
            note.id,
            note,
            labels,
            checked,
            title,
            itemContent,
            itemChecked,
            leftCount,
            completed,
            showMarkAsDone
        )
    }

    /**
     * Title whitespace is trimmed, so a title of only spaces becomes empty.
     */
    private fun createTitle(note: Note) = Highlighted(note.title.trim())

    private fun getStartEllipsisThreshold(threshold: Int): Int {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val mode = PrefsManager(defaultPreferences).listLayoutMode
        // Multiplies the threshold by 1 for grid and by 2 for every other layout mode.
        return threshold * if (mode == NoteListLayoutMode.GRID) 1 else 2
    }

    /**
     * With moveCheckedToBottom on, the preview stops at the first checked item. If that item falls
     * in the first two and the line limit is above 2, up to two items are shown anyway. For
     * example, [unchecked, checked, checked] with a limit of 8 shows 2, and three unchecked items
     * followed by two checked show 3. When no item is checked, the first-checked index becomes the
     * list size, so all items count.
     */
    private fun getListItemCount(items: List<ListNoteItem>, highlights: List<List<IntRange>>): Int {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val maximumLines = PrefsManager(defaultPreferences).getMaximumPreviewLines(NoteType.LIST)
        // The preference is read again here rather than reusing the value from createListItem;
        // both come from the same default preferences.
        val count = if (PrefsManager(PreferenceManager.getDefaultSharedPreferences(context))
                .moveCheckedToBottom
        ) {
            var firstChecked = items.indexOfFirst { it.checked }
            if (firstChecked == -1)
                firstChecked = items.size
            if (firstChecked <= 2 && 2 < maximumLines)
                min(items.size, 2)
            else
                firstChecked
        } else
            items.size
        // Whichever branch ran, the result is capped by the maximum preview lines for list notes.
        return min(maximumLines, count)
    }

    private fun getListItemHighlights(items: List<ListNoteItem>): List<List<IntRange>> {
        return ArrayList()
    }
    private fun createTextItem(
        note: Note,
        labels: List<Label>,
        checked: Boolean,
        showMarkAsDone: Boolean = false
    ): NoteItemText {
        val title = createTitle(note)
        // Text content is trimmed the same way as the title before it is wrapped for display.
        val content = Highlighted(note.content.trim())
        return NoteItemText(
            note.id,
            note,
            labels,
            checked,
            title,
            content,
            showMarkAsDone
        )
    }
}
