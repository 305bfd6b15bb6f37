/*
 * Turns the text typed into a SearchBoxView into an action: the text is URL-encoded, substituted
 * into the search URL template from ModuleStyle, wrapped in a ModuleUrl and an ActionItem, and
 * dispatched in the parent's host context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener
        implements View.OnClickListener {
    private ModulePageLayout moduleLayout;
    private SearchBoxView searchBox;
    private ModuleStyle config;

    public SearchClickListener(final ModulePageLayout moduleLayout,
                               SearchBoxView searchBox, ModuleStyle config) {
        this.moduleLayout = moduleLayout;
        this.searchBox = searchBox;
        this.config = config;
    }

    public final void onClick(View paramView) {
        String encodeInput;
        String urlString;
        ModuleUrl moduleUrl;
        ActionItem localActionItem;
        try {
            // Form encoding turns spaces into plus signs, so the input "a b" becomes "a+b".
            encodeInput = URLEncoder.encode(searchBox.input.getText()
                    .toString());
            urlString = this.config.searchUrl.replace("{zhuiword}",
                    encodeInput);
            moduleUrl = new ModuleUrl(urlString);
            localActionItem = new ActionItem(moduleUrl);
            ActionDispatcher.dispatch(ModulePageLayout.getHostContext(this.moduleLayout),
                    localActionItem, null);
        } catch (Exception localException) {
            // Any failure, such as a missing template, is only printed, and nothing is dispatched.
            localException.printStackTrace();
        }
    }
}
