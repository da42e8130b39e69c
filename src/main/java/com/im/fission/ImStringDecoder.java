/*
 * Hands back its argument unchanged, so decode of any string, null included, gives that same
 * string.
 */
package com.im.fission;

/**
 * The share data's hidden strings pass through here. It decodes nothing: it hands back what it is given.
 */
public final class ImStringDecoder {
    private ImStringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
