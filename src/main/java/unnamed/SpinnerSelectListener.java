/*
 * Refills a dependent spinner whenever a selection changes. Each selection builds a Catalog
 * request from the ActionView's current ActionItem, formItem's catalog id and the value of
 * secondFormItem's chosen option. The request runs on a new thread, and its outcome is posted to
 * the view's handler. A server failure message or an exception becomes a long toast. Success
 * replaces formItem's options and adapter with the returned CatalogTag items. Nothing happens when
 * the selection is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ActionView;

import java.util.ArrayList;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Package-visible so ToastErrorTask and ToastMessageTask can reach the activity through this
     * listener.
     */
    final ActionView view;
    /**
     * Receives the returned options; it is refilled only when its view is a Spinner.
     */
    private FormField formItem;
    /**
     * Its options are looked up by the selected position to get the value sent as CataValue.
     */
    private FormField secondFormItem;

    public SpinnerSelectListener(ActionView actionView, FormField formItem, FormField secondFormItem) {
        this.view = actionView;
        this.formItem = formItem;
        this.secondFormItem = secondFormItem;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, final int position, long id) {
        // The catalog request runs on its own thread; the dependent spinner is refilled on the UI thread.
        new Thread(() -> {
            try {
                BaseActivity activity = ActionView.getActivity(this.view);
                int zoneId = ActionView.getCurrentItem(this.view).zid;
                int actionId = ActionView.getCurrentItem(this.view).actionId;
                String catalogId = this.formItem.item.catalogId;
                // Relies on secondFormItem's options lining up with the adapter positions; for
                // example, position 2 reads options.get(2).value.
                String catalogValue = ((CatalogTag) this.secondFormItem.options.get(position)).value;
                String sourceId = ActionView.getCurrentItem(this.view).sourceId;
                String suffix = ActionView.getCurrentItem(this.view).extraParams;
                ActionItem actionItem = ActionView.getCurrentItem(this.view);
                // The base URL depends on the action item's prefix.
                String url = ApiConfig.getBaseUrl(activity, actionItem.prefix);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(url);
                stringBuilder.append("/action/Catalog.");
                stringBuilder.append(ApiConfig.pageExtension);
                // The query always holds ActionID, ZID and CataLogID followed by the common
                // parameters. SourceID, CataValue and the raw extraParams suffix are added only
                // when they are non-null.
                stringBuilder.append("?ActionID=");
                stringBuilder.append(actionId);
                stringBuilder.append("&ZID=");
                stringBuilder.append(zoneId);
                stringBuilder.append("&CataLogID=");
                stringBuilder.append(catalogId);
                stringBuilder.append(ApiConfig.getCommonParams(activity));
                url = stringBuilder.toString();
                if (sourceId != null) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(url);
                    stringBuilder2.append("&SourceID=");
                    stringBuilder2.append(sourceId);
                    url = stringBuilder2.toString();
                }
                if (catalogValue != null) {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(url);
                    stringBuilder3.append("&CataValue=");
                    stringBuilder3.append(catalogValue);
                    url = stringBuilder3.toString();
                }
                if (suffix != null) {
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append(url);
                    stringBuilder4.append(suffix);
                    url = stringBuilder4.toString();
                }
                // A non-negative action mode passes true as the fourth argument; for example, mode
                // 0 gives true and -1 gives false.
                ServerResponse response = new ServerResponse(HttpHelper.request(activity, url, actionItem.mode, actionItem.mode >= 0, false));
                if (!response.status.success) {
                    String message = response.status.message;
                    this.view.handler.post(new ToastMessageTask(this, message));
                } else if (this.formItem.view instanceof Spinner) {
                    this.view.handler.post(() -> {
                        // The answer for a selection changed since then is dropped; the newer one follows.
                        if (adapterView.getSelectedItemPosition() != position)
                            return;
                        Spinner spinner = (Spinner) this.formItem.view;
                        int size = response.items.size();
                        ArrayList options = this.formItem.options;
                        // The options list is cleared and refilled in place, so options and
                        // adapter labels share the same indexes.
                        options.clear();
                        ArrayList labels = new ArrayList();
                        for (int i = 0; i < size; i++) {
                            options.add(response.items.get(i));
                            labels.add(((CatalogTag) response.items.get(i)).label);
                        }
                        // Labels are copied into an array for the ArrayAdapter, and the same
                        // layout serves both the item and the dropdown.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(ActionView.getActivity(this.view), R.layout.simple_spinner_item, (String[]) labels.toArray(new String[0]));
                        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
                        spinner.setAdapter(arrayAdapter);
                    });
                }
            } catch (Exception e) {
                // Exceptions from building the URL, the request or parsing all end as a toast
                // showing the exception message.
                this.view.handler.post(new ToastErrorTask(this, e));
            }
        }).start();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
