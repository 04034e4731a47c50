package com.peltario.epubreader.activity;

final class ViewStatusRunnable implements Runnable {
    private CoreReaderActivity activity;
    private int statusCode;
    private int statusValue;

    /**
     * Creates an {@link com.peltario.epubreader.activity.ViewStatusRunnable} where the code and the value
     * are the arguments to pass to the reader controller's {@code setViewStatus(int, int)}.
     *
     * @param activity    The {@link CoreReaderActivity}.
     * @param statusCode  The status code.
     * @param statusValue The status value.
     */
    ViewStatusRunnable(CoreReaderActivity activity, int statusCode, int statusValue) {
        this.activity = activity;
        this.statusCode = statusCode;
        this.statusValue = statusValue;
    }

    /**
     * Runs the {@code Runnable}.
     */
    @Override
    public final void run() {
        // Checked when the runnable runs, not when it is built, because it may run later; if the
        // reader is not ready, the status is dropped and never retried.
        if (activity.readerController != null && activity.readerReady) {

            activity.readerController.setViewStatus(statusCode, statusValue);
        }
    }
}
