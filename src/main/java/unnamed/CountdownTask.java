/*
 * Counts down on a background thread and shows the remaining seconds on the login view's get-code
 * button. The button is disabled in onPreExecute and relabelled from code_countdown, with "#"
 * replaced, on each progress update. onPostExecute enables it again with the get_code text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2441821.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    private WeShopLoginView loginView;

    CountdownTask(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    protected final Object doInBackground(Object[] objArr) {
        return countDown((Integer[])objArr);
    }

    protected final void onPostExecute(Object obj) {
        WeShopLoginView.getCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getCodeButton(this.loginView).setText(R.string.get_code);
    }

    protected final void onProgressUpdate(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        WeShopLoginView.getCodeButton(this.loginView).setText(WeShopLoginView
                .getActivity(this.loginView).getString(R.string.code_countdown)
                .replace("#", String.valueOf(numArr[0])));
    }

    protected final void onPreExecute() {
        WeShopLoginView.getCodeButton(this.loginView).setEnabled(false);
    }

    /**
     * Publishes every value from the start down to 0, one each second, so a start of 60 gives 61
     * updates and keeps the button disabled for about 61 seconds. An interrupted sleep is logged
     * and the count goes on.
     */
    private Void countDown(Integer... numArr) {
        int intValue = numArr[0].intValue();
        while (intValue >= 0) {
            publishProgress(new Integer[]{Integer.valueOf(intValue)});
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            intValue--;
        }
        return null;
    }
}
