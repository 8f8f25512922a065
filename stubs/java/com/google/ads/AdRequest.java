// Stand-in for the old AdMob SDK's AdRequest (an ad service, not rebuilt here): a request with no
// settings.
package com.google.ads;

public class AdRequest {
}
