/*
 * Caches bitmaps by string id behind soft references, so the garbage collector may reclaim them
 * under memory pressure, after which get returns null.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryCache
{

	private Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
    public Bitmap get(String id)
    {
    	Bitmap bitmap = null;
        // A null result means either the id was never put or its bitmap was reclaimed; callers
        // must treat both cases the same way.
        if (!cache.containsKey(id)) {
            return null;
        } else {
            final SoftReference<Bitmap> ref = cache.get(id);
            bitmap = ref.get();
        }
        
        return bitmap;
    }

    public void put(String id, Bitmap bitmap)
    {
        cache.put(id, new SoftReference<Bitmap>(bitmap));
    }

    public void clear() 
    {
        cache.clear();
    }
}
