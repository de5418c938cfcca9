/*
 * Static helpers for pond entry tickets: price text, purchase, lookup and the entry check. Type 1
 * is a year ticket priced by getPriceYear, and type 2 is a day ticket priced by getPriceDay. A
 * purchase is a PondTicketDB row paid for from DataManager's score. needTicket calls getTicket,
 * which checks the newest year ticket and then the newest day ticket, comparing calendar days
 * encoded as year * 1000 + day of year.
 */
package velnelia.fishgame.data;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.R;
import velnelia.fishgame.db.PondTicketDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.PondTicket;
import velnelia.fishgame.utils.ToastUtils;

public class TicketManager {
    /**
     * Periods are in seconds; the year value is 365 × 86400.
     */
    public static final long PERIOD_DAY = 86400; // 一天的秒数
    public static final long PERIOD_YEAR = 31536000;

    /**
     * 购买鱼塘闸
     *
     * @param activity
     * @param pond
     * @param ticketType
     * @return
     */
    public static boolean buyTicket(Activity activity,
                                    FishPond pond, int ticketType) {
        PondTicket pondTicket = new PondTicket();
        pondTicket.setPondId(pond.getId());
        pondTicket.setTicketType(ticketType);
        // 一次只能买一个
        pondTicket.setQuantity(1);

        // Ticket types other than 1 and 2 get a price of 0.
        switch (ticketType) {
            case 1:
                pondTicket.setPrice(pond.getPriceYear());
                break;
            case 2:
                pondTicket.setPrice(pond.getPriceDay());
                break;
            default:
                pondTicket.setPrice(0);
        }
        pondTicket.setBuyTime(System.currentTimeMillis());

        boolean success = false;
        MainApp app = (MainApp) activity.getApplication();
        DataManager dataManager = app.getDataManager();
        // If the total score is below the ticket's total, a toast is shown and false is returned
        // without touching the database.
        if (dataManager.getAllScore() < pondTicket.getTotal()) {
            ToastUtils.show(activity, R.string.tip_score_not_enough);
        } else {
            // Money is deducted only when the insert returns a positive row id.
            long id = PondTicketDB.insert(activity, pondTicket);
            if (id > 0) {
                dataManager.spendMoney(pondTicket.getTotal());

                Log.i("TicketManager", String.format("Buy ticket successful. Pond: %s, TicketType: %d",
                        pond.getName(), ticketType));
            }
            success = true;
        }

        return success;
    }

    /**
     * 取得鱼塘价格描述
     *
     * @param context
     * @param pond
     * @return
     */
    public static String getPriceText(Context context, FishPond pond) {
        StringBuilder sb = new StringBuilder();
        // Type 4 ponds show the free-gem-mode text with the day price. Other ponds join the day
        // and year texts with a comma, showing only prices above 0; a pond with neither shows the
        // no-sale text.
        switch (pond.getPondType()) {
            case 4:
                sb.append(String.format(context.getString(R.string.sessionTicket_FormatSaleStateFreeGemMode), pond.getPriceDay()));
                break;
            default:
                if (pond.getPriceDay() > 0) {
                    sb.append(String.format(context.getString(R.string.sessionTicket_FormatSaleStateSaleDay),
                            pond.getPriceDay()));
                }
                if (pond.getPriceYear() > 0) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(String.format(context.getString(R.string.sessionTicket_FormatSaleStateSaleYear),
                            pond.getPriceYear()));
                }
                if (sb.length() == 0) {
                    sb.append(context.getString(R.string.sessionTicket_FormatSaleStateNoSale));
                }
                break;
        }

        return sb.toString();
    }

    /**
     * 取得鱼塘闸
     *
     * @param context
     * @param pond
     * @return 空则表示无鱼塘闸
     */
    public static PondTicket getTicket(Context context, FishPond pond) {
        Log.i("TicketManager", String.format("getTicket, pond: %d, %s", pond.getId(), pond.getName()));
        PondTicket resultTicket = null;

        Calendar buyTimeCal = Calendar.getInstance();
        // Day of year never reaches 1000, so year * 1000 + day orders correctly across year
        // boundaries. The calendar uses the device's default time zone.
        int nowDay = buyTimeCal.get(Calendar.YEAR) * 1000 + buyTimeCal.get(Calendar.DAY_OF_YEAR);
        Log.i("TicketManager", String.format("Today: %d, %d", buyTimeCal.get(Calendar.YEAR), buyTimeCal.get(Calendar.DAY_OF_YEAR)));
        int buyDay;
        // 优先找年票
        List pondTickets = PondTicketDB.queryAll(context,
                String.format("%s = ? AND %s = ?", "pond_id", "ticket_type"),
                new String[]{Integer.toString(pond.getId()), Integer.toString(1)},
                "buy_time DESC", "0,1");
        // The query is limited to one row ordered by buy_time descending, so only the newest year
        // ticket is considered.
        if (pondTickets.size() > 0) {
            PondTicket pondTicket = (PondTicket) pondTickets.get(0);
            buyTimeCal.setTimeInMillis(pondTicket.getBuyTime());
            Log.i("TicketManager", String.format("BuyDay: %d, %d", buyTimeCal.get(Calendar.YEAR), buyTimeCal.get(Calendar.DAY_OF_YEAR)));
            // 年票自购买日起 365 天内有效
            buyTimeCal.add(Calendar.DAY_OF_YEAR, 365);
            // The year ticket is valid while today is before the day 365 days after purchase, and
            // lapses on that day.
            int expireDay = buyTimeCal.get(Calendar.YEAR) * 1000 + buyTimeCal.get(Calendar.DAY_OF_YEAR);
            if (nowDay < expireDay) {
                resultTicket = pondTicket;
            }
        } else {
            Log.i("TicketManager", "No year ticket found.");
        }
        // Day tickets are checked only when no valid year ticket was found; buyTimeCal is reused
        // for the purchase date.
        if (resultTicket == null) {
            // 再找日票
            pondTickets = PondTicketDB.queryAll(context,
                    String.format("%s = ? AND %s = ?", "pond_id", "ticket_type"),
                    new String[]{Integer.toString(pond.getId()), Integer.toString(2)},
                    "buy_time DESC", "0,1");
            if (pondTickets.size() > 0) {
                PondTicket pondTicket = (PondTicket) pondTickets.get(0);
                buyTimeCal.setTimeInMillis(pondTicket.getBuyTime());
                buyDay = buyTimeCal.get(Calendar.YEAR) * 1000 + buyTimeCal.get(Calendar.DAY_OF_YEAR);
                Log.i("TicketManager", String.format("BuyDay: %d, %d", buyTimeCal.get(Calendar.YEAR), buyTimeCal.get(Calendar.DAY_OF_YEAR)));
                // A day ticket counts only on the calendar day it was bought.
                if (buyDay == nowDay) {
                    resultTicket = pondTicket;
                }
            } else {
                Log.i("TicketManager", "No day ticket found.");
            }
        }

        return resultTicket;
    }

    /**
     * 取得鱼塘闸描述
     *
     * @param context
     * @param pondTicket
     * @return
     */
    public static String getTicketText(Context context, PondTicket pondTicket) {
        String result = "";
        if (pondTicket == null) {
            return result;
        }
        // Unknown ticket types give an empty string.
        switch (pondTicket.getTicketType()) {
            case 1:
                result = "(" + context.getString(R.string.sessionTicket_TicketYear) + ")";
                break;
            case 2:
                result = "(" + context.getString(R.string.sessionTicket_TicketDay) + ")";
                break;
        }
        return result;
    }

    /**
     * 判断需要鱼塘闸入场
     *
     * @param context
     * @param pond
     * @return
     */
    public static boolean needTicket(Context context, FishPond pond) {
        // Type 4 ponds never need a ticket, whatever their prices.
        switch (pond.getPondType()) {
            case 4:
                return false;
        }

        if (pond.getPriceDay() <= 0 && pond.getPriceYear() <= 0) {
            // 无闸
            return false;
        } else {
            Log.i("TicketManager", String.format("price day: %d, year: %d",
                    pond.getPriceDay(), pond.getPriceYear()));
            PondTicket pondTicket = getTicket(context, pond);
            // A ticket is needed exactly when getTicket finds no valid one.
            return pondTicket == null;
        }
    }
}
