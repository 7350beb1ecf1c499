// Part of the in-memory replacement for Firebase Realtime Database: one node of the tree, by
// path. setValue stores the object's fields as the node's tree (null removes the node); a single
// value event hands a snapshot of the node to the listener on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] segments;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.segments = path.replaceAll("^/+|/+$", "").split("/+");
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, String.join("/", segments) + "/" + name);
    }

    /**
     * Stores at once and returns nothing, unlike Firebase, whose setValue returns a Task.
     */
    public void setValue(Object value) {
        JsonObject parent = database.root;
        for (int i = 0; i < segments.length - 1; i++) {
            JsonElement next = parent.get(segments[i]);
            if (next == null || !next.isJsonObject()) {
                if (value == null) return;
                next = new JsonObject();
                parent.add(segments[i], next);
            }
            parent = next.getAsJsonObject();
        }
        String last = segments[segments.length - 1];
        // Leaves an emptied parent as an empty object that later reads return, whereas Firebase
        // drops empty nodes.
        if (value == null) parent.remove(last);
        else parent.add(last, new Gson().toJsonTree(value));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(read())));
    }

    private JsonElement read() {
        JsonElement node = database.root;
        for (String segment : segments) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(segment);
        }
        return node == null ? null : node.deepCopy();
    }
}
