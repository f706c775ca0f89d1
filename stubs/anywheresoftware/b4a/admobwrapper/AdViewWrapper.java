// Ads stand-in (stubs/): ads are an outside service that is not rebuilt here. The banner is a
// plain placeholder and the interstitial a plain placeholder box; nothing is fetched from any
// network and the ad unit ids are not used.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	private TextView banner;

	/** Makes the banner placeholder: a solid bar with the word "Ad". */
	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		banner = new TextView(ba.context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
		banner.setTextColor(Color.WHITE);
		banner.setVisibility(View.INVISIBLE);
	}

	/** The placeholder shows at once; there is nothing to fetch. */
	public void LoadAd() {
		banner.setVisibility(View.VISIBLE);
	}

	public View getObject() {
		return banner;
	}

	/** A full-screen ad's stand-in: ready once loaded, shown as a box the user closes. */
	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd() {
			ready = true;
		}

		public boolean getReady() {
			return ready;
		}

		/** Shows the placeholder; closing it raises <eventName>_adclosed. */
		public void Show() {
			ready = false;
			new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity).setTitle("Ad")
					.setMessage("Interstitial ad placeholder").setPositiveButton("Close", null)
					.setOnDismissListener(dialog -> ba.raiseEvent(this, eventName + "_adclosed")).show();
		}
	}
}
