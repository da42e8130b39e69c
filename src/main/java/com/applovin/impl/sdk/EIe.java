/*
 * Returns its argument unchanged, so a caller of EIe gets back exactly the string it passed in,
 * null included.
 */
package com.applovin.impl.sdk;

/**
 * The code's hidden strings pass through here. It decodes nothing: it hands back what it is given.
 */
public final class EIe {
    private EIe() {
    }

    public static String EIe(String s) {
        return s;
    }
}
