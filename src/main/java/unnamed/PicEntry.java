package unnamed;

/** An uploaded picture's id on the server. */
public class PicEntry {
    /**
     * There is no constructor; picId stays 0 until it is set.
     */
    public long picId;
}
