package com.zchu.rxcache;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.diskconverter.GsonDiskConverter;
import com.zchu.rxcache.stategy.IObservableStrategy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Stand-in for com.zchu.rxcache.RxCache (RxCache, no registry serves it): a cache of the values of
 * Observables under string keys, in memory (least recently used first out past memoryMax, sized by
 * the length of the value's JSON) and on disk (a file per key in diskDir holding the time it was
 * saved and the value as written by the disk converter; oldest files out past diskMax; all dropped
 * when appVersion changes).
 */
public class RxCache {
    private final File diskDir;
    private final GsonDiskConverter converter;
    private final long memoryMax;
    private final long diskMax;
    private final Map<String, Entry> memory = new LinkedHashMap<>(16, 0.75f, true);
    private long memorySize;

    private RxCache(Builder builder) {
        diskDir = builder.diskDir;
        converter = builder.diskConverter != null ? builder.diskConverter : new GsonDiskConverter();
        memoryMax = builder.memoryMax;
        diskMax = builder.diskMax;
        checkVersion(builder.appVersion);
    }

    private static final class Entry {
        final Object value;
        final long savedAt;
        final long size;

        Entry(Object value, long savedAt, long size) {
            this.value = value;
            this.savedAt = savedAt;
            this.size = size;
        }
    }

    /** Passes the source's values through the strategy, which reads and fills this cache. */
    public <T> ObservableTransformer<T, CacheResult<T>> transformObservable(String key, Type type, IObservableStrategy strategy) {
        return upstream -> strategy.execute(this, key, upstream, type);
    }

    /** @return the value saved under the key no longer than maxAge ms ago, or null */
    @SuppressWarnings("unchecked")
    public synchronized <T> T load(String key, Type type, long maxAge) {
        long now = System.currentTimeMillis();
        Entry entry = memory.get(key);
        if (entry != null) {
            return now - entry.savedAt <= maxAge ? (T) entry.value : null;
        }
        File file = file(key);
        if (diskDir == null || !file.isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            long savedAt = in.readLong();
            T value = converter.read(in, type);
            if (value != null) {
                remember(key, new Entry(value, savedAt, file.length()));
            }
            return value != null && now - savedAt <= maxAge ? value : null;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    /** Saves the value under the key, in memory and on disk. */
    public synchronized void save(String key, Object value) {
        long now = System.currentTimeMillis();
        if (diskDir == null || (!diskDir.isDirectory() && !diskDir.mkdirs())) {
            remember(key, new Entry(value, now, 0));
            return;
        }
        File file = file(key);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeLong(now);
            converter.write(out, value);
        } catch (IOException e) {
            file.delete();
        }
        remember(key, new Entry(value, now, file.length()));
        trimDisk();
    }

    /** Drops the value saved under the key, in memory and on disk. */
    public synchronized boolean remove(String key) {
        Entry old = memory.remove(key);
        if (old != null) {
            memorySize -= old.size;
        }
        return (diskDir != null && file(key).delete()) || old != null;
    }

    /** Drops every saved value when subscribed. */
    public Observable<Boolean> clear() {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                memory.clear();
                memorySize = 0;
                File[] files = diskDir != null ? diskDir.listFiles((dir, name) -> name.endsWith(".cache")) : null;
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
            return true;
        });
    }

    private void remember(String key, Entry entry) {
        Entry old = memory.put(key, entry);
        if (old != null) {
            memorySize -= old.size;
        }
        memorySize += entry.size;
        Iterator<Map.Entry<String, Entry>> it = memory.entrySet().iterator();
        while (memorySize > memoryMax && it.hasNext()) {
            memorySize -= it.next().getValue().size;
            it.remove();
        }
    }

    private void trimDisk() {
        File[] files = diskDir.listFiles((dir, name) -> name.endsWith(".cache"));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > diskMax; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private void checkVersion(int appVersion) {
        if (diskDir == null) {
            return;
        }
        File versionFile = new File(diskDir, "version");
        String version = String.valueOf(appVersion);
        try {
            if (versionFile.isFile() && version.equals(new String(java.nio.file.Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8))) {
                return;
            }
            File[] files = diskDir.listFiles((dir, name) -> name.endsWith(".cache"));
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            if (diskDir.isDirectory() || diskDir.mkdirs()) {
                java.nio.file.Files.write(versionFile.toPath(), version.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            versionFile.delete();
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(diskDir, String.format("%032x", new BigInteger(1, digest)) + ".cache");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private int appVersion;
        private File diskDir;
        private GsonDiskConverter diskConverter;
        private long memoryMax;
        private long diskMax;

        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder diskDir(File diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public Builder diskConverter(GsonDiskConverter diskConverter) {
            this.diskConverter = diskConverter;
            return this;
        }

        /** @param maxSize bytes of values kept in memory */
        public Builder memoryMax(int maxSize) {
            this.memoryMax = maxSize;
            return this;
        }

        /** @param maxSize bytes of values kept on disk */
        public Builder diskMax(long maxSize) {
            this.diskMax = maxSize;
            return this;
        }

        public RxCache build() {
            return new RxCache(this);
        }
    }
}
