// Stand-in for Cloud Firestore: a collection path in the in-memory store of FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** Stores data (a Map, or an object whose public fields become the fields) under a new id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(firestore.newAutoId());
        firestore.write(document.getPath(), DocumentSnapshot.toFields(data));
        return Tasks.forResult(document);
    }

    /** All documents of this collection as they are now. */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(firestore.list(path)));
    }
}
