/*
 * Keeps an in-memory LRU cache of bitmaps, sized in bytes, behind a lazily created shared instance
 * returned by from(). Because the constructor is public, separate instances can also be made.
 * clearForKey recycles the bitmap it removes.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.util.Set;

public class ImageCacheManager {

  public LruCache<String, Bitmap> mMemoryCache;
  private static ImageCacheManager instance;

  public static ImageCacheManager from(Context content) {
    if (instance == null) {
      instance = new ImageCacheManager(content);
    }
    return instance;
  }

  public ImageCacheManager(Context context) {
    final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    final int memClass = activityManager.getMemoryClass();

    // Use 1/8th of the available memory for this memory cache.
    final int cacheSize = 1024 * 1024 * Math.min(memClass, 32) / 8;

    mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
      @Override
      protected int sizeOf(String key, Bitmap bitmap) {
        // The cache size will be measured in bytes rather than number of items.
        return bitmap.getRowBytes() * bitmap.getHeight();
      }
    };

  }

  public void clearForKey(String key) {
    // The loop runs over a snapshot copy, so removing from the live cache does not change the set
    // being iterated. The removed bitmap is recycled, and anyone still holding it can no longer
    // draw it.
    Set<String> keys = mMemoryCache.snapshot().keySet();
    Bitmap bmp;
    for (String k : keys) {
      if (k.equals(key)) {
        bmp = mMemoryCache.remove(k);
        if (bmp != null) {
          bmp.recycle();
        }
      }
    }
  }

  public Bitmap get(String key) {
    // androidx LruCache rejects null keys, so a null key returns null here instead of reaching the
    // cache.
    if (key == null) {
      return null;
    }
    return mMemoryCache.get(key);
  }

  public void put(String key, Bitmap bm) {
    // A null key or bitmap is ignored without any error.
    if (key != null && bm != null && mMemoryCache != null) {
      mMemoryCache.put(key, bm);
    }
  }

  public void removeAll() {
    if (mMemoryCache != null && mMemoryCache.size() > 0) {
      mMemoryCache.evictAll();
    }
  }

}
