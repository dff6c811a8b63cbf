/*
 * Stores server-set cookies in memory and returns the unexpired ones that match each request URL;
 * both methods synchronize on the jar, so OkHttp calls from different threads see one consistent
 * list.
 */
package apimodule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets for as long as the process lives. A new cookie replaces the
 * stored one with the same name, domain and path; expired cookies are dropped.
 */
public final class SessionCookieJar implements CookieJar {
    /**
     * Guarded by the jar's monitor, and empty at first, so a fresh jar sends no session until the
     * server sets one.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        long now = System.currentTimeMillis();
        for (Cookie cookie : received) {
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie stored = iterator.next();
                // Name, domain and path together identify a cookie: a new cookie with the same
                // name for the same host and path replaces the old one, while one for another path
                // is kept alongside it.
                if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            // A cookie set with a past expiry is how the server deletes it.
            if (cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Expired cookies are removed here as well as on save, so the list shrinks even when
            // no response sets cookies.
            if (cookie.expiresAt() <= now) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
