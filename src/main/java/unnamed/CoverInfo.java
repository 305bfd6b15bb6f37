package unnamed;

import java.io.Serializable;

/** A picture folder of the device (a MediaStore bucket) with the id of its cover picture. */
public class CoverInfo implements Serializable {
    /**
     * Fixed version number, so serialized instances keep deserializing across builds.
     */
    private static final long serialVersionUID = 1L;
    public String bucketId;
    public String name;
    public long coverId;
}
