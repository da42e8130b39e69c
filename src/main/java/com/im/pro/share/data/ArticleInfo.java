/*
 * Holds one article record read from a JSONObject. fromJson first lets BaseModel read its own
 * part, then keeps the raw object and copies each field under a key obtained from
 * ImStringDecoder.decode, and the getters return those copies. toString joins every field,
 * including the extra fields inherited from BaseModel and the raw JSON, into one debug string.
 * Until fromJson runs with a non-null object, the string fields are null and the numbers are zero.
 */
package com.im.pro.share.data;

import org.json.JSONObject;

import com.im.fission.ImStringDecoder;

public class ArticleInfo extends BaseModel {

    int statusCode;
    String title;
    String url;
    String icon;
    String description;
    String link;
    int type;
    int page;
    int quality;
    String subtitle;
    String keyword;
    String cover;
    String tag;
    String author;
    long duration;
    /**
     * Holds the caller's own JSONObject from the last non-null fromJson call, since the assignment
     * copies only the reference; toString prints it at the end.
     */
    JSONObject json;

    @Override
    public void fromJson(int position, JSONObject json) {
        super.fromJson(position, json);
        // With a null argument nothing in this class changes, so the fields keep their earlier
        // values or Java defaults, and only BaseModel's handling runs.
        if (json != null) {
            this.json = json;
            // optInt and optString never throw on a missing key: they fall back to 0 and an empty
            // string, so an absent key gives those values rather than null.
            statusCode = json.optInt(ImStringDecoder.decode(""));
            title = json.optString(ImStringDecoder.decode(""));
            url = json.optString(ImStringDecoder.decode(""));
            icon = json.optString(ImStringDecoder.decode(""));
            description = json.optString(ImStringDecoder.decode(""));
            link = json.optString(ImStringDecoder.decode(""));
            type = json.optInt(ImStringDecoder.decode(""));
            subtitle = json.optString(ImStringDecoder.decode(""));
            keyword = json.optString(ImStringDecoder.decode(""));
            cover = json.optString(ImStringDecoder.decode(""));
            tag = json.optString(ImStringDecoder.decode(""));
            author = json.optString(ImStringDecoder.decode(""));
            // Unlike the other fields, these three have explicit fallbacks. A missing or
            // unparsable duration gives 150, page gives 1 and quality gives 90, so an object
            // without the page key still yields getPage() == 1.
            duration = json.optLong(ImStringDecoder.decode(""), 150);
            page = json.optInt(ImStringDecoder.decode(""), 1);
            quality = json.optInt(ImStringDecoder.decode(""), 90);
        }
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIcon() {
        return icon;
    }

    public int getQuality() {
        return quality;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getPage() {
        return page;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {

        // Only string-valued fields get a closing quote after them. Numbers, the extras other than
        // extraLabel, and json are appended bare, and the whole result ends with a closing brace.
        return  ImStringDecoder.decode("") + statusCode +
                ImStringDecoder.decode("") + title + '\'' +
                ImStringDecoder.decode("") + url + '\'' +
                ImStringDecoder.decode("") + icon + '\'' +
                ImStringDecoder.decode("") + description + '\'' +
                ImStringDecoder.decode("") + link + '\'' +
                ImStringDecoder.decode("") + type +
                ImStringDecoder.decode("") + subtitle + '\'' +
                ImStringDecoder.decode("") + keyword + '\'' +
                ImStringDecoder.decode("") + cover + '\'' +
                ImStringDecoder.decode("") + tag + '\'' +
                ImStringDecoder.decode("") + author + '\'' +
                ImStringDecoder.decode("") + duration +
                ImStringDecoder.decode("") + quality +
                ImStringDecoder.decode("") + page +
                ImStringDecoder.decode("") + extraIcon +
                ImStringDecoder.decode("") + extraLabel + '\'' +
                ImStringDecoder.decode("") + extraIntent +
                ImStringDecoder.decode("") + extraRequestCode +
                ImStringDecoder.decode("") + extraTag +
                ImStringDecoder.decode("") + extraOne +
                ImStringDecoder.decode("") + extraTwo +
                ImStringDecoder.decode("") + json +
                '}';
    }


}
