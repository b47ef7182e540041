// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (ad service, not rebuilt): the mediation
// adapter a banner listener reports with; it holds nothing.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
