/*
 * Immutable holder of one HTML string, returned unchanged by getVideoUrl.
 */
package jalnobex;

/**
 * One workout video: the HTML iframe snippet that VideoAdapter loads into a WebView.
 */
public class YtVideos {

    private final String videoUrl;

    public YtVideos(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
