/*
 * Runnable that, when run, clears the running flag on the application object it was given by
 * passing false to the static setter.
 */
package unnamed;

import cn.zhui.client2441821.MyApplication;

public final class ApplicationFlagResetter implements Runnable
{

	private MyApplication application;

	public ApplicationFlagResetter(MyApplication application)
	{
		this.application = application;
	}

	@Override
    public final void run()
    {
        MyApplication.setRunningFlag(application, false);
    }
}
