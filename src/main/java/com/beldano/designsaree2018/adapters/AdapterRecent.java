package com.beldano.designsaree2018.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.beldano.designsaree2018.R;
import com.beldano.designsaree2018.models.ItemRecent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Grid adapter over the list it is given: each cell shows the item's bundled image.
 */
public class AdapterRecent extends ArrayAdapter<ItemRecent> {

	private int resource;

	// columnWidth is taken for the callers' sake; cells keep the size their layout gives.
	public AdapterRecent(Activity activity, int resource, List<ItemRecent> list,
						 int columnWidth) {
		super(activity, resource, list);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item);
		ImageLoader.getInstance().displayImage("assets://" + getItem(position).getImageurl(),
				imageView);
		return convertView;
	}
}
