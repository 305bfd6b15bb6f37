/*
 * Footer for XListView, inflated from mylistview_footer: setState switches its text and indicator
 * between loading, ready and hidden, and the other methods change the content's bottom margin or
 * height through its layout params, each change applied by setting the params back on the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.XListView;

public final class XListFooter extends LinearLayout {
	private View contentView;
	private View indicatorView;
	private TextView statusText;
	private Context context;
	
	public XListFooter(XListView parent, Context context){
		super(context);
		this.context = context;
		
		LinearLayout container =(LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.mylistview_footer, null);
		addView(container);
		container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		
		this.contentView=container.findViewById(R.id.xlistview_footer_content);
		this.indicatorView=container.findViewById(R.id.xlistview_footer_indicator);
		this.statusText=(TextView) container.findViewById(R.id.xlistview_footer_text);
	}
	
	public final void setState(int state){
		// Both views are hidden first, so each state shows only what its branch turns back on.
		this.statusText.setVisibility(View.INVISIBLE);
		this.indicatorView.setVisibility(View.INVISIBLE);
		
		// State 1 shows the loading text alone, 2 shows the indicator and text, 0 takes both out
		// of layout, and any other value shows the ready text.
		if(state==1){
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.footer_status_loading);
			
		}
		else if(state==2){
			// State 2 leaves the text as whatever an earlier state last set.
			this.indicatorView.setVisibility(View.VISIBLE);
			this.statusText.setVisibility(View.VISIBLE);
			
		}
		else if(state==0) {
			this.statusText.setVisibility(View.GONE);
			this.indicatorView.setVisibility(View.GONE);
		}
		else{
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.footer_status_ready);
			
		}
	}
	
	public final void setBottomMargin(int height){
		// Negative heights are ignored and the margin stays as it was.
		if(height<0) return;
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)this.contentView.getLayoutParams();
		lp.bottomMargin=height;
		this.contentView.setLayoutParams(lp);
	}
	
	public final int getBottomMargin(){
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)this.contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	/**hide footer content
	 */
	public final void hideContent() {
		// Zero height collapses the content but keeps the footer view in place; showContent
		// restores wrap-content height.
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)this.contentView.getLayoutParams();
		lp.height=0;
		this.contentView.setLayoutParams(lp);
	}
	
	/**show footer
	 */
	public final void showContent() {
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)this.contentView.getLayoutParams();
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		this.contentView.setLayoutParams(lp);
	}
	
}
