/*
 * Keeps the intro-clip lists as XML files in one storage folder and turns them into bean lists and
 * back. Reading goes through one pull-parser loop, readVideos, which builds plain beans for the
 * offered list and local beans for the downloaded list, and hands each element's text to readField
 * or readText; parseHeadVersion scans its own file for a single number. Writing is split in two:
 * saveHeadVideo builds the XML text in memory and saveXml puts a string on disk, so persisting the
 * local list needs both, in that order. The read methods catch I/O, XML and number errors, log
 * them and return what they have.
 */
package com.privetix.jallevo.application.beans.head;

import android.util.Xml;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.video.bean.HeadText;
import com.privetix.jallevo.video.bean.LocalVideoHead;
import com.privetix.jallevo.video.bean.VideoHeadBean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The head videos (intro clips) as XML files in the "videoheaderclip" folder: head.xml lists the
 * heads on offer, headVersion.xml holds the version of that list, and localHeadVideo.xml the heads
 * downloaded to this device. Each head is a video element whose head_primary_key comes first, so
 * VideoHeaderVO.parse(fileName, primaryKey) reads the local file too.
 */
public class HeadVideoStore {

    /**
     * parseHeadVersion's answer when no version file is kept yet.
     */
    private static final int NO_VERSION_FILE = -101;

    /**
     * Every file path below is this folder plus a slash and a file name; the folder is looked up
     * again on each call rather than kept in a field.
     */
    private static String folder() {
        return AppDirectory._getOrMakePath("videoheaderclip/").getPath();
    }

    /**
     * The heads listed in head.xml; empty when the file is missing or unreadable.
     */
    public static List<VideoHeadBean> parse() {
        // A new list is built around readVideos' result, and because local is false its entries
        // are plain VideoHeadBean objects, never local ones.
        List<VideoHeadBean> heads = new ArrayList<>();
        heads.addAll(readVideos(folder() + "/head.xml", false));
        return heads;
    }

    /**
     * The version in headVersion.xml: -101 when the file does not exist, -1 when it holds no
     * readable version.
     */
    public static int parseHeadVersion() {
        File file = new File(folder() + "/headVersion.xml");
        if (!file.exists()) {
            return NO_VERSION_FILE;
        }
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // Stops at the first start tag named version anywhere in the file, so later ones are
            // not read; for example "<version> 7 </version>" gives 7 after the trim.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && "version".equals(parser.getName())) {
                    // Returning from inside the try still runs the finally block, so the stream is
                    // closed on this path too.
                    return Integer.parseInt(parser.nextText().trim());
                }
            }
        } catch (IOException | XmlPullParserException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            close(stream);
        }
        // Reached when no version tag exists or when reading or parsing failed, for example on
        // "<version>abc</version>".
        return -1;
    }

    /**
     * The heads downloaded to this device, from localHeadVideo.xml; empty when none are kept.
     */
    public static List<LocalVideoHead> readLocalvideo() {
        List<LocalVideoHead> videos = new ArrayList<>();
        for (VideoHeadBean video : readVideos(folder() + "/localHeadVideo.xml", true)) {
            // The cast holds because readVideos, with local set to true, creates a LocalVideoHead
            // for every video element.
            videos.add((LocalVideoHead) video);
        }
        return videos;
    }

    /**
     * The XML text of the local heads, as readLocalvideo reads it back.
     */
    public static String saveHeadVideo(List<LocalVideoHead> videos) throws IOException {
        // Nothing is written to disk here; the returned text has to be passed to saveXml with the
        // localHeadVideo.xml path to be stored.
        StringWriter writer = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", Boolean.valueOf(true));
        serializer.startTag("", "videos");
        for (LocalVideoHead video : videos) {
            serializer.startTag("", "video");
            // head_primary_key must stay the first child of each video, as the class comment
            // requires; the other tags may move, since readField matches them by name.
            writeTag(serializer, "head_primary_key", video.primaryKey);
            // Numbers become decimal text and are read back with Integer.parseInt, which throws on
            // an empty element, so these fields must always be written with a value.
            writeTag(serializer, "position", "" + video.position);
            writeTag(serializer, "head_name", video.headName);
            writeTag(serializer, "download_url", video.downloadUrl);
            writeTag(serializer, "play_url", video.playUrl);
            writeTag(serializer, "preview_url", video.previewUrl);
            writeTag(serializer, "video_file_name", video.videoFileName);
            writeTag(serializer, "play_video_file_name", video.playVideoFileName);
            writeTag(serializer, "preview_file_name", video.previewFileName);
            writeTag(serializer, "duration", "" + video.duration);
            writeTag(serializer, "height", "" + video.height);
            writeTag(serializer, "width", "" + video.width);
            writeTag(serializer, "rotation", "" + video.rotation);
            writeTag(serializer, "is_vip_use", "" + video.isVipUse);
            writeTag(serializer, "path", video.path);
            writeTag(serializer, "play_path", video.playPath);
            writeTag(serializer, "thumb", video.thumb);
            // The head_text wrapper is written even for an empty text list; the reader skips the
            // wrapper itself and attaches each text element to the current video.
            serializer.startTag("", "head_text");
            for (HeadText text : video.getHeadTextList()) {
                serializer.startTag("", "text");
                writeTag(serializer, "add_info", text.addInfo);
                writeTag(serializer, "begin_time", "" + text.beginTime);
                writeTag(serializer, "end_time", "" + text.endTime);
                writeTag(serializer, "type", "" + text.type);
                serializer.endTag("", "text");
            }
            serializer.endTag("", "head_text");
            serializer.endTag("", "video");
        }
        serializer.endTag("", "videos");
        serializer.endDocument();
        return writer.toString();
    }

    /**
     * Writes xml to the file at path, replacing what it held.
     */
    public static void saveXml(String path, String xml) throws IOException {
        // Opening the FileOutputStream empties an existing file first; the whole string then goes
        // out in a single write.
        Writer writer = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
        try {
            writer.write(xml);
        } finally {
            // Closing flushes the writer's buffered characters, so the file holds the complete
            // text only once close has returned.
            writer.close();
        }
    }

    /**
     * A value left null is written as an empty element and read back as null.
     */
    private static void writeTag(XmlSerializer serializer, String name, String value) throws IOException {
        serializer.startTag("", name);
        if (value != null) {
            serializer.text(value);
        }
        serializer.endTag("", name);
    }

    /**
     * local picks the bean class: LocalVideoHead when true, so path, play_path and thumb are kept,
     * or VideoHeadBean when false; a missing file gives an empty list.
     */
    private static List<VideoHeadBean> readVideos(String path, boolean local) {
        List<VideoHeadBean> videos = new ArrayList<>();
        File file = new File(path);
        if (!file.exists()) {
            return videos;
        }
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            VideoHeadBean video = null;
            HeadText text = null;
            // Inside a video, nextText consumes each field's closing tag, so the end tags reaching
            // the check below are those of video, text, head_text and of elements outside any
            // video.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                // A video is added only at its closing tag, so a video whose fields fail to parse
                // is dropped while the videos completed before it stay in the list.
                if (eventType == XmlPullParser.END_TAG) {
                    if ("video".equals(parser.getName()) && video != null) {
                        videos.add(video);
                        video = null;
                    } else if ("text".equals(parser.getName())) {
                        text = null;
                    }
                    continue;
                }
                if (eventType != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("video".equals(name)) {
                    video = local ? new LocalVideoHead() : new VideoHeadBean();
                    continue;
                }
                // Start tags outside any video element, such as the videos root, are ignored.
                if (video == null) {
                    continue;
                }
                // The HeadText joins the video's list as soon as it opens and is filled in as its
                // child tags arrive.
                if ("text".equals(name)) {
                    text = new HeadText();
                    video.getHeadTextList().add(text);
                } else if (text != null) {
                    readText(text, name, parser.nextText());
                } else if (!"head_text".equals(name)) {
                    readField(video, name, parser.nextText());
                }
            }
        } catch (IOException | XmlPullParserException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            close(stream);
        }
        return videos;
    }

    private static void readText(HeadText text, String name, String value) {
        if ("add_info".equals(name)) {
            // An empty add_info reads back as null, so a null that saveHeadVideo wrote as an empty
            // element comes back unchanged.
            text.addInfo = value.isEmpty() ? null : value;
        } else if ("begin_time".equals(name)) {
            // The times and type are parsed from the raw text, so an empty element throws
            // NumberFormatException; tag names other than these four are ignored.
            text.beginTime = Integer.parseInt(value);
        } else if ("end_time".equals(name)) {
            text.endTime = Integer.parseInt(value);
        } else if ("type".equals(name)) {
            text.type = Integer.parseInt(value);
        }
    }

    private static void readField(VideoHeadBean video, String name, String value) {
        // The null-for-empty value is worked out once for the string fields, while numeric fields
        // parse value itself; for example <position>3</position> sets position to 3 and an empty
        // head_name sets headName to null.
        String text = value.isEmpty() ? null : value;
        if ("head_primary_key".equals(name)) {
            video.primaryKey = text;
        } else if ("position".equals(name)) {
            video.position = Integer.parseInt(value);
        } else if ("head_name".equals(name)) {
            video.headName = text;
        } else if ("download_url".equals(name)) {
            video.downloadUrl = text;
        } else if ("play_url".equals(name)) {
            video.playUrl = text;
        } else if ("preview_url".equals(name)) {
            video.previewUrl = text;
        } else if ("video_file_name".equals(name)) {
            video.videoFileName = text;
        } else if ("play_video_file_name".equals(name)) {
            video.playVideoFileName = text;
        } else if ("preview_file_name".equals(name)) {
            video.previewFileName = text;
        } else if ("duration".equals(name)) {
            video.duration = Integer.parseInt(value);
        } else if ("height".equals(name)) {
            video.height = Integer.parseInt(value);
        } else if ("width".equals(name)) {
            video.width = Integer.parseInt(value);
        } else if ("rotation".equals(name)) {
            video.rotation = Integer.parseInt(value);
        } else if ("is_vip_use".equals(name)) {
            video.isVipUse = Integer.parseInt(value);
        } else if (video instanceof LocalVideoHead) {
            LocalVideoHead localVideo = (LocalVideoHead) video;
            if ("path".equals(name)) {
                localVideo.path = text;
            } else if ("play_path".equals(name)) {
                localVideo.playPath = text;
            } else if ("thumb".equals(name)) {
                localVideo.thumb = text;
            }
        }
    }

    /**
     * stream is still null when opening the file threw, so closing is skipped then; a failure to
     * close is only logged.
     */
    private static void close(FileInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
