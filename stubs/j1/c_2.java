// Stand-in for Play services' API client: it can be disconnected, with a reason.
package j1;

public class c_2 {

    /** The reason of the last disconnect; null while it was never disconnected. */
    public volatile String a;

    /**
     * This stub only stores the reason; the Play services client stores it and then disconnects.
     */
    public void j(String reason) {
        a = reason;
    }
}
