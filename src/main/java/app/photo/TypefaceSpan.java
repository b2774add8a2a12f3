/*
 * Text span that applies a typeface loaded from assets and adds the subpixel text flag. Loaded
 * typefaces are kept in a static LruCache constructed with 12, which every span shares and keys by
 * typeface name.
 */
package app.photo;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.cache.LruCache;
import app.text.StringDecoder;

public class TypefaceSpan extends MetricAffectingSpan
{
    /** An <code>LruCache</code> for previously loaded typefaces. */
    private static LruCache typefaceCache = new LruCache(12);

    private Typeface mTypeface;

    /**
     * Load the {@link Typeface}, taking it from the cache when already loaded.
     */
    public TypefaceSpan(Context context, String typefaceName)
    {
        // A cache miss returns null, and only then is the asset loaded and stored. createFromAsset
        // throws if the formatted asset path does not exist.
        mTypeface = (Typeface) typefaceCache.get(typefaceName);
        if (mTypeface == null)
        {
            mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format(StringDecoder.decode(""), typefaceName));

            // Cache the loaded Typeface
            typefaceCache.put(typefaceName, mTypeface);
        }

    }

    @Override
    public void updateMeasureState(TextPaint p)
    {
        // The typeface is also set on the measure paint so that measured widths match the glyphs
        // drawn in updateDrawState.
        p.setTypeface(mTypeface);

        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp)
    {
        tp.setTypeface(mTypeface);

        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
