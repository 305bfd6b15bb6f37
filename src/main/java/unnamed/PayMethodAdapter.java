package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.WeShopPayActivity;

import java.util.ArrayList;

/**
 * Lists the activity's pay methods, sharing its list, so later changes to that list show up here.
 */
public final class PayMethodAdapter extends BaseAdapter
{
  final WeShopPayActivity activity;
  Context context;
  private LayoutInflater inflater;
  ArrayList payMethods;

  public PayMethodAdapter(WeShopPayActivity paramWeShopPayActivity, Context paramContext)
  {
    this.activity = paramWeShopPayActivity;
    this.payMethods = paramWeShopPayActivity.payMethods;
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.payMethods.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.payMethods.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Rows are inflated fresh every time, never recycled, so each row also gets a new listener
    // bound to its position.
    paramView = this.inflater.inflate(2130903140, null);
    ImageView localImageView = (ImageView)paramView.findViewById(2131296497);
    TextView localTextView = (TextView)paramView.findViewById(2131296290);
    // The logo is found by name as paylogo_ plus the id; an id with no drawable gets resource 0.
    localImageView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayMethod)this.payMethods.get(paramInt)).id, "drawable", this.activity.getPackageName()));
    localTextView.setText(((PayMethod)this.payMethods.get(paramInt)).name);
    paramView.setOnClickListener(new PayMethodClickListener(this, paramInt));
    return paramView;
  }
}
