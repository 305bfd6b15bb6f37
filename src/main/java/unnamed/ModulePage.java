package unnamed;

import java.io.Serializable;

/** One entry of a module block: its title, image and actions. */
public class ModulePage implements Serializable {
    private static final long serialVersionUID = 1L;
}
