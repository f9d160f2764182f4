/*
 * Binds a list of IndexLabelHolder items to rows inflated from the layout id passed to the
 * constructor, and shows each item's label in that row's R.id.textBank TextView. Each row carries
 * a ViewHolder tag, so a recycled row reuses its TextView without a new lookup. resetView later
 * restyles a row that getView has already built.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.privetix.jallevo.R;

import java.util.List;

class CatalogAdapter extends ArrayAdapter<IndexLabelHolder> {
  private List<IndexLabelHolder> items;
  private Context context;

  private int layoutResourceId;

  public CatalogAdapter(Context context, int textViewResourceId, List<IndexLabelHolder> item) {
    super(context, textViewResourceId, item);
    this.layoutResourceId = textViewResourceId;
    this.context = context;
    this.items = item;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = convertView;
    ViewHolder holder;
    if (convertView == null) {
      // The context must be an Activity; any other Context fails this cast with a
      // ClassCastException the first time a row is inflated.
      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
      itemView = inflater.inflate(layoutResourceId, parent, false);
      holder = new ViewHolder();
      holder.textView = (TextView) itemView.findViewById(R.id.textBank);
      // The tag is what both the recycle branch and resetView read back, so a view passed to
      // resetView must have come from getView.
      itemView.setTag(holder);
    } else {
      holder = (ViewHolder) itemView.getTag();
    }
    // Uses the constructor's list directly, so the position must be a valid index into that same
    // list.
    IndexLabelHolder item = items.get(position);

    holder.textView.setText(item.label);

    return itemView;
  }

  public void resetView(View view, boolean checked) {
    ViewHolder holder = (ViewHolder) view.getTag();
    // Checked gives text_color on the gray no-stroke background; unchecked gives version_3_color
    // on the orange-stroke background.
    if (checked) {
      holder.textView.setTextColor(context.getResources().getColor(R.color.text_color));
      holder.textView.setBackgroundDrawable(
          context.getResources().getDrawable(R.drawable.bg_option_no_stroke_gray_solid));
    } else {
      holder.textView.setTextColor(context.getResources().getColor(R.color.version_3_color));
      holder.textView.setBackgroundDrawable(
          context.getResources().getDrawable(R.drawable.bg_option_orange_stroke_no_solid));
    }
  }

  static class ViewHolder {
    TextView textView;
    int position;
  }
}
