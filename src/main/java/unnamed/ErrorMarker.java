package unnamed;

/** Marks the end of a list while its next page loads or after it failed. */
public final class ErrorMarker {
}
