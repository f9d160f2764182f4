/*
 * Keeps a file under /sdcard that logs package and activity name pairs, one JSON object per line,
 * adding a pair only when it is not already there; it also reads total memory from /proc/meminfo.
 * writePackageName is the entry point: it checks for the file, reads it whole into the static
 * cachedContent, scans it with containsRecord, and then either rewrites the file with appendRecord
 * or creates it with saveRecord. Every record write goes through writeText, which replaces the
 * whole file, so appending means rewriting the old text plus the new line. All state is static and
 * shared across calls.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageInfoFile {

    private static final String packageInfoPath = "/packageinfo";//要保存的sd卡路径  

    public static PackageInfoFile mSavePackageToMobile = null;

    private static Context context;

    /**
     * Reads the total memory from /proc/meminfo, in megabytes.
     */
    public static long getTotalMemorySize() {

        String dir = "/proc/meminfo";
        String subMemoryLine = null;
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader(dir);
            br = new BufferedReader(fr, 8);
            // Only the first line is read, since the kernel lists the total memory first.
            String memoryLine = br.readLine();
            if (memoryLine != null) {
                subMemoryLine = memoryLine;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Takes the text between the first ':' and the first 'k' of that line, so "MemTotal:
        // 3906196 kB" gives 3906196 kB, and integer division by 1024 yields 3814 MB.
        return Integer.parseInt(subMemoryLine.substring(subMemoryLine.indexOf(':') + 1, subMemoryLine.indexOf('k')).trim()) / 1024L;

    }

    /**
     * Holds the whole file text from the latest writePackageName call; appendRecord writes from
     * this field, so it must be filled before appendRecord runs.
     */
    private static String cachedContent;

    /**
     * Records the pair unless the same package and activity are already logged. A file that exists
     * but reads as empty, including one that could not be read, is left unchanged and nothing is
     * recorded.
     */
    public static void writePackageName(Context ctx, String packageName, String activityName) {

        context = ctx;
        if (fileExists()) {
            cachedContent = readPackageInfo();
            Log.e("ere", cachedContent);


            //如果文件为空，那么不执行判断
            if (!cachedContent.isEmpty()) {
                //通过文件的内容判断有没有重复的应用
                if (!containsRecord(cachedContent, packageName, activityName)) {
                    //如果没有那么追加内容
                    appendRecord(cachedContent, packageName, activityName);
                }
                //如果有那么不执行任何操作

            }
        } else {
            //如果文件不存在直接保存
            saveRecord(packageName, activityName);
        }

    }

    /**
     * Checks the file at "/sdcard/" joined with packageInfoPath; any exception during the check
     * counts as a missing file, which sends the caller down the create path.
     */
    private static boolean fileExists() {
        Log.d("SavePackageToMobile", "fileIsExists");
        boolean fileIsExists = true;
        try {
            File packageInfoFile = new File("/sdcard/" + packageInfoPath);
            if (!packageInfoFile.exists()) {
                fileIsExists = false;
            }
        } catch (Exception e) {
            return false;
        }

        return fileIsExists;
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and decodes it with the platform
     * default charset. It returns "" when the file cannot be opened or read, which the caller
     * treats the same as an empty file.
     */
    private static String readPackageInfo() {

        String result = "";
        FileInputStream inStream;
        try {
            inStream = new FileInputStream("/sdcard/" + packageInfoPath);


            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inStream.read(buffer)) > 0) {//把文件输入流中的内容读到字节缓冲区
                bos.write(buffer, 0, len);//从字节缓冲区中把读到的内容写到数组流中  
            }//然后把数据流中的数据取出来  
            inStream.close();
            bos.close();
            byte[] data = bos.toByteArray();//在读取流结束之后才可以取得数组  
            result = new String(data);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * 如果已经存在文件，那么追加记录
     */
    private static void appendRecord(String content, String packageName, String activityName) {

        // The new record follows the old text directly; the old text already ends with the newline
        // that writeText added, so each record stays on its own line.
        JSONObject record = new JSONObject();
        try {
            record.put("PackageName", packageName);
            record.put("ActivityName", activityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        writeText(cachedContent + record.toString());
    }

    /**
     * Replaces the file with the array serialized as a single JSON line followed by a newline.
     */
    private static void writeRecords(JSONArray array) {

        String strContent = array.toString();
        String strFilePath = "/sdcard/" + packageInfoPath;
        strContent = strContent + "\n";
        try {
            FileOutputStream fos = new FileOutputStream(strFilePath);
            fos.write(strContent.getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * 通过文件的内容判断有没有重复的应用
     */
    private static boolean containsRecord(String content, String packageName, String activityName) {

        try {
            // Each line must parse as a JSON object holding both keys; the first line that does
            // not ends the scan through the JSONException catch, the method reports no match, and
            // the pair gets appended. The trailing newline leaves no empty last element, because
            // split drops trailing empty strings.
            String items[] = content.split("\n");
            for (String item : items) {
                JSONObject record = new JSONObject(item);
                //如果找到了相同的应用，返回 true
                if (packageName.equals(record.getString("PackageName")) && activityName.equals(record.getString("ActivityName"))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the file without append mode, so each call replaces its entire contents; the added
     * newline separates this write's last record from the next one appended. Bytes use the
     * platform default charset, matching readPackageInfo.
     */
    private static void writeText(String content) {

        String strContent = content;
        String strFilePath = "/sdcard/" + packageInfoPath;
        strContent = strContent + "\n";
        try {
            FileOutputStream fos = new FileOutputStream(strFilePath);
            fos.write(strContent.getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the file with a single record line; it is called only when fileExists reported no
     * file.
     */
    private static void saveRecord(String packageName, String activityName) {

        JSONObject record = new JSONObject();
        try {
            record.put("PackageName", packageName);
            record.put("ActivityName", activityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        writeText(record.toString());
    }

    /**
     * Copies oldPath to newPath in 1444-byte chunks, printing the running byte total after each
     * chunk; a missing source does nothing, and any failure is printed and swallowed. The nested
     * finally closes the input first and still closes the output if closing the input throws.
     */
    private static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0; // 读取的字节数
            int bytesum = 0;
            InputStream in = null;
            FileOutputStream out = null;

            File oldFile = new File(oldPath);
            if (oldFile.exists()) { //文件存在时
                in = new FileInputStream(oldPath); //读入原文件
                try {
                    out = new FileOutputStream(newPath);
                    byte[] buffer = new byte[1444];
                    while ((byteread = in.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        out.write(buffer, 0, byteread);
                    }
                } finally {
                    try {
                        in.close();
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }

}
