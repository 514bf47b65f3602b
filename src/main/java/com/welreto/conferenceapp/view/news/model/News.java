/*
 * Immutable, serializable value for one news item. Title, description and date are kept as the
 * strings given, and the published timestamp is a boxed Long that may be null.
 */
package com.welreto.conferenceapp.view.news.model;

import java.io.Serializable;

/**
 * Class representing one news, i.e the news item as a whole.
 *
 */
public class News implements Serializable {

    private final String title;
    private final String description;
    private final String date;
    private final Long publishedTimestamp;

    public News(String title, String description, String date, Long publishedTimestamp) {
        this.title = title;
        this.description = description;
        this.date = date;
        this.publishedTimestamp = publishedTimestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public Long getPublishedTimestamp() {
        return publishedTimestamp;
    }

    @Override
    public String toString() {
        // Leaves out publishedTimestamp and does not quote date, so two items that differ only in
        // their timestamp print the same.
        return "News{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", date=" + date +
                '}';
    }
}
