/*
 * Holds a list item's position, which fromJson records without reading anything from the JSON,
 * plus protected extra fields that subclasses can read and set; extraRequestCode starts at -1
 * rather than the int default of 0.
 */
package com.im.pro.share.data;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import org.json.JSONObject;

/** A share list's item: its place in the list, read from JSON, and the share target's facts beside it. */
public class BaseModel {
    protected int position;
    protected Drawable extraIcon;
    protected String extraLabel;
    protected Intent extraIntent;
    protected int extraRequestCode = -1;
    protected Object extraTag;
    protected Object extraOne;
    protected Object extraTwo;

    public void fromJson(int position, JSONObject json) {
        this.position = position;
    }
}
