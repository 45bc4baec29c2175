// Stand-in for Play services' once-a-process guard of the availability notification's cancel.
package i1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h {

    public static final AtomicBoolean a = new AtomicBoolean();

    private h() {
    }
}
