package unnamed;

import android.view.View;

import de.calrator.realreboot.Reboot;

public final class RebootExitListener implements View.OnClickListener {
	final Reboot reboot;

	public RebootExitListener(Reboot reboot) {
		this.reboot = reboot;
	}

	@Override
	public final void onClick(View view) {
		// The flag keeps the method and the failure message from running; the interrupt ends the
		// wait early.
		this.reboot.stopRequested = true;
		Reboot.getRebootThread(this.reboot).interrupt();
		this.reboot.finish();
	}
}
