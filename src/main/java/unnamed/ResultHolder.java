package unnamed;

/** The answer to an action, as ReturnDialogRunnable shows it. */
final class ResultHolder {
    /**
     * Final and set once in the constructor.
     */
    final ActionDialogInfo info;

    ResultHolder(ActionDialogInfo info) {
        this.info = info;
    }
}
