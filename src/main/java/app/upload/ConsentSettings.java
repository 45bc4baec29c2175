/*
 * Parses a consent string into an enum-keyed map, compares two parsed settings type by type, and
 * writes the map back in the same format. EnumMap keeps entries in enum declaration order, so
 * toString output is the same whatever order the input had.
 */
package app.upload;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * A package's consent: granted (true) or denied (false) for each type it names. Its string form is
 * "ad_storage=granted,analytics_storage=denied"; unknown types and values are skipped.
 */
public final class ConsentSettings {
    public final Map<ConsentType, Boolean> settings = new EnumMap<>(ConsentType.class);

    public static ConsentSettings parse(String consent) {
        final ConsentSettings parsed = new ConsentSettings();
        // A null string yields an empty settings object rather than null.
        if (consent == null)
            return parsed;
        for (String entry : consent.split(",")) {
            // The limit of 2 keeps any further '=' inside the value, which then fails the value
            // check; for example, 'ad_storage=granted=x' is dropped.
            final String[] pair = entry.trim().split("=", 2);
            // matches needs the whole value. Only the whole entry is trimmed, so 'ad_storage =
            // granted' yields ' granted' and is skipped.
            if (pair.length < 2 || !pair[1].matches("granted|denied"))
                continue;
            try {
                // Keys are upper-cased in the root locale for valueOf. A repeated type keeps the
                // last value, so 'ad_storage=denied,ad_storage=granted' stores true.
                parsed.settings.put(ConsentType.valueOf(pair[0].toUpperCase(Locale.ROOT)), pair[1].equals("granted"));
            } catch (IllegalArgumentException e) {
                // Not a type of this version.
            }
        }
        return parsed;
    }

    /**
     * Whether any of types is set otherwise here than in previous (null: nothing set before).
     */
    public boolean isUpdatedFrom(ConsentSettings previous, ConsentType... types) {
        // A type missing on both sides compares equal as null. When previous is null, any type set
        // here counts as updated.
        for (ConsentType type : types)
            if (!Objects.equals(settings.get(type), previous == null ? null : previous.settings.get(type)))
                return true;
        return false;
    }

    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder();
        // The comma is added only once text is non-empty, so the output has no leading comma.
        for (Map.Entry<ConsentType, Boolean> entry : settings.entrySet())
            text.append(text.length() == 0 ? "" : ",").append(entry.getKey().name().toLowerCase(Locale.ROOT))
                .append(entry.getValue() ? "=granted" : "=denied");
        return text.toString();
    }
}
