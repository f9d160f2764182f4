/*
 * Wraps a converter executable under the application's exec prefix: builds ffmpeg-style command
 * lines and runs each by writing it to a piped sh process. Long jobs such as cutting, converting,
 * merging, compressing and qtfaststart go through addCommand, which allows one job per instance
 * via isReady and runs it on its own thread. FFmpegCommand turns time= stamps in stderr into
 * percent progress and calls the OnCommandOverListener when the job ends; reset then frees the
 * slot. Thumbnail and GIF helpers start a command thread and poll until it finishes, so they block
 * the caller. Stream details come from running the binary with only -i and matching regexes
 * against the text it prints to stderr.
 */
package com.privetix.jallevo.media;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.jallevo.camera.AudioSampleRateFinder;
import com.privetix.jallevo.camera.MediaCommand;
import com.privetix.jallevo.com.JallevoApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Per-job state (currentCommand, isReady, isSuccess) lives on the instance, so two queued jobs at
 * once need two instances; the second addCommand on one instance returns false.
 */
public class AVConvert {
	public static final int NATIVE_CONVERT_INFO_COMMAND_OVER = 900;
	private final static String TAG = AVConvert.class.getSimpleName();
	/**
	 * Set by addCommand to the latest queued job; getProgress and cancel act on it, and
	 * FFmpegCommand.run compares against it before calling reset. It is never cleared, so it still
	 * points at a finished job.
	 */
	private MediaCommand currentCommand;

	/**
	 * Shared by every queued command of this instance and read when a command reports, so both
	 * callbacks run on the command's worker thread, not the caller's.
	 */
	private OnCommandOverListener mOnCommandOverListener;

	/**
	 * onInfo(avc, null) follows a finished, uncancelled job. Only QTFastStartCommand sends
	 * "error", from its exception paths. onProgress gets the integer part of a percent clamped to
	 * at most 100.
	 */
	public interface OnCommandOverListener {
		/**
		 *
		 * @param result: null 代表完成，"error" 代表出错。
		 */
		public void onInfo(AVConvert avc, Object result);
		/**
		 *
		 * @param progress : 进度百分比
		 */
		public void onProgress(int progress);
	}


	/**
	 * True while no queued job runs. addCommand checks and clears it without locking; reset and
	 * cancel set it again, reset from a worker thread.
	 */
	private boolean isReady = true;
	/**
	 * Set to true by FFmpegCommand when stderr mentions global headers; nothing in this class sets
	 * it back to false, so it keeps that value across later jobs.
	 */
	public boolean isSuccess = false;

	/**
	 * Executable file names, joined to getExecPrefix() with a slash in each command string.
	 */
	private String mFFmpegName = new String("conv");
	private String mQTFastStartName = new String("qtfs");

    /**
     * Filled from the converter's stderr by getVideoStreamInfo and getPngStreamInfo; fields keep
     * these defaults when no line matches. duration is in milliseconds and the bit rates are the
     * kb/s numbers as printed.
     */
    public static class StreamInfo {
        private static final String TAG = "StreamInfo";
        public String type = "";
        public String codec = "";
        public int width = 0;
        public int height = 0;
        /**
         * Thumbnail overloads pass a probed -1 to getTranspose, which maps it to 0, so no rotation
         * filter is added.
         */
        public int rotate = -1;//旋转角度 -1 不初始化
        public int duration = 0;
        public String audioCodec = "";
        public String audioType = "";
        public int videoBitRate = 0;
        public int audioBitRate = 0;
        public void dump () {
        }
    }
	/**
	 * Each command is a Thread holding the full shell text in cmd; subclasses write it to a sh
	 * process from run.
	 */
	private class BaseCommand extends Thread{
		protected String cmd;
		public BaseCommand(String cmd){
			this.cmd = checkAndReplaceEmulatedPath(cmd);
		}

		/**
		 * Below API 23, when cmd contains /storage/emulated/ followed by one or two digits, the
		 * literal prefix is rewritten: /storage/emulated/0/a.mp4 becomes /storage/sdcard0/a.mp4.
		 * The regex only decides whether to rewrite; replace then changes every occurrence of
		 * storage/emulated/ in the string. From API 23 on, cmd is returned unchanged.
		 */
		private String checkAndReplaceEmulatedPath(String cmd) {
			if (Build.VERSION.SDK_INT < 23){
				Pattern pattern = Pattern.compile("/?storage/emulated/\\d{1,2}");
				Matcher matcher = pattern.matcher(cmd);
				if (matcher.find()){
					return cmd.replace("storage/emulated/", "storage/sdcard");
				}
			}
			return cmd;
		}
	}
	/**
	 * Runs a one-shot command and records the shell's exit status, so a caller blocked in
	 * waitForCompleted can tell success from failure.
	 */
	private class ThumbnailCommand extends BaseCommand implements MediaCommand {
		/**
		 * Volatile so the polling loop in waitForCompleted, on the caller's thread, sees the write
		 * made on this worker thread.
		 */
		private volatile boolean over = false;
		private int exit_code = 0;
		public ThumbnailCommand(String cmd) {
			super(cmd);
		}

		/**
		 * sh exits with the status of the last command it ran, which after the explicit exit is
		 * cmd itself; I/O and interrupt failures set -1 instead.
		 */
		private void exec() {
			try {
				Runtime runtime = Runtime.getRuntime();
				Process process = runtime.exec("sh");


				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getErrorStream()));

			    out.flush();
				out.write(cmd);
				out.flush();
				// The blank lines end cmd even when it lacks a trailing newline. exit then makes
				// sh quit and close stderr, so the read loop below reaches end of stream.
				out.write("\n"+"\n"+"exit\n");
				out.flush();

				// Closing stdin as well gives sh end of input even if the exit line were never
				// read.
				out.close();
				
				String result = "";
				String line = "";

				// Reading to end of stream blocks this thread until sh exits; each stderr line is
				// logged.
				while ((line = in.readLine()) != null) {
					Log.d(TAG, line);
					result +=line+"\t";
				}
				in.close();
				process.waitFor();
				over = true;
				exit_code = process.exitValue();
				
			} catch (IOException e) {
				e.printStackTrace();
				exit_code = -1;
				over = true;
			} catch (InterruptedException e) {
				exit_code = -1;
				e.printStackTrace();
				over = true;
			}
		}
		
		public void run() {
			exec();
		}
		
		@Override
		public void startCommand() {
			start();
		}
		
		/**
		 * Polls every 100 ms rather than joining, so the caller's thread stays blocked until over
		 * is true. An interrupt during sleep sets exit_code to -1 but does not stop the wait, and
		 * the worker may still write its own status later.
		 */
		@Override
		public int waitForCompleted() {
			while (!over) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					exit_code = -1;
					e.printStackTrace();
				}
			}
			
			return exit_code;
		}

		@Override
		public float getProgress() {
			return 0;
		}

		@Override
		public void cancelCommand() {

		}
	}

	/**
	 * Same shell handling as ThumbnailCommand but keeps no exit status, so waitForCompleted
	 * returns 0 once the process ends or throws.
	 */
	private class GifToMovCommand extends BaseCommand implements MediaCommand {
		private boolean over = false;

		public GifToMovCommand(String cmd) {
			super(cmd);
		}

		private void exec() {
			try {
				Runtime runtime = Runtime.getRuntime();
				Process process = runtime.exec("sh");


				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getErrorStream()));

				out.flush();
				out.write(cmd);
				out.flush();
				out.write("\n"+"\n"+"exit\n");
				out.flush();

				out.close();

				String line = "";

				while ((line = in.readLine()) != null) {
					Log.d(TAG, line);
				}
				in.close();
				process.waitFor();
				over = true;

			} catch (IOException e) {
				e.printStackTrace();
				over = true;
			} catch (InterruptedException e) {
				e.printStackTrace();
				over = true;
			}
		}

		public void run() {
			exec();
		}

		@Override
		public void startCommand() {
			start();
		}

		/**
		 * Returns only after exec has set over, on success or after a caught exception.
		 */
		@Override
		public int waitForCompleted() {
			while (!over) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return 0;
		}

		@Override
		public float getProgress() {
			return 0;
		}

		@Override
		public void cancelCommand() {

		}
	}

	/**
	 * Queued through addCommand. When not cancelled, run always calls reset, without comparing
	 * against currentCommand, then sends onInfo(null).
	 */
	private class QTFastStartCommand extends BaseCommand implements MediaCommand {
		private AVConvert avc;
		private boolean isCancel = false;
		public QTFastStartCommand(AVConvert avc, String cmd){
			super(cmd);
			this.avc = avc;
		}
		
		/**
		 * Sends cmd and exit with no blank lines between, so cmd must already end in a newline;
		 * qtfaststart builds it with one.
		 */
		private void exec() {
			try {
				Runtime runtime = Runtime.getRuntime();
				Process process = runtime.exec("sh");

				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getErrorStream()));

				out.flush();
				out.write(cmd);
				out.flush();
				out.write("exit\n");
				out.flush();
				out.close();
				
				String line = "";

				// The cancel flag is read only when a stderr line arrives, so a process that
				// prints nothing keeps running until it exits on its own.
				while ((line = in.readLine()) != null) {
					if (isCancel){
						process.destroy();
						break;
					}
				}

				in.close();
				process.waitFor();
			} catch (IOException e) {
				e.printStackTrace();
                // The listener gets "error" here, and run still follows with reset and
                // onInfo(null) unless the job was cancelled, so it sees two calls.
                if (mOnCommandOverListener != null)
                    mOnCommandOverListener.onInfo(avc, "error");
			} catch (InterruptedException e) {
                if (mOnCommandOverListener != null)
                    mOnCommandOverListener.onInfo(avc, "error");
				e.printStackTrace();
			}
		}

        @Override
        public void cancelCommand() {
        	// Only sets the flag: exec destroys the process on its next stderr line, and run then
        	// skips reset and the listener. AVConvert.cancel sets isReady itself.
        	this.isCancel = true;
			
		}

        /**
         * A cancelled job stays silent; any other outcome frees the slot and sends a null result.
         */
        public void run(){
            exec();
            if (!isCancel){
                avc.reset();
                if (mOnCommandOverListener != null)
                    mOnCommandOverListener.onInfo(avc, null);
            }
        }
        
		@Override
		public void startCommand() {
			start();						
		}

		/**
		 * Returns at once; completion is reported only through the listener.
		 */
		@Override
		public int waitForCompleted() {
			return 0;
		}

		@Override
		public float getProgress() {
			return 0;
		}

	}


	public void setOnCommandOverListener(OnCommandOverListener mOnCommandOverListener) {
		this.mOnCommandOverListener = mOnCommandOverListener;
	}

	/**
	 * Converts the hh:mm:ss.xx stamp after time= into seconds: time=00:01:02.50 gives 3600*0 +
	 * 60*1 + 2.5 = 62.5. The dot in the pattern matches any character. Returns -1 when no stamp is
	 * found.
	 */
	private float getTimes(String info) {
		Pattern p = Pattern.compile("time=([0-9]{2}):([0-9]{2}):([0-9]{2}.[0-9]{2})");
		Matcher m = p.matcher(info);
		if (m.find()) {
			int hour = Integer.parseInt(m.group(1));
			int mim = Integer.parseInt(m.group(2));
			float second = Float.parseFloat(m.group(3));
			return (float) (3600 * hour) + 60 * mim + second;
		} else {
			return -1;
		}
	}
	/**
	 * Logs and returns false for a missing path; public methods call it before building a command.
	 */
	private boolean checkFileExisted(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			Log.d(TAG, filePath + " doesn't exist");
			return false;
		}
		return true;
	}

	/**
	 * Wraps arg in single quotes for sh and turns each embedded ' into '\'' (close quote, escaped
	 * quote, reopen). For it's.mp4 the result is 'it'\''s.mp4'.
	 */
	private static String shellQuote(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}
	/**
	 * Queued job that turns stderr time stamps into percent progress against an expected length
	 * and notifies the listener.
	 */
	private class FFmpegCommand extends BaseCommand implements MediaCommand  {
		boolean isCancel = false;
		/**
		 * Expected length in seconds, used as the divisor in the progress formula.
		 */
		int duration = 1;
		float progress = 0;
		AVConvert avc;
		public FFmpegCommand(AVConvert avc, String cmd, int duration) {
			super(cmd);
			this.avc = avc;
			this.cmd = cmd;
			this.duration = duration;
		}
		
		public void cancelCommand(){
			this.isCancel = true;
		}
		
		/**
		 * No exit status is kept; success is taken only from a global headers line in stderr.
		 */
		public void exec() {
			try {

				Runtime runtime = Runtime.getRuntime();

				Process process = runtime.exec("sh");
				OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getErrorStream()));

				out.write(cmd);
				out.flush();
				out.write("\n"+"\n"+"exit\n");
				out.flush();
				out.close();

				String line = "";
				while ((line = in.readLine()) != null) {
					 Log.d(TAG, line);
					// Each line with a time= stamp updates progress. With duration 20 and
					// time=00:00:05.00, progress is 5*100/20 = 25 and onProgress(25) is sent;
					// anything past the end is clamped to 100.
					if(line.matches(".*time=([0-9]{2}):([0-9]{2}):([0-9]{2}.[0-9]{2}).*")){
						progress = getTimes(line) * 100 / (float) duration;
						if(progress > 100) progress = 100;
						if (mOnCommandOverListener != null)
							mOnCommandOverListener.onProgress((int)progress);
					}
					// A global headers line sets progress to 100 and marks the whole instance
					// successful.
					if(line.matches(".*global headers.*")){
						progress = 100;
						avc.isSuccess = true;
					}
					
					// Checked once per line, after that line's progress handling, so cancellation
					// waits for the next line of output.
					if (isCancel){
						process.destroy();
						break;
					}							
				}
				in.close();
				process.waitFor();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		public float getProgress() {
			return this.progress;
		}

		/**
		 * reset runs only while this job is still the instance's currentCommand. That way a job
		 * that was never queued, such as the one mp4ToGif starts, cannot free the slot of another.
		 * The listener is told either way.
		 */
		public void run() {
			exec();
			if (!isCancel){
                if (avc.currentCommand == this)
                    avc.reset();
				if (mOnCommandOverListener != null)
					mOnCommandOverListener.onInfo(avc, null);
			}
		}

		@Override
		public void startCommand() {
			start();
		}

		@Override
		public int waitForCompleted() {
			return 0;
		}
	}

	/**
	 * Copies streams without re-encoding, starting at seek seconds for time seconds, both printed
	 * with %f. Returns false if the source is missing or a job is already running; otherwise true
	 * as soon as the thread starts.
	 */
	public boolean cutVideo2(String sourceFile, String outputFile, float seek, float time){
		if (!checkFileExisted(sourceFile))
			return false;
        JallevoApplication app = JallevoApplication.getInstance();

		String cmd = String.format("%s/%s -y -async 1 -ss %f -t %f -i %s -c:v copy -c:a copy %s\n",
            app.getExecPrefix(), mFFmpegName, seek, time, shellQuote(sourceFile),  shellQuote(outputFile));

        return addCommand(new FFmpegCommand(this, cmd, (int)time));
	}

	/**
	 * Single-slot gate. While a job runs it returns false; otherwise it records the command,
	 * starts its thread and returns true without waiting. isReady is cleared before the start, so
	 * a later call meanwhile is refused.
	 */
	private boolean addCommand(MediaCommand cmd){
		if (isReady == false)
			return false;
		
		isReady = false;
		currentCommand = cmd;
		currentCommand.startCommand();

		return true;
	}

	/**
	 * Passes both inputs with no codec or mapping options, so stream selection is left to the
	 * converter's defaults. time is the progress divisor, and no existence check is made.
	 */
	public boolean mergeVoice2Video(String videoFile, String voiceFile, String outputFile, int time){

        JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s -i %s -i %s %s",
                app.getExecPrefix() + "/" + mFFmpegName, shellQuote(videoFile), shellQuote(voiceFile), shellQuote(outputFile));

        return addCommand(new FFmpegCommand(this, cmd, time));
	}
	
	/**
	 * Joins the inputs into one concat: URL with | separators and copies streams through the
	 * aac_adtstoasc bitstream filter; a.ts and b.ts give the quoted argument 'concat:a.ts|b.ts'.
	 */
	public boolean mergePieces(String[] sourceFiles, String outputFile, int time){
        StringBuilder strb = new StringBuilder();

        for (int i = 0; i < sourceFiles.length; i++) {
            if (i > 0)
                strb.append("|");

            strb.append(sourceFiles[i]);
        }
        JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s -i %s -c copy -absf aac_adtstoasc %s",
            app.getExecPrefix() + "/" + mFFmpegName, shellQuote("concat:" + strb.toString()),  shellQuote(outputFile));

        return addCommand(new FFmpegCommand(this, cmd, time));
	}
	
	/**
	 * Maps degrees to a transpose code: 90 gives 1 (clockwise), 270 gives 2 (counter-clockwise)
	 * and 180 gives 4, which transposeFilter expands into two steps. Anything else, including -1,
	 * gives 0, meaning no filter.
	 */
	private int getTranspose(int rotate){
		switch (rotate){
		case 90:
			return 1;
		case 180:
			return 4;
		case 270:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Builds the transpose filter for a value from getTranspose. 4 stands for 180 degrees and
	 * becomes two counter-clockwise transposes.
	 */
	private static String transposeFilter(int transpose) {
		return transpose == 4 ? "transpose=2,transpose=2" : "transpose=" + transpose;
	}


	/**
	 *
	 * @param outFile 输出文件, 第一帧 jpg
	 * @param videoWidth 视频宽
	 * @param videoHeight 视频高
	 * @param rotate  视频旋转角度
	 * @param covWidth 输出的图片宽
	 * @param covHeight 输出的图片高
	 * @return 成功失败
	 */
	public boolean getThumbnailDefault(int videoWidth,int videoHeight,int rotate, String outFile, int covWidth, int covHeight) {

		// adjustSize2 fills size, which becomes the scale target below; if it returns false, no
		// command runs.
		AudioSampleRateFinder.Size size = new AudioSampleRateFinder.Size();
		if (! AudioSampleRateFinder.adjustSize2(videoWidth, videoHeight, covWidth, covHeight, size))
			return false;

        JallevoApplication app = JallevoApplication.getInstance();
        if (app == null)
        	return false;

        int transpose = getTranspose(rotate);

    	// The input is default_thumb.jpg from the app's files directory, so this ignores any video
    	// and reframes that stored image.
    	String filename = JallevoApplication.getInstance().getFilesDir() + "/default_thumb.jpg";

        // Scales to size, then crops covWidth x covHeight from the centre: with size 720x405 and a
        // 405x405 cover the crop offset is ((720-405)/2, 0) = (157, 0). A transpose, when needed,
        // comes after the crop.
        String cmd = String.format("%s/%s -y -i %s -an -vframes 1 -vf scale=\"%d:%d\",crop=\"%d:%d:%d:%d\"%s %s\n",
        	app.getExecPrefix(), mFFmpegName, shellQuote(filename), size.width, size.height, covWidth, covHeight, 
        	(size.width-covWidth)/2, (size.height-covHeight)/2, (transpose != 0 ? "," + transposeFilter(transpose) : ""), shellQuote(outFile));

		Log.d("AVConvert.java", cmd);
        // Runs on its own thread while this method waits; true only when sh reports exit status 0.
        MediaCommand ic = new ThumbnailCommand(cmd);

        ic.startCommand();


        return (ic.waitForCompleted() == 0);
	}
	
	/**
	 * Grabs one frame at time whole seconds, scaled and centre-cropped the same way as
	 * getThumbnailDefault, and blocks until the command ends. Returns true only on exit status 0.
	 */
	public boolean getThumbnail(String sourceFile, int time, int videoWidth,int videoHeight,int rotate, String outFile, int covWidth, int covHeight) {
		if (!checkFileExisted(sourceFile))
			return false;

		AudioSampleRateFinder.Size size = new AudioSampleRateFinder.Size();
		if (! AudioSampleRateFinder.adjustSize2(videoWidth, videoHeight, covWidth, covHeight, size))
			return false;

        JallevoApplication app = JallevoApplication.getInstance();
        if (app == null)
        	return false;
        
        int transpose = getTranspose(rotate);

        String cmd = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 -vf scale=\"%d:%d\",crop=\"%d:%d:%d:%d\"%s %s\n",
        	app.getExecPrefix(), mFFmpegName, shellQuote(sourceFile), time, size.width, size.height, covWidth, covHeight, 
        	(size.width-covWidth)/2, (size.height-covHeight)/2, (transpose != 0 ? "," + transposeFilter(transpose) : ""), shellQuote(outFile));

		Log.d(TAG, cmd);
        MediaCommand ic = new ThumbnailCommand(cmd);

        ic.startCommand();

        return (ic.waitForCompleted() == 0);
	}

	/**
	 * Treats the video as unrotated.
	 */
	public boolean getThumbnail(String sourceFile, int time, int videoWidth,int videoHeight, String outFile, int covWidth, int covHeight) {
        return getThumbnail(sourceFile, time, videoWidth, videoHeight, 0,outFile, covWidth, covHeight);
    }

    /**
     * Probes the size itself and copies it into videoSize[0] and videoSize[1] when that array is
     * given, so the array needs at least two slots. Returns false when getVideoSize gives null.
     */
    public boolean getThumbnail(String sourceFile, int time, int rotate, String outFile, int covWidth, int covHeight, int[] videoSize) {
        AudioSampleRateFinder.Size size = getVideoSize(sourceFile);
        if (size == null)
            return false;

        if (videoSize != null) {
            videoSize[0] = size.width;
            videoSize[1] = size.height;
        }
        return getThumbnail(sourceFile, time, size.width, size.height, rotate, outFile, covWidth, covHeight);
    }

    /**
     * Uses the probed size and rotation. A zero width or height means no video line matched, and
     * the method returns false; a probe exception propagates to the caller.
     */
    public boolean getThumbnail(String sourceFile, int time, String outFile, int covWidth, int covHeight, int[] videoSize) throws Exception {
        StreamInfo sInfo = getVideoStreamInfo(sourceFile);

        if (sInfo == null || sInfo.width == 0 || sInfo.height == 0)
            return false;

        if (videoSize != null) {
            videoSize[0] = sInfo.width;
            videoSize[1] = sInfo.height;
        }

        return getThumbnail(sourceFile, time, sInfo.width, sInfo.height, sInfo.rotate, outFile, covWidth, covHeight);
    }

    /**
     * Like the overload above but uses the caller's rotate instead of the probed value.
     */
    public boolean getThumbnail(String sourceFile, int time, String outFile, int covWidth, int covHeight, int rotate, int[] videoSize) throws Exception {
        StreamInfo sInfo = getVideoStreamInfo(sourceFile);

        if (sInfo == null || sInfo.width == 0 || sInfo.height == 0)
            return false;

        if (videoSize != null) {
            videoSize[0] = sInfo.width;
            videoSize[1] = sInfo.height;
        }

        return getThumbnail(sourceFile, time, sInfo.width, sInfo.height, rotate, outFile, covWidth, covHeight);
    }

    /**
     * Resizes with -s to the size from adjustSize, then pads to covWidth x covHeight with the
     * frame centred at ((ow-iw)/2, (oh-ih)/2). Once the checks pass it waits for the command and
     * returns true whatever the exit status.
     */
    public boolean getThumbnail2(String sourceFile, int time, int width, int height, int rotate, String outFile, int covWidth, int covHeight) {
        if (!checkFileExisted(sourceFile))
			return false;

		AudioSampleRateFinder.Size size = new AudioSampleRateFinder.Size();
		if (! AudioSampleRateFinder.adjustSize(width, height, covWidth, covHeight, size))
			return false;

        JallevoApplication app = JallevoApplication.getInstance();
        if (app == null)
        	return false;
        
        int transpose = getTranspose(rotate);

        String cmd = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 -s %dx%d -vf pad=\"%d:%d:(ow-iw)/2:(oh-ih)/2\"%s %s\n", 
        	app.getExecPrefix(), mFFmpegName, shellQuote(sourceFile), time, size.width, size.height, covWidth, covHeight, (transpose != 0 ? "," + transposeFilter(transpose) : ""), shellQuote(outFile));
        
        MediaCommand ic = new ThumbnailCommand(cmd);
        
        ic.startCommand();
        
        ic.waitForCompleted();
        
        return true;
    }

    /**
     * Treats the video as unrotated.
     */
    public boolean getThumbnail2(String sourceFile, int time, int width, int height, String outFile, int covWidth, int covHeight) {
        return getThumbnail2(sourceFile, time, width, height, 0, outFile, covWidth, covHeight);
    }

    /**
     * Probed size, caller's rotation; videoSize receives the probed width and height.
     */
    public boolean getThumbnail2(String sourceFile, int time, int rotate, String outFile, int covWidth, int covHeight, int[] videoSize) {
        AudioSampleRateFinder.Size size = getVideoSize(sourceFile);
        if (size == null)
            return false;

        if (videoSize != null) {
            videoSize[0] = size.width;
            videoSize[1] = size.height;
        }
        return getThumbnail2(sourceFile, time, size.width, size.height, rotate, outFile, covWidth, covHeight);
    }

    /**
     * Probed size and rotation; fails on a zero dimension, and probe exceptions propagate.
     */
    public boolean getThumbnail2(String sourceFile, int time, String outFile, int covWidth, int covHeight, int[] videoSize) throws Exception {
        StreamInfo sInfo = getVideoStreamInfo(sourceFile);

        if (sInfo == null || sInfo.width == 0 || sInfo.height == 0)
            return false;

        if (videoSize != null) {
            videoSize[0] = sInfo.width;
            videoSize[1] = sInfo.height;
        }

        return getThumbnail2(sourceFile, time, sInfo.width, sInfo.height, sInfo.rotate, outFile, covWidth, covHeight);
    }

    /**
     * Resizes with -s to the size from adjustSize3, with no pad or crop; a rotation gets its own
     * -vf. Like getThumbnail2, it returns true after the command ends whatever its status.
     */
    public boolean getThumbnail3(String sourceFile, int time, int width, int height, int rotate, String outFile, int covWidth, int covHeight) {
        if (!checkFileExisted(sourceFile))
            return false;

        AudioSampleRateFinder.Size size = new AudioSampleRateFinder.Size();
        boolean result = AudioSampleRateFinder.adjustSize3(width, height, covWidth, covHeight, size);
        if (!result)
            return false;

        JallevoApplication app = JallevoApplication.getInstance();
        if (app == null)
            return false;

        int transpose = getTranspose(rotate);
        String cmd = String.format("%s/%s -y -i %s -an -ss %d -vframes 1 -s %dx%d %s %s\n",
                app.getExecPrefix(), mFFmpegName, shellQuote(sourceFile), time, size.width, size.height, (transpose != 0 ? "-vf " + transposeFilter(transpose) : ""), shellQuote(outFile));

        MediaCommand ic = new ThumbnailCommand(cmd);

        ic.startCommand();

        ic.waitForCompleted();

        return true;
    }

    /**
     * Treats the video as unrotated.
     */
    public boolean getThumbnail3(String sourceFile, int time, int videoWidth, int videoHeight, String outFile, int covWidth, int covHeight) {
        return getThumbnail3(sourceFile, time, videoWidth, videoHeight, 0, outFile, covWidth, covHeight);
    }

    /**
     * Probed size, caller's rotation.
     */
    public boolean getThumbnail3(String sourceFile, int time, int rotate, String outFile, int covWidth, int covHeight, int[] videoSize) {
        AudioSampleRateFinder.Size size = getVideoSize(sourceFile);
        if (size == null)
            return false;

        if (videoSize != null) {
            videoSize[0] = size.width;
            videoSize[1] = size.height;
        }
        return getThumbnail3(sourceFile, time, size.width, size.height, rotate, outFile, covWidth, covHeight);
    }

    /**
     * Probed size and rotation; fails on a zero dimension.
     */
    public boolean getThumbnail3(String sourceFile, int time, String outFile, int covWidth, int covHeight, int[] videoSize) throws Exception {
        StreamInfo sInfo = getVideoStreamInfo(sourceFile);

        if (sInfo == null || sInfo.width == 0 || sInfo.height == 0)
            return false;

        if (videoSize != null) {
            videoSize[0] = sInfo.width;
            videoSize[1] = sInfo.height;
        }

        return getThumbnail3(sourceFile, time, sInfo.width, sInfo.height, sInfo.rotate, outFile, covWidth, covHeight);
    }

    /**
     *
     * @param sourceFile 源文件
     * @param videoWidth 视频宽
     * @param videoHeight 视频高
     * @param rotate 视频旋转角度
     * @param outFile 输出文件，该文件为jpg
     * @param covWidth 输出图片宽
     * @param covHeight 输出图片高
     * @return 0 截图成功，1 使用默认缩略图，-1 失败
     */
	public int getThumbnailEx(String sourceFile, int videoWidth,int videoHeight,int rotate, String outFile, int covWidth, int covHeight) {
		Log.d("getThumbnailEx","CREATE THUMB WITH FORCE");

		// Seconds tried in this order with two attempts each, so up to ten runs before the
		// fallback; the first success returns 0.
		int[] times = {3,4,5,2,1};
    	for (int time : times) {
    		//try to create thumb 2 times,if success then return success
			for(int i = 0; i < 2; i++) {
				if (getThumbnail(sourceFile, time, videoWidth, videoHeight, rotate, outFile, covWidth, covHeight)) {
					Log.d("getThumbnailEx", String.format("截取第 %d 秒", time));
					return 0;
				}
			}
		}
    	//if all failed, then receate using default thumb
		for (int i = 0; i < 5; i++) {
			// Fallback: up to five attempts from the stored default image. Returns 1 on the first
			// success and -1 if all fail.
			if (getThumbnailDefault(videoWidth, videoHeight, rotate, outFile, covWidth, covHeight)) {
				Log.d("getThumbnailEx", "使用默认缩略图");
				return 1;
			}
		}
    	return -1;
    }

    /**
     * Probes the source and fills videoSize before framing; a zero dimension means no video line
     * matched, and the method returns false.
     */
    public boolean getThumbnail(String srcFile, int time, String tarFile, int[] videoSize) throws Exception {
		StreamInfo sInfo = getVideoStreamInfo(srcFile);

		if (sInfo == null || sInfo.width == 0 || sInfo.height == 0)
			return false;

		if (videoSize != null) {
			videoSize[0] = sInfo.width;
			videoSize[1] = sInfo.height;
		}

		// The cover is square with the short side, using min for both the width and the height.
		// For example, 1280x720 gives a 720x720 cover.
		int min = sInfo.width < sInfo.height ? sInfo.width : sInfo.height;

		return getThumbnail(srcFile, time, sInfo.width, sInfo.height, sInfo.rotate, tarFile, min, min);
	}

    /**
     * Same square cover, using the caller's rotate instead of the probed one.
     */
    public boolean getThumbnail(String srcFile, int time, String tarFile, int rotate, int[] videoSize) throws Exception {
		StreamInfo sInfo = getVideoStreamInfo(srcFile);

		if (sInfo == null || sInfo.width == 0 || sInfo.height == 0)
			return false;

		if (videoSize != null) {
			videoSize[0] = sInfo.width;
			videoSize[1] = sInfo.height;
		}

		int min = sInfo.width < sInfo.height ? sInfo.width : sInfo.height;

		return getThumbnail(srcFile, time, sInfo.width, sInfo.height, rotate, tarFile, min, min);
	}

	/**
	 * Re-encodes a clip to H.264 at 15 fps with 500k video and 32k audio, using the superfast
	 * preset file in the app's files directory. Frames whose longer side is under 480 keep their
	 * size; larger ones are sized by adjustSizeEven against 480x480.
	 */
	public boolean convertVideo(String srcFile, String tarFile, float seek, float time) {
		AudioSampleRateFinder.Size videoSize = getVideoSize(srcFile);
		if (videoSize == null)
			return false;

		AudioSampleRateFinder.Size size = new AudioSampleRateFinder.Size();
		int width = videoSize.width;
		int height = videoSize.height;
		// 长边小于 480 时保持原尺寸
		if ((width <= height ? height : width) < 480) {
			size.width = videoSize.width;
			size.height = videoSize.height;
		} else {
			AudioSampleRateFinder.adjustSizeEven(videoSize.width, videoSize.height, 480, 480, size);
		}

		JallevoApplication app = JallevoApplication.getInstance();
		if (app == null)
			return false;

		String cmd = String.format("%s/%s -y -async 1 -ss %f -t %f -i %s -c:v libx264 -fpre %s "
						+ "-r 15 -b:v 500k -s %dx%d -c:a libfaac -b:a 32k %s\n",
				app.getExecPrefix(), mFFmpegName, seek, time, shellQuote(srcFile), shellQuote(app.getFilesDir() + "/superfast"),
				size.width, size.height, shellQuote(tarFile));
		return addCommand(new FFmpegCommand(this, cmd, (int)time));
	}

	/**
	 * Encoding settings come from ConvParams for the probed size; optional rotation, logo overlay,
	 * audio removal and MPEG-TS output are layered on top. Any exception, including a null probe
	 * result dereferenced here, makes it return false.
	 */
	public boolean convertVideo(String srcFile, String tarFile, String logoFile, float seek, float time, int rotate, boolean mpegts, boolean noaudio) {
		JallevoApplication app = JallevoApplication.getInstance();

		try {
			StreamInfo sInfo = getVideoStreamInfo(srcFile);

			ConvParams.Quality quality = ConvParams.getLevelBySize(sInfo.width, sInfo.height);
			String ffmpeg = app.getExecPrefix() + "/" + mFFmpegName;
			int width = quality.width;
			int height = quality.height;
			String mpegtsArgs = "";
			String transpose;
			// For 90 and 270 the output width and height swap, because the transpose runs before
			// the scale: a 640x360 quality with rotate 90 encodes at 360x640. 180 uses two
			// transposes, which keep the size.
			if (rotate == 90) {
				transpose = "transpose=1,";
				width = quality.height;
				height = quality.width;
			} else if (rotate == 180) {
				transpose = "transpose=2,transpose=2,";
			} else if (rotate == 270) {
				transpose = "transpose=2,";
				width = quality.height;
				height = quality.width;
			} else {
				transpose = "";
			}
			// h264_mp4toannexb rewrites the H.264 stream into the form the MPEG-TS container
			// carries.
			if (mpegts)
				mpegtsArgs = " -bsf:v h264_mp4toannexb -f mpegts";
			String audioArgs = noaudio ? " -an" : " -c:a libfaac -b:a 32k";

			String cmd;
			if (!TextUtils.isEmpty(logoFile)) {
				// 水印高度为短边的 11/108，宽高比 172:56
				int logoHeight = (width > height ? height : width) * 11 / 108;
				// With a 360x640 output the short side is 360, so logoHeight = 360*11/108 = 36 and
				// logoWidth = 36*172/56 = 110, both in integer division.
				int logoWidth = logoHeight * 172 / 56;
				Log.d("@@@@", "水印的大小 " + logoWidth + "----" + logoHeight);
				// getLogoPos puts the logo at 5/108 of the short side from the top-left: 360*5/108
				// = 16, so (16, 16).
				int[] point = getLogoPos(new int[]{width, height});
				// The graph loads and scales the logo, applies any transpose and the scale to the
				// video, then overlays the logo at the computed point; the whole graph is passed
				// as one shell-quoted -vf argument.
				String filter = String.format("movie=%s [wm] ; [wm] scale=%d:%d [wm1] ; [in] %sscale=%d:%d [in1] ; [in1][wm1] overlay=%d:%d:96 [out]",
						logoFile, logoWidth, logoHeight, transpose, width, height, point[0], point[1]);
				// -g equals the frame rate, so there is one keyframe interval per second of
				// output, and -b:v, -bufsize and -maxrate all use the quality bitrate.
				cmd = String.format("%s -y -async 1 -ss %f -t %f -i %s -vf %s -c:v libx264 -fpre %s -r %d -b:v %d -g %d -bufsize %d -maxrate %d -s %dx%d"
						+ audioArgs + mpegtsArgs + " %s\n",
						ffmpeg, seek, time, shellQuote(srcFile), shellQuote(filter),
						shellQuote(app.getFilesDir() + "/superfast"), quality.frameRate, quality.bitrate,
						quality.frameRate, quality.bitrate, quality.bitrate, width, height, shellQuote(tarFile));
			} else {
				// Without a logo, the same transpose and scale run as a plain -vf chain in double
				// quotes.
				cmd = String.format("%s -y -async 1 -ss %f -t %f -i %s -vf \"%sscale=%d:%d \" -c:v libx264 -fpre %s -r %d -b:v %d -g %d -bufsize %d -maxrate %d -s %dx%d"
						+ audioArgs + mpegtsArgs + " %s\n",
						ffmpeg, seek, time, shellQuote(srcFile), transpose, width, height, shellQuote(app.getFilesDir() + "/superfast"),
						quality.frameRate, quality.bitrate, quality.frameRate, quality.bitrate, quality.bitrate, width, height, shellQuote(tarFile));
			}
			return addCommand(new FFmpegCommand(this, cmd, (int)time));

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * vbit and abit are passed as given, and seek and time are formatted with %s, so floats print
	 * in Java's default form, e.g. 1.5. Here -ss and -t come after -i.
	 */
	public boolean compressVideo(String srcFile, String tarFile, float seek, float time, String vbit, String abit) {
		JallevoApplication app = JallevoApplication.getInstance();

		String cmd = String.format("%s -y -i %s -async 1 -ss %s -t %s -c:v libx264 -b:v %s -c:a libfaac -b:a %s %s", app.getExecPrefix() + "/" + mFFmpegName, shellQuote(srcFile), seek, time, shellQuote(vbit), shellQuote(abit), shellQuote(tarFile));

        return addCommand(new FFmpegCommand(this, cmd, (int)time));
	}
	
	/**
	 * Needs a queued job first: it reads currentCommand without a null check.
	 */
	public float getProgress(){
		return currentCommand.getProgress();
	}

	/**
	 * Flags the current job and frees the slot at once, without waiting for its process. A new job
	 * can start while the old process runs on until its next stderr line.
	 */
	public void cancel() {
		if (currentCommand != null)
			currentCommand.cancelCommand();
		isReady = true;
	}

	/**
	 * Called by command threads when the current queued job ends without being cancelled.
	 */
	public void reset() {
		isReady = true;
	}
	
	/**
	 * Queued like the converter jobs; completion and failure arrive through the listener.
	 */
	public boolean qtfaststart(String srcFile, String tarFile){
        JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s/%s %s %s\n", app.getExecPrefix(), mQTFastStartName,  shellQuote(srcFile), shellQuote(tarFile));
        return addCommand(new QTFastStartCommand(this, cmd));
	}

	/**
	 * Uses the same angle-to-transpose mapping inline; other angles use the null filter, which
	 * passes frames through. 100 is only the progress divisor.
	 */
	public boolean rotateImage(String srcFile, String tarFile, int rotate) {
		JallevoApplication app = JallevoApplication.getInstance();
		String cmd = String.format("%s -y -i %s -vf %s %s", app.getExecPrefix() + "/" + mFFmpegName, shellQuote(srcFile), rotate == 90 ? "transpose=1" : (rotate == 270 ? "transpose=2" : rotate == 180 ? "transpose=2,transpose=2" : "null"), shellQuote(tarFile));
		return addCommand(new FFmpegCommand(this, cmd, 100));
	}

    /**
     * Adds one -i per file and a concat filter over stream 0 of each input. Two files give '[0:0]
     * [1:0]  concat=n=2:v=0:a=1  [out]': audio only, mapped as the sole output. time is the
     * progress divisor.
     */
    public boolean concatVoiceFromVoices(String []sorceFiles, String tarFile, int time){
        JallevoApplication app = JallevoApplication.getInstance();
        StringBuilder builder = new StringBuilder();
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < sorceFiles.length; i++){
            builder.append("-i ");
            builder.append(shellQuote(sorceFiles[i]));
            builder.append(" ");
            filter.append("[");
            filter.append(i);
            filter.append(":0] ");
        }
        filter.append(" concat=n=");
        filter.append(sorceFiles.length);
        filter.append(":v=0:a=1");
        String cmd = String.format("%s %s-filter_complex '%s  [out]' -map '[out]' %s", app.getExecPrefix() + "/" + mFFmpegName, builder.toString(), filter.toString(), shellQuote(tarFile));

        return addCommand(new FFmpegCommand(this, cmd, time));
    }

    /**
     * Extracts audio as 16-bit PCM at 22050 Hz, two channels; seek and time come after -i and are
     * printed with %s.
     */
    public boolean generateVoiceByVideo(String srcFile, String tarFile, float seek, float time){
        JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s -i %s -async 1 -ss %s -t %s -c:a pcm_s16le -ar 22050 -ac 2 %s", app.getExecPrefix() + "/" + mFFmpegName, shellQuote(srcFile), seek, time, shellQuote(tarFile));
        return addCommand(new FFmpegCommand(this, cmd, (int)time));
    }

    /**
     * Writes up to frameCount JPEGs named img1.jpg, img2.jpg and so on into outDir at frameRate
     * per second with -q:v 10. maxtime only sets the progress divisor.
     */
    public boolean generateVideoThumbnails(String srcFile,int startSec,float duration,float frameRate,int frameCount,float maxtime,String outDir){
        JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s -ss %s -t %s -i %s -r %s -vframes %s -q:v %s -f image2  %s",
                app.getExecPrefix() + "/" + mFFmpegName, startSec, duration, shellQuote(srcFile), frameRate, frameCount, 10, shellQuote(outDir + "/img%d.jpg"));

        return addCommand(new FFmpegCommand(this, cmd, (int)maxtime));
    }


    /**
     * Same as the PCM overload, with a caller-chosen audio codec.
     */
    public boolean generateVoiceByVideo(String srcFile, String tarFile, float seek, float time, String codecName){
        JallevoApplication app = JallevoApplication.getInstance();

        String cmd = String.format("%s -i %s -async 1 -ss %s -t %s -c:a %s -ar 22050 -ac 2 %s",
                app.getExecPrefix() + "/" + mFFmpegName, shellQuote(srcFile), seek, time,shellQuote(codecName), shellQuote(tarFile));
        return addCommand(new FFmpegCommand(this, cmd, (int)time));
    }

    /**
     * Converts to a MOV with PNG frames at 10 fps and blocks until the process ends. Returns true
     * whenever the source exists, whatever the conversion does.
     */
    public boolean gifToMovNail(String srcFile, String tarFile){
        if (!checkFileExisted(srcFile))
            return false;
        JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s/%s -y -i %s  -r 10 -c:v png -f mov %s", app.getExecPrefix(), mFFmpegName,
                shellQuote(srcFile), shellQuote(tarFile));
        MediaCommand ic = new GifToMovCommand(cmd);
        ic.startCommand();
        ic.waitForCompleted();


        return true;
    }

    /**
     * Uses JallevoApplication's exec prefix. Returns null when no video stream line matched or when
     * anything throws. Later matches overwrite earlier ones.
     */
    public StreamInfo getPngStreamInfo(String filePath){
        if (!checkFileExisted(filePath))
            return null;

        try{
            String cmd = String.format("%s/%s -y -i %s\n", JallevoApplication.getInstance().getExecPrefix(), mFFmpegName, shellQuote(filePath));
            Log.d(TAG, cmd);
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec("sh");
            OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getErrorStream()));

            out.write(cmd);
            out.write("\n" + "\n" + "exit\n");
            out.flush();
            out.close();
            String line;
            // Example: "Video: png, rgba(pc), 100x80, 25 tbr, 90k tbn, 25 tbc" gives type png,
            // codec rgba and 100x80; the word in parentheses is captured but not stored.
            String pattern_s = "\\s*Stream.*Video\\s*:\\s*(\\w+),\\s*(\\w+)\\((\\w+)\\),\\s*(\\d+)x(\\d+).*,\\s*(\\w+)\\s*tbr,\\s*(\\w+)\\s*tbn,\\s*(\\w+)\\s*tbc";
            StreamInfo sInfo = null;
            Pattern pattern = Pattern.compile(pattern_s);
            while (null != (line = in.readLine())) {
                Log.d(TAG, line);
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    if (sInfo == null)
                        sInfo = new StreamInfo();
                    for (int i = 1; i <= matcher.groupCount(); i++)
                        Log.d(TAG, "matcher," + i + ":" + matcher.group(i));
                    sInfo.type = matcher.group(1);
                    sInfo.codec = matcher.group(2);
                    sInfo.width = Integer.parseInt(matcher.group(4));
                    sInfo.height = Integer.parseInt(matcher.group(5));
                }
            }
            in.close();
            process.waitFor();
            return sInfo;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public boolean mp4ToGif(String srcFile, int seek, int time, boolean isWidth, int size,int framerate, String format){
        if (!checkFileExisted(srcFile))
            return false;
        // The clip length passed to -t is time - seek, in the same unit as the arguments. Because
        // FFmpegCommand's wait returns at once, this method returns before the GIF is written.
        // When it finishes, that command still calls the listener.
        String cmd = String.format("%s/%s -y -ss %d -t %d -i %s -r %d -vf scale=%s %s", JallevoApplication.getInstance().getExecPrefix(), mFFmpegName, seek, time - seek, shellQuote(srcFile), framerate, isWidth ? size + ":-1" : "-1:"+ size, shellQuote(format));
        Log.d(TAG, "command: " + cmd);
        // The divisor is (time - seek) / 1000 in integer division. The command is not queued, so
        // it runs alongside any queued job and never clears isReady when it ends.
        MediaCommand ic = new FFmpegCommand(this, cmd, (time-seek)/1000);
        ic.startCommand();
        // Returns at once, because FFmpegCommand does not wait.
        ic.waitForCompleted();


        return true;
    }

    /**
     * Always starts at -ss 0 and lasts time - seek, output at width:height and 10 fps. Blocks
     * until the process ends and returns true whatever its result.
     */
    public boolean mp4ToGif(String srcFile, int seek, int time, int width, int height, String format) {

        if (!checkFileExisted(srcFile))
            return false;
        JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s/%s -y -i %s -ss 0 -t %d -s %d:%d -r 10 %s", app.getExecPrefix(), mFFmpegName, shellQuote(srcFile), time - seek, width, height, shellQuote(format));
        MediaCommand ic = new GifToMovCommand(cmd);
        ic.startCommand();
        ic.waitForCompleted();

        return true;
    }
	
	/**
	 * Throws on I/O failure and returns null only for a missing file; otherwise it returns a
	 * StreamInfo even if nothing matched.
	 */
	public StreamInfo getVideoStreamInfo(String filePath) throws Exception {
		if (!checkFileExisted(filePath))
			return null;

        StreamInfo sInfo = new StreamInfo();
		JallevoApplication app = JallevoApplication.getInstance();
        String cmd = String.format("%s/%s -y -i %s\n", app.getExecPrefix(), mFFmpegName, shellQuote(filePath));
        Runtime runtime = Runtime.getRuntime();
        Process process = runtime.exec("sh");
        OutputStreamWriter out = new OutputStreamWriter(process.getOutputStream());
        BufferedReader in = new BufferedReader(new InputStreamReader(process.getErrorStream()));

        out.write(cmd);
		out.write("\n" +"\n" + "exit\n");
        out.flush();
		out.close();
		
		String line;
		// Captures the type, codec, size and bit rate. 'Stream #0:0(und): Video: h264 (High) (avc1
		// / x), yuv420p, 1280x720, 2000 kb/s' gives Video, h264, 1280, 720 and 2000; yuv420p lands
		// in an unused group.
		String pattern_s = "Stream\\s*#(\\d+):(\\d+).*?:\\s*(.*?):\\s*(.*?)\\s*?\\(.*?,\\s*(.*?),\\s*(\\d+)x(\\d+).*?,\\s*(\\d+)\\s*kb/s";
		// Matches a metadata line such as 'rotate : 90'.
		String pattern1_s = "\\s*rotate\\s*:\\s*([0-9]+).*";
        // Duration: 00:01:02.50 gives (0*3600 + 1*60 + 2)*1000 + 50*10 = 62500 ms.
        String patternDuration = "Duration: (\\d{2}):(\\d{2}):(\\d{2}).(\\d{2}).*";
		// Group 3 is the codec, group 4 the first parenthesised part and group 6 the bit rate; the
		// Hz value is captured but not stored.
		String audio_pattern_s = "Stream\\s*#(\\d+):(\\d+).*?:\\s+Audio\\s*?:\\s*([^\\s]*?)\\s+\\((.*?)\\).*?,\\s+(\\d+)\\s+Hz.*?(\\d+)\\s*kb/s.*"; //Stream #0:1: Audio: aac (HE-AACv2) (mp4a / 0x6134706D), 44100 Hz, stereo, fltp, 29 kb/s
		Pattern pattern = Pattern.compile(pattern_s);
		Pattern pattern1 = Pattern.compile(pattern1_s);
		Pattern patternD = Pattern.compile(patternDuration);
		Pattern pattern_audio = Pattern.compile(audio_pattern_s);
		Matcher matcher;
		Matcher matcher1;
		Matcher matcherD;
        Matcher matcherA;
		// Every line is tried against all four patterns. When several lines match, the last one
		// wins, so with two video streams the later one sets the size.
		while (null != (line = in.readLine())) {
            matcherD = patternD.matcher(line);
            if (matcherD.find()) {

                int hour = Integer.parseInt(matcherD.group(1));
                int min = Integer.parseInt(matcherD.group(2));
                int sec = Integer.parseInt(matcherD.group(3));
                int msec = Integer.parseInt(matcherD.group(4));
                sInfo.duration = ( hour * 3600  +  min * 60  + sec) * 1000 + msec * 10 ;
            }
			matcher = pattern.matcher(line);
			if (matcher.find()) {
                sInfo.type = matcher.group(3);
                sInfo.codec = matcher.group(4);
                sInfo.width = Integer.parseInt(matcher.group(6));
                sInfo.height = Integer.parseInt(matcher.group(7));
                sInfo.videoBitRate=Integer.parseInt(matcher.group(8));
            }
			
			matcher1 = pattern1.matcher(line);
			if (matcher1.find())
                sInfo.rotate = Integer.parseInt(matcher1.group(1));

			matcherA = pattern_audio.matcher(line);
			if (matcherA.find()) {
				sInfo.audioCodec = matcherA.group(3);
				sInfo.audioType = matcherA.group(4);
				sInfo.audioBitRate =Integer.parseInt(matcherA.group(6));
			}
		}
		
		in.close();
		process.waitFor();
        sInfo.dump();
		return sInfo;
	}
	
	private int[] getLogoPos(int[] size){
        int wid = size[0];
        int height = size[1];
		// The short side times 5/108, used for both x and y.
		int pxLength = (wid>height?height:wid) * 5 / 108;
        Log.d("@@@@", "水印的位置： " + pxLength);
		int[] logoPos = new int[]{
				pxLength,
				pxLength
		};
		return logoPos;
	}
	
	private int getLogoHeight(int height){
		return height * 20 / 336;
	}
	
	/**
	 * Turns probe exceptions and a missing file into null. Also returns null unless the last
	 * matched stream type is exactly Video; when no video line matched, type keeps its empty
	 * default and gives null too.
	 */
	private AudioSampleRateFinder.Size getVideoSize(String srcFile) {
		AudioSampleRateFinder.Size size = new AudioSampleRateFinder.Size();
		StreamInfo sInfo = null;
		try {
			sInfo = getVideoStreamInfo(srcFile);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (sInfo == null)
			return null;
		
		if (!sInfo.type.equals("Video"))
			return null;
		
		size.width = sInfo.width;
		size.height = sInfo.height;
		
		return size;
	}
	
	/**
	 * Returns false if stderr reports missing codec parameters or no decoder for a stream.
	 * Otherwise it returns true, also when the process could not be started; no existence check is
	 * made.
	 */
	public boolean checkCodecSurpport(String srcFile) {
		JallevoApplication app = JallevoApplication.getInstance();
		
		String command = String.format("%s/%s -y -i %s\n", app.getExecPrefix(), mFFmpegName, shellQuote(srcFile));
		
		Log.d(TAG, command);
		
        String line;
        boolean result = true;
        
        try {
            Process p = Runtime.getRuntime().exec("sh");
            OutputStreamWriter out = new OutputStreamWriter(p.getOutputStream());
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getErrorStream()));

            out.write(command);
            // command already ends in a newline, so exit arrives on its own line.
            out.write("exit\n");
            out.flush();
            out.close();
            
            Pattern pattern1 = Pattern.compile(".*Could not find codec parameters.*");

            Pattern pattern2 = Pattern.compile(".*No decoder for stream.*");
            
            while(null != (line = in.readLine())) {
            	if (pattern1.matcher(line).find()) {
            		result = false;
            	}
            	
            	if (pattern2.matcher(line).find()) {
            		result = false;
            	}
            }
            in.close();
            
            
			p.waitFor();

        } catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return result;
	}

}
