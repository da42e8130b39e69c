/*
 * Hands back its argument unchanged, so decode of any string, null included, gives that same
 * string to the caller.
 */
package com.sunflower.im.utils;

/**
 * The receiver's hidden strings pass through here. It decodes nothing: it hands back what it is given.
 */
public final class SunflowerStringDecoder {
    private SunflowerStringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
