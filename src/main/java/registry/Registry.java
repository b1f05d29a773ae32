/*
 * Takes shallow HashMap copies of the holder's text, spans, locale and url slots as key
 * serializers, key parsers, parameters serializers and parameters parsers. Each slot must hold a
 * Map, or the cast throws ClassCastException.
 */
package registry;

import java.util.HashMap;
import java.util.Map;

import app.crypto.MultiPurposeHolder;

/**
 * Copies of a kind-6 holder's four maps.
 */
public final class Registry {
    public final Map keySerializers;
    public final Map keyParsers;
    public final Map parametersSerializers;
    public final Map parametersParsers;

    public Registry(MultiPurposeHolder builder) {
        this.keySerializers = new HashMap((Map) builder.text);
        this.keyParsers = new HashMap((Map) builder.spans);
        this.parametersSerializers = new HashMap((Map) builder.locale);
        this.parametersParsers = new HashMap((Map) builder.url);
    }
}
