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
    val cloudItems: Any,
    val storedItems: Any,
    val storedIds: Any,
    val duplicates: Any,
    val existingIds: Any,
    val database: Any
) : OnCompleteListener<QuerySnapshot> {
    /**
     * Runs the branch for syncType 0 to 4 and changes the caller's lists in place: cloudItems,
     * storedIds, duplicates and existingIds grow or shrink, so the caller sees the results after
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
                    val cloudSubjects = cloudItems as MutableList<Subject>
                    val storedSubjects = storedItems as MutableList<Subject>
                    val subjectIds = storedIds as MutableList<Long>
                    val duplicateSubjects = duplicates as MutableList<Subject>
                    val existingSubjectIds = existingIds as MutableList<Int>
                    // Each fetched document is appended to cloudSubjects before matching. A
                    // document whose "a" equals a stored item's "a" is therefore appended and then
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
                        cloudSubjects.add(subject)
                        // This block is skipped while storedSubjects is empty, so subjectIds then
                        // keeps only what the caller passed in.
                        if(storedSubjects.size > 0 && cloudSubjects.size > 0) {
                            for (storedSubject in storedSubjects) {
                                // Iterating a toList() snapshot lets cloudSubjects be changed
                                // inside the loop without a ConcurrentModificationException.
                                for(cloudSubject in cloudSubjects.toList()) {
                                    if(storedSubject.subjectId == cloudSubject.subjectId) {
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("subjects").document(document.id).delete()
                                        // Removes every cloud entry with a matching "a", including
                                        // items added by the caller, not just the one appended
                                        // above.
                                        cloudSubjects.remove(cloudSubject)
                                    }
                                }
                                // Each stored id is appended once per fetched document. With 3
                                // documents and 2 stored items, subjectIds gains 6 entries. Only
                                // membership is tested later, so the repeats have no effect on the
                                // result.
                                subjectIds.add(storedSubject.subjectId.toLong())
                            }
                        }
                        // The ids are compared as Long. The int ids from the stored items were
                        // widened with toLong() so that they compare equal here.
                        if (!subjectIds.contains(document.data?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                activity
                            ).uid).collection("subjects").document(document.id).delete()
                        }
                    }
                    // One entry is added to duplicateSubjects per equal cloud/stored pair. The
                    // same stored item is added again for each cloud item that shares its "a".
                    if (cloudSubjects.size > 0) {
                        for (cloudSubject in cloudSubjects) {
                            if (storedSubjects.size > 0) {
                                for (storedSubject in storedSubjects) {
                                    if (storedSubject.subjectId == cloudSubject.subjectId) {
                                        duplicateSubjects.add(storedSubject)
                                    }
                                }
                            }
                        }
                        // The duplicate ids are re-added for every cloud item. With 3 cloud items
                        // and 2 duplicates, existingSubjectIds gains 6 entries.
                        for (cloudSubject in cloudSubjects) {
                            if (duplicateSubjects.size > 0) {
                                for (duplicate in duplicateSubjects) {
                                    existingSubjectIds.add(duplicate.subjectId)
                                }
                            }
                            // Cloud items are written to the database and the collection only when
                            // storedSubjects is empty. In that case duplicateSubjects gains
                            // nothing in this call, so only ids the caller passed in can block an
                            // insert.
                            if (storedSubjects.size == 0) {
                                if (!existingSubjectIds.contains(cloudSubject.subjectId)) {
                                    (database as TimetableDatabase).insertSubject(cloudSubject)
                                    (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                        activity
                                    ).uid).collection("subjects")).add(firestoreData(cloudSubject))
                                }
                            }
                        }
                    }
                    // Each stored item whose "a" is not in existingSubjectIds is passed to
                    // collection.add. An id matched by any cloud item is skipped.
                    if (storedSubjects.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("subjects")).also { collection ->
                            for (storedSubject in storedSubjects) {
                                if (!existingSubjectIds.contains(storedSubject.subjectId)) {
                                    collection.add(firestoreData(storedSubject))
                                }
                            }
                        }
                    }
                }
            }
            // This follows the subjects flow against "timetable", with two differences. Documents
            // are read with fromFirestoreData(TimetableEntry::class.java, ...), which adds one
            // entry per document. Matched cloud entries are never removed.
            1 -> {
                if (task.isSuccessful && task.result != null) {
                    val result = task.result
                    val cloudTimetableEntries = cloudItems as MutableList<TimetableEntry>
                    val storedTimetableEntries = storedItems as MutableList<TimetableEntry>
                    val timetableIds = storedIds as MutableList<Long>
                    val duplicateTimetableEntries = duplicates as MutableList<TimetableEntry>
                    val existingTimetableIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        cloudTimetableEntries.add(fromFirestoreData(TimetableEntry::class.java, document.data))
                        if(storedTimetableEntries.size > 0 && cloudTimetableEntries.size > 0) {
                            for(storedTimetableEntry in storedTimetableEntries) {
                                // Remote ids are appended once per fetched document, and only
                                // while both lists are non-empty.
                                timetableIds.add(storedTimetableEntry.id.toLong())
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
                    if (cloudTimetableEntries.size > 0) {
                        for (cloudTimetableEntry in cloudTimetableEntries) {
                            if (storedTimetableEntries.size > 0) {
                                for (storedTimetableEntry in storedTimetableEntries) {
                                    if (storedTimetableEntry.id == cloudTimetableEntry.id) {
                                        duplicateTimetableEntries.add(storedTimetableEntry)
                                    }
                                }
                            }
                        }
                        for (cloudTimetableEntry in cloudTimetableEntries) {
                            if (duplicateTimetableEntries.size > 0) {
                                for (duplicate in duplicateTimetableEntries) {
                                    existingTimetableIds.add(duplicate.id)
                                }
                            }
                            if (storedTimetableEntries.size == 0) {
                                if (!existingTimetableIds.contains(cloudTimetableEntry.id)) {
                                    cloudTimetableEntry.id = (database as TimetableDatabase).insertTimetableEntry(cloudTimetableEntry).toInt()
                                    // The alarm is scheduled only after the entry is inserted into
                                    // the database. It runs only for entries written in this branch.
                                    MainActivity.scheduleAlarmFor(activity as MainActivity, cloudTimetableEntry)
                                    (MainActivity.getFirestore(activity as MainActivity).collection("users")
                                        .document(MainActivity.getUser(activity).uid).collection("timetable")).add(firestoreData(cloudTimetableEntry))
                                }
                            }
                        }
                    }
                    if (storedTimetableEntries.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("timetable")).also { collection ->
                            for (storedTimetableEntry in storedTimetableEntries) {
                                if (!existingTimetableIds.contains(storedTimetableEntry.id)) {
                                    collection.add(firestoreData(storedTimetableEntry))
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
                    val cloudReviews = cloudItems as MutableList<Review>
                    val storedReviews = storedItems as MutableList<Review>
                    val reviewIds = storedIds as MutableList<Long>
                    val duplicateReviews = duplicates as MutableList<Review>
                    val existingReviewIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        cloudReviews.add(fromFirestoreData(Review::class.java, document.data))
                        if(storedReviews.size > 0 && cloudReviews.size > 0) {
                            for (storedReview in storedReviews) {
                                for (cloudReview in cloudReviews.toList()) {
                                    if (storedReview.id == cloudReview.id) {
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("review").document(document.id).delete()
                                        cloudReviews.remove(cloudReview)
                                    }
                                }
                                reviewIds.add(storedReview.id.toLong())
                            }
                        }
                        if (!reviewIds.contains(document.data?.getValue("a") as Long)) {
                            MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                activity
                            ).uid).collection("review").document(document.id).delete()
                        }
                    }
                    // No size check is made on storedReviews here. Looping over an empty list adds
                    // nothing.
                    if (cloudReviews.size > 0) {
                        for (cloudReview in cloudReviews) {
                            for (storedReview in storedReviews) {
                                if (storedReview.id == cloudReview.id) {
                                    duplicateReviews.add(storedReview)
                                }
                            }
                        }
                        for (cloudReview in cloudReviews) {
                            if (duplicateReviews.size > 0) {
                                for (duplicate in duplicateReviews) {
                                    existingReviewIds.add(duplicate.id)
                                }
                            }
                            // This branch runs only when storedReviews is empty.
                            if (storedReviews.size == 0 && !existingReviewIds.contains(cloudReview.id)) {
                                (database as TimetableDatabase).insertReview(cloudReview)
                                (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                    activity
                                ).uid).collection("review")).add(firestoreData(cloudReview))
                            }
                        }
                    }
                    if (storedReviews.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("review")).also { collection ->
                            for (storedReview in storedReviews) {
                                if (!existingReviewIds.contains(storedReview.id)) {
                                    collection.add(firestoreData(storedReview))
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
                    val cloudTasks = cloudItems as MutableList<Task>
                    val storedTasks = storedItems as MutableList<Task>
                    val taskIds = storedIds as MutableList<Long>
                    val duplicateTasks = duplicates as MutableList<Task>
                    val existingTaskIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        cloudTasks.add(fromFirestoreData(Task::class.java, document.data))
                        if(storedTasks.size > 0 && cloudTasks.size > 0) {
                            for(storedTask in storedTasks) {
                                for(cloudTask in cloudTasks.toList()) {
                                    if(storedTask.taskId == cloudTask.taskId)  {
                                        // The path ends in the current document's document.id
                                        // under users/<uid>/tasks.
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("tasks").document(document.id).delete()
                                        cloudTasks.remove(cloudTask)
                                    }
                                }
                                taskIds.add(storedTask.taskId.toLong())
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
                    if (cloudTasks.size > 0) {
                        for (cloudTask in cloudTasks) {
                            for (storedTask in storedTasks) {
                                if (storedTask.taskId == cloudTask.taskId) {
                                    duplicateTasks.add(storedTask)
                                }
                            }
                        }
                        for (cloudTask in cloudTasks) {
                            if (duplicateTasks.size > 0) {
                                for (duplicate in duplicateTasks) {
                                    existingTaskIds.add(duplicate.taskId)
                                }
                            }
                            // Cloud tasks are stored and sent only when storedTasks is empty and
                            // their "a" is not in existingTaskIds.
                            if (storedTasks.size == 0 && !existingTaskIds.contains(cloudTask.taskId)) {
                                (database as TimetableDatabase).insertTask(cloudTask)
                                (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                    activity
                                ).uid).collection("tasks")).add(firestoreData(cloudTask))
                            }
                        }
                    }
                    if (storedTasks.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("tasks")).also { collection ->
                            for (storedTask in storedTasks) {
                                if (!existingTaskIds.contains(storedTask.taskId)) {
                                    collection.add(firestoreData(storedTask))
                                }
                            }
                        }
                    }
                }
            }
            // This follows the reviews flow against the "topics" collection, with items read
            // through fromFirestoreData(Topic::class.java, ...).
            4 -> {
                if(task.isSuccessful && task.result != null) {
                    val result = task.result
                    val cloudTopics = cloudItems as MutableList<Topic>
                    val storedTopics = storedItems as MutableList<Topic>
                    val topicIds = storedIds as MutableList<Long>
                    val duplicateTopics = duplicates as MutableList<Topic>
                    val existingTopicIds = existingIds as MutableList<Int>
                    for (document in result!!) {
                        cloudTopics.add(fromFirestoreData(Topic::class.java, document.data))
                        if(storedTopics.size > 0 && cloudTopics.size > 0) {
                            for(storedTopic in storedTopics) {
                                for(cloudTopic in cloudTopics.toList()) {
                                    if(storedTopic.topicId == cloudTopic.topicId) {
                                        MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                            activity
                                        ).uid).collection("topics").document(document.id).delete()
                                        cloudTopics.remove(cloudTopic)
                                    }
                                }
                                topicIds.add(storedTopic.topicId.toLong())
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
                    if (cloudTopics.size > 0) {
                        for (cloudTopic in cloudTopics) {
                            for (storedTopic in storedTopics) {
                                if (storedTopic.topicId == cloudTopic.topicId) {
                                    duplicateTopics.add(storedTopic)
                                }
                            }
                        }
                        for (cloudTopic in cloudTopics) {
                            if (duplicateTopics.size > 0) {
                                for (duplicate in duplicateTopics) {
                                    existingTopicIds.add(duplicate.topicId)
                                }
                            }
                            // Topics reach the database and the collection only when no stored topics
                            // were given.
                            if (storedTopics.size == 0 && !existingTopicIds.contains(cloudTopic.topicId)) {
                                (database as TimetableDatabase).insertTopic(cloudTopic)
                                (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                                    activity
                                ).uid).collection("topics")).add(firestoreData(cloudTopic))
                            }
                        }
                    }
                    if (storedTopics.size > 0) {
                        (MainActivity.getFirestore(activity as MainActivity).collection("users").document(MainActivity.getUser(
                            activity
                        ).uid).collection("topics")).also { collection ->
                            for (storedTopic in storedTopics) {
                                // A stored topic is skipped if any cloud topic shares its "a".
                                if (!existingTopicIds.contains(storedTopic.topicId)) {
                                    collection.add(firestoreData(storedTopic))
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
