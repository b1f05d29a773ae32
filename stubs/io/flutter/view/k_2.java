// Stand-in for the Flutter engine: a LOCALE attribute, d being its locale tag.
package io.flutter.view;

public class k_2 extends m {
    public String d;
}
