/*
 * Shows a grid of wallpaper entries that are first written into a local database table and then
 * read back from it. onCreateView wires up the grid and its click handler, clears the table and
 * calls isiDataOffline. isiDataOffline stores 100 fixed entries, reloads them with getAllData,
 * copies each entry's image name and category into two parallel string arrays, and then attaches
 * an AdapterRecent. A tap opens ActivitySlideImage with the tapped position and both arrays, so
 * array index and grid position must refer to the same entry. MyTask is a second path that
 * downloads a JSON list, stores and appends its entries, and rebuilds the same arrays and adapter.
 */
package com.beldano.designsaree2018.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.beldano.designsaree2018.R;
import com.beldano.designsaree2018.activities.ActivitySlideImage;
import com.beldano.designsaree2018.adapters.AdapterRecent;
import com.beldano.designsaree2018.json.JsonUtils;
import com.beldano.designsaree2018.models.ItemRecent;
import com.beldano.designsaree2018.utilities.DatabaseHandlerLatest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRecent extends Fragment {

	/**
	 * Rebuilt on each setAdapterToListView call from listItemRecent, so the grid shows whatever
	 * that list holds at that moment.
	 */
	AdapterRecent adapterRecent;

	JsonUtils jsonUtils;
	GridView gridView;
	/**
	 * Backing list for the adapter. isiDataOffline replaces it with the result of getAllData and
	 * MyTask appends to it, so the adapter and the arrays are always filled from the same
	 * instance.
	 */
	List<ItemRecent> listItemRecent;
	/**
	 * Passed to AdapterRecent unchanged; nothing in this class assigns it, so it stays at its
	 * default of 0.
	 */
	private int columnWidth;
	/**
	 * Scratch reference to the entry being copied in the array-filling loops; after a loop it
	 * holds the last entry processed.
	 */
	private ItemRecent itemRecent;
	/**
	 * Growing lists of image names and category names in listItemRecent order; index i in one list
	 * matches index i in the other.
	 */
	ArrayList<String> allListImage;
	ArrayList<String> allListImageCatName;
	/**
	 * Array snapshots of the two lists above, handed to ActivitySlideImage as intent extras. They
	 * are reassigned on every loop pass, so only their values after the last pass are complete.
	 */
	String[] allArrayImage;
	String[] allArrayImageCatName;
	public DatabaseHandlerLatest databaseHandlerLatest;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself; attaching here would add it twice.
		View rootView = inflater.inflate(R.layout.fragment_recent_wallpaper,
				container, false);
		// Required for onCreateOptionsMenu below to be called for this fragment.
		setHasOptionsMenu(true);
		gridView = (GridView) rootView.findViewById(R.id.latest_grid);

		databaseHandlerLatest = new DatabaseHandlerLatest(getActivity());
		listItemRecent = new ArrayList<ItemRecent>();
		allListImage = new ArrayList<String>();
		allListImageCatName = new ArrayList<String>();
		// Both lists are empty at this point, so these start as zero-length arrays; toArray
		// replaces them with correctly sized ones as entries are added.
		allArrayImage = new String[allListImage.size()];
		allArrayImageCatName = new String[allListImageCatName.size()];

		jsonUtils = new JsonUtils(getActivity());

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				Intent in = new Intent(getActivity(),
						ActivitySlideImage.class);
				// The grid position doubles as the index into both arrays, which holds because the
				// adapter and the arrays are filled from listItemRecent in the same order.
				// Example: tapping the third cell sends position 2, which points at
				// allArrayImage[2] and its category allArrayImageCatName[2].
				in.putExtra("POSITION_ID", position);
				in.putExtra("IMAGE_ARRAY", allArrayImage);
				in.putExtra("IMAGE_CATNAME", allArrayImageCatName);
				startActivity(in);
			}
		});

		// Clearing before isiDataOffline means getAllData afterwards returns only the rows added
		// in this pass, not those plus rows left from an earlier creation of the view, provided
		// the handler stores one row per add call.
		databaseHandlerLatest.deleteAll();

		// Runs on the main thread, so the 100 inserts and the read-back finish before the view is
		// returned.
		isiDataOffline();
		return rootView;
	}

	// Fills the local database with the bundled images and shows them in the grid.
	private void isiDataOffline() {

		// Each entry pairs the category name gambarN with the image file screenshot_(N).jpg, for N
		// from 1 to 100.
		databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar1",
				"screenshot_(1).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar2",
				"screenshot_(2).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar3",
				"screenshot_(3).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar4",
				"screenshot_(4).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar5",
				"screenshot_(5).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar6",
				"screenshot_(6).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar7",
				"screenshot_(7).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar8",
				"screenshot_(8).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar9",
				"screenshot_(9).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar10",
				"screenshot_(10).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar11",
				"screenshot_(11).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar12",
				"screenshot_(12).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar13",
				"screenshot_(13).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar14",
				"screenshot_(14).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar15",
				"screenshot_(15).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar16",
				"screenshot_(16).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar17",
				"screenshot_(17).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar18",
				"screenshot_(18).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar19",
				"screenshot_(19).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar20",
				"screenshot_(20).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar21",
				"screenshot_(21).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar22",
				"screenshot_(22).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar23",
				"screenshot_(23).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar24",
				"screenshot_(24).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar25",
				"screenshot_(25).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar26",
				"screenshot_(26).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar27",
				"screenshot_(27).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar28",
				"screenshot_(28).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar29",
				"screenshot_(29).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar30",
				"screenshot_(30).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar31",
				"screenshot_(31).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar32",
				"screenshot_(32).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar33",
				"screenshot_(33).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar34",
				"screenshot_(34).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar35",
				"screenshot_(35).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar36",
				"screenshot_(36).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar37",
				"screenshot_(37).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar38",
				"screenshot_(38).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar39",
				"screenshot_(39).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar40",
				"screenshot_(40).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar41",
				"screenshot_(41).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar42",
				"screenshot_(42).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar43",
				"screenshot_(43).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar44",
				"screenshot_(44).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar45",
				"screenshot_(45).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar46",
				"screenshot_(46).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar47",
				"screenshot_(47).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar48",
				"screenshot_(48).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar49",
				"screenshot_(49).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar50",
				"screenshot_(50).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar51",
				"screenshot_(51).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar52",
				"screenshot_(52).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar53",
				"screenshot_(53).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar54",
				"screenshot_(54).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar55",
				"screenshot_(55).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar56",
				"screenshot_(56).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar57",
				"screenshot_(57).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar58",
				"screenshot_(58).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar59",
				"screenshot_(59).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar60",
				"screenshot_(60).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar61",
				"screenshot_(61).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar62",
				"screenshot_(62).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar63",
				"screenshot_(63).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar64",
				"screenshot_(64).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar65",
				"screenshot_(65).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar66",
				"screenshot_(66).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar67",
				"screenshot_(67).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar68",
				"screenshot_(68).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar69",
				"screenshot_(69).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar70",
				"screenshot_(70).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar71",
				"screenshot_(71).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar72",
				"screenshot_(72).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar73",
				"screenshot_(73).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar74",
				"screenshot_(74).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar75",
				"screenshot_(75).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar76",
				"screenshot_(76).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar77",
				"screenshot_(77).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar78",
				"screenshot_(78).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar79",
				"screenshot_(79).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar80",
				"screenshot_(80).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar81",
				"screenshot_(81).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar82",
				"screenshot_(82).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar83",
				"screenshot_(83).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar84",
				"screenshot_(84).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar85",
				"screenshot_(85).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar86",
				"screenshot_(86).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar87",
				"screenshot_(87).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar88",
				"screenshot_(88).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar89",
				"screenshot_(89).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar90",
				"screenshot_(90).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar91",
				"screenshot_(91).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar92",
				"screenshot_(92).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar93",
				"screenshot_(93).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar94",
				"screenshot_(94).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar95",
				"screenshot_(95).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar96",
				"screenshot_(96).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar97",
				"screenshot_(97).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar98",
				"screenshot_(98).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar99",
				"screenshot_(99).jpg"));databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent("gambar100",
				"screenshot_(100).jpg"));




		// Replaces the empty list created in onCreateView with the rows read back from the table.
		listItemRecent = databaseHandlerLatest.getAllData();
		// Logs the number of rows read back, using the image loader library's TAG constant as the
		// log tag.
		Log.d(ImageLoader.TAG, "isiDataOffline() returned: " + listItemRecent.size());
		for (int i = 0; i < listItemRecent.size(); i++) {
			itemRecent = listItemRecent.get(i);
			allListImage.add(itemRecent.getImageurl());
			// toArray allocates a new array whenever the one passed in is shorter than the list.
			// On the first pass the list has 1 element and the array has 0, so a length-1 array is
			// returned. After the last pass both arrays have exactly listItemRecent.size()
			// elements.
			allArrayImage = allListImage.toArray(allArrayImage);

			// Added in the same pass as the image name, so both lists stay index-aligned.
			allListImageCatName.add(itemRecent.getCategoryName());
			allArrayImageCatName = allListImageCatName
					.toArray(allArrayImageCatName);
		}
		// The adapter is created only after both arrays are complete, so any grid position a user
		// can tap has a matching array entry.
		setAdapterToListView();

	}

	/**
	 * Downloads a JSON document off the main thread from the URL given as the first execute
	 * argument, then merges its entries into the table, listItemRecent and the slide arrays.
	 */
	private class MyTask extends AsyncTask<String, Void, String> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Built in onPreExecute because that runs on the main thread; setCancelable(false)
			// keeps the dialog up until onPostExecute dismisses it.
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage(getResources().getString(R.string.loading));
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			// Only args[0] is read, so execute needs at least one argument or this throws
			// ArrayIndexOutOfBoundsException.
			return JsonUtils.getJSONString(args[0]);
		}

		@Override
		protected void onPostExecute(String json) {
			super.onPostExecute(json);
			// Checked before dismissing, so a dialog that is already gone is not dismissed again.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// A null or empty response is treated as a network failure: the toast is shown and the
			// list, arrays and adapter are left as they were.
			if (json != null && json.length() != 0) {
				try {

					JSONObject mainJson = new JSONObject(json);
					// getJSONArray throws JSONException when the top-level object has no
					// MaterialWallpaper array. That skips the loop and falls through to the
					// rebuild below.
					JSONArray jsonArray = mainJson
							.getJSONArray("MaterialWallpaper");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject objJson = jsonArray.getJSONObject(i);

						ItemRecent objItem = new ItemRecent();

						// Each element is both stored in the table and appended to listItemRecent.
						// getString throws if category_name or image is missing, which ends the
						// loop at that element while keeping the elements before it.
						databaseHandlerLatest.AddtoFavoriteLatest(new ItemRecent(objJson
								.getString("category_name"), objJson.getString("image")));

						objItem.setCategoryName(objJson.getString("category_name"));
						objItem.setImageurl(objJson.getString("image"));
						listItemRecent.add(objItem);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Runs after the catch, so entries parsed before a JSON error still reach the
				// arrays and the grid. It walks every entry in listItemRecent and appends each to
				// the two lists, with toArray resizing the arrays as in isiDataOffline.
				for (int index = 0; index < listItemRecent.size(); index++) {
					itemRecent = listItemRecent.get(index);
					allListImage.add(itemRecent.getImageurl());
					allArrayImage = allListImage.toArray(allArrayImage);

					allListImageCatName.add(itemRecent.getCategoryName());
					allArrayImageCatName = allListImageCatName
							.toArray(allArrayImageCatName);
				}
				// Replaces the grid's adapter with a new one over the updated list.
				setAdapterToListView();
			} else {
				Toast.makeText(getActivity(),
						getResources().getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Called after every change to listItemRecent; it creates a new adapter each time instead of
	 * notifying the existing one. Devices on API 21 (Lollipop) or later get the
	 * lsv_item_grid_wallpaper cell layout and older ones get the _pre variant; both receive the
	 * same list and column width.
	 */
	public void setAdapterToListView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			adapterRecent = new AdapterRecent(getActivity(),
					R.layout.lsv_item_grid_wallpaper, listItemRecent, columnWidth);
		} else {
			adapterRecent = new AdapterRecent(getActivity(),
					R.layout.lsv_item_grid_wallpaper_pre, listItemRecent,
					columnWidth);
		}
		gridView.setAdapter(adapterRecent);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Adds the entries of R.menu.main to the host's options menu. This is called only because
		// setHasOptionsMenu(true) was set in onCreateView.
		inflater.inflate(R.menu.main, menu);
	}
}
