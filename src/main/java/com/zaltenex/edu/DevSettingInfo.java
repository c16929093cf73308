/*
 * Gathers device and runtime metrics through one lazily created shared instance: identifiers,
 * build fields, CPU, memory, storage, battery, carrier, network type and LAN address, plus camera,
 * microphone, screen and frame-rate values that callers push in through setters. getLivePhoneInfo
 * pulls these together into one JSON string. CPU usage comes from differences between consecutive
 * /proc/stat and /proc/<pid>/stat readings kept in fields. The first call therefore only records a
 * baseline and reports zeros, and each later call reports usage since the call before it. Total
 * memory is cached in a field after the first successful read.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zaltenex.ghost.app.App;
import com.zaltenex.im.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DevSettingInfo {
    private static final String TAG = "DevSettingInfo";
    private static DevSettingInfo instance;
    /**
     * Accepts names that are "cpu" followed only by digits, such as cpu0 or cpu12, and rejects
     * siblings like cpufreq or cpuidle. A bare "cpu" also passes, because the loop then has no
     * characters to check.
     */
    private final static FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            //regex is slow, so checking char by char.
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
    private static final String FILENAME_PROC_MEMINFO = "/proc/meminfo";
    /**
     * Written by getTotalCpuTime as a side effect. getAppCpuUsage copies it into idle1 or idle2
     * straight after each read.
     */
    private long idle;
    private long idle1;
    private long idle2;
    /**
     * The *1 fields hold the previous sample and the *2 fields the newest one. totalCpuTime1 and
     * processCpuTime1 both being zero means no baseline has been taken yet.
     */
    private float totalCpuTime1;
    private float totalCpuTime2;
    private float processCpuTime1;
    private float processCpuTime2;
    /**
     * Reported as-is until setDisplayFps overrides it.
     */
    private int displayFps = 24;
    private boolean cameraStatus = false;
    private boolean microphoneStatus = false;
    /**
     * In gigabytes rounded to one decimal. Zero means not yet read, so getTotalMemorySize reads
     * /proc/meminfo again.
     */
    private float totalMemory = 0;
    /**
     * Both stay 0 in the JSON until the setters are called.
     */
    private int screenHeigh;
    private int screenWidth;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static DevSettingInfo getInstance() {
        if (DevSettingInfo.instance == null) {
            DevSettingInfo.instance = new DevSettingInfo();
        }
        return DevSettingInfo.instance;
    }

    /**
     * 获得设备ANDROID_ID
     *
     * @return ANDROID_ID，失败时为空字符串
     */
    public String getDeviceId() {

        String strId = "";

        // An empty string is returned if the lookup throws.
        try {
            strId = Settings.System.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            CLog.i(TAG, "getDeviceId : " + e.getMessage());
        }
        return strId;
    }

    /**
     * 获取MAC地址
     *
     * @return MAC地址
     */
    public String getMacAddress() {

        String macAddress = "";
        try {
            // Any exception here, including a null service, is caught and leaves the empty string.
            // A null connection info is skipped the same way.
            final WifiManager wifiMan = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if(wifiInfo != null) {
                macAddress = wifiInfo.getMacAddress();
            }

        } catch (Exception e) {
            CLog.i(TAG, "getMacAddress : " + e.getMessage());
        }
        return macAddress;
    }

    /**
     * 获取内部局域网IP地址
     *
     * @return 局域网IP地址，找不到时为null
     */
    private String getLanIp() {

        String ip = null;
        StringBuilder regexBuilder = new StringBuilder();
        String A = "(" + "^10\\.(\\d{1}|[1-9]\\d|1\\d{2}|2[0-4]\\d|25\\d)\\.(\\d{1}|[1-9]\\d|1\\d{2}|2[0-4]\\d|25\\d)\\.(\\d{1}|[1-9]\\d|1\\d{2}|2[0-4]\\d|25\\d)$" + ")";
        String B = "(" + "^172\\.(1[6-9]|2\\d|3[0-1])\\.(\\d{1}|[1-9]\\d|1\\d{2}|2[0-4]\\d|25\\d)\\.(\\d{1}|[1-9]\\d|1\\d{2}|2[0-4]\\d|25\\d)$" + ")";
        String C = "(" + "^192\\.168\\.(\\d{1}|[1-9]\\d|1\\d{2}|2[0-4]\\d|25\\d)\\.(\\d{1}|[1-9]\\d|1\\d{2}|2[0-4]\\d|25\\d)$" + ")";
        regexBuilder.append(A).append("|").append(B).append("|").append(C);
        Pattern p = Pattern.compile(regexBuilder.toString());

        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // The first matching address in interface enumeration order is returned. Null
                    // results when nothing matches or when the enumeration throws.
                    if (p.matcher(inetAddress.getHostAddress()).matches()) {
                        ip = inetAddress.getHostAddress();
                        return ip;
                    }
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getHostIp : " + e.getMessage());
        }

        return ip;
    }

    /**
     * 获取操作系统版本号
     *
     * @return 操作系统版本号
     */
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机的CPU型号
     *
     * @return 手机的CPU型号
     */
    public String getCpuType() {
        return Build.CPU_ABI;
    }

    private int getBatteryLevel() {
        // 50 is what callers get below API 21, or when the property read throws. Otherwise the
        // value is the battery capacity percentage.
        int level = 50;//注意是依据api版本判断

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager batteryManager = (BatteryManager) App.getContext().getSystemService(Context.BATTERY_SERVICE);
                level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            }
        } catch (Exception e) {
            Log.v(TAG, "getBatteryLevel :" + e.getMessage());
        }
        return level;
    }

    public void setDisplayFps(int fps) {
        this.displayFps = fps;
    }

    public void setScreenHeigh(int screenHeigh) {
        this.screenHeigh = screenHeigh;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getCpuNum() {
        // API 10 and below reports one core without looking at sysfs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        } else {
            int cpuNum = 1;
            // 统计 /sys/devices/system/cpu/ 下的 cpuN 目录数
            try {
                // Counts the cpuN entries. listFiles returns null when the directory can't be
                // read, and the resulting NullPointerException leaves the count at 1.
                cpuNum = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
            } catch (SecurityException e) {
            } catch (NullPointerException e) {
            }
            return cpuNum;
        }
    }

    public void setCameraStatus(boolean status) {
        this.cameraStatus = status;
    }

    public void setMicrophoneStatus(boolean status) {
        this.microphoneStatus = status;
    }

    /**
     * 获得系统总CPU使用时间
     */
    private long getTotalCpuTime() {
        long mTotalCPU = 0;
        try {
            InputStreamReader ir = new InputStreamReader(new FileInputStream("/proc/stat"));
            BufferedReader mReader = new BufferedReader(ir, 1000);

            // The first line of /proc/stat is the aggregate "cpu" line, and its counters are
            // cumulative clock ticks since boot.
            String cpuUsage = mReader.readLine();
            mReader.close();

            // The aggregate line starts with "cpu" and two spaces, so splitting on single spaces
            // leaves an empty token at index 1. That is why user is at index 2.
            String[] stas = cpuUsage.split(" ");
            long user = Long.parseLong(stas[2]);
            long nice = Long.parseLong(stas[3]);
            long system = Long.parseLong(stas[4]);
            idle = Long.parseLong(stas[5]);
            long ioWait = Long.parseLong(stas[6]);
            // Sums hardware and soft interrupt ticks into one term.
            long irq = Long.parseLong(stas[7]) + Long.parseLong(stas[8]);
            long steal = Long.parseLong(stas[9]);

            // Guest columns are not included. On IOException the total stays 0, which
            // getAppCpuUsage treats as "no reading".
            mTotalCPU = user + nice + system + idle + ioWait + irq + steal;
        } catch (IOException e) {
        }
        return mTotalCPU;
    }

    /**
     * Runs cat on cpu0's current-frequency file and only logs the output together with the elapsed
     * milliseconds. Nothing is returned or stored.
     */
    private void getCpuFreq() {
        String result = "";
        long starttime = System.currentTimeMillis();
        try {
            // 读取CPU信息
            String[] cpuInfoCmd = {
                    "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_cur_freq"
            };
            ProcessBuilder builder = new ProcessBuilder(cpuInfoCmd);
            Process process = builder.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];

            // Output is read in 24-byte chunks, and each chunk is turned into a string and
            // appended.
            while (in.read(re) != -1) {
                result = result + (new String(re));
            }

            Log.v("====", result + "," + (System.currentTimeMillis() - starttime));
        } catch (Exception e) {
            Log.v("====", e.getMessage());
        }
    }

    //获取app的cpu使用数据
    private long getAppCpuTime() {
        // 获取应用占用的CPU时间
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // The stat line starts with pid, name and state, so the 0-based indices 13–16 hold
            // utime, stime, cutime and cstime in clock ticks. On IOException cpuInfos stays null,
            // and the parse below throws a NullPointerException to the caller.
            cpuInfos = load.split(" ");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // utime(13),stime(14),cutime(15),cstime(16);
        long appCpuTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15]) + Long.parseLong(cpuInfos[16]);
        return appCpuTime;
    }

    //获取app的内存情况
    private long getAppMemory() {
        String VmRSS = "";//KB
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/status")), 1000);

            String line = "";
            while (true) {
                line = reader.readLine();
                if (line == null) break;
                // A line such as "VmRSS:\t 12345 kB" loses its spaces, and the split on ':', ' ',
                // 'k' and 'K' then gives ["VmRSS", "\t12345", "B"]. After tabs are removed, 12345
                // is returned in kilobytes.
                line = line.replace(" ", "");
                String[] array = line.split("[: k K]");
                if (array[0].equals("VmRSS")) {
                    VmRSS = array[1];
                    break;
                }
            }
            reader.close();
            // If no VmRSS line exists, the string stays empty and parseLong throws a
            // NumberFormatException. The IOException catch below doesn't handle it, so it reaches
            // the caller.
            return Long.parseLong(VmRSS.replaceAll("\t", ""));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;

    }

    /**
     * 获得系统剩余内存（MemFree + Cached）
     */
    private float getFreeMemorySize() {
        float freeSize = 0;
        float cached = 0;
        String load = "";
        String freeLine = "";
        String cachedLine = "";

        try {
            FileReader localFileReader = new FileReader(FILENAME_PROC_MEMINFO);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 2048);

            // Reading stops once two matching lines have been seen. Any line containing "Cached:"
            // counts toward the second hit.
            int count = 0;
            while ((load = localBufferedReader.readLine()) != null) {
                if (load.contains("MemFree:")) {
                    freeLine = load.substring(load.indexOf("MemFree:"));
                    count++;
                }
                if (load.contains("Cached:")) {
                    cachedLine = load.substring(load.indexOf("Cached:"));
                    count++;
                }

                if (count == 2) {
                    break;
                }
            }
            localBufferedReader.close();
            // Stripping every non-digit turns "MemFree:  2097152 kB" into "2097152". The pattern
            // then only confirms that some digits were left.
            Matcher isNum1 = Pattern.compile("^[0-9]+$").matcher(freeLine.replaceAll("\\D+", ""));
            Matcher isNum2 = Pattern.compile("^[0-9]+$").matcher(cachedLine.replaceAll("\\D+", ""));
            if (isNum1.find()) {
                freeSize = Integer.parseInt(freeLine.replaceAll("\\D+", ""));
                // Two divisions by 1024 turn kilobytes into gigabytes, so 2097152 kB becomes 2.0.
                // A value above Integer.MAX_VALUE kB makes parseInt throw a NumberFormatException
                // to the caller.
                freeSize = freeSize / (float) 1024 / 1024;
            }
            if (isNum2.find()) {
                cached = Integer.parseInt(cachedLine.replaceAll("\\D+", ""));
                cached = cached / (float) 1024 / 1024;
            }
            // The result is MemFree plus Cached, in gigabytes.
            return freeSize + cached;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取手机总内存
     *
     * @return 手机总内存容量
     */
    public float getTotalMemorySize() {
        // The first positive result is cached, so /proc/meminfo is read at most once after a
        // success.
        if (this.totalMemory > 0) {
            return this.totalMemory;
        }

        try {
            FileReader fileReader = new FileReader(FILENAME_PROC_MEMINFO);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 2048);

            String load = "";
            String firstLine = "";
            while ((load = bufferedReader.readLine()) != null) {
                if (load.contains("MemTotal:")) {
                    firstLine = load.substring(load.indexOf("MemTotal:"));
                    break;
                }
            }
            bufferedReader.close();

            Pattern isNum = Pattern.compile("^[0-9]+$");
            Matcher isNumMatch = isNum.matcher(firstLine.replaceAll("\\D+", ""));

            float sizeOnMB = 0;
            if (isNumMatch.find()) {
                // Converts kilobytes to gigabytes, so 3893204 kB becomes about 3.71.
                sizeOnMB = Float.parseFloat("" + (long) Integer.parseInt(firstLine.replaceAll("\\D+", ""))) / 1024.0F / 1024.0F;//GB
                // Formatting with "0.0 " rounds to one decimal, so 3.71 becomes "3.7 ". Locale.US
                // keeps '.' as the separator, so parseFloat can read the text back. A result that
                // rounds to 0.0 leaves the cache empty.
                sizeOnMB = Float.parseFloat(new DecimalFormat("0.0 ", new DecimalFormatSymbols(Locale.US)).format(sizeOnMB));

                this.totalMemory = sizeOnMB;
                return totalMemory;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getLivePhoneInfo() {
        JSONObject info = new JSONObject();
        try {
            long appMemory = getAppMemory();

            // Called only for its side effect of filling totalMemory, which the next lines read.
            getTotalMemorySize();
            float freeMemory = getFreeMemorySize();

            // Used memory in gigabytes, for example total 3.7 minus free 1.2 gives 2.5. It is 0
            // when either reading failed.
            float usedMemory = freeMemory > 0 && this.totalMemory > 0 ? this.totalMemory - freeMemory : 0;
            // RSS in kilobytes converted to gigabytes.
            float appUsedMem = appMemory > 0 ? appMemory / (float) 1024 / 1024 : 0;

            // Zeros are returned on the first call, because that call only sets the CPU baseline.
            float[] cpuUsage = getAppCpuUsage();

            //cpu使用率
            info.put("cpuUsage", cpuUsage[0]);
            info.put("appCpuUsage", cpuUsage[1]);

            //移动已用内存
            info.put("appMemoryUsage", appUsedMem);
            info.put("systemMemoryUsage", usedMemory);
            //移动卡（外部存储器）剩余可用空间
            info.put("avaliableDiskSize", getAvailableExternalMemorySize());

            //移动卡（外部存储器）总空间
            info.put("totalDiskSize", getTotalExternalMemorySize());

            //设备电池容量，单位为：％
            info.put("batteryLevel", getBatteryLevel());
            //摄像头状态，开启为true，关闭为false
            info.put("cameraStatus", this.cameraStatus);
            //麦克风状态，开启为true，关闭为false
            info.put("microphoneStatus", this.microphoneStatus);
            //运营商名称，如“中国移动”、“中国联通”、“中国电信”、“unknow”
            info.put("carrierName", getProvidersName());
            //获取网络类型
            info.put("networkType", NetworkUtils.getNetworkType(App.getContext()).name());

            //获取内部局域网IP
            info.put("lanIp", getLanIp());

            info.put("screenWidth", this.screenWidth);
            info.put("screenHeigh", this.screenHeigh);
            info.put("displayFps", this.displayFps);


            // Any exception from the steps above is logged, and an empty string replaces the whole
            // JSON. No partial result is returned.
            return info.toString();
        } catch (Exception e) {
            CLog.i(TAG, "getLivePhoneInfo " + e.getMessage());
        }
        return "";
    }

    private float[] getAppCpuUsage() {
        // Index 0 is system-wide CPU percent and index 1 is this app's share.
        float[] cpu = {0f, 0f};

        if (totalCpuTime1 == 0 && processCpuTime1 == 0) {
            totalCpuTime1 = getTotalCpuTime();
            processCpuTime1 = getAppCpuTime();
            idle1 = idle;
        } else {
            // This branch is reached when /proc/stat gave 0 but the app time did not. Because
            // totalCpuTime1 stays 0, every later call also falls back to top.
            if (totalCpuTime1 == 0) {
                cpu[1] = getTopCpuusage()[0];
            } else {
                totalCpuTime2 = getTotalCpuTime();
                processCpuTime2 = getAppCpuTime();
                idle2 = idle;
                if ((totalCpuTime2 > 0 && totalCpuTime1 > 0)) {
                    // Example: the total goes from 10000 to 10400 ticks while the process goes
                    // from 50 to 70, so the app share is 100·20/400 = 5%. The ticks are summed
                    // over all cores, so this is a share of the whole machine.
                    cpu[1] = 100 * (processCpuTime2 - processCpuTime1) / (totalCpuTime2 - totalCpuTime1);//占app%
                    CLog.i(TAG, "idle " + this.idle1 + "," + this.idle2);
                    // Continuing the example, idle goes from 8000 to 8300, so busy ticks rise from
                    // 2000 to 2100. That gives 100·100/400 = 25%.
                    cpu[0] = 100 * ((totalCpuTime2 - idle2) - (totalCpuTime1 - idle1)) / (totalCpuTime2 - totalCpuTime1);//占整个cpu%
                }
                // The newest sample becomes the baseline even when it was 0, which moves later
                // calls into the top fallback.
                totalCpuTime1 = totalCpuTime2;
                processCpuTime1 = processCpuTime2;
                idle1 = idle2;
            }
        }
        return cpu;
    }

    /**
     * 移动卡（外部存储器）总空间
     */
    private float getTotalExternalMemorySize() {
        try {
            // Block count times block size gives bytes, and three divisions by 1024 give
            // gigabytes. For example, 8388608 blocks of 4096 bytes is 32.0. Any exception yields
            // 0.
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return (((float) totalBlocks * (float) blockSize) / 1024) / 1024 / 1024;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 移动卡（外部存储器）剩余可用空间
     */
    private float getAvailableExternalMemorySize() {
        try {
            // Same conversion as the total, but only blocks available to the app are counted.
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return (((float) availableBlocks * (float) blockSize) / 1024) / 1024 / 1024;
        } catch (Exception e) {
            return 0;
        }
    }

    private float[] getTopCpuusage() {
        float[] cpu = {0f, 0f};
        try {
            int pid = android.os.Process.myPid();
            String[] cpuInfoCmd = {
                    "/system/bin/top", //top命令路径
                    "-n", "1",         //只采样一次
            };

            ProcessBuilder builder = new ProcessBuilder(cpuInfoCmd);
            // top runs once, and its output is scanned for the row whose first
            // whitespace-separated token is this process's pid.
            Process process = builder.start(); // 启动另外一个进程

            InputStream in = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // 查找以本进程pid开头的行
            String line = null;
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (line.trim().split("\\s+")[0].equals(pid + "")) {
                    break;
                }
            }
            if (line != null && !line.equals("")) {
                // 分词
                Matcher m = Pattern.compile("\\s+").matcher(line);
                line = m.replaceAll(" ");

                String[] temp = line.split(" "); // 通过空格进行分词
                // Takes the fourth token from the end of the row as the CPU percentage. It is
                // divided by the core count, so 40 on 4 cores gives 10. Any parse or process
                // failure is logged and leaves zeros.
                float temp2 = Float.parseFloat(temp[temp.length - 4]);
                int cpuNum = getCpuNum();
                if (cpuNum > 0) {
                    temp2 = temp2 / cpuNum;
                }

                // Only index 0 is filled, and getAppCpuUsage reads only that index.
                cpu[0] += temp2;
            }

            in.close();
            reader.close();
        } catch (Exception e) {
            Log.i(TAG, "getCpuusage : " + e.getMessage());
        }

        return cpu;
    }

    //获取运营商名称
    public String getProvidersName() {
        TelephonyManager telephonyManager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator is the MCC+MNC code. It is empty without a SIM, which leaves "unknow".
        String operator = telephonyManager.getSimOperator();

        String provider = "unknow";
        if (operator.length() > 0) {
            // Only the listed codes map to one of three carrier names. Every other code also gives
            // "unknow".
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")
                    || operator.equals("46020") /*中国移动*/) {
                provider = "中国移动";
            } else if (operator.equals("46001") || operator.equals("46006") /*中国联通*/) {
                provider = "中国联通";
            } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011") /*中国电信*/) {
                provider = "中国电信";
            }
        }

        return provider;
    }
}
