package unnamed;

import java.io.Serializable;

/** A tracking entry: "yyyy-MM-dd HH:mm:ss" time, status text, and the date header shown above it. */
public class LogisticItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String time;
    public String status;
    /**
     * Starts as "" rather than null.
     */
    public String dateLabel = "";
}
