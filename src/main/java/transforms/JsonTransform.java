package transforms;

import org.json.JSONObject;

import java.util.function.Function;

/**
 * Pre-processes an ad response for its request body (ad SDK piece, plain): it hands the response on.
 */
public final class JsonTransform implements Function<Object, Object> {
    public final JSONObject body;
    public final int kind;
    public final Object response;

    public JsonTransform(JSONObject body, int kind, Object response) {
        this.body = body;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
