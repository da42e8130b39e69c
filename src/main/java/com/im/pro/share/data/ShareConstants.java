/*
 * Exposes five public static String keys, each set once from ImStringDecoder.decode; they are not
 * final and can be reassigned.
 */
package com.im.pro.share.data;

import com.im.fission.ImStringDecoder;

public class ShareConstants {

    static{
        // Java initializes statics in source order, so this block runs before the fields below and
        // its four results are discarded.
        ImStringDecoder.decode("");
        ImStringDecoder.decode("");
        ImStringDecoder.decode("");
        ImStringDecoder.decode("");

    }
    public static String keyOne= ImStringDecoder.decode("");
    public  static String keyTwo=ImStringDecoder.decode("");
    public  static String keyThree=ImStringDecoder.decode("");
    public  static String keyFour=ImStringDecoder.decode("");
    public  static String keyFive=ImStringDecoder.decode("");
}
