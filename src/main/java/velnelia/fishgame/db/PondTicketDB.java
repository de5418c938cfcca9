/*
 * Maps pond_ticket rows to PondTicket beans and back. Reads go through queryAll, and writes run
 * directly, with no transaction and no exception handling. Inserts leave id out, so the table
 * assigns it. update checks for an existing row by id and either inserts the bean or rewrites
 * every column except id.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.game.data.PondTicket;

/**
 * 钓入券数据库操作类
 *
 */
public class PondTicketDB {

    /**
     * SQLite LIMIT of offset 0, count 1.
     */
    public static final String LIMIT_FIRST = "0,1";

    /**
     * The returned list is empty rather than null when no row matches; the reads fail if a listed
     * column is absent from the table.
     */
    public static List<PondTicket> queryAll(Context ctx, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<PondTicket> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(ctx).getReadableDatabase();
        Cursor c = db.query("pond_ticket", null, selection, selectionArgs, null, null, orderBy, limit);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    int idx;
                    PondTicket bean = new PondTicket();
                    idx = c.getColumnIndex("id");
                    bean.setId(c.getInt(idx));
                    idx = c.getColumnIndex("pond_id");
                    bean.setPondId(c.getInt(idx));
                    idx = c.getColumnIndex("ticket_type");
                    bean.setTicketType(c.getInt(idx));
                    idx = c.getColumnIndex("price");
                    bean.setPrice(c.getInt(idx));
                    idx = c.getColumnIndex("quantity");
                    bean.setQuantity(c.getInt(idx));
                    idx = c.getColumnIndex("total");
                    bean.setTotal(c.getInt(idx));
                    idx = c.getColumnIndex("buy_time");
                    // buy_time and timestamp are read as longs; the other fields are ints.
                    bean.setBuyTime(c.getLong(idx));
                    idx = c.getColumnIndex("timestamp");
                    bean.setTimestamp(c.getLong(idx));

                    list.add(bean);
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    /**
     * Returns the first matching ticket, or null.
     */
    public static PondTicket query(Context ctx, String selection, String[] selectionArgs) {
        List<PondTicket> list = queryAll(ctx, selection, selectionArgs, null, LIMIT_FIRST);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the new row ID, or -1 when SQLite rejects the insert. id is not written, so the
     * bean's own id is ignored and is not set to the new value.
     */
    public static long insert(Context ctx, PondTicket data) {
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("pond_id", data.getPondId());
        cv.put("ticket_type", data.getTicketType());
        cv.put("price", data.getPrice());
        cv.put("quantity", data.getQuantity());
        cv.put("total", data.getTotal());
        cv.put("buy_time", data.getBuyTime());
        cv.put("timestamp", data.getTimestamp());

        return db.insert("pond_ticket", null, cv);
    }

    /**
     * Upsert keyed on data's id. It returns 1 or 0 after an insert, and the number of updated rows
     * otherwise. Because insert ignores id, a ticket whose id is not found is stored under
     * whatever id the table assigns, not under data's id.
     */
    public static long update(Context ctx, PondTicket data) {
        long nRet = 0;
        // 判断是否存在
        String[] selectionArgs = new String[]{Integer.toString(data.getId())};
        PondTicket query = query(ctx, "id = ?", selectionArgs);
        if (query == null) {
            long nId = insert(ctx, data);
            nRet = (nId == -1 ? 0 : 1);
        } else {
            SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("pond_id", data.getPondId());
            cv.put("ticket_type", data.getTicketType());
            cv.put("price", data.getPrice());
            cv.put("quantity", data.getQuantity());
            cv.put("total", data.getTotal());
            cv.put("buy_time", data.getBuyTime());
            cv.put("timestamp", data.getTimestamp());
            nRet = db.update("pond_ticket", cv, "id = ?", selectionArgs);
        }
        return nRet;
    }

    /**
     * Deletes the matching rows; a null selection removes every ticket.
     */
    public static int delete(Context ctx, String selection, String[] selectionArgs) {
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        return db.delete("pond_ticket", selection, selectionArgs);
    }
}
