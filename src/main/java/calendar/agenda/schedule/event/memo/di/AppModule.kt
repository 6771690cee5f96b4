/*
 * Binds the memo interfaces to their implementations and provides the Json and SharedPreferences
 * instances. None of these bindings is scoped here.
 */
package calendar.agenda.schedule.event.memo.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import calendar.agenda.schedule.event.memo.model.DefaultJsonManager
import calendar.agenda.schedule.event.memo.model.DefaultLabelsRepository
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository
import calendar.agenda.schedule.event.memo.model.JsonManager
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.ReminderAlarmCallback
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json

@Module
abstract class AppModule {

    @Binds
    abstract fun bindsNotesRepository(repository: DefaultNotesRepository): NotesRepository

    @Binds
    abstract fun bindsLabelsRepository(repository: DefaultLabelsRepository): LabelsRepository

    @Binds
    abstract fun bindsJsonManager(jsonManager: DefaultJsonManager): JsonManager

    @Binds
    abstract fun bindsAlarmCallback(callback: ReceiverAlarmCallback): ReminderAlarmCallback

    companion object {
        /**
         * ignoreUnknownKeys makes decoding skip JSON fields that the target class lacks instead of
         * failing.
         */
        @Provides
        fun getJson(): Json = Json { ignoreUnknownKeys = true }

        @Provides
        fun providesSharedPreferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
    }
}
