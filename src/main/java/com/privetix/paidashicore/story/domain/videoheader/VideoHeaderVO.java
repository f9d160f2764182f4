/*
 * Holds a video header clip's metadata and its timed text entries, and keeps them in three forms:
 * selected fields as ORMLite columns, the full set in an XML file named by xmlName, and an Android
 * Parcel. saveXml writes that XML under a fresh timestamp name, and parse() reads it back from the
 * same folder. parse(String, String) reads one header, picked by its key, from a file in a
 * different folder. Both parsers append to addInfoList and use parseTextState to know when tags
 * sit inside head_text. The lookup methods scan a list in order for the entry whose begin/end
 * window holds a given time.
 */
package com.privetix.paidashicore.story.domain.videoheader;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Xml;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.media.util.Utils;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

@DatabaseTable
public class VideoHeaderVO extends AbsClipVO implements Parcelable {
   /**
    * Values that parseTextState takes: 1 while the parser is between the head_text start and end
    * tags, 0 otherwise.
    */
   private static final int PARSE_TEXT_END = 0;
   private static final int PARSE_TEXT_START = 1;
   /**
    * Android's Parcelable contract needs this static field; it rebuilds an instance through the
    * Parcel constructor, so its reads follow writeToParcel's order.
    */
   public static final Creator<VideoHeaderVO> CREATOR = new Creator<VideoHeaderVO>() {
      @Override
      public VideoHeaderVO createFromParcel(Parcel parcel) {
         return new VideoHeaderVO(parcel);
      }

      @Override
      public VideoHeaderVO[] newArray(int size) {
         return new VideoHeaderVO[size];
      }
   };
   /**
    * Timed text entries, filled by either parse method or the Parcel constructor and written out
    * by saveXml and writeToParcel; not a database column.
    */
   public ArrayList<VideoHeaderVO.Text> addInfoList;
   /**
    * Searched by getCurrentTimeAddon and summarised by addonListToString; it is neither parcelled
    * nor written to XML, so it starts empty after unparcelling.
    */
   public ArrayList<Addon> addonList;
   /**
    * Folder for the file named by xmlName; each constructor sets it from the videoheader app
    * directory, and it is not persisted.
    */
   private String folderPath;
   /**
    * Persisted as an ORMLite column, as are rotation and xmlName; the text entries live only in
    * the XML file.
    */
   @DatabaseField
   public int workId;
   @DatabaseField
   private float rotation;
   /**
    * Only the Parcel constructor sets this, to the number of Text triples it must read;
    * writeToParcel writes addInfoList.size() instead, so on other instances it stays 0.
    */
   private int textCount;
   /**
    * Base name of the file under folderPath, without .xml; each successful saveXml replaces it
    * with a new timestamp.
    */
   @DatabaseField
   public String xmlName;
   /**
    * While 1, text, add_info, begin_time and end_time tags are routed into addInfoList.
    */
   private int parseTextState;
   public String headPrimaryKey;

   public VideoHeaderVO() {
      this.addInfoList = new ArrayList();
      this.parseTextState = 0;
      this.addonList = new ArrayList();
      this.folderPath = AppDirectory._getOrMakePath("videoheader").getPath();
   }

   /**
    * Reads in exactly the order writeToParcel writes: base class fields, workId, rotation,
    * xmlName, the entry count, one addonInfo/beginTime/endTime triple per entry, then
    * headPrimaryKey.
    */
   public VideoHeaderVO(Parcel parcel) {
      super(parcel);
      this.addInfoList = new ArrayList();
      this.parseTextState = 0;
      this.addonList = new ArrayList();
      this.folderPath = AppDirectory._getOrMakePath("videoheader").getPath();
      this.workId = parcel.readInt();
      this.rotation = parcel.readFloat();
      this.xmlName = parcel.readString();
      this.textCount = parcel.readInt();

      for(int i = 0; i < this.textCount; ++i) {
         VideoHeaderVO.Text text = new VideoHeaderVO.Text();
         text.addonInfo = parcel.readString();
         text.beginTime = parcel.readInt();
         text.endTime = parcel.readInt();
         this.addInfoList.add(text);
      }

      this.headPrimaryKey = parcel.readString();
   }

   /**
    * Only addons whose getType() is 1 contribute; their JSON strings are joined with no separator,
    * and a null list or no match gives an empty string.
    */
   public String addonListToString() {
      if(this.addonList == null) {
         return "";
      } else {
         String result = "";

         for(int i = 0; i < this.addonList.size(); ++i) {
            if(this.addonList.get(i).getType() == 1) {
               result = result + this.addonList.get(i).getAddOnInfo().toJson();
            }
         }

         return result;
      }
   }

   /**
    * Assumes addonList is sorted by begin time, because the scan returns null as soon as time is
    * before an entry's begin. Each window includes its begin and excludes its end. With windows
    * 0–1000 and 2000–3000: time 2500 returns the second addon, 1500 passes the first and gets null
    * at the second, and 1000 also gives null.
    */
   public Addon getCurrentTimeAddon(int time) {
      if(time < 0) {
         return null;
      } else {
         for(int i = 0; i < this.addonList.size(); ++i) {
            if(time < this.addonList.get(i).getBeginTime()) {
               return null;
            }

            if(time < this.addonList.get(i).getEndTime()) {
               return this.addonList.get(i);
            }
         }

         return null;
      }
   }

   /**
    * Same ordered, half-open scan as getCurrentTimeAddon but over addInfoList, returning the
    * position; -1 when time is negative or no window holds it.
    */
   public int getCurrentTimeAddonIndex(int time) {
      if(time < 0) {
         return -1;
      } else {
         for(int i = 0; i < this.addInfoList.size(); ++i) {
            if(time < this.addInfoList.get(i).beginTime) {
               return -1;
            }

            if(time < this.addInfoList.get(i).endTime) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public int getType() {
      return 3;
   }

   @Override
   public float getRotation() {
      return this.rotation;
   }

   /**
    * A square frame, width equal to height, counts as not horizontal.
    */
   public boolean isHorizontalVideo() {
      return this.getWidth() > this.getHeight();
   }

   /**
    * Reads folderPath/xmlName.xml, the layout saveXml writes. Entries are appended without
    * clearing addInfoList, so a second call adds them again. Each caught exception is printed and
    * ends the method with the fields set so far; a non-numeric number value throws
    * NumberFormatException, which none of these catches handle.
    */
   public void parse() {
      FileInputStream stream = null;
      try {
         String filePath = this.folderPath + "/" + this.xmlName + ".xml";
         stream = new FileInputStream(filePath);
         XmlPullParser parser = Xml.newPullParser();
         parser.setInput(stream, "UTF-8");

         // nextText() leaves the parser on the element's end tag, so the following next() carries
         // on after that element.
         for(int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            if(eventType == XmlPullParser.START_TAG) {
               if("head_text".equals(parser.getName())) {
                  this.parseTextState = 1;
               } else {
                  // Inside head_text, a text tag opens a new entry and the three child tags fill
                  // the latest one; continue skips the field checks below. A child tag must follow
                  // a text tag, since get(size() - 1) on an empty list throws.
                  if(this.parseTextState == 1) {
                     if("text".equals(parser.getName())) {
                        this.addInfoList.add(new VideoHeaderVO.Text());
                        continue;
                     }

                     if("add_info".equals(parser.getName())) {
                        this.addInfoList.get(this.addInfoList.size() - 1).addonInfo = parser.nextText();
                        continue;
                     }

                     if("begin_time".equals(parser.getName())) {
                        this.addInfoList.get(this.addInfoList.size() - 1).beginTime = Integer.parseInt(parser.nextText());
                        continue;
                     }

                     if("end_time".equals(parser.getName())) {
                        this.addInfoList.get(this.addInfoList.size() - 1).endTime = Integer.parseInt(parser.nextText());
                        continue;
                     }
                  }

                  // Each recognised tag name sets one field and unknown tags are ignored; names
                  // are matched wherever they appear, not by nesting.
                  if("preview_url".equals(parser.getName())) {
                     this.setThumb(parser.nextText());
                  }

                  if("head_primary_key".equals(parser.getName())) {
                     this.headPrimaryKey = parser.nextText();
                  }

                  if("width".equals(parser.getName())) {
                     this.setWidth(new Integer(parser.nextText()));
                  }

                  if("height".equals(parser.getName())) {
                     this.setHeight(new Integer(parser.nextText()));
                  }

                  if("duration".equals(parser.getName())) {
                     this.setDuration(new Integer(parser.nextText()));
                  }

                  if("path".equals(parser.getName())) {
                     this.setPath(parser.nextText());
                  }

                  if("rotation".equals(parser.getName())) {
                     this.rotation = new Float(parser.nextText()).floatValue();
                  }
               }
            } else if(eventType == XmlPullParser.END_TAG && "head_text".equals(parser.getName())) {
               // Only the end of head_text resets the state; the end of a text element leaves it
               // at 1.
               this.parseTextState = 0;
            }
         }

         return;
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         return;
      } catch (XmlPullParserException e) {
         e.printStackTrace();
         return;
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         // Runs on each exit path, including after an exception, to close the stream.
         Utils.closeQuietly(stream);
      }
   }

   // Reads only the header whose head_primary_key matches, and stops once its video element ends.
   public void parse(String fileName, String headPrimaryKey) {
      FileInputStream stream = null;
      try {
         // Reads from the videoheaderclip folder by the given file name rather than
         // folderPath/xmlName; the file may hold several video elements.
         String filePath = AppDirectory._getOrMakePath("videoheaderclip/").getPath() + "/" + fileName;
         stream = new FileInputStream(filePath);
         XmlPullParser parser = Xml.newPullParser();
         parser.setInput(stream, "UTF-8");
         int eventType = parser.getEventType();
         // inMatchingHeader turns on at the matching head_primary_key and off at the closing video
         // tag, where headerDone makes the check at the bottom of the loop return.
         boolean inMatchingHeader = false;
         boolean headerDone = false;

         for(; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            if(eventType != XmlPullParser.START_TAG) {
               if(eventType == XmlPullParser.END_TAG) {
                  if("head_text".equals(parser.getName())) {
                     this.parseTextState = 0;
                  }

                  if("video".equals(parser.getName()) && inMatchingHeader) {
                     headerDone = true;
                     inMatchingHeader = false;
                  }
               }
            } else if(!"head_primary_key".equals(parser.getName()) || !headPrimaryKey.equals(parser.nextText())) {
               // Only tags after the matching head_primary_key are read: ones before it in the
               // same video element, and all tags of other headers, are skipped. A non-matching
               // head_primary_key sits on its end tag here and matches no check.
               if(inMatchingHeader) {
                  if("head_text".equals(parser.getName())) {
                     this.parseTextState = 1;
                  } else {
                     if(this.parseTextState == 1) {
                        if("text".equals(parser.getName())) {
                           this.addInfoList.add(new VideoHeaderVO.Text());
                           continue;
                        }

                        if("add_info".equals(parser.getName())) {
                           this.addInfoList.get(this.addInfoList.size() - 1).addonInfo = parser.nextText();
                           continue;
                        }

                        if("begin_time".equals(parser.getName())) {
                           this.addInfoList.get(this.addInfoList.size() - 1).beginTime = Integer.parseInt(parser.nextText());
                           continue;
                        }

                        if("end_time".equals(parser.getName())) {
                           this.addInfoList.get(this.addInfoList.size() - 1).endTime = Integer.parseInt(parser.nextText());
                           continue;
                        }
                     }

                     if("preview_url".equals(parser.getName())) {
                        this.setThumb(parser.nextText());
                     }

                     if("width".equals(parser.getName())) {
                        this.setWidth(new Integer(parser.nextText()));
                     }

                     if("height".equals(parser.getName())) {
                        this.setHeight(new Integer(parser.nextText()));
                     }

                     if("duration".equals(parser.getName())) {
                        this.setDuration(new Integer(parser.nextText()));
                     }

                     if("path".equals(parser.getName())) {
                        this.setPath(parser.nextText());
                     }

                     if("rotation".equals(parser.getName())) {
                        this.rotation = new Float(parser.nextText()).floatValue();
                     }
                  }
               }
            } else {
               // The argument equals the tag's text, so storing it records which header was read.
               this.headPrimaryKey = headPrimaryKey;
               inMatchingHeader = true;
            }

            if(headerDone) {
               return;
            }
         }

         return;
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         return;
      } catch (XmlPullParserException e) {
         e.printStackTrace();
         return;
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         Utils.closeQuietly(stream);
      }
   }

   /**
    * The existing file is deleted once the new one is written. The new name is a timestamp to
    * the second, so two saves in the same second reuse one name. If writing fails, xmlName keeps
    * the old name and the old file stays.
    */
   public void saveXml() {
      // Built from the current name before it is replaced, so the previous file can be removed
      // after a successful write; with xmlName null this path ends in null.xml.
      File oldFile = new File(this.folderPath + "/" + this.xmlName + ".xml");
      String oldName = this.xmlName;

      // The pattern gives a 14-digit local-time name that changes once per second.
      this.xmlName = (new SimpleDateFormat("yyyyMMddHHmmss")).format(Long.valueOf(System.currentTimeMillis()));
      File newFile = new File(this.folderPath + "/" + this.xmlName + ".xml");
      XmlSerializer serializer = Xml.newSerializer();
      FileOutputStream stream = null;

      try {
         stream = new FileOutputStream(newFile.getPath());
         serializer.setOutput(stream, "UTF-8");
         // Writes one video element in the layout both parse methods read: scalar fields first,
         // then head_text with one text element per addInfoList entry.
         serializer.startDocument("UTF-8", Boolean.valueOf(true));
         serializer.startTag("", "video");
         serializer.startTag("", "preview_url");
         serializer.text(this.getThumb());
         serializer.endTag("", "preview_url");
         serializer.startTag("", "head_primary_key");
         serializer.text(this.headPrimaryKey);
         serializer.endTag("", "head_primary_key");
         serializer.startTag("", "width");
         serializer.text("" + this.getWidth());
         serializer.endTag("", "width");
         serializer.startTag("", "height");
         serializer.text("" + this.getHeight());
         serializer.endTag("", "height");
         serializer.startTag("", "duration");
         serializer.text("" + this.getDuration());
         serializer.endTag("", "duration");
         serializer.startTag("", "path");
         // String concatenation writes the text null when getPath() returns null.
         serializer.text("" + this.getPath());
         serializer.endTag("", "path");
         serializer.startTag("", "rotation");
         serializer.text("" + this.rotation);
         serializer.endTag("", "rotation");
         serializer.startTag("", "head_text");
         int i = 0;

         while(i < this.addInfoList.size()) {
            serializer.startTag("", "text");
            serializer.startTag("", "add_info");
            serializer.text(this.addInfoList.get(i).addonInfo);
            serializer.endTag("", "add_info");
            serializer.startTag("", "begin_time");
            serializer.text("" + this.addInfoList.get(i).beginTime);
            serializer.endTag("", "begin_time");
            serializer.startTag("", "end_time");
            serializer.text("" + this.addInfoList.get(i).endTime);
            serializer.endTag("", "end_time");
            serializer.endTag("", "text");
            ++i;
         }

         serializer.endTag("", "head_text");
         serializer.endTag("", "video");
         serializer.endDocument();
         // A save in the same second wrote over the old file, so that one is kept.
         if(oldFile.exists() && !oldFile.equals(newFile)) {
            oldFile.delete();
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         // Restoring the name keeps xmlName pointing at the file that still exists.
         this.xmlName = oldName;
      } catch (IOException e) {
         e.printStackTrace();
         this.xmlName = oldName;
      } finally {
         // The stream is closed after success and failure alike; a failure to close is only
         // printed.
         if(stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

      }

   }

   @Override
   public void setRotation(int rotation) {
      // Stored as a float, the type of the field and of getRotation.
      this.rotation = (float)rotation;
   }

   /**
    * Joins each entry's addonInfo with no separator; a null addonInfo adds the text null, and an
    * empty or null list gives an empty string.
    */
   public String toInfoListString() {
      if(this.addInfoList != null && this.addInfoList.size() != 0) {
         String result = "";
         Iterator iterator = this.addInfoList.iterator();

         while(iterator.hasNext()) {
            result = result + ((VideoHeaderVO.Text)iterator.next()).addonInfo;
         }

         return result;
      } else {
         return "";
      }
   }

   @Override
   public String toString() {
      // Builds the addonList and addInfoList strings on each call, so its length grows with both
      // lists.
      return "VideoHeaderVO{workId=" + this.workId + ", rotation=" + this.rotation + ", xmlName=\'" + this.xmlName + '\'' + ", addInfoList=" + this.toInfoListString() + ", parseTextState=" + this.parseTextState + ", addonList=" + this.addonListToString() + ", textCount=" + this.textCount + ", folderPath=\'" + this.folderPath + '\'' + '}';
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The order below must match the Parcel constructor; the count written is the live list
      // size, which the constructor reads back into textCount.
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.workId);
      parcel.writeFloat(this.rotation);
      parcel.writeString(this.xmlName);
      parcel.writeInt(this.addInfoList.size());

      for(int i = 0; i < this.addInfoList.size(); ++i) {
         parcel.writeString(this.addInfoList.get(i).addonInfo);
         parcel.writeInt(this.addInfoList.get(i).beginTime);
         parcel.writeInt(this.addInfoList.get(i).endTime);
      }

      parcel.writeString(this.headPrimaryKey);
   }

   /**
    * Non-static inner class, so each instance needs an enclosing VideoHeaderVO; the code above
    * creates them through this.
    */
   public class Text {
      /**
       * beginTime and endTime bound the half-open window that getCurrentTimeAddonIndex tests, and
       * are stored as plain integers in the XML and the Parcel.
       */
      public String addonInfo;
      public int beginTime;
      public int endTime;
   }
}
