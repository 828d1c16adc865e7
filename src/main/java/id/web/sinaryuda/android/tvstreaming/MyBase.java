/*
 * Holds the channel list and the database handler in static fields that the activities share.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBase extends Application {
	 
	static ArrayList<HashMap<String, String>> channelsList = new ArrayList<HashMap<String, String>>();
	
	static DatabaseHandler db;

}
