// Stand-in for the Flutter engine: a LOCALE attribute, with its locale tag.
package io.flutter.view;

public class LocaleStringAttribute extends StringAttribute {
    public String locale;
}
