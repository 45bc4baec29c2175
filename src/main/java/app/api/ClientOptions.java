/*
 * A value object keyed on account alone: options with the same account, including two null
 * accounts, are equal and hash alike.
 */
package app.api;

/**
 * The options a client is built with. Equal options let clients share one connection.
 */
public final class ClientOptions {
    public final String account;

    public ClientOptions(String account) {
        this.account = account;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClientOptions && java.util.Objects.equals(account, ((ClientOptions) o).account);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null account hashes to 0.
        return java.util.Objects.hashCode(account);
    }
}
