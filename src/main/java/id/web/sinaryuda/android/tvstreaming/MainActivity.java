/*
 * Shows the channel list and lets the user open a channel, refresh the list from a JSON web
 * service, or share the app. The list shown is MyBase.channelsList, which SplashActivity fills
 * beforehand. Tapping a row copies that row's fields into an Intent for Tvviewer. The update menu
 * item runs UpdateListLaguAsync, which shows a spinner, calls getContent on a worker thread to
 * replace the database contents and MyBase.channelsList, and then rebuilds the adapter on the UI
 * thread. getContent needs MyBase.db to be set, which SplashActivity does.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	
	/**
	 * Id passed to showDialog and dismissDialog; onCreateDialog builds the spinner for it.
	 */
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private ProgressDialog mProgressDialog;
	
	ListView list;
    static LazyAdapter adapter;
    
    ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
    static final String TAG = "TVStreaming";
    /**
     * Name of the JSON array in the server response that holds the channel objects.
     */
    static final String KEY_LIST = "listchannel";
	/**
	 * These keys name both the JSON fields of each channel object and the database columns, so one
	 * set of strings serves the parsing, the insert and the lookup.
	 */
	static final String KEY_ID = "id";
	static final String KEY_NAME = "name";
	static final String KEY_SUBNAME = "subname";
	static final String KEY_LOGO = "logo";
	static final String KEY_CHANNEL1 = "channel1";
	static final String KEY_CHANNEL2 = "channel2";
	static final String KEY_CHANNEL3 = "channel3";
	static final String KEY_CHANNEL4 = "channel4";
	private Context context;
	AdView ads;
	
	/**
	 * Counts back presses for the exit confirmation.
	 */
	int backPressed = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		list=(ListView)findViewById(R.id.listlagu);
		
		ads = (AdView)findViewById(R.id.adView);
        ads.loadAd(new AdRequest());
        ads.refreshDrawableState();
        
		// The adapter gets the shared list that SplashActivity loaded, so channels show as soon as
		// the screen opens.
		adapter=new LazyAdapter(this, MyBase.channelsList);
        list.setAdapter(adapter);
                
        // Click event for single list row
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Connectivity is checked before opening the player; without a network only a
				// toast is shown.
				if (Utils.cekkoneksi(getApplicationContext()) == true){
					
					Intent i = new Intent(getApplicationContext(), Tvviewer.class);
				    // passing the selected channel to the viewer
					i.putExtra("id", MyBase.channelsList.get(position).get(KEY_ID).toString());
					// position indexes MyBase.channelsList directly, which matches the tapped row
					// only while the adapter shows that same list; the logo is not passed.
					i.putExtra("name", MyBase.channelsList.get(position).get(KEY_NAME).toString());
					i.putExtra("subname", MyBase.channelsList.get(position).get(KEY_SUBNAME).toString());
					i.putExtra("channel1", MyBase.channelsList.get(position).get(KEY_CHANNEL1).toString());
					i.putExtra("channel2", MyBase.channelsList.get(position).get(KEY_CHANNEL2).toString());
					i.putExtra("channel3", MyBase.channelsList.get(position).get(KEY_CHANNEL3).toString());
					i.putExtra("channel4", MyBase.channelsList.get(position).get(KEY_CHANNEL4).toString());
				    startActivity(i);
				} else {
					Toast.makeText(getApplicationContext(), "Network not available",Toast.LENGTH_LONG).show();
				}
				
			}
		});
        
	}
	
	
	/**
	 * Does network I/O, so it must run off the UI thread; both callers run it inside an AsyncTask.
	 * It fetches the feed, empties the table, inserts each channel and then reloads
	 * MyBase.channelsList from the database.
	 */
	public static void getContent(){
		JSONObject json;
		JSONParser jsonParser = new JSONParser();
   	 	String api = "http://api.tvstreaming.example/tvstreaming.php";
   	 	// getting JSON string from URL
   	 	json = jsonParser.getJSONFromUrl(api);
   	 	try {
   	 		// A response without listchannel throws here, before the table is cleared, so the
   	 		// stored channels stay in place.
   	 		JSONArray channels = json.getJSONArray(KEY_LIST);
   	 		
   	 		// Clearing before the loop makes the table mirror the latest feed instead of
   	 		// collecting old channels.
   	 		MyBase.db.resetTables();
   	 		
			// looping through all channels
            for(int i = 0; i < channels.length(); i++){
            	// getString throws JSONException for a missing key, which ends the loop. The table
            	// then holds only the channels inserted so far, and MyBase.channelsList keeps its
            	// old contents because the final reassignment is skipped. For example, if the
            	// second of three channels lacks "logo", one row is stored and the old list stays
            	// on screen.
            	JSONObject c = channels.getJSONObject(i);
            	
            	// Storing each json item values in variable
    	        String id = c.getString(KEY_ID);
    	        String name = c.getString(KEY_NAME);
    	        String subname = c.getString(KEY_SUBNAME);
    	        String logo = c.getString(KEY_LOGO);
    	        String channel1 = c.getString(KEY_CHANNEL1);
    	        String channel2 = c.getString(KEY_CHANNEL2);
    	        String channel3 = c.getString(KEY_CHANNEL3);
    	        String channel4 = c.getString(KEY_CHANNEL4);

    	        // creating new HashMap
                HashMap<String, String> map = new HashMap<String, String>();

                // adding each child node to HashMap key => value
                map.put(KEY_ID, id);
                map.put(KEY_NAME, name);
                map.put(KEY_SUBNAME, subname);
                map.put(KEY_LOGO, logo);
                map.put(KEY_CHANNEL1, channel1);
                map.put(KEY_CHANNEL2, channel2);
                map.put(KEY_CHANNEL3, channel3);
                map.put(KEY_CHANNEL4, channel4);
                
                // store the channel unless it is already in the database
                if (MyBase.db.getCountChannel(map.get(KEY_ID)) == 0) 
                    MyBase.db.addChannel(map.get(KEY_ID), map.get(KEY_NAME), map.get(KEY_SUBNAME), map.get(KEY_LOGO), map.get(KEY_CHANNEL1), map.get(KEY_CHANNEL2), map.get(KEY_CHANNEL3), map.get(KEY_CHANNEL4));

            }// end: for looping through all channels
			// Reading back from the database gives the list the same form SplashActivity loads.
			// Because the table was emptied first, the count check before addChannel only skips an
			// id repeated within this same feed, so the first copy of that id is kept.
			MyBase.channelsList = MyBase.db.getChannel();

            
		} catch (JSONException e) {e.printStackTrace();
		}
   	 		
	}

	
	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground, so the dialog
	 * stays up for the whole fetch.
	 */
	class UpdateListLaguAsync extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}
	 
		@Override
		protected String doInBackground(String... aurl) {
         
			// Reload the channel list
			getContent();           
			return "OK";

		}
 
		@Override
		protected void onPostExecute(String unused) {
	        
			// getContent assigns a new list object to MyBase.channelsList, so a new adapter is
			// built from it instead of reusing the one from onCreate.
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);       
			// show the list that getContent made
			adapter = new LazyAdapter(MainActivity.this, MyBase.channelsList);
			list.setAdapter(adapter);
		}
	}
	
	@Override
    public void onBackPressed() {
		backPressed++;
		// The count lasts for the activity's life, so the second press finishes the activity
		// however long after the first; the first press only shows a toast.
		if(backPressed == 2){
			finish();
		} else {
			Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
		}
    }

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true makes the menu appear.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 

		// Handled items leave result true; unknown ids are passed to the superclass.
		boolean result = true;
		switch (item.getItemId()) {
		
		case R.id.menu_info:
			break;
		
		case R.id.menu_update: {
                // Connectivity is checked first, so no progress dialog appears when offline.
                if (Utils.cekkoneksi(getApplicationContext()) == true){
                	new UpdateListLaguAsync().execute("");
                } else {
					Toast.makeText(getApplicationContext(), "Network not available", Toast.LENGTH_LONG).show();
				}
				break;
			}
		
		case R.id.menu_share: {
	            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            sharingIntent.setType("text/plain");
	            // The shared text is the two share strings joined by a space, and share_text3
	            // gives the chooser its title.
	            String shareBody = getResources().getString(R.string.share_text1) + " " + getResources().getString(R.string.share_text2);
	            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Android TV Streaming");
	            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	            context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share_text3)));
	            break;
			}

		default:
			result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}
	@Override
	 protected Dialog onCreateDialog(int id) {
	  switch (id) {
	  case DIALOG_DOWNLOAD_PROGRESS:
	   // The framework calls this the first time showDialog is used with this id.
	   // setCancelable(false) stops the user from dismissing the dialog, so only onPostExecute
	   // closes it.
	   mProgressDialog = new ProgressDialog(this);
	   mProgressDialog.setMessage("Updating Channel list, please wait..");
	   mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	   mProgressDialog.setCancelable(false);
	   mProgressDialog.show();
	   return mProgressDialog;
	  // Any other id yields no dialog.
	  default:
	   return null;
	  }
	 }
	
}
