package com.symenex.gprinter.ui;

import android.os.AsyncTask;

/**
 * Fetches the version list (JSON) of the update server. A received answer stops the timed
 * navigation and is checked by the splash screen; without one the splash opens the main screen on
 * its timer.
 */
class UpdateTask extends AsyncTask<Void, Void, String> {
    private final HomeActivity activity;

    UpdateTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return UpdateConfirmListener.fetchText(UpdateConfirmListener.VERSION_URL);
    }

    @Override
    protected void onPostExecute(String response) {
        if (response == null || response.length() == 0) {
            return;
        }
        activity.autoNavigate = false;
        activity.parseUpdateInfo(response);
    }
}
