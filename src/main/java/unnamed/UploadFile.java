package unnamed;

/** A file part of a multipart upload. */
public class UploadFile {
    public String name;
    public byte[] data;
    public String id;
    public String mimeType;

    /**
     * The byte array is kept as given, not copied.
     */
    public UploadFile(String name, byte[] data, String id, String mimeType) {
        this.name = name;
        this.data = data;
        this.id = id;
        this.mimeType = mimeType;
    }
}
