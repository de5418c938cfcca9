/*
 * Performs one tourney check on the service and then reposts itself on the service's handler,
 * forming a fixed-delay loop that runs until NotifyService.onDestroy removes it.
 */
package velnelia.fishgame.ui.service;

class TourneyCheckRunnable implements Runnable {

	final NotifyService service;

	TourneyCheckRunnable(NotifyService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.checkTourneys();
		service.refreshHandler.postDelayed(service.checkRunnable,
				service.getRefreshInterval());
	}

}
