/*
 * Fills the pay screen's list of payment methods. Each row shows a logo and the method name and
 * gets a PayMethodClickListener for its position. The list is the activity's own payMethods
 * object, so changes to it appear once the adapter is notified.
 */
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

public final class PayMethodAdapter extends BaseAdapter
{
  final WeShopPayActivity activity;
  Context context;
  private LayoutInflater inflater;
  ArrayList payMethods;

  public PayMethodAdapter(WeShopPayActivity activity, Context context)
  {
    this.activity = activity;
    this.payMethods = activity.payMethods;
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.payMethods.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.payMethods.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the row id.
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    // A fresh row is inflated on every call; the recycled view passed in is replaced.
    view = this.inflater.inflate(R.layout.pay_method_row, null);
    ImageView logoView = (ImageView)view.findViewById(R.id.row_image);
    TextView nameView = (TextView)view.findViewById(R.id.row_text);
    // The logo is found by resource name built from the id; for example, id 2 looks up drawable
    // "paylogo_2". If no such drawable exists, getIdentifier returns 0.
    logoView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayMethod)this.payMethods.get(position)).id, "drawable", this.activity.getPackageName()));
    nameView.setText(((PayMethod)this.payMethods.get(position)).name);
    view.setOnClickListener(new PayMethodClickListener(this, position));
    return view;
  }
}
