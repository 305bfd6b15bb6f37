/*
 * Fills the person detail page's header, buttons and list from one PersonDetailInfo; it changes
 * views, so it belongs on the UI thread. Null data changes nothing. Header fields, stats and both
 * buttons are set only when data.header.profile is non-null; otherwise the whole header layout is
 * hidden and the buttons are left alone. The list gets a new PersonDetailAdapter over list.items,
 * and the more area shows only when the list has a moreAction.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.PersonDetailPageView;

// 数据更新线程类
public final class PersonDetailUpdater implements Runnable {
	// 详情页面View对象
	private PersonDetailPageView view;
	// Activity对象
	final BaseActivity activity;
	// 详情数据对象
	private PersonDetailInfo data;
	
	/**
	 * When data is non-null, data.header must be non-null too, since run reads header.profile
	 * without a check.
	 */
	public PersonDetailUpdater(PersonDetailPageView view, PersonDetailInfo data, BaseActivity activity)
	{
		// 引用关联
		this.view = view;
		this.data = data;
		this.activity = activity;
	}
	
	public final void run()
	{
		// 如果有详情数据
		if(this.data != null)
		{
			// 取出头部资料
			PersonProfile header = this.data.header.profile;
			// 更新头部区域
			if(header != null)
			{
				// 显示头部区域的LinearLayout
				PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.VISIBLE);
				// avatarUrl, name, rating and label are each checked with equals, so they must be
				// non-null; an empty string hides the matching view.
				if(header != null)
				{
					// 更新头像
					if(!header.avatarUrl.equals(""))
					{
						// 显示头像
						PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
						// The avatar is requested square: the height copies the width dipToPx
						// gives for 64, and both size the image URL and the loader call.
						int imageWidth = DensityUtil.dipToPx(this.activity, 64F);
						int imageHeight = imageWidth;
						// 加载头像
						PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, header.avatarUrl, imageWidth, imageHeight), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).defaultImage, imageWidth, imageHeight, null, 0);						
					}
					else
					{
						// 隐藏头像
						PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
					}
					// 设置标题文本
					if(!header.name.equals(""))
					{
						PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getNameView(this.view).setText(header.name);
					}
					else
					{
						PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
					}
					// 设置分类标记
					if(header.highlighted)
					{
						// 通用
						PersonDetailPageView.getTagView(this.view).setBackgroundResource(R.drawable.bg_tag_general);
					}
					else
					{
						// 黄色
						PersonDetailPageView.getTagView(this.view).setBackgroundResource(R.drawable.bg_tag_notice);
					}
					// 设置商家星级
					if(!header.rating.equals(""))
					{
						PersonDetailPageView.getRatingView(this.view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getRatingView(this.view).setText(header.rating);
					}
					else
					{
						PersonDetailPageView.getRatingView(this.view).setVisibility(View.GONE);
					}
					// 设置商家标签
					if(!header.label.equals(""))
					{
						PersonDetailPageView.getLabelView(this.view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getLabelView(this.view).setText(header.label);
					}
					else
					{
						PersonDetailPageView.getLabelView(this.view).setVisibility(View.GONE);
					}
					// 设置商家属性列表布局的LinearLayout宽度
					PersonDetailPageView.getLeftStatLayout(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
					PersonDetailPageView.getMiddleStatLayout(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
					PersonDetailPageView.getRightStatLayout(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
					// 设置商家属性数值
					PersonDetailPageView.getLeftStatCountView(this.view).setText(header.leftStat.count + "");
					PersonDetailPageView.getLeftStatTitleView(this.view).setText(header.leftStat.title);					
					PersonDetailPageView.getMiddleStatCountView(this.view).setText(header.middleStat.count + "");
					PersonDetailPageView.getMiddleStatTitleView(this.view).setText(header.middleStat.title);
					PersonDetailPageView.getRightStatCountView(this.view).setText(header.rightStat.count + "");
					PersonDetailPageView.getRightStatTitleView(this.view).setText(header.rightStat.title);
					// 为属性列表绑定事件监听
					PersonDetailPageView.getLeftStatLayout(this.view).setOnClickListener(new PersonLeftStatListener(this, header));
					PersonDetailPageView.getMiddleStatLayout(this.view).setOnClickListener(new PersonMiddleStatListener(this, header));
					PersonDetailPageView.getRightStatLayout(this.view).setOnClickListener(new PersonRightStatListener(this, header));						
				}
				// 更新主要按钮
				PersonButton primary = this.data.header.primaryButton;
				// Buttons come from data.header, not the profile, yet they are updated only inside
				// the profile branch.
				if(primary != null)
				{
					// 设置主要按钮为可见
					PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
					// 设置按钮文本
					PersonDetailPageView.getPrimaryButton(this.view).setText(primary.text);
					// 为按钮设置背景资源
					if(primary.active)
					{
						// 橙色
						PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.bg_small_button);
						// Active primary buttons get the small button background with white text,
						// inactive ones the grey background with btn_grey; the click listener is
						// set in both cases.
						PersonDetailPageView.getPrimaryButton(this.view).setTextColor(Color.WHITE);
					}
					else
					{
						// 灰色
						PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.bg_small_button_grey);
						PersonDetailPageView.getPrimaryButton(this.view).setTextColor(this.view.getResources().getColor(R.color.btn_grey));
					}
					// 为按钮绑定事件监听
					PersonDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PersonPrimaryButtonListener(this, primary));
				}
				else
				{
					// 隐藏主要按钮
					PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
				}
				// 更新次要按钮
				PersonButton secondary = this.data.header.secondaryButton;
				if(secondary != null)
				{
					PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
					// 设置按钮可用性
					if(secondary.active)
					{
						PersonDetailPageView.getSecondaryButton(this.view).setEnabled(true);
						// 设置按钮文本
						PersonDetailPageView.getSecondaryButton(this.view).setText(secondary.text);
						// 为按钮绑定事件监听
						PersonDetailPageView.getSecondaryButton(this.view).setOnClickListener(new PersonSecondaryButtonListener(this, secondary));
					}
					else
					{
						// An inactive secondary button is only disabled: its text and listener
						// keep whatever an earlier run or the layout gave it.
						PersonDetailPageView.getSecondaryButton(this.view).setEnabled(false);
					}
				}
				else
				{
					PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
				}
			}
			else
			{
				// 隐藏头部区域的LinearLayout
				PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.GONE);
			}
			// 取出列表数据对象
			PersonItemList list = this.data.list;
			// 更新列表
			if(list != null)
			{
				// 设置列表框为可见
				PersonDetailPageView.getListView(this.view).setVisibility(View.VISIBLE);
				// 为ListView设置数据适配器
				PersonDetailAdapter adapter = new PersonDetailAdapter(this.view, this.activity, list.items);
				// A new adapter is built on every run over list.items as given, rather than
				// updating the old one.
				PersonDetailPageView.getListView(this.view).setAdapter(adapter);			
				// 更新“更多”区域
				if(list.moreAction != null)
				{
					// 显示LinearLayout
					PersonDetailPageView.getMoreLayout(this.view).setVisibility(View.VISIBLE);
					// 为LinearLayout绑定事件监听
					PersonDetailPageView.getMoreLayout(this.view).setOnClickListener(new PersonMoreListener(this, list));
				}
				else
				{
					// 隐藏LinearLayout
					PersonDetailPageView.getMoreLayout(this.view).setVisibility(View.GONE);
				}
			}
			else
			{
				// 隐藏列表框和“更多”区域
				PersonDetailPageView.getListView(this.view).setVisibility(View.GONE);
				PersonDetailPageView.getMoreLayout(this.view).setVisibility(View.GONE);
			}			
		}
	}
}
