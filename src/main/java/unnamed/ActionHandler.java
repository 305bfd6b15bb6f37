package unnamed;

/** What the title bar's action button of a BaseActivity does; set by the view it shows. */
public interface ActionHandler {
    /**
     * Takes no argument: the view that sets it carries what it needs.
     */
    void handle();
}
