/*
 * A response transform whose apply returns its input unchanged, so the response passes on as it
 * is.
 */
package transforms;

import org.json.JSONObject;

import java.util.function.Function;

/**
 * Pre-processes an ad response for its request body (ad SDK piece, plain): it hands the response on.
 */
public final class JsonTransform implements Function<Object, Object> {
    public JsonTransform(JSONObject body, int kind, Object response) {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
