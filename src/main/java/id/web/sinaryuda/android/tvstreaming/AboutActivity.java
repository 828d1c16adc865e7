/*
 * Shows the about page as HTML in a WebView and closes the screen when the close button is tapped.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class AboutActivity extends Activity {

	private WebView aboutcontenttext;
	private Button btnclose;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		aboutcontenttext  = (WebView) findViewById(R.id.aboutcontent);
		btnclose = (Button) findViewById(R.id.tombolclose);
		
		// loadData renders the aboutcontent string resource as HTML, so markup inside that
		// resource is interpreted rather than shown as plain text.
		aboutcontenttext.loadData(getString(R.string.aboutcontent), "text/html", "utf-8");
		
		btnclose.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	finish();
	        }
	    });
	}
	
	
}
