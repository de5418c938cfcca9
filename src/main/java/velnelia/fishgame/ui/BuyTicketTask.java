/*
 * Success callback of the time sync. It tries to buy the captured ticket type. Only when
 * TicketManager reports success does it close the dialog, report pond entry, switch the current
 * pond and resume shaking.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.manager.TicketManager;

class BuyTicketTask implements Runnable {

    final BuyTicketClickListener clickHandler;
    final int  ticketType;

    BuyTicketTask(BuyTicketClickListener clickHandler, int ticketType) {
        this.clickHandler = clickHandler;
        this.ticketType = ticketType;
    }

    @Override
    public void run() {
        // A false result changes nothing here, so the dialog stays up for another try.
        boolean result = TicketManager.buyTicket(clickHandler.activity, clickHandler.pond, ticketType);
        if (result) {
            clickHandler.dialog.dismiss();
            clickHandler.activity.reportEnterPondData(2);
            clickHandler.activity.configManager.setCurFishPond(clickHandler.pond);
            // 恢复晃动
            if (clickHandler.activity.seeBobberGame != null
                    && clickHandler.activity.seeBobberGame.getGameControlInterface() != null)
                clickHandler.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
