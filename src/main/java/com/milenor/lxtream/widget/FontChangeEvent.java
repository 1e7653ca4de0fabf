package com.milenor.lxtream.widget;

/** Posted on the EventBus when the font setting changes; screens recreate themselves. */
public class FontChangeEvent {

    private final boolean fontChanged;

    public FontChangeEvent(boolean fontChanged) {
        this.fontChanged = fontChanged;
    }

    public boolean isFontChanged() {
        return fontChanged;
    }

    public boolean getValue() {
        return fontChanged;
    }
}
