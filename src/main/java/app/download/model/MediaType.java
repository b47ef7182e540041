/*
 * Three media kinds used to group page results and to pick storage folders.
 */
package app.download.model;

/**
 * The kinds of media a page can offer for download.
 */
public enum MediaType {
    VIDEO, AUDIO, IMAGE
}
