// Stand-in for AdMob's ad request: there is no ad service here.
package com.google.ads;

public class AdRequest {
}
