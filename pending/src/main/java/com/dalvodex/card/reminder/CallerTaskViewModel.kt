/*
 * Passes CallerTask reads and writes to a CallerTaskRepository built over the callerTaskDao of
 * CallerTaskDatabase.getInstance(context), creating a new repository on every call. insert, delete
 * and update each launch in a new CoroutineScope on Dispatchers.IO and return at once, while
 * getTasks returns the repository's allTasks LiveData on the calling thread.
 */
package com.dalvodex.card.reminder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallerTaskViewModel : ViewModel() {


    fun insert(
        callerTask : CallerTask,
        application : Context
    ) {
        // The caller gets no result or error back, and the insert completes later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val dao = CallerTaskDatabase.getInstance(
                application
            ).callerTaskDao

            CallerTaskRepository(dao).insert(callerTask)
        }
    }

    fun getTasks(
        application: Context
    ): LiveData<List<CallerTask>> {
        val dao = CallerTaskDatabase.getInstance(
            application
        ).callerTaskDao

        return CallerTaskRepository(dao).allTasks
    }

    fun delete(
        callerTask: CallerTask,
        application: Context
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val dao = CallerTaskDatabase
                .getInstance(application)
                .callerTaskDao

            CallerTaskRepository(dao).delete(callerTask)
        }
    }

    fun update(task: CallerTask, context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val dao = CallerTaskDatabase.getInstance(context).callerTaskDao
            CallerTaskRepository(dao).update(task)
        }
    }

}
