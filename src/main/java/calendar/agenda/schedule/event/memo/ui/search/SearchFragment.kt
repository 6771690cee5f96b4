/*
 * Reuses the note list screen for searching: after the shared setup it hides the tag row and the
 * button area, adds a search box to the toolbar and hands every text change to the view model. The
 * box opens with the query the view model saved, and start() runs that query again, so a rebuilt
 * screen shows the same results. The factory lambda reads viewModelFactory, so it must not run
 * before onAttach has injected it.
 */
package calendar.agenda.schedule.event.memo.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.databinding.ViewSearchBinding
import calendar.agenda.schedule.event.memo.ui.note.NoteFragment
import calendar.agenda.schedule.event.memo.ui.viewModel
import javax.inject.Inject

/**
 * Searches the notes as the query is typed.
 */
class SearchFragment : NoteFragment() {

    @Inject
    lateinit var viewModelFactory: SearchViewModel.Factory

    /**
     * The lambda receives the SavedStateHandle that the search query is kept in.
     */
    override val viewModel by viewModel { viewModelFactory.create(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MyApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mRVTag.visibility = View.GONE
        binding.constraintFab.visibility = View.GONE
        binding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).popBackStack() }

        // Inflated with the toolbar as parent for layout parameters but not attached, so the
        // addView below attaches it exactly once.
        val search = ViewSearchBinding.inflate(LayoutInflater.from(requireContext()), binding.toolbar, false)
        binding.toolbar.addView(search.root)
        // The text listener is set only after this, so restoring the saved text starts no search;
        // start() runs it instead.
        search.searchView.setQuery(viewModel.query, false)
        // Opens the box as an editable field rather than as a collapsed icon.
        search.searchView.isIconified = false
        search.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; the search has
            // already run on each change.
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke starts a new search, and searchNotes cancels the one before it.
                viewModel.searchNotes(newText)
                return true
            }
        })
        viewModel.start()
    }
}
