/*
 * Posted by SearchTask once all five search types finish; it tells the task's listener that the
 * search completed.
 */
package printer;

class CompletedNotifier implements Runnable {
    final SearchTask searchTask;
    CompletedNotifier(final SearchTask task) {
        this.searchTask = task;
    }
    @Override
    public void run() {
        searchTask.listener.onSearchCompleted();
    }
}
