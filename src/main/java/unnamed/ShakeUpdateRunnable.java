/*
 * Fills the shake result panel for the view's current item; ShakeLoadRunnable posts it to the UI
 * handler. The view's item type picks which section is filled: a shop, a coupon, a product or a
 * single image. Each loads its images through the activity's image loader and gets a click
 * listener that dispatches the item's first action. Other types fill nothing, but the result
 * layout is still shown and the loading flag cleared. Nothing happens when there is no current
 * item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CShakeView;

public final class ShakeUpdateRunnable
    implements Runnable
{
	
	/**
	 * Read by the click listeners to reach the shake view and its current item.
	 */
	final CShakeView view;

    public ShakeUpdateRunnable(CShakeView shakeview)
    {
    	view = shakeview;
    }

    public final void run()
    {
        // With no current item the panel stays as it was and the loading flag is not cleared.
        if(CShakeView.getCurrentItem(view) != null)
        {
            switch(CShakeView.getItemType(view))
            {
            // Types other than the four cases below fill no section but still reach the code that
            // shows the result layout.
            default:
                break;

            // Shop: loads the shop image at the view's image size, then sets the name and the info
            // text, the info prefixed with a string resource.
            case 11:
                CShakeView.getActivity(view).imageLoader
                    .loadImage(CShakeView.getActivity(view), ContentUtil.getImageUrl(CShakeView.getActivity(view), 
                        CShakeView.getCurrentItem(view).detail.shop.imageUrl, 
                        CShakeView.getImageSize(view), 
                        CShakeView.getImageSize(view)), CShakeView.getShopImageView(view), 
                        CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), 
                        CShakeView.getImageSize(view), null, 0);
                CShakeView.getShopNameView(view).setText(CShakeView.getCurrentItem(view).detail.shop.name);
                CShakeView.getShopInfoView(view).setText(CShakeView.getActivity(view).getString(R.string.shop_info_prefix) + CShakeView.getCurrentItem(view).detail.shop.info);
                // The shop listener replaces any listener set on the layout before.
                CShakeView.getShopLayout(view).setOnClickListener(new ShakeShopClickListener(this));
                break;

            case 12:
            	// Coupon: the icon is loaded at 32 dp converted to pixels by DensityUtil, using
            	// the default icon rather than the default image.
            	int size = DensityUtil.dipToPx(CShakeView.getActivity(view), 32F);
                CShakeView.getActivity(view).imageLoader
                    .loadImage(CShakeView.getActivity(view), ContentUtil.getImageUrl(CShakeView.getActivity(view), 
                        CShakeView.getCurrentItem(view).detail.coupon.iconUrl, size, 
                        size), CShakeView.getCouponIconView(view), 
                    CShakeView.getActivity(view).defaultIcon, size, 
                        size, null, 0);
                // The title gets a trailing colon, so a title of Sale shows as "Sale:" before the
                // content.
                CShakeView.getCouponTitleView(view).setText(CShakeView.getCurrentItem(view).detail.coupon.title + ":");
                CShakeView.getCouponContentView(view).setText(CShakeView.getCurrentItem(view).detail.coupon.content);
                // An empty coupon image URL hides the image view. Otherwise it is shown and
                // loaded.
                if(!CShakeView.getCurrentItem(view).detail.coupon.imageUrl.equals(""))
                {
                    CShakeView.getCouponImageView(view).setVisibility(View.VISIBLE);
                    CShakeView.getActivity(view).imageLoader
                        .loadImage(CShakeView.getActivity(view), ContentUtil.getImageUrl(CShakeView.getActivity(view), 
                            CShakeView.getCurrentItem(view).detail.coupon.imageUrl, 
                            CShakeView.getImageSize(view), 
                            CShakeView.getImageSize(view)), CShakeView.getCouponImageView(view), 
                            CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), 
                            CShakeView.getImageSize(view), null, 0);
                } else
                {
                    CShakeView.getCouponImageView(view).setVisibility(View.GONE);
                }
                CShakeView.getCouponLayout(view).setOnClickListener(new ShakeCouponClickListener(this));
                break;

            // Product: sets the image, the name, a marked or unmarked mark image chosen from
            // product.marked, the summary and the note.
            case 18:
                CShakeView.getActivity(view).imageLoader
                    .loadImage(CShakeView.getActivity(view), ContentUtil.getImageUrl(CShakeView.getActivity(view), 
                        CShakeView.getCurrentItem(view).detail.product.imageUrl, 
                        CShakeView.getImageSize(view), 
                        CShakeView.getImageSize(view)), CShakeView.getProductImageView(view), 
                        CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), 
                        CShakeView.getImageSize(view), null, 0);
                CShakeView.getProductNameView(view).setText(CShakeView.getCurrentItem(view).detail.product.name);
                // Both branches set the mark, so a reused view does not keep the previous item's
                // state.
                if(CShakeView.getCurrentItem(view).detail.product.marked)
                {
                	CShakeView.getProductMarkView(view).setImageResource(R.drawable.product_marked);
                } else
                {
                	CShakeView.getProductMarkView(view).setImageResource(R.drawable.product_unmarked);
                }
                CShakeView.getProductSummaryView(view).setText(
                    CShakeView.getCurrentItem(view).detail.product.summary);
                CShakeView.getProductNoteView(view).setText(
                    CShakeView.getCurrentItem(view).detail.product.note);
                CShakeView.getProductLayout(view).setOnClickListener(
                    new ShakeProductClickListener(this));
                break;

            // Loads the coupon image URL into the plain item image view and sets no text.
            case 19:
                CShakeView.getActivity(view).imageLoader
                    .loadImage(CShakeView.getActivity(view), ContentUtil.getImageUrl(CShakeView.getActivity(view), 
                        CShakeView.getCurrentItem(view).detail.coupon.imageUrl, 
                        CShakeView.getImageSize(view), 
                        CShakeView.getImageSize(view)), CShakeView.getItemImageView(view), 
                        CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), 
                        CShakeView.getImageSize(view), null, 0);
                CShakeView.getItemLayout(view).setOnClickListener(new ShakeItemClickListener(this));
                break;
            }
            // Shown after any type, including unmatched ones. Clearing the loading flag here ends
            // the load that ShakeLoadRunnable started.
            CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);
            CShakeView.setLoading(view, false);
        }
    }
}
