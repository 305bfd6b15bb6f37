package unnamed;

public interface ReloadCallback {
    void invoke();
}
