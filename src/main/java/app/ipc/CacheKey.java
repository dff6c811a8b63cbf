/*
 * Immutable key pairing a non-null tag with a timestamp; two keys are equal only when both fields
 * match, and hashCode combines the same two fields so it agrees with equals.
 */
package app.ipc;

import java.util.Arrays;

public final class CacheKey
{

    public final String tag;
    public final long timestamp;

    public CacheKey(String s, long l)
    {
        // Rejecting a null tag here lets equals call tag.equals without its own null check.
        if(s == null)
            throw new NullPointerException("null reference");
        tag = s;
        timestamp = l;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = false;
        // Null and objects of other types fall through with flag still false.
        if(!(obj instanceof CacheKey));
        else
        {
            CacheKey cachekey = (CacheKey)obj;
            if(timestamp == cachekey.timestamp && tag.equals(cachekey.tag))
                flag = true;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        Object aobj[] = new Object[2];
        aobj[0] = tag;
        aobj[1] = Long.valueOf(timestamp);
        return Arrays.hashCode(aobj);
    }
}
