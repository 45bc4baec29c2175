// Stands in for androidx.work's WorkManager implementation: one for the process, holding the stored work specs.
package j0;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {

    private static k_2 instance;

    /** The work database. */
    public final Database i = new Database();

    public static synchronized k_2 H(Context context) {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    public static final class Database {

        private final SpecDao specs = new SpecDao();

        public SpecDao n() {
            return specs;
        }
    }

    public static final class SpecDao {

        /** The stored specs by id. */
        public final Map<String, r0.i_2> specs = new ConcurrentHashMap<>();

        /** The spec with the id, or null. */
        public r0.i_2 m(String id) {
            return specs.get(id);
        }
    }
}
