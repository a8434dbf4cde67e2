// Stand-in for Cloud Firestore: a document of a QuerySnapshot (it exists, so getData() is never null).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
