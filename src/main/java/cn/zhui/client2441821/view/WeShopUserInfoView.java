package cn.zhui.client2441821.view;

import android.content.Context;

import cn.zhui.client2441821.BaseActivity;
import unnamed.LoadResult2;

/** The shop user's name and mobile, and the user's actions (receiver addresses...). */
public class WeShopUserInfoView extends ShopPageView {
    public WeShopUserInfoView(Context context) {
        super(context);
    }

    /**
     * Rows come in order: name, mobile, then one button per action.
     */
    public void bind(BaseActivity activity, LoadResult2 info, String plusParams) {
        this.activity = activity;
        addText(info.name);
        addText(info.mobile);
        addActionButtons(info.actions);
    }
}
