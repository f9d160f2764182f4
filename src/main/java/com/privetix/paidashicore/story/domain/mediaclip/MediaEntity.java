/*
 * Plain Serializable record of a media file's name, id, path, tag fields, duration and size, with
 * no behaviour; the fixed serialVersionUID keeps serialized forms readable.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import java.io.Serializable;

public class MediaEntity implements Serializable{
	private static final long serialVersionUID = 1L;
        public String display_name;
        public int id;
        public String path;
        public String title;
        public String albums;
        public String artist;
        public String singer;
        public int duration;
        public long size;
}
