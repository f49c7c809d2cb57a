package ui.view;

/**
 * One second of a DragDateView's clock, posted to the UI thread: shows the time the clock thread read.
 */
class ClockTick implements Runnable {
    private final DragDateView view;

    ClockTick(DragDateView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateText();
    }
}
