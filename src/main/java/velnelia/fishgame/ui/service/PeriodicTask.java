package velnelia.fishgame.ui.service;

class PeriodicTask implements Runnable {
    final NotifyService service;

    PeriodicTask(NotifyService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.checkRecentTourneys();

        // Reposting after the check spaces runs one interval after each check ends.
        service.handler.postDelayed(service.refreshTask,
                service.getRefreshInterval());
    }
}
