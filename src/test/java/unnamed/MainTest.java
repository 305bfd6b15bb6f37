package unnamed;

import static org.junit.Assert.assertEquals;

import cn.zhui.client2441821.main;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void starts() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        assertEquals("Zhui Client", m.getTitle().toString());
    }
}
