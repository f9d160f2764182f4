package cpu.info;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads values that the kernel exposes as one-line files (/sys, /proc).
 */
public class SysUtils {

    /**
     * The first line of the file as an int; throws when the file cannot be read or holds no number.
     */
    public int readSystemFileAsInt(String path) throws Exception {
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            return Integer.parseInt(reader.readLine().trim());
        } finally {
            reader.close();
        }
    }
}
