package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows bound from maps: each key's value goes to the view of the same index. */
public final class SimpleMapAdapter extends SimpleAdapter {
    public SimpleMapAdapter(Context context, ArrayList<HashMap> data, int layout, String[] from, int[] to) {
        super(context, (ArrayList) data, layout, from, to);
    }
}
