package unnamed

import a.d.a.b.m.c
import a.d.a.b.m.h_2
import a.d.c.p.j0.j0
import a.d.c.w.w
import app.resources.TimetableDatabase
import app.resources.model.Review
import app.resources.model.Subject
import app.resources.model.Task
import app.resources.model.TimetableEntry
import app.resources.model.Topic
import com.example.studytimetablebeta.MainActivity

// Reconciles a fetched Firestore collection with the given item lists; syncType selects the collection.
class SyncListener<TResult> (
    val syncType: Int,
    val activity: Any,
    val localItems: Any,
    val remoteItems: Any,
    val remoteIds: Any,
    val duplicates: Any,
    val existingIds: Any,
    val store: Any
) : c<w> {
    /**
     * Runs the branch for syncType 0 to 4 and changes the caller's lists in place: localItems,
     * remoteIds, duplicates and existingIds grow or shrink, so the caller sees the results after
     * this returns. The casts to MutableList<...> only check the list type at runtime. A list
     * holding the wrong element type fails later, when an element is read as Subject, Long and so
     * on.
     */
    override fun a(task: h_2<w>) {
        when(syncType) {
            0 -> {
                // Nothing happens unless task.c() holds and task.b() is non-null. task.b() is
                // called again on the next line, and the !! below relies on that second call also
                // being non-null.
                if (task.c() && task.b() != null) {
                    val result = task.b()
                    val localSubjects = localItems as MutableList<Subject>
                    val remoteSubjects = remoteItems as MutableList<Subject>
                    var subjectIds = remoteIds as MutableList<Long>
                    val duplicateSubjects = duplicates as MutableList<Subject>
                    val existingSubjectIds = existingIds as MutableList<Int>
                    // Each fetched document is appended to localSubjects before matching. A
                    // document whose "a" equals a remote item's "a" is therefore appended and then
                    // removed again in the same pass.
                    for (document in result!!) {
                        val subject = Subject()
                        // A null map from document.a(), a missing key or a non-Long value throws
                        // here and stops the rest of the sync. toInt() keeps only the low 32 bits,
                        // so 4294967297L becomes 1.
                        subject.a = (document.a()?.getValue("a") as Long).toInt()
                        subject.b = document.a()?.getValue("b") as String
                        subject.c = (document.a()?.getValue("c") as Long).toInt()
                        subject.d = (document.a()?.getValue("d") as Long).toInt()
                        subject.e = (document.a()?.getValue("e") as Long).toInt()
                        subject.f = (document.a()?.getValue("f") as Long).toInt()
                        subject.g = (document.a()?.getValue("g") as Long).toInt()
                        subject.h = (document.a()?.getValue("h") as Long).toInt()
                        localSubjects.add(subject)
                        // This block is skipped while remoteSubjects is empty, so subjectIds then
                        // keeps only what the caller passed in.
                        if(remoteSubjects.size > 0 && localSubjects.size > 0) {
                            for (remoteSubject in remoteSubjects) {
                                // Iterating a toList() snapshot lets localSubjects be changed
                                // inside the loop without a ConcurrentModificationException.
                                for(localSubject in localSubjects.toList()) {
                                    if(remoteSubject.a == localSubject.a) {
                                        // Field map of the matching item; not used further, the document is deleted
                                        val subjectData = hashMapOf(
                                            "a" to remoteSubject.a,
                                            "b" to remoteSubject.b,
                                            "c" to remoteSubject.c,
                                            "d" to remoteSubject.d,
                                            "e" to remoteSubject.e,
                                            "f" to remoteSubject.f,
                                            "g" to remoteSubject.g,
                                            "h" to remoteSubject.h
                                        )
                                        MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                            activity
                                        ) as j0).g_4.f).a("subjects").a(document.b()).a()
                                        // Removes every local entry with a matching "a", including
                                        // items added by the caller, not just the one appended
                                        // above.
                                        localSubjects.remove(localSubject)
                                    }
                                }
                                // Each remote id is appended once per fetched document. With 3
                                // documents and 2 remote items, subjectIds gains 6 entries. Only
                                // membership is tested later, so the repeats have no effect on the
                                // result.
                                subjectIds.add(remoteSubject.a.toLong())
                            }
                        }
                        // The ids are compared as Long. The int ids from the remote items were
                        // widened with toLong() so that they compare equal here.
                        if (!subjectIds.contains(document.a()?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                activity
                            ) as j0).g_4.f).a("subjects").a(document.b()).a()
                        }
                    }
                    // One entry is added to duplicateSubjects per equal local/remote pair. The
                    // same remote item is added again for each local item that shares its "a".
                    if (localSubjects.size > 0) {
                        for (localSubject in localSubjects) {
                            if (remoteSubjects.size > 0) {
                                for (remoteSubject in remoteSubjects) {
                                    if (remoteSubject.a == localSubject.a) {
                                        duplicateSubjects.add(remoteSubject)
                                    }
                                }
                            }
                        }
                        // The duplicate ids are re-added for every local item. With 3 local items
                        // and 2 duplicates, existingSubjectIds gains 6 entries.
                        for (localSubject in localSubjects) {
                            if (duplicateSubjects.size > 0) {
                                for (duplicate in duplicateSubjects) {
                                    existingSubjectIds.add(duplicate.a)
                                }
                            }
                            // Local items are written to the store and the collection only when
                            // remoteSubjects is empty. In that case duplicateSubjects gains
                            // nothing in this call, so only ids the caller passed in can block an
                            // insert.
                            if (remoteSubjects.size == 0) {
                                if (!existingSubjectIds.contains(localSubject.a)) {
                                    (store as TimetableDatabase).insertSubject(localSubject)
                                    (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                        activity
                                    ) as j0).g_4.f).a("subjects")).a(localSubject)
                                }
                            }
                        }
                    }
                    // Each remote item whose "a" is not in existingSubjectIds is passed to
                    // collection.a. An id matched by any local item is skipped.
                    if (remoteSubjects.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                            activity
                        ) as j0).g_4.f).a("subjects")).also { collection ->
                            for (remoteSubject in remoteSubjects) {
                                if (!existingSubjectIds.contains(remoteSubject.a)) {
                                    collection.a(remoteSubject)
                                }
                            }
                        }
                    }
                }
            }
            // This follows the subjects flow against "timetable", with two differences. Documents
            // are read with document.a(TimetableEntry::class.java), and a null result adds
            // nothing. Matched local entries are never removed.
            1 -> {
                if (task.c() && task.b() != null) {
                    val result = task.b()
                    val localTimeTableEntries = localItems as MutableList<TimetableEntry>
                    val remoteTimeTableEntries = remoteItems as MutableList<TimetableEntry>
                    var timetableIds = remoteIds as MutableList<Long>
                    val duplicateTimetableEntries = duplicates as MutableList<TimetableEntry>
                    val existingTimetableIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        document.a(TimetableEntry::class.java)?.let { localTimeTableEntries.add(it) }
                        if(remoteTimeTableEntries.size > 0 && localTimeTableEntries.size > 0) {
                            for(timetableEntry in remoteTimeTableEntries) {
                                // Remote ids are appended once per fetched document, and only
                                // while both lists are non-empty.
                                timetableIds.add(timetableEntry.a.toLong())
                            }
                        }
                        // A missing "a" field, or a null map from document.a(), throws here even
                        // when the typed read above succeeded.
                        if (!timetableIds.contains(document.a()?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                activity
                            ) as j0).g_4.f).a("timetable").a(document.b()).a()
                        }
                    }
                    if (localTimeTableEntries.size > 0) {
                        for (localTimeTableEntry in localTimeTableEntries) {
                            if (remoteTimeTableEntries.size > 0) {
                                for (remoteTimeTableEntry in remoteTimeTableEntries) {
                                    if (remoteTimeTableEntry.a == localTimeTableEntry.a) {
                                        duplicateTimetableEntries.add(remoteTimeTableEntry)
                                    }
                                }
                            }
                        }
                        for (localTimeTableEntry in localTimeTableEntries) {
                            if (duplicateTimetableEntries.size > 0) {
                                for (duplicate in duplicateTimetableEntries) {
                                    existingTimetableIds.add(duplicate.a)
                                }
                            }
                            if (remoteTimeTableEntries.size == 0) {
                                if (!existingTimetableIds.contains(localTimeTableEntry.a)) {
                                    (store as TimetableDatabase).insertTimetableEntry(localTimeTableEntry)
                                    // The alarm is scheduled only after the entry is inserted into
                                    // the store. It runs only for entries written in this branch.
                                    MainActivity.scheduleAlarmFor(activity as MainActivity, localTimeTableEntry)
                                    (MainActivity.getFirestore(activity as MainActivity).a("users")
                                        .a((MainActivity.getUser(activity) as j0).g_4.f).a("timetable")).a(localTimeTableEntry)
                                }
                            }
                        }
                    }
                    if (remoteTimeTableEntries.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                            activity
                        ) as j0).g_4.f).a("timetable")).also { collection ->
                            for (remoteTimetableEntry in remoteTimeTableEntries) {
                                if (!existingTimetableIds.contains(remoteTimetableEntry.a)) {
                                    collection.a(remoteTimetableEntry)
                                }
                            }
                        }
                    }
                }
            }
            // This follows the subjects flow against the "review" collection, with items read
            // through document.a(Review::class.java).
            2 -> {
                if (task.c() && task.b() != null) {
                    val result = task.b()
                    val localReviews = localItems as MutableList<Review>
                    val remoteReviews = remoteItems as MutableList<Review>
                    var reviewIds = remoteIds as MutableList<Long>
                    val duplicateReviews = duplicates as MutableList<Review>
                    val existingReviewIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        document.a(Review::class.java)?.let { localReviews.add(it) }
                        if(remoteReviews.size > 0 && localReviews.size > 0) {
                            for (remoteReview in remoteReviews) {
                                for (localReview in localReviews.toList()) {
                                    // The field map built below leaves out "a".
                                    if (remoteReview.a == localReview.a) {
                                        // Field map of the matching item; not used further, the document is deleted
                                        val reviewData = hashMapOf(
                                            "b" to remoteReview.b,
                                            "c" to remoteReview.c,
                                            "d" to remoteReview.d,
                                            "e" to remoteReview.e,
                                            "f" to remoteReview.f,
                                            "g" to remoteReview.g,
                                            "h" to remoteReview.h,
                                            "i" to remoteReview.i,
                                            "j" to remoteReview.j,
                                            "k" to remoteReview.k,
                                            "l" to remoteReview.l,
                                            "m" to remoteReview.m
                                        )
                                        MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                            activity
                                        ) as j0).g_4.f).a("review").a(document.b()).a()
                                        localReviews.remove(localReview)
                                    }
                                }
                                reviewIds.add(remoteReview.a.toLong())
                            }
                        }
                        if (!reviewIds.contains(document.a()?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                activity
                            ) as j0).g_4.f).a("review").a(document.b()).a()
                        }
                    }
                    // No size check is made on remoteReviews here. Looping over an empty list adds
                    // nothing.
                    if (localReviews.size > 0) {
                        for (localReview in localReviews) {
                            for (remoteReview in remoteReviews) {
                                if (remoteReview.a == localReview.a) {
                                    duplicateReviews.add(remoteReview)
                                }
                            }
                        }
                        for (localReview in localReviews) {
                            if (duplicateReviews.size > 0) {
                                for (duplicate in duplicateReviews) {
                                    existingReviewIds.add(duplicate.a)
                                }
                            }
                            // This branch runs only when remoteReviews is empty.
                            if (remoteReviews.size == 0 && !existingReviewIds.contains(localReview.a)) {
                                (store as TimetableDatabase).insertReview(localReview)
                                (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                    activity
                                ) as j0).g_4.f).a("review")).a(localReview)
                            }
                        }
                    }
                    if (remoteReviews.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                            activity
                        ) as j0).g_4.f).a("review")).also { collection ->
                            for (remoteReview in remoteReviews) {
                                if (!existingReviewIds.contains(remoteReview.a)) {
                                    collection.a(remoteReview)
                                }
                            }
                        }
                    }
                }
            }
            // This follows the reviews flow against the "tasks" collection, with items read
            // through document.a(Task::class.java).
            3 -> {
                if (task.c() && task.b() != null) {
                    val result = task.b()
                    val localTasks = localItems as MutableList<Task>
                    val remoteTasks = remoteItems as MutableList<Task>
                    var taskIds = remoteIds as MutableList<Long>
                    val duplicateTasks = duplicates as MutableList<Task>
                    val existingTaskIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        document.a(Task::class.java)?.let { localTasks.add(it) }
                        if(remoteTasks.size > 0 && localTasks.size > 0) {
                            for(remoteTask in remoteTasks) {
                                for(localTask in localTasks.toList()) {
                                    if(remoteTask.a == localTask.a)  {
                                        // The path ends in the current document's document.b()
                                        // under users/<g_4.f>/tasks.
                                        MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                            activity
                                        ) as j0).g_4.f).a("tasks").a(document.b()).a()
                                        localTasks.remove(localTask)
                                    }
                                }
                                taskIds.add(remoteTask.a.toLong())
                            }
                        }
                        // The document is tested against taskIds even when the match loop above
                        // already handled it.
                        if (!taskIds.contains(document.a()?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                activity
                            ) as j0).g_4.f).a("tasks").a(document.b()).a()
                        }
                    }
                    if (localTasks.size > 0) {
                        for (localTask in localTasks) {
                            for (remoteTask in remoteTasks) {
                                if (remoteTask.a == localTask.a) {
                                    duplicateTasks.add(remoteTask)
                                }
                            }
                        }
                        for (localTask in localTasks) {
                            if (duplicateTasks.size > 0) {
                                for (duplicate in duplicateTasks) {
                                    existingTaskIds.add(duplicate.a)
                                }
                            }
                            // Local tasks are stored and sent only when remoteTasks is empty and
                            // their "a" is not in existingTaskIds.
                            if (remoteTasks.size == 0 && !existingTaskIds.contains(localTask.a)) {
                                (store as TimetableDatabase).insertTask(localTask)
                                (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                    activity
                                ) as j0).g_4.f).a("tasks")).a(localTask)
                            }
                        }
                    }
                    if (remoteTasks.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                            activity
                        ) as j0).g_4.f).a("tasks")).also { collection ->
                            for (remoteTask in remoteTasks) {
                                if (!existingTaskIds.contains(remoteTask.a)) {
                                    collection.a(remoteTask)
                                }
                            }
                        }
                    }
                }
            }
            // This follows the reviews flow against the "topics" collection, with items read
            // through document.a(Topic::class.java). topicIds is a val here, but the list is still
            // appended to.
            4 -> {
                if(task.c() && task.b() != null) {
                    val result = task.b()
                    val localTopics = localItems as MutableList<Topic>
                    val remoteTopics = remoteItems as MutableList<Topic>
                    val topicIds = remoteIds as MutableList<Long>
                    val duplicateTopics = duplicates as MutableList<Topic>
                    val existingTopicIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        document.a(Topic::class.java)?.let { localTopics.add(it) }
                        if(remoteTopics.size > 0 && localTopics.size > 0) {
                            for(remoteTopic in remoteTopics) {
                                for(localTopic in localTopics.toList()) {
                                    if(remoteTopic.a == localTopic.a) {
                                        MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                            activity
                                        ) as j0).g_4.f).a("topics").a(document.b()).a()
                                        localTopics.remove(localTopic)
                                    }
                                }
                                topicIds.add(remoteTopic.a.toLong())
                            }
                        }
                        // The same Long comparison as the other branches applies. An "a" stored as
                        // a non-Long type throws a ClassCastException.
                        if (!topicIds.contains(document.a()?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                activity
                            ) as j0).g_4.f).a("topics").a(document.b()).a()
                        }
                    }
                    if (localTopics.size > 0) {
                        for (localTopic in localTopics) {
                            for (remoteTopic in remoteTopics) {
                                if (remoteTopic.a == localTopic.a) {
                                    duplicateTopics.add(remoteTopic)
                                }
                            }
                        }
                        for (localTopic in localTopics) {
                            if (duplicateTopics.size > 0) {
                                for (duplicate in duplicateTopics) {
                                    existingTopicIds.add(duplicate.a)
                                }
                            }
                            // Topics reach the store and the collection only when no remote topics
                            // were given.
                            if (remoteTopics.size == 0 && !existingTopicIds.contains(localTopic.a)) {
                                (store as TimetableDatabase).insertTopic(localTopic)
                                (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                                    activity
                                ) as j0).g_4.f).a("topics")).a(localTopic)
                            }
                        }
                    }
                    if (remoteTopics.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).a("users").a((MainActivity.getUser(
                            activity
                        ) as j0).g_4.f).a("topics")).also { collection ->
                            for (remoteTopic in remoteTopics) {
                                // A remote topic is skipped if any local topic shares its "a".
                                if (!existingTopicIds.contains(remoteTopic.a)) {
                                    collection.a(remoteTopic)
                                }
                            }
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
