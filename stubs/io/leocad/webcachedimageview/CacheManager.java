/*
 * Replacement for the CacheManager of the WebCachedImageView library, which no registry here
 * serves; written from AdViewer's calls alone. One shared instance caches bitmaps by url and size:
 * in memory (cache mode bit 1), in an LruCache bounded by a percent of the VM's memory, and on disk
 * (cache mode bit 2), as PNG files in the app's cache folder.
 */
package io.leocad.webcachedimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheManager
{
    private static final int MODE_MEMORY = 1;
    private static final int MODE_DISK = 2;

    private static CacheManager instance;

    private Context context;
    private int cacheMode;
    private LruCache<String, Bitmap> memoryCache;

    private CacheManager(Context context, int cacheMode, float memoryPercentToUse)
    {
        this.context = context.getApplicationContext();
        this.cacheMode = cacheMode;
        int maxKilobytes = (int) (Runtime.getRuntime().maxMemory() / 1024 * memoryPercentToUse / 100);
        memoryCache = new LruCache<String, Bitmap>(maxKilobytes)
        {
            @Override
            protected int sizeOf(String key, Bitmap bitmap)
            {
                return bitmap.getByteCount() / 1024 + 1;
            }
        };
    }

    public static synchronized CacheManager getInstance(Context context, int cacheMode, float memoryPercentToUse)
    {
        if (instance == null)
        {
            instance = new CacheManager(context, cacheMode, memoryPercentToUse);
        }
        return instance;
    }

    public Bitmap getCachedOnMemory(String url, int width, int height)
    {
        return (cacheMode & MODE_MEMORY) == 0 ? null : memoryCache.get(getKey(url, width, height));
    }

    public void cacheOnMemory(String url, Bitmap bitmap, int width, int height)
    {
        if ((cacheMode & MODE_MEMORY) != 0)
        {
            memoryCache.put(getKey(url, width, height), bitmap);
        }
    }

    public Bitmap getCachedOnDisk(String url, int width, int height)
    {
        File file = getFile(url, width, height);
        if ((cacheMode & MODE_DISK) == 0 || !file.exists())
        {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    public void cacheOnDisk(String url, Bitmap bitmap, int width, int height)
    {
        if ((cacheMode & MODE_DISK) == 0)
        {
            return;
        }
        try
        {
            FileOutputStream out = new FileOutputStream(getFile(url, width, height));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        catch (IOException e)
        {
            // A bitmap that can't be written is only left out of the disk cache.
        }
    }

    private static String getKey(String url, int width, int height)
    {
        return url + "#" + width + "x" + height;
    }

    private File getFile(String url, int width, int height)
    {
        return new File(context.getCacheDir(), Integer.toHexString(getKey(url, width, height).hashCode()) + ".png");
    }
}
