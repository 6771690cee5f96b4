/*
 * Supplies the notes database and its two DAOs. Each DAO request reads the matching property from
 * the database it is given.
 */
package calendar.agenda.schedule.event.memo.di

import android.content.Context
import calendar.agenda.schedule.event.memo.model.LabelsDao
import calendar.agenda.schedule.event.memo.model.NotesDao
import calendar.agenda.schedule.event.memo.model.NotesDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DatabaseModule {

    @Singleton
    @Provides
    fun providesDatabase(context: Context): NotesDatabase = NotesDatabase.getInstance(context)

    @Provides
    fun providesNotesDao(database: NotesDatabase): NotesDao = database.notesDao

    @Provides
    fun providesLabelsDao(database: NotesDatabase): LabelsDao = database.labelsDao
}
