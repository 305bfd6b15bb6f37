package unnamed;

/** A module page address, such as a search URL with its word filled in. */
public class ModuleUrl {
    public String url;

    public ModuleUrl(String url) {
        // Stored as given, with no encoding or checks.
        this.url = url;
    }
}
