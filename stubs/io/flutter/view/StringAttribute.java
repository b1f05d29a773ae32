// Stand-in for the Flutter engine: an accessibility string attribute over the range start to end.
package io.flutter.view;

public class StringAttribute {
    public enum Kind {
        SPELLOUT,
        LOCALE
    }

    public int start;
    public int end;
    public Kind kind;
}
