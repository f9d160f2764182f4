/*
 * Runs one command in a fresh sh process and logs each output line. The whole output is kept in a
 * BufferedReader that getReader returns afterwards; before the first call getReader returns null.
 * IO or interrupt failures set the error flag, and no later call clears it.
 */
package com.privetix.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

public class ShellExecutor {

	private static final String LOG_TAG = "SingleShell";

	private boolean error;
	private Process process;
	private BufferedReader reader;

	public ShellExecutor() {
	}

	public void executeShellCommand(String command) {
		try {
			// Merging stderr into stdout lets one read loop drain both streams.
			this.process = new ProcessBuilder("sh").redirectErrorStream(true).start();

			OutputStream outputStream = process.getOutputStream();

			OutputStreamWriter writer = new OutputStreamWriter(outputStream);

			this.reader = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
			writer.write(command + "\n");
			// Sending exit and closing the writer end the shell, so readLine eventually returns
			// null.
			writer.write("exit\n");
			writer.flush();
			writer.close();

			String logTag = LOG_TAG;
			String line = null;
			StringBuilder output = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				Log.d(logTag, line);
				output.append(line).append('\n');
			}

			reader.close();
			this.reader = new BufferedReader(new StringReader(output.toString()));
			this.process.waitFor();
		} catch (IOException e) {
			e.printStackTrace();
			this.error = true;
		} catch (InterruptedException e) {
			e.printStackTrace();
			this.error = true;
		}
	}

	public BufferedReader getReader() {
		return this.reader;
	}

	public boolean isError() {
		return this.error;
	}
}
