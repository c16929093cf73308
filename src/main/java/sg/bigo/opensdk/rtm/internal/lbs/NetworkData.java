/*
 * Keeps a cache of load-balancer endpoint data on disk: versioned default and backup address
 * tables, IP URL lists, dropbox proxies, per-key hard-coded proxy items, and per-key
 * last-successful addresses and resolved addresses. Callers read it through the ProxyDnsConfig
 * getters, which mostly hand back fresh copies, and write it through the save methods. Each save
 * method changes a field and then calls save(), which debounces one write on the shared
 * TaskExecutors handler. The write serializes the whole object with Java serialization, encrypts
 * it with SignUtil, and stores it as network.dat under "media_lbs". The constructor either loads
 * that file or schedules its deletion.
 */
package sg.bigo.opensdk.rtm.internal.lbs;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import sg.bigo.opensdk.rtm.IpInfo;
import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;
import sg.bigo.opensdk.rtm.rtmexchangekey.SignUtil;
import sg.bigo.opensdk.utils.Log;

import y.y.y.a.z.ProxyConfig;
import y.y.y.a.z.ProxyDnsConfig;
import y.y.y.a.z.ProxyResolver;
import y.y.y.d.ProtoIds;
import y.y.y.d.TaskExecutors;
import y.y.y.x.z.ProxyConfigProvider;

import z.z.z.y.FileUtil;

/**
 * The instance itself is the persisted form, and the context, resolver and save task are
 * transient. That is why load() copies fields out of a deserialized instance into this one rather
 * than replacing it: the live object keeps its constructor-set transient fields.
 */
public class NetworkData implements Serializable, ProxyDnsConfig {
    /**
     * doUpgrade writes this value into mConfigVersion when loaded data carries a different
     * version.
     */
    public static final int CONFIG_VERSION = 1;
    public static final String FILE_NAME = "network.dat";
    public static final String TAG = "NetworkData";
    /**
     * Fixed at 1. A stored file written under another value fails in readObject; load() then logs
     * the failure and leaves every field at its default.
     */
    public static final long serialVersionUID = 1;
    /**
     * Each key is an int turned into a host by ProtoIds.intToIp, and each value is the port stored
     * as a short. LinkedHashMap keeps insertion order, so getBackupLbsAddresses lists entries in
     * the order the table was saved.
     */
    public LinkedHashMap<Integer, Short> mBackupLbsAddresses;
    public short mBackupLbsVersion;
    public LinkedHashMap<Integer, Short> mDefaultLbsAddresses;
    public short mDefaultLbsVersion;
    public short mDropboxLbsProxyVersion;
    public List<InetSocketAddress> mDropboxLbsProxys;
    public int mLastFeedbackOperator;
    /**
     * Keyed by the same string as mLastSuccessLbsProxy. saveSuccessLbsAddress keeps both maps at
     * 32 entries or fewer by clearing them.
     */
    public LinkedHashMap<String, InetSocketAddress> mLastSuccessLbsAddresses;
    public LinkedHashMap<String, ProxyInfo> mLastSuccessLbsProxy;
    public short mLbsIpUrlVersion;
    public ArrayList<String> mLbsIpUrls;
    public List<IpInfo> mLinkAddresses;
    public int mConfigVersion = 0;
    /**
     * copy() replaces a null loaded map with an empty one, so getHardCodeProxyConfig and
     * saveHardCodeProxyFromLbs can call get() without a null check.
     */
    public Map<String, HardCodeProxyItem> mHardCodeProxyItems = new HashMap();
    /**
     * Outer key is the first string argument of saveResolvedAddresses, inner key the second. Only
     * the outer level is capped.
     */
    public HashMap<String, HashMap<String, ArrayList<InetAddress>>> mResolvedLbsAddresses;
    /**
     * Serializes into memory while holding this object's monitor, so the synchronized setters
     * cannot change fields halfway through writeObject. Encryption and the file write then happen
     * outside the lock. If encryption yields null or no bytes, nothing is written and the previous
     * file stays as it was.
     */
    public transient Runnable mSaveTask = new Runnable() {
        @Override
        public void run() {
            ObjectOutputStream objectOutputStream = null;
            try {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    synchronized (NetworkData.this) {
                        objectOutputStream.writeObject(NetworkData.this);
                    }
                    objectOutputStream.flush();
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    byte[] encrypt = SignUtil.encrypt(byteArray, new byte[0]);
                    if (encrypt != null && encrypt.length > 0) {
                        Context context = NetworkData.this.mContext;
                        // Throws if the resolver is null or not a ProxyConfigProvider. Here the
                        // exception reaches the catch below, so the save is only logged.
                        Objects.requireNonNull((ProxyConfigProvider) NetworkData.this.mNetworkConfig);
                        FileUtil.writeBytes(FileUtil.getFile(context, "media_lbs", NetworkData.FILE_NAME), encrypt);
                    } else {
                        Log.e(NetworkData.TAG, "network data encrypt failed length=" + byteArray.length);
                    }
                    try {
                        objectOutputStream.close();
                    } catch (IOException e) {
                        Log.w(NetworkData.TAG, "close NetworkData output stream failed", e);
                    }
                } catch (Exception e) {
                    Log.w(NetworkData.TAG, "NetworkData save failed", e);
                    if (objectOutputStream == null) {
                        return;
                    }
                    try {
                        objectOutputStream.close();
                    } catch (IOException closeError) {
                        Log.w(NetworkData.TAG, "close NetworkData output stream failed", closeError);
                    }
                }
            } catch (Throwable throwable) {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (IOException closeError) {
                        Log.w(NetworkData.TAG, "close NetworkData output stream failed", closeError);
                    }
                }
                throw throwable;
            }
        }
    };
    public transient Context mContext;
    public transient ProxyResolver mNetworkConfig;

    /**
     * Both assignments must happen before load(), because load reads mContext and mNetworkConfig.
     * When FileUtil.shouldClearCache is true, nothing is loaded, the fields stay at their
     * defaults, and the file is deleted later on the handler thread. Otherwise loading runs
     * synchronously on the calling thread.
     */
    public NetworkData(Context context, ProxyResolver networkConfig) {
        this.mContext = context;
        this.mNetworkConfig = networkConfig;
        if (!FileUtil.shouldClearCache(this.mContext)) {
            load();
        } else {
            TaskExecutors.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Log.w(NetworkData.TAG, "should clear network cache");
                    NetworkData.this.clearCache();
                }
            });
        }
    }

    /**
     * Fields are taken by reference from the deserialized instance, which nothing else holds
     * afterward.
     */
    private void copy(NetworkData networkData) {
        this.mDefaultLbsVersion = networkData.mDefaultLbsVersion;
        this.mDefaultLbsAddresses = networkData.mDefaultLbsAddresses;
        this.mBackupLbsVersion = networkData.mBackupLbsVersion;
        this.mBackupLbsAddresses = networkData.mBackupLbsAddresses;
        this.mLbsIpUrlVersion = networkData.mLbsIpUrlVersion;
        this.mLbsIpUrls = networkData.mLbsIpUrls;
        this.mLastFeedbackOperator = networkData.mLastFeedbackOperator;
        this.mLastSuccessLbsAddresses = networkData.mLastSuccessLbsAddresses;
        this.mLastSuccessLbsProxy = networkData.mLastSuccessLbsProxy;
        this.mResolvedLbsAddresses = networkData.mResolvedLbsAddresses;
        this.mLinkAddresses = networkData.mLinkAddresses;
        this.mDropboxLbsProxys = networkData.mDropboxLbsProxys;
        this.mDropboxLbsProxyVersion = networkData.mDropboxLbsProxyVersion;
        Map<String, HardCodeProxyItem> map = networkData.mHardCodeProxyItems;
        this.mHardCodeProxyItems = map;
        if (map == null) {
            this.mHardCodeProxyItems = new HashMap();
        }
        // Passes the stored version, not this object's. For example, stored 0 sets mConfigVersion
        // to 1, while stored 1 leaves this field at its initializer value.
        doUpgrade(networkData.mConfigVersion);
    }

    private void doUpgrade(int configVersion) {
        if (configVersion != CONFIG_VERSION) {
            this.mConfigVersion = CONFIG_VERSION;
        }
    }

    /**
     * Returns early, with defaults kept, when the file is absent. A failed decrypt deletes the
     * file so the next start does not hit the same bytes again. Any exception during decrypt or
     * readObject is logged and leaves the fields unchanged. The resolver check on the next line is
     * outside the try, so a missing or wrong resolver propagates to the constructor.
     */
    private synchronized void load() {
        Context context = this.mContext;
        Objects.requireNonNull((ProxyConfigProvider) this.mNetworkConfig);
        ObjectInputStream objectInputStream = null;
        try {
            File file = FileUtil.getFile(context, "media_lbs", FILE_NAME);
            byte[] bytes = FileUtil.readBytes(file);
            if (bytes == null) {
                Log.i(TAG, "network data file not exist");
                return;
            }
            // A one-element holder that starts as a non-null 1-byte array. If every retry below
            // ends in UnsatisfiedLinkError, it stays non-null, passes the null check, and the
            // ObjectInputStream then fails. That failure is logged by the catch.
            byte[][] decrypted = {new byte[1]};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                decrypted[0] = SignUtil.decrypt(bytes, new byte[0]);
            } else {
                // Retry while the native decrypt is unavailable: first quickly, then with growing pauses.
                boolean retry = true;
                // Up to 3 immediate attempts. UnsatisfiedLinkError moves on to the next attempt. A
                // result, or any other throwable, sets retry to false and stops both loops.
                for (int attempts = 3; retry && attempts > 0; attempts--) {
                    try {
                        decrypted[0] = SignUtil.decrypt(bytes, new byte[0]);
                    } catch (UnsatisfiedLinkError unused) {
                        continue;
                    } catch (Throwable unused) {
                    }
                    retry = false;
                }
                // Runs only if all 3 quick attempts hit UnsatisfiedLinkError. After each further
                // failure it sleeps delayStep*10 ms: 10, 20, 30, 40 and 50 ms, so up to 150 ms in
                // all.
                int delayStep = 1;
                for (int attempts = 5; retry && attempts > 0; attempts--) {
                    try {
                        decrypted[0] = SignUtil.decrypt(bytes, new byte[0]);
                    } catch (UnsatisfiedLinkError unused) {
                        try {
                            Thread.sleep(delayStep * 10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        delayStep++;
                        continue;
                    } catch (Throwable unused) {
                    }
                    retry = false;
                }
            }
            // Also reached when decrypt returned null without throwing.
            if (decrypted[0] == null) {
                Log.e(TAG, "network data decrypt failed length=" + bytes.length);
                file.delete();
                return;
            }
            objectInputStream = new ObjectInputStream(new ByteArrayInputStream(decrypted[0]));
            copy((NetworkData) objectInputStream.readObject());
        } catch (Exception e) {
            Log.w(TAG, "NetworkData load failed", e);
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    Log.w(TAG, "close network data input stream failed", e);
                }
            }
        }
    }

    /**
     * Debounces writes: any pending write is cancelled and one is reposted 5 s out. For example,
     * three setters called within one second produce a single write about 5 s after the last call.
     */
    private void save() {
        TaskExecutors.getHandler().removeCallbacks(this.mSaveTask);
        TaskExecutors.getHandler().postDelayed(this.mSaveTask, 5000);
    }

    /**
     * Deletes only the file. In-memory fields keep whatever they held, and a later save() writes
     * them again.
     */
    private void clearCache() {
        Context context = this.mContext;
        Objects.requireNonNull((ProxyConfigProvider) this.mNetworkConfig);
        FileUtil.getFile(context, "media_lbs", FILE_NAME).delete();
    }

    @Override
    public ArrayList<InetSocketAddress> getBackupLbsAddresses() {
        LinkedHashMap<Integer, Short> linkedHashMap = this.mBackupLbsAddresses;
        if (linkedHashMap == null) {
            return null;
        }
        ArrayList<InetSocketAddress> arrayList = new ArrayList<>();
        for (Map.Entry<Integer, Short> entry : linkedHashMap.entrySet()) {
            Integer key = entry.getKey();
            Short value = entry.getValue();
            arrayList.add(new InetSocketAddress(ProtoIds.intToIp(key.intValue()), value.shortValue()));
        }
        return arrayList;
    }

    @Override
    public synchronized short getBackupLbsVersion() {
        return this.mBackupLbsVersion;
    }

    @Override
    public synchronized ArrayList<InetSocketAddress> getDefaultLbsAddresses() {
        LinkedHashMap<Integer, Short> linkedHashMap = this.mDefaultLbsAddresses;
        if (linkedHashMap == null) {
            return null;
        }
        ArrayList<InetSocketAddress> arrayList = new ArrayList<>();
        for (Map.Entry<Integer, Short> entry : linkedHashMap.entrySet()) {
            Integer key = entry.getKey();
            Short value = entry.getValue();
            arrayList.add(new InetSocketAddress(ProtoIds.intToIp(key.intValue()), value.shortValue()));
        }
        return arrayList;
    }

    @Override
    public synchronized short getDefaultLbsVersion() {
        return this.mDefaultLbsVersion;
    }

    @Override
    public List<InetSocketAddress> getDropboxLbsProxys() {
        List<InetSocketAddress> list = this.mDropboxLbsProxys;
        if (list == null) {
            return null;
        }
        return new ArrayList(list);
    }

    @Override
    public ArrayList<InetSocketAddress> getHardCodeProxyList(String str) {
        return null;
    }

    @Override
    public int[] getHardCodeProxyConfig(String str) {
        HardCodeProxyItem hardCodeProxyItem = this.mHardCodeProxyItems.get(str);
        if (hardCodeProxyItem != null) {
            return new int[]{hardCodeProxyItem.proxySwitch, hardCodeProxyItem.proxyTs, hardCodeProxyItem.clientIp};
        }
        return null;
    }

    public int getLastFeedbackOperator() {
        return this.mLastFeedbackOperator;
    }

    @Override
    public synchronized Pair<InetSocketAddress, ProxyConfig> getLastSuccessLbsAddress(String str) {
        ProxyConfig proxyConfig;
        InetSocketAddress inetSocketAddress;
        LinkedHashMap<String, InetSocketAddress> linkedHashMap = this.mLastSuccessLbsAddresses;
        proxyConfig = null;
        if (linkedHashMap != null && !TextUtils.isEmpty(str)) {
            inetSocketAddress = this.mLastSuccessLbsAddresses.get(str);
            LinkedHashMap<String, ProxyInfo> lastSuccessLbsProxy = this.mLastSuccessLbsProxy;
            if (lastSuccessLbsProxy != null) {
                proxyConfig = lastSuccessLbsProxy.get(str);
            }
        } else {
            return null;
        }
        return new Pair<>(inetSocketAddress, proxyConfig);
    }

    @Override
    public short getLbsIpUrlVersion() {
        return this.mLbsIpUrlVersion;
    }

    @Override
    public ArrayList<String> getLbsIpUrls() {
        if (this.mLbsIpUrls == null) {
            return null;
        }
        return new ArrayList<>(this.mLbsIpUrls);
    }

    @Override
    public synchronized ArrayList<InetAddress> getResolvedAddresses(String str, String key) {
        ArrayList<InetAddress> arrayList;
        HashMap<String, ArrayList<InetAddress>> hashMap;
        ArrayList<InetAddress> addresses;
        HashMap<String, HashMap<String, ArrayList<InetAddress>>> resolvedLbsAddresses = this.mResolvedLbsAddresses;
        if (resolvedLbsAddresses != null && !TextUtils.isEmpty(str) && !TextUtils.isEmpty(key) && (hashMap = resolvedLbsAddresses.get(str)) != null && (addresses = hashMap.get(key)) != null) {
            ArrayList<InetAddress> copy = new ArrayList<>();
            copy.addAll(addresses);
            arrayList = copy;
            return arrayList;
        }
        return null;
    }

    /**
     * Accepts only a positive version that differs from the stored one, with a non-null map.
     * Saving the same version again is ignored even if the addresses changed. The map is kept by
     * reference.
     */
    public synchronized void saveBackupLbsAddress(short version, LinkedHashMap<Integer, Short> linkedHashMap) {
        if (version > 0) {
            if (this.mBackupLbsVersion != version && linkedHashMap != null) {
                this.mBackupLbsVersion = version;
                this.mBackupLbsAddresses = linkedHashMap;
                save();
            }
        }
    }

    /**
     * Same acceptance rule as saveBackupLbsAddress.
     */
    public synchronized void saveDefaultLbsAddress(short version, LinkedHashMap<Integer, Short> linkedHashMap) {
        if (version > 0) {
            if (this.mDefaultLbsVersion != version && linkedHashMap != null) {
                this.mDefaultLbsVersion = version;
                this.mDefaultLbsAddresses = linkedHashMap;
                save();
            }
        }
    }

    @Override
    public void saveDropboxLbsProxys(short version, List<InetSocketAddress> list) {
        if (version > 0) {
            if (this.mDropboxLbsProxyVersion != version && list != null) {
                this.mDropboxLbsProxyVersion = version;
                this.mDropboxLbsProxys = list;
                save();
            }
        }
    }

    /**
     * Skips the update when the existing item has the same version and proxySwitch, and the
     * incoming clientIp is either 0 or less, or equal to the stored one. A clientIp of exactly 0
     * inherits the stored value. Example: stored version 3 with clientIp 100; incoming version 3
     * with clientIp 0 is skipped, while incoming version 4 with clientIp 0 saves a new item with
     * clientIp 100.
     */
    public void saveHardCodeProxyFromLbs(String str, short version, LinkedHashMap<Integer, Short> linkedHashMap, short proxySwitch, int proxyTs, int clientIp) {
        HardCodeProxyItem hardCodeProxyItem;
        Log.d(TAG, "saveHardCodeProxyFromLbs: magic: " + str + ", version: " + ((int) version) + ", ipPorts: " + linkedHashMap + ", proxySwitch: " + ((int) proxySwitch) + ", proxyTs: " + proxyTs + ", clientIp: " + clientIp);
        HardCodeProxyItem existingItem = this.mHardCodeProxyItems.get(str);
        if (existingItem != null && existingItem.version == version && (clientIp <= 0 || clientIp == existingItem.clientIp) && proxySwitch == existingItem.proxySwitch) {
            Log.d(TAG, "saveHardCodeProxyFromLbs " + str + ", version not changed, not updating");
            return;
        }
        if (clientIp == 0 && existingItem != null) {
            clientIp = existingItem.clientIp;
        }
        Map<String, HardCodeProxyItem> map = this.mHardCodeProxyItems;
        hardCodeProxyItem = new HardCodeProxyItem(version, linkedHashMap, proxySwitch, proxyTs, clientIp);
        map.put(str, hardCodeProxyItem);
        save();
    }

    @Override
    public void saveLbsIpUrl(short version, ArrayList<String> arrayList) {
        if (version > 0) {
            if (this.mLbsIpUrlVersion != version && arrayList != null) {
                this.mLbsIpUrlVersion = version;
                this.mLbsIpUrls = arrayList;
                save();
            }
        }
    }

    @Override
    public synchronized void saveResolvedAddresses(String str, String key, ArrayList<InetAddress> arrayList) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(key)) {
            if (arrayList != null) {
                if (this.mResolvedLbsAddresses == null) {
                    this.mResolvedLbsAddresses = new HashMap<>();
                }
                HashMap<String, ArrayList<InetAddress>> hashMap = this.mResolvedLbsAddresses.get(str);
                if (hashMap == null) {
                    hashMap = new HashMap<>();
                    if (this.mResolvedLbsAddresses.size() > 31) {
                        this.mResolvedLbsAddresses.clear();
                    }
                    this.mResolvedLbsAddresses.put(str, hashMap);
                }
                hashMap.put(key, arrayList);
                save();
            }
        }
    }

    @Override
    public synchronized void saveSuccessLbsAddress(String str, InetSocketAddress inetSocketAddress, ProxyConfig proxyConfig) {
        if (!TextUtils.isEmpty(str)) {
            if (inetSocketAddress != null) {
                if (this.mLastSuccessLbsAddresses == null) {
                    this.mLastSuccessLbsAddresses = new LinkedHashMap<>();
                }
                if (this.mLastSuccessLbsAddresses.size() > 31) {
                    this.mLastSuccessLbsAddresses.clear();
                }
                this.mLastSuccessLbsAddresses.put(str, inetSocketAddress);
                if (this.mLastSuccessLbsProxy == null) {
                    this.mLastSuccessLbsProxy = new LinkedHashMap<>();
                }
                if (this.mLastSuccessLbsProxy.size() > 31) {
                    this.mLastSuccessLbsProxy.clear();
                }
                this.mLastSuccessLbsProxy.put(str, proxyConfig == null ? null : new ProxyInfo(proxyConfig.getProxyIp(), proxyConfig.getProxyPort(), proxyConfig.getUserName(), proxyConfig.getPassword()));
                save();
            }
        }
    }

    /**
     * Serialized as part of mHardCodeProxyItems, so changes to its fields change the stored file
     * format.
     */
    public static class HardCodeProxyItem implements Serializable {
        public int clientIp;
        public LinkedHashMap<Integer, Short> ipPorts;
        public short proxySwitch;
        public int proxyTs;
        public short version;

        public HardCodeProxyItem(short version, LinkedHashMap<Integer, Short> ipPorts, short proxySwitch, int proxyTs, int clientIp) {
            this.version = version;
            this.ipPorts = ipPorts;
            this.proxySwitch = proxySwitch;
            this.proxyTs = proxyTs;
            this.clientIp = clientIp;
        }
    }
}
