/*
 * Declares the app-wide Dagger graph. The application context comes in through the factory,
 * AppModule and DatabaseModule supply the other bindings, and each inject method fills the @Inject
 * members of one Android entry point. The component has to be created before any of those inject
 * calls can run.
 */
package calendar.agenda.schedule.event.memo.di

import android.content.Context
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.memo.receiver.AlarmReceiver
import calendar.agenda.schedule.event.memo.ui.edit.EditFragment
import calendar.agenda.schedule.event.memo.ui.home.HomeFragment
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditDialog
import calendar.agenda.schedule.event.memo.ui.labels.LabelFragment
import calendar.agenda.schedule.event.memo.ui.main.MainActivity
import calendar.agenda.schedule.event.memo.ui.notification.NotificationActivity
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderDialog
import calendar.agenda.schedule.event.memo.ui.search.SearchFragment
import calendar.agenda.schedule.event.memo.ui.sort.SortDialog
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, DatabaseModule::class])
interface AppComponent {

    @Component.Factory
    interface Factory {
        /**
         * The context becomes a binding of its own, which the SharedPreferences and database
         * providers receive as their Context parameter.
         */
        fun create(@BindsInstance appContext: Context): AppComponent
    }

    /**
     * Each overload injects one concrete type; an object passed here gets only the members its
     * declared parameter type knows about.
     */
    fun inject(app: MyApplication)
    fun inject(activity: MainActivity)
    fun inject(activity: NotificationActivity)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: SearchFragment)
    fun inject(fragment: EditFragment)
    fun inject(fragment: LabelFragment)
    fun inject(dialog: ReminderDialog)
    fun inject(dialog: LabelEditDialog)
    fun inject(dialog: SortDialog)
    fun inject(receiver: AlarmReceiver)
}
