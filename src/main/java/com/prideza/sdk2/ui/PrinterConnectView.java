/*
 * Callbacks through which the presenter shows connection progress and outcome.
 */
package com.prideza.sdk2.ui;

interface PrinterConnectView {

    void showProgress();

    void hideProgress();

    void onConnectFinished(boolean success);

}
