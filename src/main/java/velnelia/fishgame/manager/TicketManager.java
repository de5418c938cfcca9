/*
 * Prices and checks pond entry tickets. It builds price and ticket labels, looks up a still-valid
 * ticket in the local PondTicketDB, and buys a ticket by checking the score, inserting a row and
 * spending money. needTicket calls getTicket, which checks the newest type 1 (year) ticket before
 * the newest type 2 (day) ticket. Days are compared as year*1000 + day-of-year numbers taken from
 * the device Calendar.
 */
package velnelia.fishgame.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.db.PondTicketDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.PondTicket;
import velnelia.fishgame.ui.pay.NoMoneyDialog;
import velnelia.fishgame.utils.GameDataUtils;

/**
 * 门票管理器
 */
public class TicketManager {

    /**
     * In seconds, not milliseconds: 86400 per day and 31,536,000 per 365-day year.
     */
    public static final long PERIOD_DAY = 24 * 60 * 60;
    public static final long PERIOD_YEAR = PERIOD_DAY * 365;

    /**
     * 取价格文本
     */
    public static String getPriceText(Context context, FishPond pond) {
        StringBuilder sb = new StringBuilder();

        // Pond type 4, the free beginner pond in needTicket, shows only the day-price text; every
        // other type lists day and year prices separated by a comma.
        switch (pond.getPondType()) {
            case 4:
                sb.append(String.format(context.getString(R.string.pond_price_free_day), pond.getPriceDay()));
                break;
            default:
                if (pond.getPriceDay() > 0) {
                    sb.append(String.format(context.getString(R.string.pond_price_day), pond.getPriceDay()));
                }
                if (pond.getPriceYear() > 0) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(String.format(context.getString(R.string.pond_price_year), pond.getPriceYear()));
                }
                // Reached when neither price is positive, e.g. day 0 and year 0, so the free label
                // is shown instead of an empty string.
                if (sb.length() == 0) {
                    sb.append(context.getString(R.string.free));
                }
                break;
        }

        return sb.toString();
    }

    /**
     * 取门票文本
     */
    public static String getTicketText(Context context, PondTicket ticket) {
        String dateText = "";

        // A null ticket gives an empty string, and so does any ticket type other than 1 or 2.
        if (ticket == null) {
            return dateText;
        }

        switch (ticket.getTicketType()) {
            case 1:
                dateText = "(" + context.getString(R.string.year_ticket) + ")";
                break;
            case 2:
                dateText = "(" + context.getString(R.string.day_ticket) + ")";
                break;
        }

        return dateText;
    }

    /**
     * 查询钓场门票
     */
    public static PondTicket getTicket(Context context, FishPond pond) {
        Log.i("TicketManager", String.format("getTicket, pond: %d, %s", pond.getId(), pond.getName()));
        Calendar calendar = Calendar.getInstance();
        // Encodes the day as year*1000 + day of year, e.g. day 33 of year Y gives Y*1000 + 33, so
        // a later day always compares larger, even across a year boundary.
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);

        Log.i("TicketManager", String.format("Today: %d, %d", calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR)));

        // 先查询有无年票
        List<PondTicket> pondTicketList = PondTicketDB.queryAll(context,
                String.format("%s = ? AND %s = ?", "pond_id", "ticket_type"),
                new String[]{Integer.toString(pond.getId()), Integer.toString(1)},
                "buy_time DESC",
                "0,1");
        // Sorting by buy_time descending with limit "0,1" checks only the newest year ticket, so
        // an expired newest ticket is not rescued by an older one.
        if (pondTicketList.size() > 0) {
            PondTicket ticket = pondTicketList.get(0);
            calendar.setTimeInMillis(ticket.getBuyTime());
            Log.i("TicketManager", String.format("BuyDay: %d, %d", calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR)));
            // 年票有效期为购买日起365天
            calendar.add(Calendar.DAY_OF_YEAR, 365);
            // After moving 365 days ahead, possibly into the next year, the same encoding still
            // orders correctly; day 10 of a non-leap year Y expires on day 10 of Y+1.
            int expireDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            // Strictly less, so a year ticket is no longer valid on its expiry day itself.
            if (today < expireDay) {
                return ticket;
            }
        } else {
            Log.i("TicketManager", "No year ticket found.");
        }

        // 查询有无日票
        pondTicketList = PondTicketDB.queryAll(context,
                String.format("%s = ? AND %s = ?", "pond_id", "ticket_type"),
                new String[]{Integer.toString(pond.getId()), Integer.toString(2)},
                "buy_time DESC",
                "0,1");
        if (pondTicketList.size() > 0) {
            PondTicket ticket = pondTicketList.get(0);
            calendar.setTimeInMillis(ticket.getBuyTime());
            int buyDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            Log.i("TicketManager", String.format("BuyDay: %d, %d", calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR)));
            // A day ticket counts only on the calendar day it was bought, not for 24 hours from
            // purchase.
            if (buyDay == today) {
                return ticket;
            }
        } else {
            Log.i("TicketManager", "No day ticket found.");
        }

        // Also reached when the newest year ticket has expired and the newest day ticket is not
        // from today.
        return null;
    }

    /**
     * 检查是否需要门票
     */
    public static boolean needTicket(Context context, FishPond pond) {

        // 新手钓场免费钓
        if (pond.getPondType() == 4) {
            return false;
        }

        // 如果钓场年票/日票都是0，相当于免费钓
        if (pond.getPriceDay() <= 0 && pond.getPriceYear() <= 0) {
            return false;
        }

        Log.i("TicketManager", String.format("price day: %d, year: %d", pond.getPriceDay(), pond.getPriceYear()));

        // 是否有门票
        PondTicket ticket = getTicket(context, pond);
        // True only when the pond is charged and getTicket found no valid ticket.
        return ticket == null;
    }

    /**
     * 购买钓场门票
     */
    public static boolean buyTicket(Activity context, FishPond pond, int ticketType) {

        PondTicket ticket = new PondTicket();
        ticket.setPondId(pond.getId());
        ticket.setTicketType(ticketType);
        ticket.setQuantity(1);
        // Type 2 takes the day price and type 1 the year price; any other type is priced 0.
        switch (ticketType) {
            case 2:
                ticket.setPrice(pond.getPriceDay());
                break;
            case 1:
                ticket.setPrice(pond.getPriceYear());
                break;
            default:
                ticket.setPrice(0);
                break;
        }
        ticket.setBuyTime(System.currentTimeMillis());

        // 检查财富
        DataManager dataManager = DataManager.getInstance(context);
        // The score is checked against getTotal() before anything is written, so a shortfall only
        // shows the no-money dialog and stores nothing.
        if (dataManager.getAllScore() < ticket.getTotal()) {
            NoMoneyDialog.createDialog(context, 7).show();
            return false;
        }

        // 钓场门票
        long id = PondTicketDB.insert(context, ticket);
        // Money is spent and game data pushed only after the insert returns a positive row id.
        if (id > 0) {
            dataManager.spendMoney(ticket.getTotal());
            GameDataUtils.updateGameDataAsync(context);

            Log.i("TicketManager", String.format("Buy ticket successful. Pond: %s, TicketType: %d", pond.getName(), ticketType));

            return true;
        }

        return true;
    }
}
