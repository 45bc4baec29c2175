package app.connection;

/**
 * The sign-in step of t's client; when the account must sign in first, t's calls fail with code 4
 * (TaskRunnable case 6).
 */
public final class M_2 {
    public final B_2 t;

    public M_2(B_2 t) {
        this.t = t;
    }
}
