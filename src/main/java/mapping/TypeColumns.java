package mapping;

import java.lang.reflect.Field;
import java.util.Locale;

import tuple.ValueTriple;

/**
 * The lookup the type mappers share. A type is the name of one of the kind's SDK constants after
 * its prefix, in lowerCamelCase: TYPE_FAX_WORK is "faxWork", PROTOCOL_GOOGLE_TALK is
 * "googleTalk". "custom", null and any other name give the custom constant with the label.
 */
final class TypeColumns {
    static ValueTriple toColumns(String mimeType, Class kind, String prefix, String type, String label) {
        try {
            for (Field field : kind.getFields()) {
                String name = field.getName();
                // CUSTOM is skipped here, so it only comes from the fallback, which carries the
                // label.
                if (name.startsWith(prefix) && !name.equals(prefix + "CUSTOM") && camelCase(name.substring(prefix.length())).equals(type)) {
                    // A matched type drops the label: third is null.
                    return new ValueTriple(mimeType, field.getInt(null), null);
                }
            }
            return new ValueTriple(mimeType, kind.getField(prefix + "CUSTOM").getInt(null), label);
        } catch (ReflectiveOperationException e) {
            // A missing CUSTOM constant ends up here, rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static String camelCase(String constantName) {
        StringBuilder builder = new StringBuilder();
        // Locale.US keeps lower-casing the same on every device locale, such as Turkish with its
        // dotless i.
        for (String word : constantName.toLowerCase(Locale.US).split("_")) {
            // The first word stays lower case and later ones get a capital: MMS gives "mms".
            builder.append(builder.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return builder.toString();
    }
}
