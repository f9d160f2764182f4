package cpu.info;

/**
 * Settings of the CPU probe (CpuInfo).
 */
public class AppSettings {

    /**
     * Whether CpuInfo.init also builds a CpuLoad.
     */
    public static boolean m_bDoCPULoad = false;

    public static SysUtils sysUtils = new SysUtils();
}
