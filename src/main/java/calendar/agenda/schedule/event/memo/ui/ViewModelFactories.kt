package calendar.agenda.schedule.event.memo.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Provider

/**
 * Turns an assisted `Factory.create(SavedStateHandle)` into a ViewModelProvider.Factory.
 */
class SavedStateViewModelFactory<T : ViewModel>(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val create: (SavedStateHandle) -> T
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(key: String, modelClass: Class<VM>, handle: SavedStateHandle): VM =
        create(handle) as VM
}

/**
 * The fragment's view model; its arguments are the initial content of the handle.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    lazy { ViewModelProvider(this, SavedStateViewModelFactory(this, arguments, create))[VM::class.java] }

inline fun <reified VM : ViewModel> ComponentActivity.viewModel(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    lazy { ViewModelProvider(this, SavedStateViewModelFactory(this, intent.extras, create))[VM::class.java] }

/**
 * A view model kept by the activity, built from [provider] the first time it is asked for.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModel(crossinline provider: () -> Provider<VM>): Lazy<VM> =
    lazy {
        ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = provider().get() as T
        })[VM::class.java]
    }
