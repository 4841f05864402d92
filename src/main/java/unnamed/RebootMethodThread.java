package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import de.calrator.realreboot.Reboot;

/**
 * Runs one reboot method, then waits, so that the failure message follows when the phone is still
 * up. The codes are root 0, launcher 1, crash 2, htcone442 3, chooser 4, recovery 10, soft reboot
 * 11, bootloader 12 and shut down 14.
 */
public final class RebootMethodThread extends Thread {
	final Reboot reboot;
	final int mode;

	public RebootMethodThread(Reboot reboot, int mode) {
		this.reboot = reboot;
		this.mode = mode;
	}

	@Override
	public final void run() {
		try {
			if (!this.reboot.stopRequested) {
				runMethod(this.reboot.context);
			}
		} catch (SecurityException e) {
			// Since SDK 18 the system refuses the root-free methods to an ordinary app.
		} catch (ActivityNotFoundException e) {
			// No activity takes the reboot request.
		}
		// Reached on every path, including a refused or skipped method, so the failure message can
		// still follow.
		Reboot.sleepThenRun(this.reboot);
	}

	private void runMethod(Context context) {
		// Only cases 1 to 4 use this intent; the su cases ignore it.
		Intent intent = new Intent(Intent.ACTION_REBOOT);
		switch (this.mode) {
		case 1:
			context.startActivity(intent);
			break;
		case 2:
			((PowerManager) context.getSystemService(Context.POWER_SERVICE)).reboot(null);
			break;
		case 3:
			context.sendBroadcast(intent);
			break;
		case 4:
			// The system asks the user before it reboots.
			intent.putExtra("android.intent.extra.KEY_CONFIRM", true);
			context.startActivity(intent);
			break;
		case 10:
			Shell.runSuCommand("reboot recovery");
			break;
		case 11:
			Shell.runSuCommand("setprop ctl.restart zygote");
			break;
		case 12:
			Shell.runSuCommand("reboot bootloader");
			break;
		case 14:
			Shell.runSuCommand("reboot -p");
			break;
		// Unknown codes match no case and run nothing, leaving only the wait.
		case 0:
			Shell.runSuCommand("reboot");
		}
	}
}
