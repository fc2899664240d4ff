// Stand-in for NoHttp's DBCookieStore: keeps cookies in an SQLite database, hands the ones that
// match a request's URI back to it, drops expired ones, and tells its CookieStoreListener
// (given with setCookieStoreListener) about every cookie saved or removed.
package com.yolanda.nohttp.cookie;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class DBCookieStore {

    public interface CookieStoreListener {

        /** Called before the cookie is stored; changes made to it (e.g. its max age) are kept. */
        void onSaveCookie(URI uri, HttpCookie cookie);

        void onRemoveCookie(URI uri, HttpCookie cookie);
    }

    private static final String TABLE = "cookies";
    private static final String WHERE = "name = ? AND domain = ? AND path = ?";

    private final SQLiteOpenHelper helper;
    private boolean enable = true;
    private CookieStoreListener listener;

    public DBCookieStore(Context context) {
        helper = new SQLiteOpenHelper(context, "nohttp_cookie.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only name, value, domain, path and expiry are kept; secure, port, version and
                // comment are lost, so cookies read back lack them.
                db.execSQL("CREATE TABLE " + TABLE + " (uri TEXT, name TEXT, value TEXT, domain TEXT, path TEXT,"
                        + " expiry INTEGER, PRIMARY KEY (name, domain, path))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public DBCookieStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public DBCookieStore setCookieStoreListener(CookieStoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Stores a cookie the reply from uri set; a max age of 0 removes it instead. */
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (!enable)
            return;
        if (cookie.getDomain() == null)
            cookie.setDomain(uri.getHost());
        else if (cookie.getDomain().startsWith("."))
            cookie.setDomain(cookie.getDomain().substring(1));
        if (cookie.getPath() == null)
            cookie.setPath(defaultPath(uri.getPath()));
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] key = {cookie.getName(), cookie.getDomain(), cookie.getPath()};
        if (cookie.getMaxAge() == 0) {
            if (db.delete(TABLE, WHERE, key) > 0 && listener != null)
                listener.onRemoveCookie(uri, cookie);
            return;
        }
        if (listener != null)
            listener.onSaveCookie(uri, cookie);
        ContentValues values = new ContentValues();
        values.put("uri", uri.toString());
        values.put("name", cookie.getName());
        values.put("value", cookie.getValue());
        values.put("domain", cookie.getDomain());
        values.put("path", cookie.getPath());
        values.put("expiry", cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The unexpired cookies whose domain and path match uri; expired ones are removed. */
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> cookies = new ArrayList<>();
        if (!enable || uri.getHost() == null)
            return cookies;
        String host = uri.getHost().toLowerCase();
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        long now = System.currentTimeMillis();
        List<String> expiredUris = new ArrayList<>();
        List<HttpCookie> expired = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"uri", "name", "value", "domain", "path", "expiry"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                HttpCookie cookie = new HttpCookie(cursor.getString(1), cursor.getString(2));
                String domain = cursor.getString(3);
                String cookiePath = cursor.getString(4);
                long expiry = cursor.getLong(5);
                cookie.setDomain(domain);
                cookie.setPath(cookiePath);
                cookie.setMaxAge(expiry < 0 ? -1 : Math.max(0, (expiry - now) / 1000));
                if (expiry >= 0 && expiry <= now) {
                    expiredUris.add(cursor.getString(0));
                    expired.add(cookie);
                } else if ((host.equals(domain) || host.endsWith("." + domain)) && (path.equals(cookiePath)
                        || path.startsWith(cookiePath.endsWith("/") ? cookiePath : cookiePath + "/"))) {
                    cookies.add(cookie);
                }
            }
        } finally {
            cursor.close();
        }
        for (int i = 0; i < expired.size(); i++) {
            HttpCookie cookie = expired.get(i);
            db.delete(TABLE, WHERE, new String[]{cookie.getName(), cookie.getDomain(), cookie.getPath()});
            if (listener != null)
                listener.onRemoveCookie(URI.create(expiredUris.get(i)), cookie);
        }
        return cookies;
    }

    /** RFC 6265 default path: the request path up to, not including, its last '/'. */
    private static String defaultPath(String path) {
        int slash = path == null ? -1 : path.lastIndexOf('/');
        return slash <= 0 ? "/" : path.substring(0, slash);
    }
}
