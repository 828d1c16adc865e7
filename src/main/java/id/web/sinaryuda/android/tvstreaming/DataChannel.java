/*
 * Holds one channel's id, names, logo and four stream URIs as strings.
 */
package id.web.sinaryuda.android.tvstreaming;

public class DataChannel {
	String ChannelID;
	String ChannelName;
	String ChannelSubName;
	String ChannelLogo;
	String ChannelURI_1;
	String ChannelURI_2;
	String ChannelURI_3;
	String ChannelURI_4;
}
