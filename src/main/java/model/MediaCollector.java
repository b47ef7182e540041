/*
 * Sorts found media into video, audio and image lists of ResultItem, building each item with its
 * media type and, when unnamed, the page title. addPrimary and addSecondary file by a fixed type;
 * addItem files by the type string. Readers get the live lists, not copies.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import app.download.model.MediaType;
import app.download.model.ResultItem;

/**
 * The media found on the current page, filed by type. Fetch tasks add to it from their own
 * threads, so the adds are synchronized.
 */
public class MediaCollector {
    private List<ResultItem> videos = new ArrayList<>();
    private final List<ResultItem> audios = new ArrayList<>();
    private final List<ResultItem> images = new ArrayList<>();
    private String pageTitle;

    /** Adds a video. */
    public synchronized void addPrimary(String size, String type, String link, String name, String page) {
        videos.add(item(size, type, link, name, page, MediaType.VIDEO));
    }

    /** Adds an audio. */
    public synchronized void addSecondary(String size, String type, String link, String name, String page) {
        audios.add(item(size, type, link, name, page, MediaType.AUDIO));
    }

    /** Files the item by its type string: image, audio, or else video ("m3u8" included). */
    public synchronized void addItem(String size, String type, String link, String name, String page) {
        // Matching is by substring, case ignored: "image/png" goes to images, "audio/mp4" to
        // audios, and "m3u8", "video/mp4" or null to videos.
        String t = type == null ? "" : type.toLowerCase();
        if (t.contains("image")) {
            images.add(item(size, type, link, name, page, MediaType.IMAGE));
        } else if (t.contains("audio")) {
            audios.add(item(size, type, link, name, page, MediaType.AUDIO));
        } else {
            videos.add(item(size, type, link, name, page, MediaType.VIDEO));
        }
    }

    /** An item without a name takes the page title. */
    private ResultItem item(String size, String type, String link, String name, String page, MediaType mediaType) {
        // The title is read when the item is built, so setPageTitle must come before the adds it
        // should apply to; items already made keep their title. It can be null.
        String title = name == null || name.isEmpty() ? pageTitle : name;
        return new ResultItem(size, type, link, title, page, mediaType);
    }

    public List<ResultItem> getVideos() {
        return videos;
    }

    public List<ResultItem> getAudios() {
        return audios;
    }

    public List<ResultItem> getImages() {
        return images;
    }

    public synchronized void setVideos(List<ResultItem> videos) {
        // Replaces the list itself; later adds and getVideos use the passed list.
        this.videos = videos;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /** The items of one type. */
    public List<ResultItem> get(MediaType type) {
        // Null or any other type falls to videos.
        if (type == MediaType.IMAGE) return images;
        if (type == MediaType.AUDIO) return audios;
        return videos;
    }
}
