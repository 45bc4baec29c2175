package wrapper;

import android.os.IInterface;

/**
 * An object handed across a binder: its binder is what travels.
 */
public interface WrappedObject extends IInterface {
}
