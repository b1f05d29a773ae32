// Stand-in for the Flutter engine: an accessibility string attribute over the range a to b.
package io.flutter.view;

public class m {
    public enum Kind {
        SPELLOUT,
        LOCALE
    }

    public int a;
    public int b;
    public Kind c;
}
