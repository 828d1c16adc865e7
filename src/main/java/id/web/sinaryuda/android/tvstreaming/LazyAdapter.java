/*
 * Feeds a ListView one row per channel map, each row showing the name, subname and logo read under
 * MainActivity's keys. The adapter shares one ImageLoader across all rows, and so shares its
 * cache.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater;
	public ImageLoader imageLoader = new ImageLoader();

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		data = d;
		inflater = a.getLayoutInflater();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Rows are reused when the list hands back convertView, so every field, the logo included,
		// is set again below.
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_row, parent, false);

		TextView title = (TextView) vi.findViewById(R.id.title);
		TextView subname = (TextView) vi.findViewById(R.id.tglposting);
		ImageView image = (ImageView) vi.findViewById(R.id.list_image);

		HashMap<String, String> channel = data.get(position);
		title.setText(channel.get(MainActivity.KEY_NAME));
		subname.setText(channel.get(MainActivity.KEY_SUBNAME));
		// Either sets the cached logo or clears the reused row's image until the download arrives.
		imageLoader.DisplayImage(channel.get(MainActivity.KEY_LOGO), image);
		return vi;
	}
}
