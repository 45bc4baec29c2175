// Stands in for the layout-direction helper of the fast-scroll list.
package J1;

import android.content.res.Resources;
import android.view.View;

public final class b_2 {

    /** Whether the resources' layout runs right to left. */
    public static boolean n(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
