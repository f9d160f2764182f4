package cpu.info;

/**
 * The CPU load sampler that CpuInfo holds when AppSettings.m_bDoCPULoad is set. CpuInfo reads
 * nothing from it.
 */
public class CpuLoad {
}
