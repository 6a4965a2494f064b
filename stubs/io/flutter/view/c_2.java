// Stand-in for Flutter's semantics actions.
package io.flutter.view;

public enum c_2 {
    TAP, SCROLL_UP
}
