package com.privetix.jallevo.infrastructure.helper;

import com.privetix.common.util.StorageUtils;

import java.io.File;

/**
 * The subtitle fonts: where they are kept (ttf/ under the app's storage) and what is known of
 * one (FontFile).
 */
public class FontDownloadUtils {

    public static File getFontDir() {
        return new File(StorageUtils.getSaveRootPath(), "ttf");
    }

    /**
     * A font: its name, its file name and where it is downloaded from.
     */
    public static class FontFile {
        private boolean downloaded;
        private final String name;
        private final String fileName;
        private String url;

        public FontFile(boolean downloaded, String name, String fileName) {
            this.downloaded = downloaded;
            this.name = name;
            this.fileName = fileName;
        }

        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }

        public String getName() {
            return name;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public File getFile() {
            return new File(getFontDir(), fileName);
        }
    }
}
