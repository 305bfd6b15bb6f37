package unnamed;

/** The owner of an ActivityListAdapter. */
public interface ListAdapterCallback {
}
