// Stands in for androidx.work's WorkManager implementation: one for the process, holding the stored work specs.
package androidx.work.impl;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkManagerImpl {

    private static WorkManagerImpl instance;

    /** The work database. */
    public final WorkDatabase workDatabase = new WorkDatabase();

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            // Made on first call with an empty in-memory store, the context ignored; androidx sets
            // its instance up from a Configuration, backed by a Room database.
            instance = new WorkManagerImpl();
        }
        return instance;
    }

    public static final class WorkDatabase {

        private final WorkSpecDao specs = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return specs;
        }
    }

    public static final class WorkSpecDao {

        /** The stored specs by id. */
        public final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

        /** The spec with the id, or null. */
        public WorkSpec getWorkSpec(String id) {
            return specs.get(id);
        }
    }
}
