// Stand-in for Cloud Firestore: a small working in-memory database (not served by any registry).
// One store per process, shared through getInstance(); only the members the app calls are here.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Document path ("users/u1/subjects/id") -> its fields; sorted, so a collection lists by id. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private long lastAutoId;

    FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, data);
    }

    synchronized void remove(String path) {
        documents.remove(path);
    }

    /** The documents directly under collectionPath, in document id order. */
    synchronized List<QueryDocumentSnapshot> list(String collectionPath) {
        String prefix = collectionPath + "/";
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) {
                break;
            }
            String id = e.getKey().substring(prefix.length());
            if (id.indexOf('/') < 0) {
                result.add(new QueryDocumentSnapshot(id, e.getValue()));
            }
        }
        return result;
    }

    /** 20 characters like a real auto id; ascending, so documents list in the order they were added. */
    synchronized String newAutoId() {
        lastAutoId++;
        return String.format("%020d", lastAutoId);
    }
}
