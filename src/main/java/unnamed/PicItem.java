package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture of the evaluation grid: sourceType 1 is a MediaStore image (source = its id), 3 the
 *  add cell; progress 0-100 of its upload; removable 1 shows its delete button. */
public class PicItem implements Parcelable {
    /**
     * Written and read in one fixed order: int, long, int, int.
     */
    public int sourceType;
    public long source;
    public int progress;
    public int removable;

    public PicItem(int sourceType, long source) {
        this.sourceType = sourceType;
        this.source = source;
        // New items start removable with progress 0.
        this.removable = 1;
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match createFromParcel exactly, or fields read shifted.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(sourceType);
        out.writeLong(source);
        out.writeInt(progress);
        out.writeInt(removable);
    }

    public static final Parcelable.Creator<PicItem> CREATOR = new Parcelable.Creator<PicItem>() {
        public PicItem createFromParcel(Parcel in) {
            // The constructor sets removable to 1, but the parcel's value overwrites it, so a 0
            // survives.
            PicItem item = new PicItem(in.readInt(), in.readLong());
            item.progress = in.readInt();
            item.removable = in.readInt();
            return item;
        }

        public PicItem[] newArray(int size) {
            return new PicItem[size];
        }
    };
}
