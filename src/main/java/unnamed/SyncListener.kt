package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task as GmsTask
import com.google.firebase.firestore.QuerySnapshot
import app.resources.TimetableDatabase
import app.model.Review
import app.model.Subject
import app.model.Task
import app.model.TimetableEntry
import app.model.Topic
import com.example.studytimetablebeta.MainActivity

// Reconciles a fetched Firestore collection with the given item lists; syncType selects the collection.
class SyncListener (
    val syncType: Int,
    val activity: Any,
    val localItems: Any,
    val remoteItems: Any,
    val remoteIds: Any,
    val duplicates: Any,
    val existingIds: Any,
    val store: Any
) : OnCompleteListener<QuerySnapshot> {
    /**
     * Runs the branch for syncType 0 to 4 and changes the caller's lists in place: localItems,
     * remoteIds, duplicates and existingIds grow or shrink, so the caller sees the results after
     * this returns. The casts to MutableList<...> only check the list type at runtime. A list
     * holding the wrong element type fails later, when an element is read as Subject, Long and so
     * on.
     */
    override fun onComplete(task: GmsTask<QuerySnapshot>) {
        when(syncType) {
            0 -> {
                // Nothing happens unless task.isSuccessful holds and task.result is non-null. task.result is
                // called again on the next line, and the !! below relies on that second call also
                // being non-null.
                if (task.isSuccessful && task.result != null) {
                    val result = task.result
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
                        // A null map from document.data, a missing key or a non-Long value throws
                        // here and stops the rest of the sync. toInt() keeps only the low 32 bits,
                        // so 4294967297L becomes 1.
                        subject.subjectId = (document.data?.getValue("a") as Long).toInt()
                        subject.subjectName = document.data?.getValue("b") as String
                        subject.color = (document.data?.getValue("c") as Long).toInt()
                        subject.colorBox = (document.data?.getValue("d") as Long).toInt()
                        subject.realColor = (document.data?.getValue("e") as Long).toInt()
                        subject.realColorDark = (document.data?.getValue("f") as Long).toInt()
                        subject.realColorLight = (document.data?.getValue("g") as Long).toInt()
                        subject.progressBar = (document.data?.getValue("h") as Long).toInt()
                        localSubjects.add(subject)
                        // This block is skipped while remoteSubjects is empty, so subjectIds then
                        // keeps only what the caller passed in.
                        if(remoteSubjects.size > 0 && localSubjects.size > 0) {
                            for (remoteSubject in remoteSubjects) {
                                // Iterating a toList() snapshot lets localSubjects be changed
                                // inside the loop without a ConcurrentModificationException.
                                for(localSubject in localSubjects.toList()) {
                                    if(remoteSubject.subjectId == localSubject.subjectId) {
                                        // Field map of the matching item; not used further, the document is deleted
                                        val subjectData = hashMapOf(
                                            "a" to remoteSubject.subjectId,
                                            "b" to remoteSubject.subjectName,
                                            "c" to remoteSubject.color,
                                            "d" to remoteSubject.colorBox,
                                            "e" to remoteSubject.realColor,
                                            "f" to remoteSubject.realColorDark,
                                            "g" to remoteSubject.realColorLight,
                                            "h" to remoteSubject.progressBar
                                        )
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("subjects").document(document.id).delete()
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
                                subjectIds.add(remoteSubject.subjectId.toLong())
                            }
                        }
                        // The ids are compared as Long. The int ids from the remote items were
                        // widened with toLong() so that they compare equal here.
                        if (!subjectIds.contains(document.data?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                activity
                            ).uid).collection("subjects").document(document.id).delete()
                        }
                    }
                    // One entry is added to duplicateSubjects per equal local/remote pair. The
                    // same remote item is added again for each local item that shares its "a".
                    if (localSubjects.size > 0) {
                        for (localSubject in localSubjects) {
                            if (remoteSubjects.size > 0) {
                                for (remoteSubject in remoteSubjects) {
                                    if (remoteSubject.subjectId == localSubject.subjectId) {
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
                                    existingSubjectIds.add(duplicate.subjectId)
                                }
                            }
                            // Local items are written to the store and the collection only when
                            // remoteSubjects is empty. In that case duplicateSubjects gains
                            // nothing in this call, so only ids the caller passed in can block an
                            // insert.
                            if (remoteSubjects.size == 0) {
                                if (!existingSubjectIds.contains(localSubject.subjectId)) {
                                    (store as TimetableDatabase).insertSubject(localSubject)
                                    (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                        activity
                                    ).uid).collection("subjects")).add(firestoreData(localSubject))
                                }
                            }
                        }
                    }
                    // Each remote item whose "a" is not in existingSubjectIds is passed to
                    // collection.a. An id matched by any local item is skipped.
                    if (remoteSubjects.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("subjects")).also { collection ->
                            for (remoteSubject in remoteSubjects) {
                                if (!existingSubjectIds.contains(remoteSubject.subjectId)) {
                                    collection.add(firestoreData(remoteSubject))
                                }
                            }
                        }
                    }
                }
            }
            // This follows the subjects flow against "timetable", with two differences. Documents
            // are read with fromFirestoreData(TimetableEntry::class.java, ...), which adds one
            // entry per document. Matched local entries are never removed.
            1 -> {
                if (task.isSuccessful && task.result != null) {
                    val result = task.result
                    val localTimeTableEntries = localItems as MutableList<TimetableEntry>
                    val remoteTimeTableEntries = remoteItems as MutableList<TimetableEntry>
                    var timetableIds = remoteIds as MutableList<Long>
                    val duplicateTimetableEntries = duplicates as MutableList<TimetableEntry>
                    val existingTimetableIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        fromFirestoreData(TimetableEntry::class.java, document.data).let { localTimeTableEntries.add(it) }
                        if(remoteTimeTableEntries.size > 0 && localTimeTableEntries.size > 0) {
                            for(timetableEntry in remoteTimeTableEntries) {
                                // Remote ids are appended once per fetched document, and only
                                // while both lists are non-empty.
                                timetableIds.add(timetableEntry.id.toLong())
                            }
                        }
                        // A missing "a" field, or a null map from document.data, throws here even
                        // when the typed read above succeeded.
                        if (!timetableIds.contains(document.data?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                activity
                            ).uid).collection("timetable").document(document.id).delete()
                        }
                    }
                    if (localTimeTableEntries.size > 0) {
                        for (localTimeTableEntry in localTimeTableEntries) {
                            if (remoteTimeTableEntries.size > 0) {
                                for (remoteTimeTableEntry in remoteTimeTableEntries) {
                                    if (remoteTimeTableEntry.id == localTimeTableEntry.id) {
                                        duplicateTimetableEntries.add(remoteTimeTableEntry)
                                    }
                                }
                            }
                        }
                        for (localTimeTableEntry in localTimeTableEntries) {
                            if (duplicateTimetableEntries.size > 0) {
                                for (duplicate in duplicateTimetableEntries) {
                                    existingTimetableIds.add(duplicate.id)
                                }
                            }
                            if (remoteTimeTableEntries.size == 0) {
                                if (!existingTimetableIds.contains(localTimeTableEntry.id)) {
                                    localTimeTableEntry.id = (store as TimetableDatabase).insertTimetableEntry(localTimeTableEntry).toInt()
                                    // The alarm is scheduled only after the entry is inserted into
                                    // the store. It runs only for entries written in this branch.
                                    MainActivity.scheduleAlarmFor(activity as MainActivity, localTimeTableEntry)
                                    (MainActivity.getFirestore(activity as MainActivity).collection("users")
                                        .document(MainActivity.getUser(activity).uid).collection("timetable")).add(firestoreData(localTimeTableEntry))
                                }
                            }
                        }
                    }
                    if (remoteTimeTableEntries.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("timetable")).also { collection ->
                            for (remoteTimetableEntry in remoteTimeTableEntries) {
                                if (!existingTimetableIds.contains(remoteTimetableEntry.id)) {
                                    collection.add(firestoreData(remoteTimetableEntry))
                                }
                            }
                        }
                    }
                }
            }
            // This follows the subjects flow against the "review" collection, with items read
            // through fromFirestoreData(Review::class.java, ...).
            2 -> {
                if (task.isSuccessful && task.result != null) {
                    val result = task.result
                    val localReviews = localItems as MutableList<Review>
                    val remoteReviews = remoteItems as MutableList<Review>
                    var reviewIds = remoteIds as MutableList<Long>
                    val duplicateReviews = duplicates as MutableList<Review>
                    val existingReviewIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        fromFirestoreData(Review::class.java, document.data).let { localReviews.add(it) }
                        if(remoteReviews.size > 0 && localReviews.size > 0) {
                            for (remoteReview in remoteReviews) {
                                for (localReview in localReviews.toList()) {
                                    // The field map built below leaves out "a".
                                    if (remoteReview.id == localReview.id) {
                                        // Field map of the matching item; not used further, the document is deleted
                                        val reviewData = hashMapOf(
                                            "b" to remoteReview.subjectName,
                                            "c" to remoteReview.completeWeek,
                                            "d" to remoteReview.completeMonth,
                                            "e" to remoteReview.year,
                                            "f" to remoteReview.completeDurationWeek,
                                            "g" to remoteReview.incompleteDurationWeek,
                                            "h" to remoteReview.completeDurationMonth,
                                            "i" to remoteReview.incompleteDurationMonth,
                                            "j" to remoteReview.intCompleteDurationWeek,
                                            "k" to remoteReview.intIncompleteDurationWeek,
                                            "l" to remoteReview.intCompleteDurationMonth,
                                            "m" to remoteReview.intIncompleteDurationMonth
                                        )
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("review").document(document.id).delete()
                                        localReviews.remove(localReview)
                                    }
                                }
                                reviewIds.add(remoteReview.id.toLong())
                            }
                        }
                        if (!reviewIds.contains(document.data?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                activity
                            ).uid).collection("review").document(document.id).delete()
                        }
                    }
                    // No size check is made on remoteReviews here. Looping over an empty list adds
                    // nothing.
                    if (localReviews.size > 0) {
                        for (localReview in localReviews) {
                            for (remoteReview in remoteReviews) {
                                if (remoteReview.id == localReview.id) {
                                    duplicateReviews.add(remoteReview)
                                }
                            }
                        }
                        for (localReview in localReviews) {
                            if (duplicateReviews.size > 0) {
                                for (duplicate in duplicateReviews) {
                                    existingReviewIds.add(duplicate.id)
                                }
                            }
                            // This branch runs only when remoteReviews is empty.
                            if (remoteReviews.size == 0 && !existingReviewIds.contains(localReview.id)) {
                                (store as TimetableDatabase).insertReview(localReview)
                                (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                    activity
                                ).uid).collection("review")).add(firestoreData(localReview))
                            }
                        }
                    }
                    if (remoteReviews.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("review")).also { collection ->
                            for (remoteReview in remoteReviews) {
                                if (!existingReviewIds.contains(remoteReview.id)) {
                                    collection.add(firestoreData(remoteReview))
                                }
                            }
                        }
                    }
                }
            }
            // This follows the reviews flow against the "tasks" collection, with items read
            // through fromFirestoreData(Task::class.java, ...).
            3 -> {
                if (task.isSuccessful && task.result != null) {
                    val result = task.result
                    val localTasks = localItems as MutableList<Task>
                    val remoteTasks = remoteItems as MutableList<Task>
                    var taskIds = remoteIds as MutableList<Long>
                    val duplicateTasks = duplicates as MutableList<Task>
                    val existingTaskIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        fromFirestoreData(Task::class.java, document.data).let { localTasks.add(it) }
                        if(remoteTasks.size > 0 && localTasks.size > 0) {
                            for(remoteTask in remoteTasks) {
                                for(localTask in localTasks.toList()) {
                                    if(remoteTask.taskId == localTask.taskId)  {
                                        // The path ends in the current document's document.id
                                        // under users/<uid>/tasks.
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("tasks").document(document.id).delete()
                                        localTasks.remove(localTask)
                                    }
                                }
                                taskIds.add(remoteTask.taskId.toLong())
                            }
                        }
                        // The document is tested against taskIds even when the match loop above
                        // already handled it.
                        if (!taskIds.contains(document.data?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                activity
                            ).uid).collection("tasks").document(document.id).delete()
                        }
                    }
                    if (localTasks.size > 0) {
                        for (localTask in localTasks) {
                            for (remoteTask in remoteTasks) {
                                if (remoteTask.taskId == localTask.taskId) {
                                    duplicateTasks.add(remoteTask)
                                }
                            }
                        }
                        for (localTask in localTasks) {
                            if (duplicateTasks.size > 0) {
                                for (duplicate in duplicateTasks) {
                                    existingTaskIds.add(duplicate.taskId)
                                }
                            }
                            // Local tasks are stored and sent only when remoteTasks is empty and
                            // their "a" is not in existingTaskIds.
                            if (remoteTasks.size == 0 && !existingTaskIds.contains(localTask.taskId)) {
                                (store as TimetableDatabase).insertTask(localTask)
                                (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                    activity
                                ).uid).collection("tasks")).add(firestoreData(localTask))
                            }
                        }
                    }
                    if (remoteTasks.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("tasks")).also { collection ->
                            for (remoteTask in remoteTasks) {
                                if (!existingTaskIds.contains(remoteTask.taskId)) {
                                    collection.add(firestoreData(remoteTask))
                                }
                            }
                        }
                    }
                }
            }
            // This follows the reviews flow against the "topics" collection, with items read
            // through fromFirestoreData(Topic::class.java, ...). topicIds is a val here, but the list is still
            // appended to.
            4 -> {
                if(task.isSuccessful && task.result != null) {
                    val result = task.result
                    val localTopics = localItems as MutableList<Topic>
                    val remoteTopics = remoteItems as MutableList<Topic>
                    val topicIds = remoteIds as MutableList<Long>
                    val duplicateTopics = duplicates as MutableList<Topic>
                    val existingTopicIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        fromFirestoreData(Topic::class.java, document.data).let { localTopics.add(it) }
                        if(remoteTopics.size > 0 && localTopics.size > 0) {
                            for(remoteTopic in remoteTopics) {
                                for(localTopic in localTopics.toList()) {
                                    if(remoteTopic.topicId == localTopic.topicId) {
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("topics").document(document.id).delete()
                                        localTopics.remove(localTopic)
                                    }
                                }
                                topicIds.add(remoteTopic.topicId.toLong())
                            }
                        }
                        // The same Long comparison as the other branches applies. An "a" stored as
                        // a non-Long type throws a ClassCastException.
                        if (!topicIds.contains(document.data?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                activity
                            ).uid).collection("topics").document(document.id).delete()
                        }
                    }
                    if (localTopics.size > 0) {
                        for (localTopic in localTopics) {
                            for (remoteTopic in remoteTopics) {
                                if (remoteTopic.topicId == localTopic.topicId) {
                                    duplicateTopics.add(remoteTopic)
                                }
                            }
                        }
                        for (localTopic in localTopics) {
                            if (duplicateTopics.size > 0) {
                                for (duplicate in duplicateTopics) {
                                    existingTopicIds.add(duplicate.topicId)
                                }
                            }
                            // Topics reach the store and the collection only when no remote topics
                            // were given.
                            if (remoteTopics.size == 0 && !existingTopicIds.contains(localTopic.topicId)) {
                                (store as TimetableDatabase).insertTopic(localTopic)
                                (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                    activity
                                ).uid).collection("topics")).add(firestoreData(localTopic))
                            }
                        }
                    }
                    if (remoteTopics.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("topics")).also { collection ->
                            for (remoteTopic in remoteTopics) {
                                // A remote topic is skipped if any local topic shares its "a".
                                if (!existingTopicIds.contains(remoteTopic.topicId)) {
                                    collection.add(firestoreData(remoteTopic))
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

/**
 * The Firestore keys of each synced model: "a" for the first field listed, "b" for the next, and so
 * on. The released app stored its fields under these one-letter names, so cloud data keeps them.
 */
private val FIELD_KEYS: Map<Class<*>, List<String>> = mapOf(
    Subject::class.java to listOf("subjectId", "subjectName", "color", "colorBox", "realColor",
        "realColorDark", "realColorLight", "progressBar"),
    TimetableEntry::class.java to listOf("id", "intDay", "notificationId", "intDuration", "requestCode", "subject", "day",
        "time", "duration", "started"),
    Review::class.java to listOf("id", "subjectName", "completeWeek", "completeMonth", "year",
        "completeDurationWeek", "incompleteDurationWeek", "completeDurationMonth", "incompleteDurationMonth",
        "intCompleteDurationWeek", "intIncompleteDurationWeek", "intCompleteDurationMonth", "intIncompleteDurationMonth"),
    Task::class.java to listOf("taskId", "taskName", "taskDescription", "taskCompleted"),
    Topic::class.java to listOf("topicId", "subjectName", "topicName", "topicDescription", "topicCompleted")
)

/** The document written for item: its fields under the keys of FIELD_KEYS. */
private fun firestoreData(item: Any): Map<String, Any?> =
    FIELD_KEYS.getValue(item.javaClass).withIndex()
        .associate { ('a' + it.index).toString() to item.javaClass.getField(it.value).get(item) }

/** A new item of type read from a document written by firestoreData; a missing key leaves its field as it is. */
private fun <T> fromFirestoreData(type: Class<T>, data: Map<String, Any?>): T {
    val item = type.getDeclaredConstructor().newInstance()
    for ((index, name) in FIELD_KEYS.getValue(type).withIndex()) {
        val value = data[('a' + index).toString()] ?: continue
        val field = type.getField(name)
        field.set(item, if (field.type == Int::class.javaPrimitiveType) (value as Number).toInt() else value)
    }
    return item
}
