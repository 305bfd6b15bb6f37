package unnamed;

/** Reloads (or refreshes) what its owner shows. */
public interface ReloadCallback {
    void invoke();
}
