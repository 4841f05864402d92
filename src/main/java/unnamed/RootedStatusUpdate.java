/*
 * UI-thread task after a successful su check. It shows Main's root buttons and the rooted text,
 * left-aligned.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import de.calrator.realreboot.Main;
import de.calrator.realreboot.R;

final class RootedStatusUpdate implements Runnable {
	final MainRootCheck parent;

	RootedStatusUpdate(MainRootCheck parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Main.getRootButtons(this.parent.main).setVisibility(View.VISIBLE);
		Main.getDeviceIsRootedText(this.parent.main).setText(R.string.deviceIsRooted);
		// Forces the text visible even when onResume hid it because confirm is off.
		Main.getDeviceIsRootedText(this.parent.main).setVisibility(View.VISIBLE);
		Main.getDeviceIsRootedText(this.parent.main).setGravity(Gravity.LEFT);
		// postInvalidate asks for a redraw of the buttons and of the whole layout.
		Main.getRootButtons(this.parent.main).postInvalidate();
		this.parent.main.findViewById(R.id.rootlayout).postInvalidate();
	}
}
