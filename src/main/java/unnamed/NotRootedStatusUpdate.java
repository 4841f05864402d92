/*
 * UI-thread task after a failed su check. It hides Main's root buttons and shows the not-rooted
 * text, right-aligned.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import de.calrator.realreboot.Main;
import de.calrator.realreboot.R;

final class NotRootedStatusUpdate implements Runnable {
	final MainRootCheck parent;

	NotRootedStatusUpdate(MainRootCheck parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Main.getRootButtons(this.parent.main).setVisibility(View.GONE);
		// Unlike RootedStatusUpdate, it leaves the text's visibility as onResume set it from the
		// confirm preference.
		Main.getDeviceIsRootedText(this.parent.main).setText(R.string.deviceIsNotRooted);
		Main.getDeviceIsRootedText(this.parent.main).setGravity(Gravity.RIGHT);
		Main.getRootButtons(this.parent.main).postInvalidate();
		this.parent.main.findViewById(R.id.rootlayout).postInvalidate();
	}
}
