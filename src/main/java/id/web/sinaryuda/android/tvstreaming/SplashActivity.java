/*
 * Decides at launch where the channel list comes from, then hands off to MainActivity. It creates
 * the shared DatabaseHandler. If the table is empty and a network is up, it downloads the list; if
 * rows are stored, it loads them and waits three seconds. With no network and no stored rows it
 * only shows a toast and stays on this screen.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class SplashActivity extends Activity {
	
	final String TAG = "LaguAnak";
	Handler handler;
	Integer tomer=0;
	LazyAdapter adapter;
	ListView list;
	TextView infotext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		infotext = (TextView)findViewById(R.id.infotext);
		handler = new Handler();
		
		// Must happen before anything touches MyBase.db, including getContent in the download
		// task.
		MyBase.db = new DatabaseHandler(getApplicationContext());

		if (Utils.cekkoneksi(getApplicationContext()) == true){
			// An online device with stored rows uses them as they are; the server is contacted
			// here only when the table is empty.
			if (MyBase.db.getRowCountChannel() == 0){
				try {

					infotext.setVisibility(View.VISIBLE);
					infotext.setText("Downloading channel list from the server for the first time in a few minutes depend on your network, please wait...");
					startDownload();
				} catch (Exception e) {e.printStackTrace();}
			} else
			{
				MyBase.channelsList = MyBase.db.getChannel();
				
				closeit(3000);
			}
		} else {
			if (MyBase.db.getRowCountChannel() == 0){
				Toast.makeText(getApplicationContext(), "Network not available",Toast.LENGTH_LONG).show();
				
			} else
			{
				MyBase.channelsList = MyBase.db.getChannel();
				
				closeit(3000);
			}
		}
		
	}
	
	
	
	
	private void startDownload() {
		new RetreiveListLagu().execute("");
		
	}



	/**
	 * delay is in milliseconds, and 0 posts the switch at once. Either path finishes this
	 * activity, so pressing back does not return to the splash screen.
	 */
	private void closeit(Integer delay) {
		if(delay == 0){
		handler.post( new Runnable() {
	        public void run() {
	        	Intent intent = new Intent(SplashActivity.this,MainActivity.class);
	    		
				SplashActivity.this.startActivity(intent);
				SplashActivity.this.finish();
	        }
	      } );
		} else {
		handler.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	        	Intent intent = new Intent(SplashActivity.this,MainActivity.class);
	    		
				SplashActivity.this.startActivity(intent);
				SplashActivity.this.finish();
	        }
	      }, delay);
		}
	}
	
	class RetreiveListLagu extends AsyncTask<String, String, String> {

	    @Override
		protected String doInBackground(String... urls) {
	    	try 
	        {
	    		// Any exception is caught and the task still returns, so MainActivity opens even
	    		// after a failed download and shows whatever MyBase.channelsList holds, possibly
	    		// nothing.
	    		MainActivity.getContent();
	        } 
	        catch (Exception e) 
	        {
	            e.getMessage();
	        }
	        
	    	return "OK";
	    }

	    @Override
	    protected void onPostExecute(String feed) {
	       closeit(0);
	    }
	}
	
}
