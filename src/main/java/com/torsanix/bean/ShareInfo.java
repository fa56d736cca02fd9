/*
 * Serializable bundle of the logo URL, title, text and link for a share.
 */
package com.torsanix.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public String logoUrl;
    public String title;
    public String text;
    public String shareUrl;

    /**
     * Wraps each field in single quotes, so a null field prints as the word null inside them, for
     * example logoUrl='null'.
     */
    @Override
    public String toString() {
        return "ShareInfo{" +
                "logoUrl='" + logoUrl + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
