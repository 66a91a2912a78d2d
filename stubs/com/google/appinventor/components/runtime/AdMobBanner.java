// Stand-in for the AdMob banner, no ad service: a plain bar saying "Ad"; LoadAd() fires AdLoaded.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.widget.TextView;

public class AdMobBanner extends AndroidViewComponent {
	public AdMobBanner(ComponentContainer container) {
		super(container, new TextView(container.$form()));
		((TextView) view).setText("Ad");
		view.setBackgroundColor(Color.LTGRAY);
	}

	public void LoadAd() {
		EventDispatcher.dispatchEvent(this, "AdLoaded");
	}
}
