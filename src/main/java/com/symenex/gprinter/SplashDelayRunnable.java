package com.symenex.gprinter;

import android.content.Intent;

/**
 * Runs when the splash fade ends: opens the main menu and closes the splash screen.
 */
class SplashDelayRunnable implements Runnable {
	private final SplashScreenActivity activity;

	SplashDelayRunnable(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, MainScreenActivity.class));
		activity.finish();
	}
}
