/*
 * Runs the service's tourney check, then reschedules service.checkRunnable on refreshHandler after
 * the refresh interval, giving a repeating check.
 */
package velnelia.fishgame.ui.service;

class PeriodicTask implements Runnable {
    final NotifyService service;

    PeriodicTask(NotifyService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.checkTourneys();

        service.refreshHandler.postDelayed(service.checkRunnable,
                service.getRefreshInterval());
    }
}
