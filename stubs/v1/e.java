// Stand-in for Play services' app set ID store: the preferences it keeps the ID in.
package v1;

import android.content.Context;
import android.content.SharedPreferences;

public final class e {

    public final Object o;

    public e(Context context) {
        this.o = context;
    }

    public static SharedPreferences A(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
