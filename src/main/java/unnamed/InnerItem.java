package unnamed;

import java.io.Serializable;

/** What an opened target was reached from: the action group and module page of the entry. */
public class InnerItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean hasMore;
    public ActionGroup group;
    public ModulePage page;

    /**
     * LayoutBlockClickListener builds one with hasMore true, a null group and its page.
     */
    public InnerItem(boolean hasMore, ActionGroup group, ModulePage page) {
        this.hasMore = hasMore;
        this.group = group;
        this.page = page;
    }
}
