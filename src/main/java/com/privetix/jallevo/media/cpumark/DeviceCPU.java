package com.privetix.jallevo.media.cpumark;

import cpu.info.CpuInfo;

/**
 * The recording quality level this device's CPU can carry, from its core count and the highest
 * clock of its first core as the system reports them.
 */
public class DeviceCPU {

    private static DeviceCPU instance;

    private final CpuInfo cpuInfo = new CpuInfo();

    private DeviceCPU() {
        cpuInfo.init();
    }

    public static synchronized DeviceCPU getInstance() {
        if (instance == null) {
            instance = new DeviceCPU();
        }
        return instance;
    }

    /**
     * 4 (1080P) for 8 cores at 2 GHz or more, 3 for 4 cores at 1.5 GHz, 2 for 2 cores at 1 GHz,
     * else 1; 0 when the clock cannot be read, so the caller asks again later.
     */
    public int getSuggestLevel() {
        int cores = cpuInfo.m_iNbCores;
        // kHz, -1 when unreadable
        int maxFrequency = cpuInfo.m_iMaxClockFrequency > 0 ? cpuInfo.m_iMaxClockFrequency : cpuInfo.getCPUMaxFrequency();
        if (maxFrequency <= 0) {
            return 0;
        }
        if (cores >= 8 && maxFrequency >= 2000000) {
            return 4;
        }
        if (cores >= 4 && maxFrequency >= 1500000) {
            return 3;
        }
        if (cores >= 2 && maxFrequency >= 1000000) {
            return 2;
        }
        return 1;
    }
}
