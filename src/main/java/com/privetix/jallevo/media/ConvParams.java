/*
 * Turns a camera size and a quality level into output encoding settings. The shorter side is set
 * to the level's sizelimit from AVParameters, the longer side follows the camera's aspect ratio,
 * and frame rate and bitrate come from a four-entry table. getLevelBySetting takes the level from
 * the caller; getLevelBySize asks AVParameters for one and also aligns both sides down to
 * multiples of 32. The returned Quality is one of the shared static entries, and each call
 * overwrites its width and height.
 */
package com.privetix.jallevo.media;

/**
 * 将预设设置的分辨率根据实际摄像头分辨率等比例缩放
 * 
 */
public class ConvParams {

	public static class Quality {
		public int frameRate;
		public int bitrate;

		public int width;
		public int height;

		public Quality(int frameRate, int bitrate) {
			this.frameRate = frameRate;
			this.bitrate = bitrate;
		}
	}

	// 不同质量下的码流
	private static Quality[] sAllQualityLevel = new Quality[]
        {
                new Quality(15, 1000000),
                new Quality(20, 2000000),
                new Quality(25, 3000000),
                new Quality(30, 5000000)
        };

	/**
	 * Clamps to 1..4 so the table index level - 1 stays in range.
	 */
	private static int adjustLevel(int level) {
		if (level < 1) {
			return 1;
		} else if (level > sAllQualityLevel.length) {
			return sAllQualityLevel.length;
		}
		return level;
	}

	public static Quality getLevelBySetting(int level, int realWidth, int realHeight) {
		int sizelimit = AVParameters.getQualityByLevel(level).sizelimit;

		int width;
		int height;
		int outWidth;
		int outHeight;

		// 根据系统设置分辨率，实际摄像头的分辨率，竖屏横屏等比例算出输出的分辨率
		if (realWidth > realHeight) {
			// Landscape example with a sizelimit of 480 and a 1280x720 camera: width =
			// 480*1280/720 = 853, which is odd, so 852, giving 852x480.
			height = sizelimit;
			width = height * realWidth / realHeight;
			if (width % 2 != 0) {
				width = width - 1;
			}

			outWidth = width;
			outHeight = height;

		} else {
			width = sizelimit;
			height = width * realHeight / realWidth;
			if (height % 2 != 0) {
				height = height - 1;
			}

			outWidth = width;
			outHeight = height;
		}

		// The clamp comes after sizelimit was read with the level as given.
		level = adjustLevel(level);
		Quality quality = sAllQualityLevel[level - 1];

		quality.width = outWidth;
		quality.height = outHeight;
		// Only the longer side is capped at 1920; the other side stays as computed.
		if (outWidth > outHeight) {
			if (outWidth > 1920)
				quality.width = 1920;
		} else {
			if (outHeight > 1920)
				quality.height = 1920;
		}
		return quality;
	}

	public static Quality getLevelBySize(int realWidth, int realHeight) {
		int level = AVParameters.getQualityLevel(realWidth, realHeight);
		int sizelimit = AVParameters.getQualityByLevel(level).sizelimit;

		int width;
		int height;
		int outWidth;
		int outHeight;

		// 根据实际摄像头的分辨率，竖屏横屏等比例算出输出的分辨率
		if (realWidth > realHeight) {
			height = sizelimit;
			width = height * realWidth / realHeight;
			if (width % 2 != 0) {
				width = width - 1;
			}

			outWidth = width;
			outHeight = height;

		} else {
			width = sizelimit;
			height = width * realHeight / realWidth;
			if (height % 2 != 0) {
				height = height - 1;
			}

			outWidth = width;
			outHeight = height;
		}

		level = adjustLevel(level);
		Quality quality = sAllQualityLevel[level - 1];

		quality.width = outWidth;
		quality.height = outHeight;
		if (outWidth > outHeight) {
			if (outWidth > 1920)
				quality.width = 1920;
		} else {
			if (outHeight > 1920)
				quality.height = 1920;
		}

		// 宽高按32对齐
		quality.width = quality.width / 32 * 32;
		quality.height = quality.height / 32 * 32;
		return quality;
	}



}
