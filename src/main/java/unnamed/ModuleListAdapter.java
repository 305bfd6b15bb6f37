/*
 * Feeds list rows for ModulePage items: each row shows an optional icon, a title and a subtitle,
 * hiding whichever is empty. The icon width is chosen once from ModuleStyle.iconSize, rows reuse a
 * ListItemHolder stored as the view tag, and icons are fetched through the parent
 * ModulePageLayout's image loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
	private ModulePageLayout moduleLayout;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private ModuleStyle config;
	private int itemWidth;

	public ModuleListAdapter(final ModulePageLayout moduleLayout, Context paramContext,
                             ArrayList paramArrayList, ModuleStyle paramModuleStyle) {
		this.moduleLayout = moduleLayout;
		this.context = paramContext;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = paramModuleStyle;

		// iconSize 1 gives 32 dp, 2 gives 64 dp, and 3 or any other value gives 96 dp, converted
		// to pixels for this context's density.
		switch (paramModuleStyle.iconSize) {
		case 1:
			this.itemWidth = DensityUtil.dipToPx(this.context, 32.0F);
			break;
		case 2:
			this.itemWidth = DensityUtil.dipToPx(this.context, 64.0F);
			break;
		case 3:
			this.itemWidth = DensityUtil
					.dipToPx(this.context, 96.0F);
			break;
		default:
			this.itemWidth = DensityUtil.dipToPx(this.context, 96.0F);
			break;
		}
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ListItemHolder localListItemHolder;
		ModulePage localModulePage = (ModulePage) this.items.get(paramInt);
		// A recycled view is reused only when it carries a holder tag; otherwise a new row is
		// inflated and tagged.
		if ((paramView != null) && (paramView.getTag() != null))
            localListItemHolder = (ListItemHolder) paramView.getTag();

		else {
			localListItemHolder = new ListItemHolder(this);

			paramView = this.inflater.inflate(R.layout.module_list_row, null);

			localListItemHolder.title = ((TextView) paramView
					.findViewById(R.id.title));
			localListItemHolder.subtitle = ((TextView) paramView
					.findViewById(R.id.module_row_subtitle));

			localListItemHolder.image = ((ImageView) paramView
					.findViewById(R.id.module_row_image));

			paramView.setTag(localListItemHolder);
		}
		// Visibility of every field is set on each call, in both branches, so a reused row never
		// keeps the previous item's shown or hidden state.
		if (!localModulePage.imageUrl.equals("")) {
			localListItemHolder.image.setVisibility(View.VISIBLE);
			// Only the icon width is given; height is passed as 0 to both the URL builder and the
			// loader.
			ModulePageLayout.getImageLoader(this.moduleLayout).loadImage(
					this.context,
					ContentUtil.getImageUrl(this.context, localModulePage.imageUrl,
							this.itemWidth, 0),
                    localListItemHolder.image,
					ModulePageLayout.getDefaultImage(this.moduleLayout),
					this.itemWidth, 0, null, 0);
		} else {
			localListItemHolder.image.setVisibility(View.GONE);
		}
		// Null and empty titles are treated alike and hide the view; a shown title takes
		// titleColor from config.
		if ((localModulePage.title == null) || (localModulePage.title.equals(""))) {
			localListItemHolder.title.setVisibility(View.GONE);
		} else {
			localListItemHolder.title.setVisibility(View.VISIBLE);
			localListItemHolder.title.setText(localModulePage.title);

			localListItemHolder.title.setTextColor(this.config.titleColor);
		}
		// Subtitles follow the same rule and are coloured with subtitleColor.
		if ((localModulePage.subtitle == null) || (localModulePage.subtitle.equals(""))) {
			localListItemHolder.subtitle.setVisibility(View.GONE);
		} else {
			localListItemHolder.subtitle.setVisibility(View.VISIBLE);
			localListItemHolder.subtitle.setText(localModulePage.subtitle);

			localListItemHolder.subtitle.setTextColor(this.config.subtitleColor);
		}
		return paramView;
	}
}
