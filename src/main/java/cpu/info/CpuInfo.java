/*
 * Collects processor details on an Android device from /proc/cpuinfo, the cpufreq files under
 * /sys/devices/system/cpu and the android.os.Build strings, and stores them in public fields. The
 * constructor sets placeholder values such as -1 and empty strings. Calling init or refresh counts
 * the cores first, then picks a parser by Build.CPU_ABI. The ARM parser reads the implementer,
 * variant, architecture, part and revision, packs them into m_iCPUID_L, and names the chip by
 * layering matches on hardware, board, model, the Hardware line and preset GPU strings, with later
 * matches replacing earlier ones. The frequency and governor getters read sysfs on demand and
 * return -1 or an empty string when a read fails.
 */
package cpu.info;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

public class CpuInfo
{
	/**
	 * Text after the Processor or model name label in /proc/cpuinfo, used as the fallback chip
	 * name; on MIPS it holds the value after the processor label.
	 */
	public String m_szProcInfoName;
	public String m_szName;
	public String m_szSubModel;
	public String m_szArchitecture;
	public String m_szRevision;
	/**
	 * Read by the ARM naming branches but never assigned in this class; both stay empty unless
	 * other code sets them before init, and the NVIDIA, HiSilicon and Qualcomm checks depend on
	 * them.
	 */
	public String m_szGPUVendor;
	public String m_szGPURenderer;
	/**
	 * -1 marks a field not found in /proc/cpuinfo; only non-negative values are packed into
	 * m_iCPUID_L.
	 */
	public int m_iImplementerId;
	public int m_iArchitecture;
	public int m_iVariant;
	
	
	public int m_iPart;
	public int m_iRevision;
	/**
	 * Set by init from the count of cpuN entries; the ARM parser reads it to choose between quad
	 * and dual variants, so it must be set before detectCpuType runs.
	 */
	public int m_iNbCores;
	
	/**
	 * Second core count, set to 4 or 1 only by a few combined-core branches; zero from the
	 * constructor otherwise.
	 */
	public int m_iNbCores_2;
	public int m_iMinClockFrequency;
	public int m_iMaxClockFrequency;
	public int m_iProcess;
	/**
	 * Numeric icon selector: 1 for generic ARM, 2 for MIPS, 3 for x86, then changed to a value
	 * from 4 to 10 by specific core or vendor matches.
	 */
	public int m_iLogo_ID;
	/**
	 * Sized to the core count by init and left zero-filled in this class.
	 */
	public int[] m_iCoreFrequency;
	public CpuLoad m_CPULoad;
	
    public int m_iCPUID_H;
    // Implementer, variant, architecture, part and revision packed into one id
    public int m_iCPUID_L;
	
	/**
	 * Numeric fields that are never negative when real start at -1, so later code can test whether
	 * a value was read; nothing is read from the system until init runs.
	 */
	public CpuInfo() 
	{
		m_szProcInfoName = "";
		m_szName = "";
		m_szSubModel = "";
		m_szArchitecture = "";
		m_szRevision = "";
		m_szGPUVendor = "";
		m_szGPURenderer = "";
		m_iImplementerId = -1;
		m_iArchitecture = -1;
		m_iVariant = -1;
		m_iPart = -1;
		m_iRevision = -1;
		m_iNbCores = 1;
		m_iNbCores_2 = 0;
		m_iMinClockFrequency = -1;
		m_iMaxClockFrequency = -1;
		m_iProcess = -1;
		m_iLogo_ID = 0;
		
		m_iCoreFrequency = null;
		m_CPULoad = null;
		
		m_iCPUID_H = 0;
		m_iCPUID_L = 0;
	}
	
	/**
	 * Chooses one parser by substring of Build.CPU_ABI, checked in the order armeabi, x86, mips;
	 * an ABI with none of these leaves every field as it was and still returns true.
	 */
	private boolean detectCpuType() throws IOException
    {
		boolean result = true;
		String sCpuAbi = Build.CPU_ABI;
		
		if (sCpuAbi.contains("armeabi"))
		{
			result = parseArmCpuInfo();
		}
		else if (sCpuAbi.contains("x86"))
		{
			result = parseX86CpuInfo();
			
		}
		else if (sCpuAbi.contains("mips"))
		{
			result = parseMipsCpuInfo();
		}
		
		return result;
    }
	
	/**
	 * Called through detectCpuType after init has set m_iNbCores; reads the labelled lines of
	 * /proc/cpuinfo, packs the ID fields, then derives the display name, architecture, process
	 * value, logo and revision string.
	 */
	private boolean parseArmCpuInfo() throws IOException
    {
		String redtext = "";
		Scanner scan = new Scanner(new FileInputStream("/proc/cpuinfo"));
		
		System.getProperty("line.separator");
		
		String sBuildHardware = Build.HARDWARE.toLowerCase(Locale.ENGLISH);
		String sModel = Build.MODEL.toLowerCase(Locale.ENGLISH);
		String sBoard = Build.BOARD.toLowerCase(Locale.ENGLISH);
		
		m_iLogo_ID = 1;
		
		// The frequencies are read first so that the Qualcomm branch can compare
		// m_iMaxClockFrequency against its threshold.
		m_iMinClockFrequency = getCPUMinFrequency();
		m_iMaxClockFrequency = getCPUMaxFrequency();
		
		String sHardware = "";
		try 
		{
			while (scan.hasNextLine()) 
			{
				// findInLine searches only the current line and, on a match, moves past the label,
				// so nextLine returns the rest of that line and next returns the value token.
				if (scan.findInLine("Processor\t:") != null) 
				{
					redtext = scan.nextLine();
					m_szProcInfoName = redtext;
				}
				if (scan.findInLine("model name\t:") != null) 
				{
					redtext = scan.nextLine();
					m_szProcInfoName = redtext;
				}
				
				if (scan.findInLine("CPU implementer\t:") != null) 
				{
					redtext = scan.next();
					// Integer.decode accepts both 0x-prefixed hex such as 0x41 and plain decimal
					// such as 7; a malformed value throws and is caught below.
					m_iImplementerId = Integer.decode(redtext);
				}
				
				if (scan.findInLine("CPU variant\t:") != null) 
				{
					redtext = scan.next();
					m_iVariant = Integer.decode(redtext);
				}
				
				// Two label spellings, with and without a tab before the colon, both fill
				// m_iArchitecture.
				if (scan.findInLine("CPU architecture:") != null) 
				{
					redtext = scan.next();
					m_iArchitecture = Integer.decode(redtext);
				}
				
				if (scan.findInLine("CPU architecture\t:") != null) 
				{
					redtext = scan.next();
					m_iArchitecture = Integer.decode(redtext);
				}
				
				if (scan.findInLine("CPU part\t:") != null) 
				{
					redtext = scan.next();
					m_iPart = Integer.decode(redtext);
				}
				
				if (scan.findInLine("CPU revision\t:") != null) 
				{
					redtext = scan.next();
					m_iRevision = Integer.decode(redtext);
				}
				if (scan.findInLine("Hardware\t:") != null) 
				{
					redtext = scan.nextLine();
					sHardware = redtext;
				}
				// Moves on to the next line whether or not a label matched on this one.
				redtext = scan.nextLine();
			}
		}
		catch (Exception e)
		{
			// Any exception, including reading past the last line, ends the scan but keeps every
			// value read so far.
			e.printStackTrace();
		}
		finally
		{
			scan.close();
		}
		
		// Packs the implementer into bits 24-31, variant 20-23, architecture 16-19, part 4-15 and
		// revision 0-3, skipping any field left at -1. Example: implementer 0x41, variant 2,
		// architecture 7, part 0xC09 and revision 0 give 0x41000000 | 0x200000 | 0x70000 | 0xC090
		// = 0x4127C090.
		m_iCPUID_L = 0;
		if (m_iImplementerId >= 0)
		{
			m_iCPUID_L |= ((m_iImplementerId & 0xFF) << 24);
		}
		
		if (m_iVariant >= 0)
		{
			m_iCPUID_L |= ((m_iVariant & 0xF) << 20);
		}
		
		if (m_iArchitecture >= 0)
		{
			m_iCPUID_L |= ((m_iArchitecture & 0xF) << 16);
		}
		
		if (m_iPart >= 0)
		{
			m_iCPUID_L |= ((m_iPart & 0xFFF) << 4);
		}
		
		if (m_iRevision >= 0)
		{
			m_iCPUID_L |= (m_iRevision & 0xF);
		}
		
		// Implementers not matched below, including -1 when the label was missing, keep this
		// /proc/cpuinfo text as the name.
		m_szName = m_szProcInfoName;
		
		switch (m_iImplementerId)
		{
			// ARM
			case 0x41 :
				m_szName = "ARM";
				switch(m_iPart)
				{
					case 0x920 :
						m_szName += " ARM920T";
						break;
					case 0x926 :
						m_szName += " ARM926EJ";
						break;
					case 0xB36 :
						m_szName += " ARM1136";
						break;
					case 0xB56 :
						m_szName += " ARM1156";
						break;
					case 0xB76 :
						m_szName += " ARM1176";
						break;
					case 0xC05 :
						m_szName += " Cortex-A5";
						break;
					case 0xC0C :
						m_szName += " Cortex-A12";
						break;
					case 0xC0F :
						m_szName += " Cortex-A15";
						break;
					case 0xC14 :
						m_szName += " Cortex-R4";
						break;
					case 0xC15 :
						m_szName += " Cortex-R5";
						break;
					case 0xC20 :
						m_szName += " Cortex-M0";
						break;
					case 0xC21 :
						m_szName += " Cortex-M1";
						break;
					case 0xC23 :
						m_szName += " Cortex-M3";
						break;
					case 0xC24 :
						m_szName += " Cortex-M4";
						break;
					case 0xC07 :
						m_szName += " Cortex-A7";
						break;
					case 0xC08 :
						m_szName += " Cortex-A8";
						break;
					case 0xC09 :
						m_szName += " Cortex-A9";
						break;
					default :
						// An unlisted part is shown in hex; a missing part (-1) prints as ARM
						// 0xffffffff.
						m_szName += " 0x" + Integer.toHexString(m_iPart);
						break;
				}
				
				switch(m_iPart)
				{
					// ARM Cortex cores
					case 0xC07 :
					case 0xC08 :
					case 0xC09 :
					case 0xC0F :
					case 0xC0C :
					case 0xC05 :
					case 0xC14 :
					case 0xC15 :
					case 0xC20 :
					case 0xC21 :
					case 0xC23 :
					case 0xC24 :
						m_iLogo_ID = 4;
						break;
						
					default :
						break;
				}
				
				// Captured before the hardware, board, model and GPU overrides below, so it keeps
				// the core name such as ARM Cortex-A9 unless a later branch sets it explicitly.
				m_szArchitecture = m_szName;
				
				// The overrides run in order: Build.HARDWARE, board, model, the Hardware line,
				// then GPU vendor. A match in a later stage replaces what an earlier stage set.
				if(sBuildHardware.contains("smdkc210"))  
			    {
			    	m_szName = "Samsung Exynos 4210"; 
			    	m_iProcess = 45;
			    	m_iLogo_ID = 6;
			    }
			    else if(sBuildHardware.contains("smdk4210"))  
			    {
			    	m_szName = "Samsung Exynos 4210";
			    	m_iProcess = 45;
			    	m_iLogo_ID = 6;
			    }
			    else if(sBuildHardware.contains("smdk4x12"))  
			    {
			    	// Uses the core count from init: 4 cores give 4412, 2 give 4212, and any other
			    	// count keeps the name set above.
			    	if (m_iNbCores == 4)
			    	{
			    		m_szName = "Samsung Exynos 4412";
			    	}
			    	else if (m_iNbCores == 2)
			    	{
			    		m_szName = "Samsung Exynos 4212";
			    	}
			    	m_iLogo_ID = 6;
			    	m_iProcess = 32;
			    }
			    else if(sBuildHardware.contains("universal5410"))  
			    {
			    	m_szName = "Samsung Exynos Octa 5410";
			    	m_szArchitecture = "ARM Cortex-A15 + ARM Cortex-A7";
			    	m_iNbCores_2 = 4;
			    	m_iLogo_ID = 6;
			    	m_iProcess = 28;
			    }
			    else if(sBuildHardware.contains("sun4i"))  
			    {
			    	m_szName = "Allwinner A10";
			    	m_iProcess = 55;
			    }
			    else if(sBuildHardware.contains("sun5i"))  
			    {
			    	m_szName = "Allwinner A13";
			    	m_iProcess = 45;
			    }
			    else if(sBuildHardware.contains("sun7i"))  
			    {
			    	m_szName = "Allwinner A20";
				}
			    else if(sBuildHardware.contains("sun6i"))  
			    {
			    	m_szName = "Allwinner A31";
			    	m_iProcess = 40;
			    }
			    
			    if(sBoard.contains("herring")) 
			    {
			    	m_szName = "Samsung Exynos 3110";
			    	m_iLogo_ID = 6;
			    	m_iProcess = 45;
			    } 
			    else if(sBoard.contains("aries")) 
			    {
			    	m_szName = "Samsung Exynos 3110";
			    	m_iLogo_ID = 6;
			    	m_iProcess = 45;
			    } 
			    else if(sBoard.contains("tuna")) 
			    {
			    	m_szName = "TI OMAP 4460";
			    	m_iLogo_ID = 7;
			    	m_iProcess = 45;
			    } 
			    else if(sBoard.contains("manta")) 
			    {
			    	m_szName = "Samsung Exynos 5250";
			    	m_iLogo_ID = 6;
			    	m_iProcess = 32;
			    }  
			    else if(sBoard.contains("piranha") || sModel.contains("gt-i9100g") || sModel.contains("xt910")) 
			    {
			    	m_szName = "TI OMAP 4430";
			    	m_iLogo_ID = 7;
			    	m_iProcess = 45;
			    	
			    }
			    else if(sBoard.contains("capri")) 
			    {
			    	m_szName = "Broadcom BCM28155";
			    	m_iProcess = 40;
			    }
			    else if(sBoard.contains("rhea")) 
			    {
			    	m_szName = "Broadcom BCM21654/G";
			    	m_iProcess = 40;
			    }
			    else if(sBoard.contains("smdk4x12")) 
			    {
			    	if (m_iNbCores == 4)
			    	{
			    		m_szName = "Samsung Exynos 4412";
			    	}
			    	else if (m_iNbCores == 2)
			    	{
			    		m_szName = "Samsung Exynos 4212";
			    	}
			    	
			    	m_iLogo_ID = 6;
			    	m_iProcess = 32;
			    }
			    else if(sBoard.contains("montblanc")) 
			    {
			    	m_szName = "STE NovaThor U8500";
			    	m_iLogo_ID = 8;
			    	m_iProcess = 45;
			    }
			    
			    if(sModel.contains("gt-i9100g") || sModel.contains("xt910")) 
			    {
			    	m_szName = "TI OMAP 4430";
			    	m_iLogo_ID = 7;
			    	m_iProcess = 45;
			    }
			    else if(sModel.contains("gt-i8190l"))
			    {
			    	m_szName = "STE NovaThor U8420";
			    	m_iLogo_ID = 8;
			    	m_iProcess = 45;
			    }
			    else if(sModel.contains("gt-i8190") || sModel.contains("gt-i9070p") || sModel.contains("st25i"))
			    {
			    	m_szName = "STE NovaThor U8500";
			    	m_iLogo_ID = 8;
			    	m_iProcess = 45;
			    }
			    
			    if (sHardware.toLowerCase(Locale.ENGLISH).contains("universal5410"))
			    {
			    	m_szName = "Samsung Exynos Octa 5410";
			    	m_szArchitecture = "ARM Cortex-A15 + ARM Cortex-A7";
			    	m_iNbCores_2 = 4;
			    	m_iLogo_ID = 6;
			    	m_iProcess = 28;
			    }
			    
			    if (m_szGPUVendor.contains("NVIDIA Corporation"))
			    {
			    	m_szName = m_szGPURenderer;
			    	m_iLogo_ID = 9;
			    	// String.matches needs the whole renderer string to match, so only exactly
			    	// NVIDIA Tegra or NVIDIA Tegra 2 is renamed; other renderers keep the renderer
			    	// text as the name.
			    	if (m_szGPURenderer.matches("NVIDIA Tegra") || m_szGPURenderer.matches("NVIDIA Tegra 2"))
			    	{
			    		m_szName = "NVIDIA Tegra 2";
			    	}
			    	
			    	if (m_szGPURenderer.contains("Tegra 3"))
			    	{
			    		m_iNbCores_2 = 1;
			    		m_iProcess = 40;
			    		m_iLogo_ID = 10;
			    	}
			    	else if (m_szGPURenderer.contains("Tegra 4"))
			    	{
			    		// Only when the part is 0xC0F, which the first switch names Cortex-A15, is
			    		// a second core group recorded.
			    		if (m_iPart == 0xC0F) m_iNbCores_2 = 1;
			    		m_iProcess = 28;
			    	}
			    }
			    else if (m_szGPUVendor.contains("Hisilicon"))
			    {
			    	if (m_iPart == 0xC09) {
			    		m_szName = "HiSilicon K3V2";
			    	} else if (m_iPart == 0xC0F) {
			    		m_szName = "HiSilicon K3V3";
			    	}
			    }
				break;

		    // Marvell
			case 0x56:
				m_szName = "Marvell";
				m_szName += " 0x" + Integer.toHexString(m_iPart);
				break;
				
		    // Motorola
			case 0x4D:
				m_szName = "Motorola";
				m_szName += " 0x" + Integer.toHexString(m_iPart);
				break;
				
		    // Qualcomm
			case 0x51:
				switch(m_iPart)
				{
					// Snapdragon S1
					case 0x0F:
						m_szArchitecture = "Scorpion";
						m_iLogo_ID = 5;
						m_szName = "Qualcomm Snapdragon S1";
						break;
						
					// Snapdragon S2/3
					case 0x2D:
						m_szArchitecture = "Scorpion";
						m_iLogo_ID = 5;
						// When the renderer contains neither 205 nor 220, the name stays the
						// /proc/cpuinfo text set before the switch.
						if (m_szGPURenderer.contains("205")) {
							m_szName = "Qualcomm Snapdragon S2";
							m_iProcess = 45;
						} else if (m_szGPURenderer.contains("220")) {
							m_szName = "Qualcomm Snapdragon S3";
							m_iProcess = 45;
						}
						break;
						
					// Snapdragon S4
					case 0x4D:
						m_szArchitecture = "Krait";
						m_szName = "Qualcomm Snapdragon S4";
						m_iLogo_ID = 5;
						if (m_szGPURenderer.contains("203")) {
							m_iProcess = 45;
						} else if (m_szGPURenderer.contains("225")) {
							m_iProcess = 28;
						} else if (m_szGPURenderer.contains("305")) {
							m_iProcess = 28;
						} else if (m_szGPURenderer.contains("320")) {
							m_iProcess = 28;
						}
						break;
					
					// Snapdragon
					case 0x6F:
						m_szName = "Qualcomm Snapdragon";
						m_szArchitecture = "Krait";
						m_iProcess = 28;
						
						m_iLogo_ID = 5;
						
						if (m_szGPURenderer.contains("330"))
						{
							m_szName = "Qualcomm Snapdragon 800";
							m_szArchitecture = "Krait 400";
						}
						else if (m_szGPURenderer.contains("320"))
						{
							// The threshold is compared against the cpuinfo_max_freq reading:
							// 1512000 gives S4 Pro, 1728000 gives 600, and a failed read (-1) also
							// falls to S4 Pro.
							if (m_iMaxClockFrequency <= 1650000)
							{
								m_szName = "Qualcomm Snapdragon S4 Pro";
							}
							else
							{
								m_szName = "Qualcomm Snapdragon 600";
								m_szArchitecture = "Krait 300";
							}
						}
						else if (m_szGPURenderer.contains("305"))
						{
							m_szName = "Qualcomm Snapdragon 400";
							// The same threshold picks Krait 200 at or below 1650000 and Krait 300
							// above it.
							if (m_iMaxClockFrequency <= 1650000)
							{
								m_szArchitecture = "Krait 200";
							}
							else
							{
								m_szArchitecture = "Krait 300";
							}
						}
						else if (m_szGPURenderer.contains("203"))
						{
							m_szName = "Qualcomm Snapdragon 200";
							m_iProcess = 45;
						}
						
						break;
				}
				
				// The board and Hardware checks run after the part switch, so they override its
				// name and architecture for any Qualcomm part, unlisted parts included.
				if(sBoard.contains("mako")) 
				{
					m_szName = "Qualcomm Snapdragon S4 Pro";
					m_szArchitecture = "Krait";
				} 
				else if(sBoard.contains("mahimahi")) 
				{
					m_szSubModel = "QSD 8250";
				}
				
				String lowercase = sHardware.toLowerCase(Locale.ENGLISH);
				// Hardware is compared in lowercase but stored as read in the sub-model; only an
				// apq8064 match also replaces the name and architecture.
				if(lowercase.contains("qualcomm") || lowercase.contains("qct") || lowercase.contains("msm")) 
				{
					m_szSubModel = sHardware;
					if (lowercase.contains("apq8064"))
					{
						m_szName = "Qualcomm Snapdragon S4 Pro";
						m_szArchitecture = "Krait";
						m_szSubModel = "APQ8064";
					}
				} 
				
				break;
				
		    // Digital
			case 0x44:
				m_szName = "Digital";
				m_szName += " 0x" + Integer.toHexString(m_iPart);
				break;
			
			// Intel
			case 0x69:
				m_szName = "Intel";
				m_szName += " 0x" + Integer.toHexString(m_iPart);
				break;
		}

	  		
	    // Both values must have been read: variant 2 and revision 0 give r2p0.
	    if (m_iVariant != -1 && m_iRevision != -1)
	    {
	    	m_szRevision = "r" + m_iVariant + "p" + m_iRevision;
		}
		
		// Always reports success; failures show up only as fields left at their defaults.
		return (true);
	}
	
	/**
	 * Reads every line of /proc/cpuinfo and takes the text after the first ': ' on the cpu model
	 * and processor lines; a later match overwrites an earlier one.
	 */
	private boolean parseMipsCpuInfo() throws IOException
    {
		Scanner scan = new Scanner(new FileInputStream("/proc/cpuinfo"));
		
		System.getProperty("line.separator");
		
		m_iLogo_ID = 2;
		m_iMaxClockFrequency = getCPUMaxFrequency();
		
		try 
		{
			String line;
			while (scan.hasNextLine()) 
			{
				line = scan.nextLine();
				
	            if (line.contains("cpu model")) 
	            {
	            	m_szName = line;
	            	// A line with the label but no ': ' throws ArrayIndexOutOfBoundsException,
	            	// which the empty catch swallows, ending the scan.
	            	m_szName = line.split(": ")[1];
	            }
	            if(line.contains("processor")) 
	            {
	            	m_szProcInfoName = line;
	            	m_szProcInfoName = line.split(": ")[1];
	            }
			}
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			scan.close();
		}
		
		m_szArchitecture = "MIPS";
		// A processor value of exactly "0" is not copied; when no processor line matched, the
		// empty default is copied, so the sub-model becomes empty.
		if(!"0".equals(m_szProcInfoName))
        {
    		m_szSubModel = m_szProcInfoName;
        }
		
		return (true);
	}
	
	/**
	 * Only the model name line is used. There is no catch here, so a scanning exception propagates
	 * once the scanner is closed, and init catches only IOException.
	 */
	private boolean parseX86CpuInfo() throws IOException
    {	
		Scanner scan = new Scanner(new FileInputStream("/proc/cpuinfo"));
		
		System.getProperty("line.separator");
		
		m_iLogo_ID = 3;
		m_iMaxClockFrequency = getCPUMaxFrequency();
		
		try 
		{
			while (scan.hasNextLine()) 
			{
				if (scan.findInLine("model name\t:") != null) 
	            {
	            	m_szProcInfoName = scan.nextLine();
	            }
	            // Runs on every pass, so after a matched line it also consumes the line that
	            // follows.
	            scan.nextLine();
			}
		}
		finally
		{
			scan.close();
		}
		
		m_szName = m_szProcInfoName;
		// Drops the clock suffix: a value such as ' X CPU @ 2.00GHz' becomes ' X CPU', keeping the
		// leading space that nextLine returned.
		m_szName = m_szName.split(" @ ")[0];
		
		m_szArchitecture = "x86";
		
		return (true);
	}
    
	/**
	 * listFiles returns null when the directory cannot be read; the resulting NullPointerException
	 * is caught below, and the method returns 1.
	 */
	private int getCoreCount() 
	{
		try 
		{
			// Get directory containing CPU info
			File dir = new File("/sys/devices/system/cpu/");
			
			// Filter to only list the devices we care about
			File[] files = dir.listFiles(new CpuCoreFilter());
			
			// Return the number of cores (virtual CPU devices)
			return files.length;
		} 
		catch (Exception e) 
		{
			// Default to return 1 core
			return 1;
		}
	}
	
	/**
	 * Returns the first line of cpu0's governor file, null if that file is empty, or an empty
	 * string when opening or reading fails.
	 */
	public String GetScalingGovernor()
	{
		try 
		{
			String result = null;
			RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", "r");
			try
			{
				result = reader.readLine();
			}
			finally
			{
				reader.close();
			}
			return result;
		} 
		catch (IOException ex) 
		{
			ex.printStackTrace();
		}	
		
		return "";
	}
	
	/**
	 * Only indices 0 to 7 map to a cpuN file; any other index, or a read that throws, returns -1.
	 */
	public int getCPUCurrentFrequency(int iIndex)
	{
		switch (iIndex)
		{
			case 0 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			case 1 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu1/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			case 2 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu2/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			case 3 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu3/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			case 4 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu4/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			case 5 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu5/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			case 6 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu6/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			case 7 :
				try 
				{
					return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu7/cpufreq/scaling_cur_freq");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
				
			default :
				break;
		}
		
		return -1;
	}
	
	/**
	 * Reads cpu0 only and uses it for the whole processor; -1 signals any failure, as in
	 * getCPUMinFrequency.
	 */
	public int getCPUMaxFrequency() 
	{
		try 
		{
			return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return -1;
	}
	
	public int getCPUMinFrequency() 
	{
		try 
		{
			return AppSettings.sysUtils.readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return -1;
	}
	
	/**
	 * Order matters: the ARM parser's Exynos checks need the core count, and the frequency array
	 * is reallocated on each call. CpuLoad is created only when the setting is on; otherwise the
	 * field keeps its earlier value.
	 */
	public void init()
	{
		m_iNbCores = getCoreCount();
		m_iCoreFrequency = new int[m_iNbCores];
		
		if (AppSettings.m_bDoCPULoad) 
		{
			m_CPULoad = new CpuLoad();
		}
			
		try 
		{
			detectCpuType();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public void refresh()
	{
		// Reruns the whole detection without restoring constructor defaults, so a field set on an
		// earlier pass and not matched this time keeps its old value.
		init();
	}
	
	/**
	 * Filter to only accept the provided devices:
	 * "cpu[0-9]" fall under this prefix so list them
	 */
	class CpuCoreFilter implements FileFilter 
	{
		/**
		 * Pattern.matches needs the whole name to match, so cpu0 through cpu9 are counted while
		 * cpufreq, cpuidle and cpu10 are not.
		 */
		@Override
		public boolean accept(File pathname) 
		{
			// Check if devices match "cpu[0-9]"
			return Pattern.matches("cpu[0-9]", pathname.getName());
		}
	}
}
