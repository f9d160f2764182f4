package com.privetix.jallevo.presentation.component.subscaleimageview;

/**
 * Makes the sources that a SubsamplingScaleImageView shows.
 */
public class ImageSourceFactory {

    /**
     * An image file, by its path (or a file:// uri).
     */
    public static ImageSource uri(String uri) {
        return new ImageSource(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
    }

    /**
     * Where an image comes from: a file.
     */
    public static final class ImageSource {
        final String path;

        ImageSource(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
