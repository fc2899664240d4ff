package com.Galdator.Variable;

import android.content.Context;

import com.Galdator.Entity.QueryRecordEntity;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.zendetor.Tools.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide values: SDK keys, the last located city and position, and the query
 * history kept in the local database.
 */
public class GlobalVariable {

    // Share SDK keys
    public static final String WXAppId = "wx-app-id";
    public static final String WXappsecret = "wx-app-secret";
    public static final String SinaAppkey = "sina-app-key";
    public static final String SinaAppsecret = "sina-app-secret";
    public static final String SinaRedirectUrl = "http://localhost/sina/callback";
    public static final String TencentAppId = "tencent-app-id";
    public static final String TencentAppkey = "tencent-app-key";
    // Customer-service chat keys
    public static final String KeFuAppkey = "kefu-app-key";
    public static final String TenantId = "kefu-tenant-id";
    public static final String ServiceIMNumber = "kefu-service-im";

    /** Current city (from the saved setting or the last location fix). */
    public static String City = "";
    /** Last located position and address, used as the navigation start. */
    public static double StartLat;
    public static double StartLon;
    public static String AddrStr = "";

    /** Whether the logged-in user is an agent member (login saved a non-zero user type). */
    public static boolean IsAgent(Context context) {
        // Any non-zero saved Type counts as an agent.
        return SpUtils.getInt(context, "Type") != 0;
    }

    /**
     * Saves a new query to the history; a record read back from the history (it has an id) is
     * deleted instead.
     */
    public static void HistoryData(QueryRecordEntity record) {
        // ActiveAndroid gives a record its id when it is saved, so a new query has a null id.
        if (record.getId() != null) {
            record.delete();
        } else {
            record.save();
        }
    }

    /** All history records in the order they were saved (oldest first). */
    public static List<QueryRecordEntity> FindAllData() {
        // Ids grow with each save, so ascending Id is the order the queries were saved in.
        List<QueryRecordEntity> list = new Select().from(QueryRecordEntity.class).orderBy("Id ASC").execute();
        // Copied into a new ArrayList, so callers can add or remove items without touching the
        // query result.
        return new ArrayList<QueryRecordEntity>(list);
    }

    /**
     * Clears the whole history table; records already loaded stay in memory.
     */
    public static void DeleteAllData() {
        new Delete().from(QueryRecordEntity.class).execute();
    }
}
